/*
 * Reduces a list of string status codes to one code, testing in fixed priority order.
 * CollectionUtils.isEmpty sends a null list to the empty-string result.
 */
package unnamed;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class AttendanceStatusResolver {

    // 包含 "3" 或同时包含 "1" 和 "2" 时返回 "3"，否则返回单独存在的 "1" 或 "2"，都没有时返回空串
    public static String resolveAttendanceStatus(List<String> statusList) {
        if (!CollectionUtils.isEmpty(statusList)) {
            if (statusList.contains("3")) {
                return "3";
            } else if (statusList.contains("1") && statusList.contains("2")) {
                return "3";
            } else if (statusList.contains("1")) {
                return "1";
            } else if (statusList.contains("2")) {
                return "2";
            }
        }

        return "";
    }

}
