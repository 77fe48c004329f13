package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.List;

/**
 * The children of a flag as a single-choice list at the bottom of the screen. Picking one closes
 * the list and reports its index and node; closing it without a pick reports onCancel.
 */
public class FlagBottomDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, TreeNode bean);

        void onCancel();
    }

    public static void show(Context context, final List<TreeNode> children, int selectedIndex, final OnItemSelectedListener listener) {
        String[] names = new String[children.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = children.get(i).getName();
        }
        final boolean[] picked = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, selectedIndex, (d, which) -> {
                    picked[0] = true;
                    d.dismiss();
                    listener.onItemSelected(which, children.get(which));
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (!picked[0]) {
                listener.onCancel();
            }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }
}
