/*
 * Maps a gravity value to a picker enter or exit animation resource id, looked up by name at
 * runtime.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

public class PickerAnimations {
    public static final int NONE = -1;

    public static int getPickerAnimation(final Context context, final int gravity, final boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return ResourceUtils.getIdentifier(context, "anim", isInAnimation ? "sobot_pickerview_slide_in_bottom" : "sobot_pickerview_slide_out_bottom");
            // Only bottom gravity has animations; any other gravity yields NONE (-1).
            default:
                return NONE;
        }
    }
}
