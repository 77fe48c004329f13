package com.dalrotia.tikulib.utils;

import java.util.List;

/**
 * 集合工具
 */
public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Joins the items with the separator, e.g. [1, 2] and "," give "1,2". A null or empty list gives "".
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
