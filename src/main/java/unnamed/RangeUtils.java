/*
 * Reports a TextRange as empty only when start and end are both 0; a range from 5 to 5 is not
 * empty here.
 */
package unnamed;

/**
 * 操作Range的工具类。
 *
 */
public class RangeUtils {

    public static boolean isEmptyRange(TextRange range) {
        if (range.getStart() == 0 && range.getEnd() == 0) {
            return true;
        }
        return false;
    }

}
