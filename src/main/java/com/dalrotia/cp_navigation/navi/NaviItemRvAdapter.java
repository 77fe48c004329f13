package com.dalrotia.cp_navigation.navi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import unnamed.NaviRvBean;
import com.dalrotia.cp_navigation.databinding.NaviLayoutDialogRvItemBinding;
import com.pelvavex.base.lib.Presenter;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0003\u0018\u00002\f\u0012\b\u0012\u00060\u0002R\u00020\u00000\u00012\u00020\u0003:\u0002$%B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0012\u001a\u00020\rH\u0002J\b\u0010\u0013\u001a\u00020\u0011H\u0016J\u001c\u0010\u0014\u001a\u00020\u00152\n\u0010\u0016\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u0017\u001a\u00020\u0011H\u0016J\u0012\u0010\u0018\u001a\u00020\u00152\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u001a\u0010\u001b\u001a\u00020\u00152\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\u0006\u0010\u001c\u001a\u00020\u001dH\u0016J\u001c\u0010\u001e\u001a\u00060\u0002R\u00020\u00002\u0006\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\u0011H\u0016J\u0016\u0010\"\u001a\u00020\u00152\u000e\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010#R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter$ViewHolder;", "Lcom/pelvavex/base/lib/Presenter;", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "itemClick", "Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter$OnItemClickLis;", "(Landroidx/recyclerview/widget/RecyclerView;Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter$OnItemClickLis;)V", "dataList", "", "Lcom/dalrotia/cp_navigation/navi/NaviRVBean;", "divider", "Landroidx/recyclerview/widget/DividerItemDecoration;", "mContext", "Landroid/content/Context;", "selectedPosition", "", "getDivider", "getItemCount", "onBindViewHolder", "", "holder", "position", "onClick", "v", "Landroid/view/View;", "onClickByAny", "any", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "setData", "", "OnItemClickLis", "ViewHolder", "component_navigation_release"}, k = 1, mv = {1, 4, 2})
public final class NaviItemRvAdapter extends RecyclerView.Adapter<NaviItemRvAdapter.ViewHolder> implements Presenter {
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final OnItemClickLis itemClick;
    public final List<NaviRvBean> dataList = new ArrayList<>();
    public final Context mContext;
    public DividerItemDecoration divider;
    public int selectedPosition;

    static {
        ajc$preClinit();
    }

    public NaviItemRvAdapter(@NotNull RecyclerView recyclerView, @NotNull OnItemClickLis itemClick2) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(itemClick2, "itemClick");
        this.itemClick = itemClick2;
        Context context = recyclerView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "recyclerView.context");
        this.mContext = context;
        this.selectedPosition = -1;
    }

    // Join point used by the click aspect woven into onClick
    public static void ajc$preClinit() {
        Factory factory = new Factory("NaviItemRvAdapter.kt", NaviItemRvAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_navigation.navi.NaviItemRvAdapter",
                        "android.view.View", "v", "", "void"), 54);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t", d2 = {"Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter$ViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "binding", "Lcom/dalrotia/cp_navigation/databinding/NaviLayoutDialogRvItemBinding;", "(Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter;Lcom/dalrotia/cp_navigation/databinding/NaviLayoutDialogRvItemBinding;)V", "bind", "", "bean", "Lcom/dalrotia/cp_navigation/navi/NaviRVBean;", "component_navigation_release"}, k = 1, mv = {1, 4, 2})
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final NaviLayoutDialogRvItemBinding binding;

        public ViewHolder(@NotNull NaviLayoutDialogRvItemBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkParameterIsNotNull(binding2, "binding");
            this.binding = binding2;
        }

        public final void bind(@NotNull NaviRvBean bean) {
            Intrinsics.checkParameterIsNotNull(bean, "bean");
            NaviLayoutDialogRvItemBinding naviLayoutDialogRvItemBinding = this.binding;
            naviLayoutDialogRvItemBinding.setConfig(bean);
            naviLayoutDialogRvItemBinding.setClickHandler(NaviItemRvAdapter.this);
            naviLayoutDialogRvItemBinding.executePendingBindings();
        }
    }

    private final DividerItemDecoration getDivider() {
        if (this.divider == null) {
            this.divider = new DividerItemDecoration(this.mContext, DividerItemDecoration.VERTICAL);
            DividerItemDecoration dividerItemDecoration = this.divider;
            if (dividerItemDecoration == null) {
                Intrinsics.throwNpe();
            }
            Drawable drawable = ContextCompat.getDrawable(this.mContext, R.drawable.navi_label_divider_transparent);
            if (drawable == null) {
                Intrinsics.throwNpe();
            }
            dividerItemDecoration.setDrawable(drawable);
        }
        DividerItemDecoration dividerItemDecoration2 = this.divider;
        if (dividerItemDecoration2 == null) {
            Intrinsics.throwNpe();
        }
        return dividerItemDecoration2;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public void onClick(@Nullable View v) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        ViewOnClickAspect.aspectOf().onViewClickAOP(point);
    }

    @Override
    public void onClickByAny(@Nullable View v, @NotNull Object any) {
        Intrinsics.checkParameterIsNotNull(any, "any");
        if (v == null) {
            Intrinsics.throwNpe();
        }
        if (v.getId() == R.id.titleTV) {
            NaviRvBean bean = (NaviRvBean) any;
            Integer position = bean.getPosition();
            if (position == null) {
                Intrinsics.throwNpe();
            }
            this.selectedPosition = position.intValue();
            notifyDataSetChanged();
            this.itemClick.onItemClick(bean);
        }
    }

    public final void setData(@Nullable List<NaviRvBean> data) {
        this.dataList.clear();
        this.selectedPosition = -1;
        if (data != null) {
            this.dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkExpressionValueIsNotNull(from, "LayoutInflater.from(parent.context)");
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.navi_layout_dialog_rv_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…g_rv_item, parent, false)");
        return new ViewHolder((NaviLayoutDialogRvItemBinding) inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.dataList.get(position));
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        int color;
        if (this.selectedPosition == position) {
            color = Color.parseColor("#e60012");
        } else {
            color = Color.parseColor("#333333");
        }
        ((TextView) view.findViewById(R.id.titleTV)).setTextColor(color);
    }

    public interface OnItemClickLis {
        void onItemClick(@NotNull NaviRvBean bean);
    }
}
