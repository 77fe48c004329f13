package com.dalrotia.picture.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture_editor.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \"2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0003\"#$B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0014\u001a\u00020\bH\u0016J\u0006\u0010\u0015\u001a\u00020\bJ\u0018\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00022\u0006\u0010\u0019\u001a\u00020\bH\u0016J\u0018\u0010\u001a\u001a\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\bH\u0016J\u000e\u0010\u001e\u001a\u00020\u00172\u0006\u0010\u001f\u001a\u00020\u0012J\u000e\u0010 \u001a\u00020\u00172\u0006\u0010!\u001a\u00020\u000fR\u001e\u0010\u0006\u001a\u0012\u0012\u0004\u0012\u00020\b0\u0007j\b\u0012\u0004\u0012\u00020\b`\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\n\u001a\u0012\u0012\u0004\u0012\u00020\u000b0\u0007j\b\u0012\u0004\u0012\u00020\u000b`\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0010\u001a\u0012\u0012\u0004\u0012\u00020\b0\u0007j\b\u0012\u0004\u0012\u00020\b`\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0013\u001a\u0012\u0012\u0004\u0012\u00020\u000b0\u0007j\b\u0012\u0004\u0012\u00020\u000b`\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006%"}, d2 = {"Lcom/dalrotia/picture/adapter/BottomFunctionAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/dalrotia/picture/adapter/BottomFunctionAdapter$FunctionHolder;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "answerImageList", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "answerStringList", "", "clickTime", "", "functionClick", "Lcom/dalrotia/picture/adapter/BottomFunctionAdapter$OnFunctionClick;", "imageList", "isAnswerMode", "", "stringList", "getItemCount", "getItemSize", "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setAnswerMode", "answerMode", "setOnFunctionListener", "listener", "Companion", "FunctionHolder", "OnFunctionClick", "picture_editor_release"}, k = 1, mv = {1, 4, 1})
/* compiled from: BottomFunctionAdapter.kt */
public final class BottomFunctionAdapter extends RecyclerView.Adapter<BottomFunctionAdapter.FunctionHolder> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final ArrayList<DoodleTypes> answerModeTypeList = CollectionsKt.arrayListOf(DoodleTypes.TYPE_PEN, DoodleTypes.TYPE_SHAPE, DoodleTypes.TYPE_LABEL, DoodleTypes.TYPE_MODIFY);
    @NotNull
    public static final ArrayList<DoodleTypes> typeList = CollectionsKt.arrayListOf(DoodleTypes.TYPE_TEXT, DoodleTypes.TYPE_PEN, DoodleTypes.TYPE_SHAPE, DoodleTypes.TYPE_MODIFY, DoodleTypes.TYPE_PHOTO, DoodleTypes.TYPE_VIDEO, DoodleTypes.TYPE_VOICE, DoodleTypes.TYPE_FILE);
    public long clickTime;
    public Context context;
    public OnFunctionClick functionClick;
    public boolean isAnswerMode;
    public final ArrayList<String> stringList = CollectionsKt.arrayListOf("文本", "画笔", "形状", "批注", "相册", "拍摄", "语音", "文件");
    public final ArrayList<Integer> imageList = CollectionsKt.arrayListOf(Integer.valueOf(R.mipmap.ic_editor_text), Integer.valueOf(R.mipmap.ic_editor_pen), Integer.valueOf(R.mipmap.ic_editor_shape), Integer.valueOf(R.mipmap.ic_editor_modify), Integer.valueOf(R.mipmap.ic_editor_photo), Integer.valueOf(R.mipmap.ic_editor_camera), Integer.valueOf(R.mipmap.ic_editor_voice), Integer.valueOf(R.mipmap.ic_editor_file));
    public final ArrayList<Integer> answerImageList = CollectionsKt.arrayListOf(Integer.valueOf(R.mipmap.ic_editor_pen), Integer.valueOf(R.mipmap.ic_editor_shape), Integer.valueOf(R.mipmap.ic_editor_shape), Integer.valueOf(R.mipmap.ic_editor_modify));
    public final ArrayList<String> answerStringList = CollectionsKt.arrayListOf("画笔", "形状", "标签", "批注");

    public final void setAnswerMode(boolean answerMode) {
        this.isAnswerMode = answerMode;
    }

    @Override
    public int getItemCount() {
        return this.isAnswerMode ? answerModeTypeList.size() : typeList.size();
    }

    public final int getItemSize() {
        return this.stringList.size();
    }

    public BottomFunctionAdapter(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    @NotNull
    public FunctionHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = View.inflate(this.context, R.layout.layout_editor_bottom_item, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull FunctionHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!this.isAnswerMode) {
            ImageView ivBottomImage = holder.getIvBottomImage();
            Context itemContext = this.context;
            ArrayList<Integer> images = this.imageList;
            Object image = images.get(position % images.size());
            Intrinsics.checkNotNullExpressionValue(image, "imageList[position% imageList.size]");
            ivBottomImage.setImageDrawable(ContextCompat.getDrawable(itemContext, ((Number) image).intValue()));
            TextView tvBottomText = holder.getTvBottomText();
            ArrayList<String> texts = this.stringList;
            tvBottomText.setText(texts.get(position % texts.size()));
        } else {
            ImageView ivBottomImage = holder.getIvBottomImage();
            Context itemContext = this.context;
            ArrayList<Integer> images = this.answerImageList;
            Object image = images.get(position % images.size());
            Intrinsics.checkNotNullExpressionValue(image, "answerImageList[position% answerImageList.size]");
            ivBottomImage.setImageDrawable(ContextCompat.getDrawable(itemContext, ((Number) image).intValue()));
            TextView tvBottomText = holder.getTvBottomText();
            ArrayList<String> texts = this.answerStringList;
            tvBottomText.setText(texts.get(position % texts.size()));
            // in answer mode each item takes a quarter of the screen width
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(this.context) / 4, FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.getFlBackLayout().setLayoutParams(layoutParams);
        }
        holder.getFlBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // ignore clicks that come within a second of the previous one
                if (System.currentTimeMillis() - BottomFunctionAdapter.this.clickTime > 1000) {
                    BottomFunctionAdapter.this.clickTime = System.currentTimeMillis();
                    if (!BottomFunctionAdapter.this.isAnswerMode) {
                        OnFunctionClick listener = BottomFunctionAdapter.this.functionClick;
                        if (listener != null) {
                            Object type = BottomFunctionAdapter.Companion.getTypeList().get(position);
                            Intrinsics.checkNotNullExpressionValue(type, "typeList[position]");
                            listener.onFunctionClick((DoodleTypes) type);
                        }
                    } else {
                        OnFunctionClick listener = BottomFunctionAdapter.this.functionClick;
                        if (listener != null) {
                            Object type = BottomFunctionAdapter.Companion.getAnswerModeTypeList().get(position);
                            Intrinsics.checkNotNullExpressionValue(type, "answerModeTypeList[position]");
                            listener.onFunctionClick((DoodleTypes) type);
                        }
                    }
                }
            }
        });
    }

    public final void setOnFunctionListener(@NotNull OnFunctionClick listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.functionClick = listener;
    }

    @Metadata(bv = {1, 0, 3}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0012X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016\u00a8\u0006\u0017"}, d2 = {"Lcom/dalrotia/picture/adapter/BottomFunctionAdapter$FunctionHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "flBackLayout", "Landroid/widget/FrameLayout;", "getFlBackLayout", "()Landroid/widget/FrameLayout;", "setFlBackLayout", "(Landroid/widget/FrameLayout;)V", "ivBottomImage", "Landroid/widget/ImageView;", "getIvBottomImage", "()Landroid/widget/ImageView;", "setIvBottomImage", "(Landroid/widget/ImageView;)V", "tvBottomText", "Landroid/widget/TextView;", "getTvBottomText", "()Landroid/widget/TextView;", "setTvBottomText", "(Landroid/widget/TextView;)V", "picture_editor_release"}, k = 1, mv = {1, 4, 1})
    /* compiled from: BottomFunctionAdapter.kt */
    public static final class FunctionHolder extends RecyclerView.ViewHolder {
        @NotNull
        public FrameLayout flBackLayout;
        @NotNull
        public ImageView ivBottomImage;
        @NotNull
        public TextView tvBottomText;

        public FunctionHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View imageView = itemView.findViewById(R.id.iv_bottom_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.iv_bottom_image)");
            this.ivBottomImage = (ImageView) imageView;
            View textView = itemView.findViewById(R.id.tv_bottom_text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.tv_bottom_text)");
            this.tvBottomText = (TextView) textView;
            View backLayout = itemView.findViewById(R.id.fl_editor_layout);
            Intrinsics.checkNotNullExpressionValue(backLayout, "itemView.findViewById(R.id.fl_editor_layout)");
            this.flBackLayout = (FrameLayout) backLayout;
        }

        @NotNull
        public final ImageView getIvBottomImage() {
            return this.ivBottomImage;
        }

        public final void setIvBottomImage(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.ivBottomImage = imageView;
        }

        @NotNull
        public final TextView getTvBottomText() {
            return this.tvBottomText;
        }

        public final void setTvBottomText(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvBottomText = textView;
        }

        @NotNull
        public final FrameLayout getFlBackLayout() {
            return this.flBackLayout;
        }

        public final void setFlBackLayout(@NotNull FrameLayout frameLayout) {
            Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
            this.flBackLayout = frameLayout;
        }
    }

    /* compiled from: BottomFunctionAdapter.kt */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ArrayList<DoodleTypes> getTypeList() {
            return BottomFunctionAdapter.typeList;
        }

        @NotNull
        public final ArrayList<DoodleTypes> getAnswerModeTypeList() {
            return BottomFunctionAdapter.answerModeTypeList;
        }
    }

    /* compiled from: BottomFunctionAdapter.kt */
    public interface OnFunctionClick {
        void onFunctionClick(@NotNull DoodleTypes doodleTypes);
    }
}
