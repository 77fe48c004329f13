package ui.wegit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a bottom sheet: it scrolls first and hands the rest of a drag to the sheet
 * (nested scrolling), so dragging down at its top moves the sheet.
 */
public class BottomSheetDialogListView extends RecyclerView {

    public View sheetView;

    public BottomSheetDialogListView(Context context) {
        super(context);
    }

    public BottomSheetDialogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** sheetView: the sheet's content view, which holds this list. */
    public void bindBottomSheetDialog(View sheetView) {
        this.sheetView = sheetView;
        setNestedScrollingEnabled(true);
    }
}
