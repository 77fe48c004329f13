/*
 * Lays out five equal-width text buttons in a row and forwards taps to one OnEditListener,
 * dropping them while none is set. Undo, redo and clear start disabled. The owner enables them
 * either together through setActionEnabled or one at a time through setBackBtn and setUndoBackBtn,
 * and the last call made decides the state. The page button keeps its own open or closed state,
 * shown as its selected state. resetPageListButton closes that state without telling the listener.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Action bar of the answer editor: undo, redo, clear page, add page, and the page list toggle
 * showing the page position ("2/3").
 */
public class EditorAskHeadView extends LinearLayout {

    public OnEditListener editListener;
    public final TextView undoView;
    public final TextView redoView;
    public final TextView clearView;
    /**
     * A field named addView sits beside ViewGroup.addView: a call with parentheses reaches the
     * method, as in add(), and a bare name reaches this button.
     */
    public final TextView addView;
    public final TextView pageView;
    /**
     * Both flags start true to match the buttons, which are disabled at construction.
     * setActionEnabled changes the buttons without updating these flags.
     */
    private boolean backBtn = true;
    private boolean undoBackBtn = true;
    private boolean pageListShown;

    public EditorAskHeadView(Context context) {
        this(context, null);
    }

    public EditorAskHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        undoView = add(context, "撤销");
        redoView = add(context, "恢复");
        clearView = add(context, "清空");
        addView = add(context, "加页");
        // This is the label shown until the owner passes the real page position through
        // setEditInfo.
        pageView = add(context, "1/1");
        undoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onUndo();
                }
            }
        });
        redoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onRedo();
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onClearPage();
                }
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onAddPage();
                }
            }
        });
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before it is reported, so the first tap sends true to the
                // listener.
                pageListShown = !pageListShown;
                pageView.setSelected(pageListShown);
                if (editListener != null) {
                    editListener.onShowPageList(pageListShown);
                }
            }
        });
        setActionEnabled(false);
    }

    private TextView add(Context context, String text) {
        TextView view = EditorHeadAnswerTitleView.button(context, text);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public OnEditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(OnEditListener listener) {
        editListener = listener;
    }

    public String getEditInfo() {
        return pageView.getText().toString();
    }

    public void setEditInfo(String info) {
        pageView.setText(info);
    }

    /** True when there is nothing to undo: the undo button is then disabled. */
    public boolean getBackBtn() {
        return backBtn;
    }

    public void setBackBtn(boolean nothingToUndo) {
        backBtn = nothingToUndo;
        // The meaning is inverted: true means there is nothing to undo, so the button is disabled.
        undoView.setEnabled(!nothingToUndo);
    }

    /** True when there is nothing to redo: the redo button is then disabled. */
    public boolean getUndoBackBtn() {
        return undoBackBtn;
    }

    public void setUndoBackBtn(boolean nothingToRedo) {
        undoBackBtn = nothingToRedo;
        redoView.setEnabled(!nothingToRedo);
    }

    /** Enables undo, redo and clear together. */
    public void setActionEnabled(boolean enabled) {
        // backBtn and undoBackBtn are left unchanged, so after this call their getters can
        // disagree with the buttons.
        undoView.setEnabled(enabled);
        redoView.setEnabled(enabled);
        clearView.setEnabled(enabled);
    }

    /** Shows the page list toggle as closed. */
    public void resetPageListButton() {
        // The listener is not called here.
        pageListShown = false;
        pageView.setSelected(false);
    }

    public interface OnEditListener {
        void onAddPage();

        void onUndo();

        void onRedo();

        void onClearPage();

        void onShowPageList(boolean isSelected);
    }
}
