/*
 * Shows a leading spacer row and then one row per bubble style from the static bubbleTypes list,
 * highlighting the selected style. The selection lives in the isSelected flags of those static
 * entities, so every BubbleAdapter instance shares it. A click clears all flags, marks the clicked
 * entity, stores its type in shapeType, calls the OnItemSelectListener and rebinds every row.
 * Binding a selected row then copies its type into cBubbleType, which getBubbleType returns. Each
 * click is also reported to ViewOnClickAspect through an AspectJ join point.
 */
package com.dalrotia.picture.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.constant.DoodleTextBubbleType;
import com.dalrotia.picture.entity.EditBubbleEntity;
import com.dalrotia.picture_editor.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public final class BubbleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemSelectListener listener;
    /**
     * Type of the last selected row that was bound. It changes only in onBindViewHolder, so it
     * catches up with a click only after the rows are rebound.
     */
    public DoodleTextBubbleType cBubbleType = DoodleTextBubbleType.TYPE_0;
    @NotNull
    public DoodleTextBubbleType shapeType = DoodleTextBubbleType.TYPE_0;
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public static final ArrayList<EditBubbleEntity> bubbleTypes = CollectionsKt.arrayListOf(new EditBubbleEntity[]{new EditBubbleEntity(DoodleTextBubbleType.TYPE_0, true, R.mipmap.ic_editor_no_style, R.mipmap.ic_editor_no_style_active), new EditBubbleEntity(DoodleTextBubbleType.TYPE_1, false, R.mipmap.ic_editor_bubble_1, -1), new EditBubbleEntity(DoodleTextBubbleType.TYPE_2, false, R.mipmap.ic_editor_bubble_2, -1), new EditBubbleEntity(DoodleTextBubbleType.TYPE_3, false, R.mipmap.ic_editor_bubble_3, -1), new EditBubbleEntity(DoodleTextBubbleType.TYPE_4, false, R.mipmap.ic_editor_bubble_4, -1)});
    public static final int TYPE_SPACE = 0;
    public static final int TYPE_BUBBLE = 1;

    public static final class BubbleHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView bubbleImage;
        @NotNull
        public final RelativeLayout rlBubbleItem;

        public BubbleHolder(@NotNull View itemView) {
            super(itemView);
            this.rlBubbleItem = (RelativeLayout) itemView.findViewById(R.id.rl_bubble_item);
            this.bubbleImage = (ImageView) itemView.findViewById(R.id.iv_bubble_image);
        }

        @NotNull
        public final RelativeLayout getRlBubbleItem() {
            return this.rlBubbleItem;
        }

        @NotNull
        public final ImageView getBubbleImage() {
            return this.bubbleImage;
        }
    }

    public static final class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public BubbleAdapter(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public final DoodleTextBubbleType getBubbleType() {
        return this.cBubbleType;
    }

    @NotNull
    public final DoodleTextBubbleType getShapeType() {
        return this.shapeType;
    }

    public final void setShapeType(@NotNull DoodleTextBubbleType doodleTextBubbleType) {
        this.shapeType = doodleTextBubbleType;
    }

    // one leading spacer item followed by the bubble types
    @Override
    public int getItemCount() {
        return bubbleTypes.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Adapter position 0 is the spacer, and every later position is a bubble row.
        return i == 0 ? TYPE_SPACE : TYPE_BUBBLE;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        int adapterPosition = i;
        if (viewHolder instanceof BubbleHolder) {
            // The spacer takes position 0, so rows are shifted down by one. For example, position
            // 3 gives (3 - 1) % 5 = 2, which is TYPE_2.
            EditBubbleEntity editBubbleEntity = bubbleTypes.get((adapterPosition - 1) % bubbleTypes.size());
            if (editBubbleEntity.isSelected()) {
                // Entities with no active image (-1) fall back to the normal image; only the
                // background marks them as selected.
                if (editBubbleEntity.getImageDrawableActive() != -1) {
                    ((BubbleHolder) viewHolder).getBubbleImage().setImageResource(editBubbleEntity.getImageDrawableActive());
                } else {
                    ((BubbleHolder) viewHolder).getBubbleImage().setImageResource(editBubbleEntity.getImageDrawable());
                }
                ((BubbleHolder) viewHolder).getRlBubbleItem().setBackgroundResource(R.drawable.editor_bubble_item_bg_active);
                // Selected rows write their type here while being bound.
                this.cBubbleType = editBubbleEntity.getEditBubbleType();
            } else {
                ((BubbleHolder) viewHolder).getRlBubbleItem().setBackgroundResource(R.drawable.editor_bubble_item_bg);
                ((BubbleHolder) viewHolder).getBubbleImage().setImageResource(editBubbleEntity.getImageDrawable());
            }
            ((BubbleHolder) viewHolder).getRlBubbleItem().setOnClickListener(new BubbleClickListener(this, editBubbleEntity));
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Items are inflated with no parent, so their root views get no layout params from the
        // RecyclerView.
        return i == TYPE_SPACE ? new SpaceHolder(View.inflate(this.context, R.layout.layout_editor_space, (ViewGroup) null)) : new BubbleHolder(View.inflate(this.context, R.layout.layout_editor_bubble_item, (ViewGroup) null));
    }

    public final void setOnSelectListener(@NotNull OnItemSelectListener onItemSelectListener) {
        this.listener = onItemSelectListener;
    }

    /**
     * Clears the shared flags of every entity. The click handler calls it before marking the new
     * choice, so exactly one entity ends up selected.
     */
    private final void unSelectAll() {
        for (EditBubbleEntity selected : bubbleTypes) {
            selected.setSelected(false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ArrayList<EditBubbleEntity> getBubbleTypes() {
            return BubbleAdapter.bubbleTypes;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected();
    }

    /**
     * Handles a click on one bubble row and holds the adapter and the entity that row was bound
     * to.
     */
    private static final class BubbleClickListener implements View.OnClickListener {
        // static part of the AspectJ join point for onClick
        public static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoint();
        }

        private final BubbleAdapter adapter;
        private final EditBubbleEntity entity;

        BubbleClickListener(BubbleAdapter adapter, EditBubbleEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        /**
         * Builds the static join-point description of onClick once, when the class initializes;
         * every click reuses it.
         */
        public static void initJoinPoint() {
            Factory factory = new Factory("BubbleAdapter.kt", BubbleClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick",
                            "com.dalrotia.picture.adapter.BubbleAdapter$onBindViewHolder$1", "android.view.View", "it",
                            "", "void"), 100);
        }

        @Override
        public final void onClick(View view) {
            // The join point is made before the work, so the finally block can pass it to the
            // aspect even if the body throws.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            try {
                // The order matters: clear everything first, then set the clicked entity, leaving
                // one selection.
                adapter.unSelectAll();
                entity.setSelected(true);
                adapter.setShapeType(entity.getEditBubbleType());
                OnItemSelectListener onItemSelectListener = adapter.listener;
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected();
                }
                // Rebinding all rows moves the highlight and lets onBindViewHolder update
                // cBubbleType.
                adapter.notifyDataSetChanged();
            } finally {
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        }
    }
}
