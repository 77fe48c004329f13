/*
 * Sets the static flag from Build.BRAND only when Build has no hasSmartBar method; because of the
 * |=, a true result stays true across calls.
 */
package unnamed;

import android.os.Build;

/**
 * 确认是否是魅族
 * 魅族手机 Build.class 没有hasSmartBar方法
 */

public class MeizuDetector {
    //是否是魅族
    public static boolean isMeizu;

    //检测是否是魅族
    public static void detectMeizu() {
        try {
            Build.class.getMethod("hasSmartBar");
        } catch (NoSuchMethodException e) {
            isMeizu |= Build.BRAND.contains("Meizu");
        }
    }

}
