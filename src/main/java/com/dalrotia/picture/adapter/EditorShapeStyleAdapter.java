/*
 * Shows a horizontal row of shape line styles, full line and dotted line, after a leading spacer
 * cell, and lets the user pick exactly one. The style entries, with their selected flags, sit in a
 * static list that every instance of this adapter shares. Binding draws each entry with its active
 * or normal icon and background, depending on its flag. A tap clears every flag, selects the
 * tapped entry, redraws the whole list and then passes the chosen type to the optional
 * OnFunctionClick listener. getSelectType reads the same shared flags, so it reflects the last tap
 * made in any instance.
 */
package com.dalrotia.picture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.constant.DoodleShapeStyleType;
import com.dalrotia.picture.entity.EditShapeStyleEntity;
import com.dalrotia.picture_editor.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EditorShapeStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FUNCTION = 1;
    /**
     * Static, so selection survives the adapter being recreated and is seen by all instances;
     * nothing here ever adds to or removes from it.
     */
    @NotNull
    public static final ArrayList<EditShapeStyleEntity> shapeStyleList;
    public static final int VIEW_TYPE_SPACE = 0;
    @NotNull
    public static final Companion Companion;
    public Context context;
    public OnFunctionClick functionClick;

    public static final class FunctionHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ImageView ivShapeItem;
        @NotNull
        public RelativeLayout shapeItem;

        public FunctionHolder(@NotNull View view) {
            super(view);
            this.shapeItem = (RelativeLayout) view.findViewById(R.id.rl_shape_item);
            this.ivShapeItem = (ImageView) view.findViewById(R.id.iv_editor_shape1);
        }

        @NotNull
        public final RelativeLayout getShapeItem() {
            return this.shapeItem;
        }

        public final void setShapeItem(@NotNull RelativeLayout relativeLayout) {
            this.shapeItem = relativeLayout;
        }

        @NotNull
        public final ImageView getIvShapeItem() {
            return this.ivShapeItem;
        }

        public final void setIvShapeItem(@NotNull ImageView imageView) {
            this.ivShapeItem = imageView;
        }
    }

    public static final class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NotNull View view) {
            super(view);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ArrayList<EditShapeStyleEntity> getTypeList() {
            return EditorShapeStyleAdapter.shapeStyleList;
        }
    }

    public interface OnFunctionClick {
        void onFunctionSelected(@NotNull DoodleShapeStyleType doodleShapeStyleType);
    }

    static {
        Companion = new Companion();
        // Two entries in display order; the full line entry starts selected, and each entry
        // carries a normal icon and an active icon.
        shapeStyleList = CollectionsKt.arrayListOf(new EditShapeStyleEntity(DoodleShapeStyleType.TYPE_FULL_LINE, true, R.mipmap.ic_editor_shape_style_line, R.mipmap.ic_editor_shape_style_line_active), new EditShapeStyleEntity(DoodleShapeStyleType.TYPE_DOTTED_LINE, false, R.mipmap.ic_editor_shape_style_rect_virtual, R.mipmap.ic_editor_shape_style_rect_virtual_active));
    }

    public EditorShapeStyleAdapter(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Clears every flag, so that setting one entry afterwards leaves at most one selected.
     */
    private final void unSelectAll() {
        Iterator<EditShapeStyleEntity> it = shapeStyleList.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the spacer at position 0; with the two styles this gives 3 positions.
        return shapeStyleList.size() + 1;
    }

    @NotNull
    public final DoodleShapeStyleType getSelectType() {
        DoodleShapeStyleType doodleShapeStyleType;
        Iterator<EditShapeStyleEntity> it = shapeStyleList.iterator();
        while (true) {
            if (!it.hasNext()) {
                doodleShapeStyleType = null;
                break;
            }
            EditShapeStyleEntity next = it.next();
            if (next.isSelected()) {
                doodleShapeStyleType = next.getEditBubbleType();
                break;
            }
        }
        return doodleShapeStyleType != null ? doodleShapeStyleType : DoodleShapeStyleType.TYPE_FULL_LINE;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view;
        // View type 0 comes from getItemViewType for position 0 only; it is inflated with the
        // parent's context, while items use the adapter's stored context.
        if (i == 0) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_editor_space, null);
            return new SpaceHolder(view);
        }
        view = View.inflate(this.context, R.layout.layout_editor_shape_item, null);
        return new FunctionHolder(view);
    }

    // Position 0 is a leading spacer; every other position is a shape style item.
    @Override
    public int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FunctionHolder) {
            // Shifts past the spacer: position 1 gives (1 - 1) % 2 = 0, the full line entry, and
            // position 2 gives index 1, the dotted line entry.
            final EditShapeStyleEntity entity = shapeStyleList.get((i - 1) % shapeStyleList.size());
            FunctionHolder functionHolder = (FunctionHolder) viewHolder;
            // The selected entry gets its active icon and the active background; the others get
            // the normal pair.
            if (entity.isSelected()) {
                functionHolder.getIvShapeItem().setImageDrawable(this.context.getResources().getDrawable(entity.getImageDrawableActive()));
                functionHolder.getShapeItem().setBackgroundResource(R.drawable.editor_bubble_item_bg_active);
            } else {
                functionHolder.getIvShapeItem().setImageDrawable(this.context.getResources().getDrawable(entity.getImageDrawable()));
                functionHolder.getShapeItem().setBackgroundResource(R.drawable.editor_pen_draw_item_bg);
            }
            // Reset on every bind so that the listener closes over the entry currently bound to
            // this recycled holder.
            functionHolder.getShapeItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Flags change before notifyDataSetChanged so that the redraw shows the new
                    // selection, and the listener is told only after that; a missing listener just
                    // skips the callback.
                    unSelectAll();
                    entity.setSelected(true);
                    notifyDataSetChanged();
                    OnFunctionClick listener = functionClick;
                    if (listener != null) {
                        listener.onFunctionSelected(entity.getEditBubbleType());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; until it is called, taps still change the selection but
     * report nothing.
     */
    public final void setOnFunctionListener(@NotNull OnFunctionClick onFunctionClick) {
        this.functionClick = onFunctionClick;
    }
}
