/*
 * Orders office entries by their initials for the letter index, counting missing initials as "#"
 * and placing "#" after every letter.
 */
package unnamed;

import com.dalrotia.practice.bean.OfficeListBean;

import java.util.Comparator;

/**
 * 按首字母排序，与侧边字母栏一致；"#" 排在最后
 */
public class OfficeSortComparator implements Comparator<OfficeListBean> {

    @Override
    public int compare(OfficeListBean o1, OfficeListBean o2) {
        String l = o1.getInitials() == null ? "#" : o1.getInitials();
        String r = o2.getInitials() == null ? "#" : o2.getInitials();
        if (l.equals(r)) {
            return 0;
        }
        if ("#".equals(l)) {
            return 1;
        }
        if ("#".equals(r)) {
            return -1;
        }
        // Plain String order, so an uppercase letter sorts before any lowercase one.
        return l.compareTo(r);
    }
}
