/*
 * Computes the space left in a LayoutHelper.
 */
package unnamed;

public abstract class LayoutUtils {

    /**
     * get freeHeight
     * @param helper LayoutHelper
     * @return int
     */
    public static int getFreeHeight(LayoutHelper helper) {
        // Example: height 1000, used 600, extra 50 gives 350; the result goes negative when used
        // plus extra exceeds the total.
        return helper.getHeight() - helper.getUsedHeight() - helper.getExtraSpace();
    }

    public static int getFreeWidth(LayoutHelper helper) {
        return helper.getWidth() - helper.getUsedWidth() - helper.getExtraSpace();
    }
}
