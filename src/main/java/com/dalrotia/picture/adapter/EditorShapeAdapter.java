/*
 * Shows a fixed row: position 0 is a spacer, and positions 1 and 2 map to SHAPES and IMAGES at
 * index position - 1. The holder classes are borrowed from EditorShapeStyleAdapter. A tap on a
 * shape cell sends the shape bound at that position to the listener set through
 * setOnShapeClickListener.
 */
package com.dalrotia.picture.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.constant.DoodleShapeType;
import com.dalrotia.picture_editor.R;

/**
 * Shows a leading spacer and then one cell per shape (line, arrow); a tap reports the shape.
 */
public final class EditorShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * SHAPES and IMAGES are parallel arrays: IMAGES[i] is the icon for SHAPES[i], so the two must
     * always have the same length.
     */
    private static final DoodleShapeType[] SHAPES = {DoodleShapeType.TYPE_LINE, DoodleShapeType.TYPE_ARROW};
    private static final int[] IMAGES = {R.mipmap.ic_editor_shape_style_line, R.mipmap.ic_arrow_upward};

    public Context context;
    public OnShapeClickListener shapeClickListener;

    public EditorShapeAdapter(Context context) {
        this.context = context;
    }

    public final void setOnShapeClickListener(OnShapeClickListener listener) {
        this.shapeClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra item for the leading spacer, so two shapes give a count of 3.
        return SHAPES.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the spacer and type 1 is a shape cell.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EditorShapeStyleAdapter.SpaceHolder(View.inflate(parent.getContext(), R.layout.layout_editor_space, null));
        }
        // Shape cells inflate with the stored context and the spacer with the parent's. Both pass
        // no root, so the XML root's layout params are not applied.
        return new EditorShapeStyleAdapter.FunctionHolder(View.inflate(context, R.layout.layout_editor_shape_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditorShapeStyleAdapter.FunctionHolder) {
            // Position 1 gives SHAPES[0], the line, and position 2 gives SHAPES[1], the arrow; the
            // spacer is excluded by the instanceof check.
            final DoodleShapeType shape = SHAPES[position - 1];
            EditorShapeStyleAdapter.FunctionHolder functionHolder = (EditorShapeStyleAdapter.FunctionHolder) holder;
            functionHolder.getIvShapeItem().setImageResource(IMAGES[position - 1]);
            functionHolder.getShapeItem().setBackgroundResource(R.drawable.editor_pen_draw_item_bg);
            functionHolder.getShapeItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (shapeClickListener != null) {
                        shapeClickListener.onShapeClick(shape);
                    }
                }
            });
        }
    }

    public interface OnShapeClickListener {
        void onShapeClick(DoodleShapeType editType);
    }
}
