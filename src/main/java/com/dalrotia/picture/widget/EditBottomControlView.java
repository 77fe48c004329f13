/*
 * Builds a horizontal bar of four equal-width text buttons and forwards each tap to one
 * OnBottomControlListener, which can be set or replaced at any time after construction. A tap that
 * arrives while no listener is set is dropped. Undo and redo are kept as fields so that the owning
 * screen can enable them from its own history state through setUndoRedoState.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of the label tool: cancel, undo, redo and finish.
 */
public class EditBottomControlView extends LinearLayout {

    public OnBottomControlListener bottomControlListener;
    public final TextView undoView;
    public final TextView redoView;

    public EditBottomControlView(Context context) {
        this(context, null);
    }

    public EditBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The cancel and finish buttons are not kept in fields, because only undo and redo need
        // enabling later.
        add(context, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not captured at construction, so a
                // listener set later still receives taps.
                if (bottomControlListener != null) {
                    bottomControlListener.cancel();
                }
            }
        });
        undoView = add(context, "撤销");
        undoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomControlListener != null) {
                    bottomControlListener.onUndo();
                }
            }
        });
        redoView = add(context, "恢复");
        redoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomControlListener != null) {
                    bottomControlListener.onRedo();
                }
            }
        });
        add(context, "完成").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomControlListener != null) {
                    bottomControlListener.onFinish();
                }
            }
        });
        // Both start disabled, since a new bar has no history to step through until the owner
        // reports one.
        setUndoRedoState(false, false);
    }

    private TextView add(Context context, String text) {
        TextView view = EditorHeadAnswerTitleView.button(context, text);
        // A width of 0 with weight 1 splits the bar evenly: four buttons in a 1080 px bar get 270
        // px each.
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public OnBottomControlListener getBottomControlListener() {
        return bottomControlListener;
    }

    public void setBottomControlListener(OnBottomControlListener listener) {
        bottomControlListener = listener;
    }

    /**
     * A disabled TextView does not perform clicks, so a disabled undo or redo never reaches the
     * listener.
     */
    public void setUndoRedoState(boolean undoEnabled, boolean redoEnabled) {
        undoView.setEnabled(undoEnabled);
        redoView.setEnabled(redoEnabled);
    }

    public interface OnBottomControlListener {
        void onFinish();

        void onRedo();

        void onUndo();

        void cancel();
    }
}
