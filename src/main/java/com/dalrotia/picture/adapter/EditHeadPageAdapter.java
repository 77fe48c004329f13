package com.dalrotia.picture.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.entity.EditRecycleEntity;
import com.dalrotia.picture_editor.R;
import com.dalrotia.view.widget.CustomDialog;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import unnamed.DataController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EditorMoveInterface;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 *2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0004*+,-B%\b\u0016\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t\u00a2\u0006\u0002\u0010\u000bJ\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J\u0018\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0019\u001a\u00020\nH\u0002J\b\u0010\u001a\u001a\u00020\u0016H\u0016J\u0010\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0006\u0010\u001c\u001a\u00020\u0016J\u0018\u0010\u001d\u001a\u00020\u00142\u0006\u0010\u001e\u001a\u00020\u00162\u0006\u0010\u001f\u001a\u00020\u0016H\u0016J\u0018\u0010 \u001a\u00020\u00142\u0006\u0010!\u001a\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0018\u0010\"\u001a\u00020\u00022\u0006\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020\u0016H\u0016J\u000e\u0010&\u001a\u00020\u00142\u0006\u0010'\u001a\u00020\u0011J\u000e\u0010(\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016J\u0018\u0010)\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0019\u001a\u00020\nH\u0002R\u000e\u0010\f\u001a\u00020\rX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006.", d2 = {"Lcom/dalrotia/picture/adapter/EditHeadPageAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Lcom/dalrotia/picture/adapter/EditorMoveInterface;", "context", "Landroid/content/Context;", "answerMode", "", "data", "", "Lcom/dalrotia/picture/entity/EditRecycleEntity;", "(Landroid/content/Context;ZLjava/util/List;)V", "TAG", "", "customDialog", "Lcom/dalrotia/view/widget/CustomDialog;", "headDeleteListen", "Lcom/dalrotia/picture/adapter/EditHeadPageAdapter$OnHeadDelete;", "isAnswerMode", "clearAndSelect", "", "position", "", "delete", "dataPosition", "entity", "getItemCount", "getItemViewType", "getSelectPosition", "itemMove", "oldIndex", "newIndex", "onBindViewHolder", "holder", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setDeleteListen", "listen", "setSelectPosition", "showConfirmDialog", "Companion", "FunctionHolder", "OnHeadDelete", "SpaceHolder", "picture_editor_release"}, k = 1, mv = {1, 4, 1})
public final class EditHeadPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EditorMoveInterface {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SPACE = 0;
    @NotNull
    public static final EditHeadPageAdapter.Companion Companion = new EditHeadPageAdapter.Companion(null);
    public CustomDialog customDialog;
    public Context context;
    public EditHeadPageAdapter.OnHeadDelete headDeleteListen;
    public boolean isAnswerMode;
    public List<EditRecycleEntity> entities = new ArrayList<>();
    public final String TAG = "EditHeadPageAdapter";

    public EditHeadPageAdapter(@NotNull Context context, boolean answerMode, @NotNull List<EditRecycleEntity> data) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.isAnswerMode = answerMode;
        this.entities = data;
    }

    private final void clearAndSelect(int position) {
        int size = this.entities.size();

        for (int index = 0; index < size; ++index) {
            this.entities.get(index).setSelected(index == position);
        }

    }

    private final void delete(int dataPosition, EditRecycleEntity entity) {
        if (this.entities.size() <= 1) {
            EditHeadPageAdapter.OnHeadDelete listener = this.headDeleteListen;
            if (listener != null) {
                listener.onLastPageRemoved();
                return;
            }
        } else {
            dataPosition = this.entities.indexOf(entity);
            this.entities.remove(dataPosition);
            Bitmap bitmap = entity.getBitmap();
            if (bitmap != null && !bitmap.isRecycled() && !this.isAnswerMode) {
                bitmap.recycle();
            }

            int lastPosition = this.entities.size() - 1;
            this.clearAndSelect(lastPosition);
            this.notifyDataSetChanged();
            EditHeadPageAdapter.OnHeadDelete listener = this.headDeleteListen;
            if (listener != null) {
                listener.onPageDeleted(dataPosition, lastPosition);
            }
        }

    }

    private final void showConfirmDialog(final int dataPosition, final EditRecycleEntity entity) {
        if (this.customDialog == null) {
            this.customDialog = new CustomDialog(this.context);
        }

        CustomDialog dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setTitleText(this.context.getString(R.string.ensure_delete_page));
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setMessage("");
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(true);
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.showAllButtons();
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setButtonsTextColor(ContextCompat.getColor(this.context, R.color.edit_skin_main_color));
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelButtonAndDismiss(this.context.getString(R.string.editor_str_cancel), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Factory factory = new Factory("EditHeadPageAdapter.kt", getClass());
                JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("11", "onClick",
                        "com.dalrotia.picture.adapter.EditHeadPageAdapter$showConfirmDialog$1", "android.view.View",
                        "it", "", "void"), 154);
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

                try {
                    CustomDialog current = EditHeadPageAdapter.this.customDialog;
                    Intrinsics.checkNotNull(current);
                    current.dismiss();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }

            }
        });
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setOkButtonAndDismiss(this.context.getString(R.string.editor_str_delete), true, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Factory factory = new Factory("EditHeadPageAdapter.kt", getClass());
                JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("11", "onClick",
                        "com.dalrotia.picture.adapter.EditHeadPageAdapter$showConfirmDialog$2", "android.view.View",
                        "it", "", "void"), 157);
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

                try {
                    CustomDialog current = EditHeadPageAdapter.this.customDialog;
                    Intrinsics.checkNotNull(current);
                    current.dismiss();
                    EditHeadPageAdapter.this.delete(dataPosition, entity);
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }

            }
        });
        dialog = this.customDialog;
        Intrinsics.checkNotNull(dialog);
        if (!dialog.isShowing()) {
            dialog = this.customDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }

    }

    // One extra leading item for the space holder
    @Override
    public int getItemCount() {
        return this.entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        byte viewType;
        if (position == 0) {
            viewType = TYPE_SPACE;
        } else {
            viewType = TYPE_ITEM;
        }

        return viewType;
    }

    public final int getSelectPosition() {
        int selected = 0;
        int size = this.entities.size();

        for (int index = 0; index < size; ++index) {
            if (this.entities.get(index).isSelected()) {
                selected = index;
                break;
            }
        }

        return selected;
    }

    @Override
    public void itemMove(int oldIndex, int newIndex) {
        if (newIndex == 0) {
            return;
        }

        this.notifyItemMoved(oldIndex, newIndex);
        Log.d(this.TAG, "itemMove:oldIndex -->" + oldIndex + " newIndex-->" + newIndex);
        // Adapter positions are shifted by one because of the leading space item
        Collections.swap(this.entities, oldIndex - 1, newIndex - 1);
        EditHeadPageAdapter.OnHeadDelete listener = this.headDeleteListen;
        if (listener != null) {
            listener.onPageSwap(oldIndex - 1, newIndex - 1);
        }

    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof EditHeadPageAdapter.FunctionHolder) {
            final int dataPosition = (position - 1) % this.entities.size();
            final EditRecycleEntity entity = this.entities.get(dataPosition);
            if (entity.isSelected()) {
                ((EditHeadPageAdapter.FunctionHolder) holder).getHeadItem().setBackgroundResource(R.drawable.shape_editor_head_r_selected);
            } else {
                ((EditHeadPageAdapter.FunctionHolder) holder).getHeadItem().setBackgroundResource(R.drawable.shape_editor_head_r);
            }

            if (entity.getBitmap() != null) {
                ((EditHeadPageAdapter.FunctionHolder) holder).getImageList().setImageBitmap(entity.getBitmap());
            } else {
                ((EditHeadPageAdapter.FunctionHolder) holder).getImageList().setImageBitmap((Bitmap) null);
            }

            ((EditHeadPageAdapter.FunctionHolder) holder).getImageListDelete()
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Factory factory = new Factory("EditHeadPageAdapter.kt", getClass());
                    JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("11", "onClick",
                            "com.dalrotia.picture.adapter.EditHeadPageAdapter$onBindViewHolder$1", "android.view.View",
                            "it", "", "void"), 92);
                    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

                    try {
                        EditHeadPageAdapter.this.showConfirmDialog(dataPosition, entity);
                    } finally {
                        ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                    }

                }
            });
            ((EditHeadPageAdapter.FunctionHolder) holder).getHeadItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Factory factory = new Factory("EditHeadPageAdapter.kt", getClass());
                    JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("11", "onClick",
                            "com.dalrotia.picture.adapter.EditHeadPageAdapter$onBindViewHolder$2", "android.view.View",
                            "it", "", "void"), 95);
                    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

                    try {
                        int selectedPosition = ((EditHeadPageAdapter.FunctionHolder) holder).getAdapterPosition() - 1;
                        EditHeadPageAdapter.this.clearAndSelect(selectedPosition);
                        EditHeadPageAdapter.OnHeadDelete listener = EditHeadPageAdapter.this.headDeleteListen;
                        if (listener != null) {
                            listener.onPageSelected(selectedPosition);
                        }

                        EditHeadPageAdapter.this.notifyDataSetChanged();
                    } finally {
                        ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                    }

                }
            });
            if (this.isAnswerMode && position <= DataController.getFixedPageCount()) {
                ((EditHeadPageAdapter.FunctionHolder) holder).getImageListDelete().setVisibility(View.GONE);
            } else {
                ((EditHeadPageAdapter.FunctionHolder) holder).getImageListDelete().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_SPACE) {
            View spaceView = View.inflate(this.context, R.layout.layout_editor_space, (ViewGroup) null);
            Intrinsics.checkNotNullExpressionValue(spaceView, "view");
            holder = new EditHeadPageAdapter.SpaceHolder(spaceView);
        } else {
            View itemView = View.inflate(this.context, R.layout.layout_editor_head_recycle_item, (ViewGroup) null);
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            holder = new EditHeadPageAdapter.FunctionHolder(itemView);
        }

        return holder;
    }

    public final void setDeleteListen(@NotNull EditHeadPageAdapter.OnHeadDelete listen) {
        Intrinsics.checkNotNullParameter(listen, "listen");
        this.headDeleteListen = listen;
    }

    public final void setSelectPosition(int position) {
        this.clearAndSelect(position);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0010\u00a8\u0006\u0014",
            d2 = {"Lcom/dalrotia/picture/adapter/EditHeadPageAdapter$FunctionHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "headItem", "Landroid/widget/RelativeLayout;", "getHeadItem",
                "()Landroid/widget/RelativeLayout;", "setHeadItem", "(Landroid/widget/RelativeLayout;)V", "imageList", "Landroid/widget/ImageView;",
                "getImageList",
                "()Landroid/widget/ImageView;", "setImageList", "(Landroid/widget/ImageView;)V", "imageListDelete",
                "getImageListDelete", "setImageListDelete",
             "picture_editor_release"}, k = 1, mv = {1, 4, 1})
    public static final class FunctionHolder extends RecyclerView.ViewHolder {
        @NotNull
        public ImageView imageList;
        @NotNull
        public ImageView imageListDelete;
        @NotNull
        public RelativeLayout headItem;

        public FunctionHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.iv_page_list);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_page_list)");
            this.imageList = (ImageView) view;
            view = itemView.findViewById(R.id.iv_page_list_delete);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_page_list_delete)");
            this.imageListDelete = (ImageView) view;
            view = itemView.findViewById(R.id.rl_head_item);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rl_head_item)");
            this.headItem = (RelativeLayout) view;
        }

        public final void setImageList(@NotNull ImageView imageList) {
            Intrinsics.checkNotNullParameter(imageList, "<set-?>");
            this.imageList = imageList;
        }

        @NotNull
        public final ImageView getImageList() {
            return this.imageList;
        }

        @NotNull
        public final ImageView getImageListDelete() {
            return this.imageListDelete;
        }

        public final void setImageListDelete(@NotNull ImageView imageListDelete) {
            Intrinsics.checkNotNullParameter(imageListDelete, "<set-?>");
            this.imageListDelete = imageListDelete;
        }

        @NotNull
        public final RelativeLayout getHeadItem() {
            return this.headItem;
        }

        public final void setHeadItem(@NotNull RelativeLayout headItem) {
            Intrinsics.checkNotNullParameter(headItem, "<set-?>");
            this.headItem = headItem;
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005",
            d2 = {"Lcom/dalrotia/picture/adapter/EditHeadPageAdapter$SpaceHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V",
             "picture_editor_release"}, k = 1, mv = {1, 4, 1})
    public static final class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public interface OnHeadDelete {
        void onLastPageRemoved();

        void onPageDeleted(int deletedPosition, int lastPosition);

        void onPageSelected(int position);

        void onPageSwap(int oldPosition, int newPosition);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
