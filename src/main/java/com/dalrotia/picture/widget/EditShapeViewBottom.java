/*
 * Stacks two fragment hosts and a cancel/confirm row vertically, and turns callbacks from the
 * shape and style fragments into calls on one OnShapeViewListener. The containers exist from
 * construction but stay empty until bindFragmentManager attaches the fragments. Until then,
 * isFullLine reports a solid line. Button taps and fragment callbacks that arrive with no listener
 * set are dropped.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalrotia.picture.constant.DoodleShapeStyleType;
import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture.editor.fragment.EditorShapeFragment;
import com.dalrotia.picture.editor.fragment.EditorShapeStyleFragment;

/**
 * Bottom bar of the shape tool: the shapes ({@link EditorShapeFragment}), the line styles
 * ({@link EditorShapeStyleFragment}), cancel and confirm. The fragments are added once the
 * screen's fragment manager is bound.
 */
public class EditShapeViewBottom extends LinearLayout {

    public OnShapeViewListener shapeViewListen;
    public final FrameLayout shapeContainer;
    public final FrameLayout styleContainer;
    /**
     * Kept so that isFullLine can ask for the current style. It is null until bindFragmentManager
     * runs.
     */
    public EditorShapeStyleFragment styleFragment;

    public EditShapeViewBottom(Context context) {
        this(context, null);
    }

    public EditShapeViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shapeContainer = new FrameLayout(context);
        // The containers are created in code and have no layout id, so generated ids give the
        // fragment transaction a target. Two bars on one screen get different ids.
        shapeContainer.setId(View.generateViewId());
        addView(shapeContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        styleContainer = new FrameLayout(context);
        styleContainer.setId(View.generateViewId());
        addView(styleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = EditorHeadAnswerTitleView.button(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shapeViewListen != null) {
                    shapeViewListen.onCancel();
                }
            }
        });
        actions.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = EditorHeadAnswerTitleView.button(context, "完成");
        // END gravity puts the confirm label at the right edge of its half of the row.
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shapeViewListen != null) {
                    shapeViewListen.onConfirm();
                }
            }
        });
        actions.addView(confirm, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds the shape and style lists through the screen's fragment manager. */
    public void bindFragmentManager(FragmentManager fragmentManager) {
        // Each call creates a new pair of fragments. The shape fragment is not stored; only its
        // callback reaches this view.
        EditorShapeFragment shapeFragment = EditorShapeFragment.Companion.newInstance();
        shapeFragment.setOnFunctionListener(new EditorShapeFragment.OnFunctionClick() {
            @Override
            public void onShapeSelected(DoodleShapeType editType) {
                if (shapeViewListen != null) {
                    shapeViewListen.onShapeSelected(editType);
                }
            }
        });
        styleFragment = EditorShapeStyleFragment.companion.newInstance();
        styleFragment.setOnFunctionListener(new EditorShapeStyleFragment.OnFunctionClick() {
            @Override
            public void onFullLineSelected(boolean isFull) {
                if (shapeViewListen != null) {
                    shapeViewListen.onFullLineChanged(isFull);
                }
            }
        });
        // Using replace instead of add means a repeated bind swaps the fragments rather than
        // stacking them. commitAllowingStateLoss lets the commit run even after the host has saved
        // its state, but the change can then be lost when that state is restored.
        fragmentManager.beginTransaction()
                .replace(shapeContainer.getId(), shapeFragment)
                .replace(styleContainer.getId(), styleFragment)
                .commitAllowingStateLoss();
    }

    public OnShapeViewListener getShapeViewListen() {
        return shapeViewListen;
    }

    public void setShapeViewListen(OnShapeViewListener listener) {
        shapeViewListen = listener;
    }

    /** True while the solid line style is chosen (the style list starts on it). */
    public boolean isFullLine() {
        // Falls back to a solid line until the style fragment and its adapter both exist, for
        // example before binding. After that, it asks the fragment for its chosen type.
        return styleFragment == null || styleFragment.shapeAdapter == null
                || styleFragment.getSelectType() == DoodleShapeStyleType.TYPE_FULL_LINE;
    }

    public interface OnShapeViewListener {
        void onCancel();

        void onConfirm();

        void onFullLineChanged(boolean fullLine);

        void onShapeSelected(DoodleShapeType shapeType);
    }
}
