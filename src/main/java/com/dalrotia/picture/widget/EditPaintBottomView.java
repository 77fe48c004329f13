/*
 * Builds two stacked rows of equal-width text buttons. The top row picks the pen type, the stroke
 * width and the colour panel, and the bottom row cancels, steps through history or finishes. Taps
 * go to an OnPaintListener. A pen change also goes to an OnColorChangeListener so the colour
 * selector follows the pen. Both listeners are read when the tap happens and may be null, in which
 * case the call is skipped. The colour toggle still flips its own state even then. Undo and redo
 * stay disabled until the owner calls setUndoRedoState.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.picture.constant.DoodlePen;

/**
 * Bottom bar of the pen tool: highlighter or eraser, three stroke widths, the colour panel
 * toggle, undo, redo, cancel and finish.
 */
public class EditPaintBottomView extends LinearLayout {

    /**
     * These are the offered stroke widths. Each one also labels its button after truncation to
     * int, giving "6", "10" and "16".
     */
    private static final float[] WIDTHS = {6f, 10f, 16f};

    public OnPaintListener paintListener;
    public OnColorChangeListener colorChangeListener;
    public final TextView undoView;
    public final TextView redoView;
    public int colorIndex;
    /**
     * This starts true, so the first tap on the colour button reports false to the listener.
     */
    private boolean colorPanelShown = true;

    public EditPaintBottomView(Context context) {
        this(context, null);
    }

    public EditPaintBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tools = row(context);
        add(tools, context, "荧光笔").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPen(DoodlePen.TYPE_PEN_NITE);
            }
        });
        add(tools, context, "橡皮").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPen(DoodlePen.TYPE_ERASER);
            }
        });
        // Each click listener captures its own final loop value, so the middle button reports 10f
        // and not the last width.
        for (final float width : WIDTHS) {
            add(tools, context, String.valueOf((int) width)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (paintListener != null) {
                        paintListener.onStrokeWidthChanged(width);
                    }
                }
            });
        }
        add(tools, context, "颜色").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before it is reported, so the listener receives the new
                // state.
                colorPanelShown = !colorPanelShown;
                if (paintListener != null) {
                    paintListener.onColorPanelShow(colorPanelShown);
                }
            }
        });
        LinearLayout actions = row(context);
        add(actions, context, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paintListener != null) {
                    paintListener.onCancel();
                }
            }
        });
        undoView = add(actions, context, "撤销");
        undoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paintListener != null) {
                    paintListener.onUndo();
                }
            }
        });
        redoView = add(actions, context, "恢复");
        redoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paintListener != null) {
                    paintListener.onRedo();
                }
            }
        });
        add(actions, context, "完成").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paintListener != null) {
                    paintListener.onFinish();
                }
            }
        });
        setUndoRedoState(false, false);
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Each row spans the full width and takes its content height. Rows stack in the order they
        // are built, with the tools row above the actions row.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView add(LinearLayout row, Context context, String text) {
        TextView view = EditorHeadAnswerTitleView.button(context, text);
        // Zero width with weight 1 splits each row evenly: the tools row has six buttons (two
        // pens, three widths and the colour toggle) and the actions row has four.
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** The eraser paints no colour, so the selector moves to its transparent end; the highlighter brings the colours back. */
    private void selectPen(DoodlePen pen) {
        // The pen type is reported first, and then the colour selector is told to follow.
        if (paintListener != null) {
            paintListener.onPenTypeChanged(pen);
        }
        if (colorChangeListener != null) {
            // Any pen other than the eraser resets the colours; the highlighter is the only other
            // pen offered here.
            if (pen == DoodlePen.TYPE_ERASER) {
                colorChangeListener.onTransparentSelected();
            } else {
                colorChangeListener.onColorReset();
            }
        }
    }

    public OnPaintListener getPaintListener() {
        return paintListener;
    }

    public void setPaintListener(OnPaintListener listener) {
        paintListener = listener;
    }

    public OnColorChangeListener getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(OnColorChangeListener listener) {
        colorChangeListener = listener;
    }

    /** The index of the colour chosen in the colour selector. */
    public void setColorChanged(int colorIndex) {
        // Only the index is stored here, and no button changes because of it.
        this.colorIndex = colorIndex;
    }

    public void setUndoRedoState(boolean undoEnabled, boolean redoEnabled) {
        // A disabled TextView performs no click, so its listener call is not reached.
        undoView.setEnabled(undoEnabled);
        redoView.setEnabled(redoEnabled);
    }

    public interface OnPaintListener {
        void onPenTypeChanged(DoodlePen penType);

        void onUndo();

        void onCancel();

        void onRedo();

        void onStrokeWidthChanged(float widthPaint);

        void onFinish();

        void onColorPanelShow(boolean hasFinish);
    }

    public interface OnColorChangeListener {
        void onTransparentSelected();

        void onColorReset();
    }
}
