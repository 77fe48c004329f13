package ui.wegit;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that can be made to spring back when dragged down instead of closing.
 */
public class SpringBackBottomSheetDialog extends BottomSheetDialog {

    public SpringBackBottomSheetDialog(Context context) {
        super(context);
    }

    /** limit -1: dragging never closes the sheet; any other value keeps drag-to-close. */
    public void addSpringBackDisLimit(int limit) {
        getBehavior().setHideable(limit >= 0);
    }
}
