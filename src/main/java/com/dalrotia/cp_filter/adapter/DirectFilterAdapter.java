package com.dalrotia.cp_filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_filter.R;
import com.dalrotia.cp_filter.entity.DirectFilterItemBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        mv = {1, 4, 2},
        bv = {1, 0, 3},
        k = 1,
        d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\f\u0012\b\u0012\u00060\u0002R\u00020\u00000\u0001:\u0002 !B\u001b\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0012\u001a\u00020\u0011H\u0016J\u0006\u0010\u0013\u001a\u00020\u0011J\u001c\u0010\u0014\u001a\u00020\u00152\n\u0010\u0016\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u0017\u001a\u00020\u0011H\u0016J\u001c\u0010\u0018\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u0011H\u0016J\u0010\u0010\u001c\u001a\u00020\u00152\b\u0010\u001d\u001a\u0004\u0018\u00010\u000fJ\u000e\u0010\u001e\u001a\u00020\u00152\u0006\u0010\t\u001a\u00020\nJ\u000e\u0010\u001f\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0011R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\u000b\"\u0004\b\f\u0010\rR\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"",
        d2 = {"Lcom/dalrotia/cp_filter/adapter/DirectFilterAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/dalrotia/cp_filter/adapter/DirectFilterAdapter$RecyclerHolder;", "context", "Landroid/content/Context;", "list", "", "Lcom/dalrotia/cp_filter/entity/DirectFilterItemBean;", "(Landroid/content/Context;Ljava/util/List;)V", "isSingleClick", "", "()Z", "setSingleClick", "(Z)V", "onItemClickListener", "Lcom/dalrotia/cp_filter/adapter/DirectFilterAdapter$OnItemClickListener;", "selectedPosition", "", "getItemCount", "getSelectedPosition", "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setOnItemListener", "onItemListener", "setSelectMode", "setSelectedPosition", "OnItemClickListener", "RecyclerHolder", "component_filter_release"}
)
public final class DirectFilterAdapter extends RecyclerView.Adapter<DirectFilterAdapter.RecyclerHolder> {
    public final Context context;
    public final List<DirectFilterItemBean> list;
    public DirectFilterAdapter.OnItemClickListener onItemClickListener;
    public int selectedPosition;
    public boolean isSingleClick;

    @Override
    @NotNull
    public RecyclerHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_direct_filter, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerHolder holder, int position) {
        DirectFilterItemBean bean = this.list.get(position);
        if (this.isSingleClick) {
            holder.getLinearOnlyWords().setVisibility(View.VISIBLE);
            holder.getRelativeCircle().setVisibility(View.GONE);
            holder.getFilterOne().setText(bean.getName());
            if (this.selectedPosition == position) {
                holder.getFilterOne().setTextColor(Color.parseColor("#e60012"));
            } else {
                holder.getFilterOne().setTextColor(Color.parseColor("#333333"));
            }
        } else {
            holder.getRelativeCircle().setVisibility(View.VISIBLE);
            holder.getLinearOnlyWords().setVisibility(View.GONE);
            holder.getFilterTwo().setText(bean.getName());
            if (this.list.get(position).isSelect()) {
                holder.getFilterTwo().setTextColor(Color.parseColor("#e60012"));
                holder.getRadioImage().setImageResource(R.drawable.filter_selected_img);
            } else {
                holder.getFilterTwo().setTextColor(Color.parseColor("#333333"));
                holder.getRadioImage().setImageResource(R.drawable.filter_unselected_img);
            }
        }

        holder.itemView.setOnClickListener(new ItemViewClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public final boolean isSingleClick() {
        return this.isSingleClick;
    }

    public final void setSingleClick(boolean singleClick) {
        this.isSingleClick = singleClick;
    }

    public final void setOnItemListener(@Nullable DirectFilterAdapter.OnItemClickListener onItemListener) {
        this.onItemClickListener = onItemListener;
    }

    public final void setSelectMode(boolean isSingleClick) {
        this.isSingleClick = isSingleClick;
    }

    public DirectFilterAdapter(@NotNull Context context, @NotNull List<DirectFilterItemBean> list) {
        super();
        this.context = context;
        this.list = list;
        this.isSingleClick = true;
        this.selectedPosition = -1;
    }

    public static final DirectFilterAdapter.OnItemClickListener getOnItemClickListener(DirectFilterAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static final void setOnItemClickListener(DirectFilterAdapter adapter, DirectFilterAdapter.OnItemClickListener listener) {
        adapter.onItemClickListener = listener;
    }

    // Forwards item clicks to the listener, then hands the click join point to the view-click aspect
    private static final class ItemViewClickListener implements View.OnClickListener {
        public static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        private final DirectFilterAdapter adapter;
        private final RecyclerHolder holder;

        ItemViewClickListener(DirectFilterAdapter adapter, RecyclerHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        public static void initStaticParts() {
            Factory factory = new Factory("DirectFilterAdapter.kt", ItemViewClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.dalrotia.cp_filter.adapter.DirectFilterAdapter$onBindViewHolder$1", "android.view.View", "v", "", "void"), 73);
        }

        @Override
        public final void onClick(@Nullable View view) {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                DirectFilterAdapter.OnItemClickListener listener = DirectFilterAdapter.getOnItemClickListener(adapter);
                if (listener != null) {
                    listener.onItemClick(view, holder.getLayoutPosition());
                }
            } finally {
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        }
    }

    @Metadata(
            mv = {1, 4, 2},
            bv = {1, 0, 3},
            k = 1,
            d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u0010\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u000e\u00a8\u0006\u0015",
            d2 = {"Lcom/dalrotia/cp_filter/adapter/DirectFilterAdapter$RecyclerHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Lcom/dalrotia/cp_filter/adapter/DirectFilterAdapter;Landroid/view/View;)V", "filterOne", "Landroid/widget/TextView;", "getFilterOne", "()Landroid/widget/TextView;", "filterTwo", "getFilterTwo", "linearOnlyWords", "Landroid/widget/LinearLayout;", "getLinearOnlyWords", "()Landroid/widget/LinearLayout;", "radioImage", "Landroid/widget/ImageView;", "getRadioImage", "()Landroid/widget/ImageView;", "relativeCircle", "getRelativeCircle", "component_filter_release"}
    )
    public final class RecyclerHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView radioImage;
        @NotNull
        public final LinearLayout linearOnlyWords;
        @NotNull
        public final LinearLayout relativeCircle;
        @NotNull
        public final TextView filterOne;
        @NotNull
        public final TextView filterTwo;

        @NotNull
        public final ImageView getRadioImage() {
            return this.radioImage;
        }

        @NotNull
        public final LinearLayout getLinearOnlyWords() {
            return this.linearOnlyWords;
        }

        @NotNull
        public final LinearLayout getRelativeCircle() {
            return this.relativeCircle;
        }

        @NotNull
        public final TextView getFilterOne() {
            return this.filterOne;
        }

        @NotNull
        public final TextView getFilterTwo() {
            return this.filterTwo;
        }

        public RecyclerHolder(@NotNull View itemView) {
            super(itemView);
            this.radioImage = itemView.findViewById(R.id.img_radio);
            this.linearOnlyWords = itemView.findViewById(R.id.linear_onlyWords);
            this.relativeCircle = itemView.findViewById(R.id.relative_circle);
            this.filterOne = itemView.findViewById(R.id.tv_filterOne);
            this.filterTwo = itemView.findViewById(R.id.tv_filterTwo);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
    }
}
