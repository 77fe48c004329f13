package com.dalrotia.onlinesdk.mock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.homework.adapter.HomeWorkSortAdapter;
import com.dalrotia.homework.bean.HomeWorkSortBean;
import com.dalrotia.homework.constant.HomeWorkSortType;
import com.dalrotia.onlinesdk.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
    bv = {1, 0, 3},
    d1 = {"\u0000H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010!\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0001\u001dB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u0015\u001a\u00020\u0016J\u000e\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\f0\u000eH\u0002J\u0010\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0006\u0010\u0019\u001a\u00020\u0016J\u000e\u0010\u001a\u001a\u00020\u00162\u0006\u0010\u001b\u001a\u00020\u0014J\u0006\u0010\u001c\u001a\u00020\u0016R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\u0000R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u001e"},
    d2 = {"Lcom/dalrotia/onlinesdk/mock/widget/ClassOnlineMockSortView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "currentItem", "Lcom/dalrotia/homework/bean/HomeWorkSortBean;", "labelList", "", "labelSortAdapter", "Lcom/dalrotia/homework/adapter/HomeWorkSortAdapter;", "recycleSort", "Landroidx/recyclerview/widget/RecyclerView;", "sortListener", "Lcom/dalrotia/onlinesdk/mock/widget/ClassOnlineMockSortView$OnSortSelectListener;", "hideView", "", "initLabelList", "initView", "setDefaultSortLabel", "setSortListener", "listener", "showView", "OnSortSelectListener", "onlineclass_release"},
    k = 1,
    mv = {1, 4, 1}
)
public final class ClassOnlineMockSortView extends LinearLayout {
    public RecyclerView recycleSort;
    public HomeWorkSortAdapter labelSortAdapter;
    public final List<HomeWorkSortBean> labelList = new ArrayList<>();
    public HomeWorkSortBean currentItem;
    public ClassOnlineMockSortView.OnSortSelectListener sortListener;
    public HashMap viewCache;

    private final List<HomeWorkSortBean> initLabelList() {
        this.currentItem = new HomeWorkSortBean(HomeWorkSortType.NONE, "默认排序", true);
        List<HomeWorkSortBean> list = this.labelList;
        HomeWorkSortBean defaultItem = this.currentItem;
        if (defaultItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        }

        list.add(defaultItem);
        this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.TIME_POSITIVE, "开始时间正序", false));
        this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.TIME_FLASHBACK, "开始时间倒序", false));
        this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.END_TIME_POSITIVE, "结束时间正序", false));
        this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.END_TIME_FLASHBACK, "结束时间倒序", false));
        return this.labelList;
    }

    public final void setSortListener(@NotNull ClassOnlineMockSortView.OnSortSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.sortListener = listener;
    }

    public final void showView() {
        this.setVisibility(VISIBLE);
    }

    public final void hideView() {
        this.setVisibility(GONE);
    }

    public final void setDefaultSortLabel() {
        HomeWorkSortBean item = this.labelList.get(3);
        if (!item.isSelected()) {
            HomeWorkSortBean mWorkSortBean = this.currentItem;
            if (mWorkSortBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentItem");
            }

            mWorkSortBean.setSelected(false);
            item.setSelected(true);
            this.currentItem = item;
            HomeWorkSortAdapter mAdapter = this.labelSortAdapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
            }

            mAdapter.notifyDataSetChanged();
        }

    }

    private final void initView(Context context) {
        View root = View.inflate(context, R.layout.home_work_sort_view, this);
        View sortView = root.findViewById(R.id.recycle_sort);
        Intrinsics.checkNotNullExpressionValue(sortView, "view.findViewById(R.id.recycle_sort)");
        this.recycleSort = (RecyclerView) sortView;
        this.labelSortAdapter = new HomeWorkSortAdapter(this.initLabelList());
        RecyclerView layoutTarget = this.recycleSort;
        if (layoutTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
        }

        layoutTarget.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView adapterTarget = this.recycleSort;
        if (adapterTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
        }

        HomeWorkSortAdapter sortAdapter = this.labelSortAdapter;
        if (sortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }

        adapterTarget.setAdapter(sortAdapter);
        BaseQuickAdapter quickAdapter = this.labelSortAdapter;
        if (quickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                HomeWorkSortBean item = (HomeWorkSortBean) ClassOnlineMockSortView.access$getLabelList$p(ClassOnlineMockSortView.this)
                        .get(index);
                if (!item.isSelected()) {
                    ClassOnlineMockSortView.access$getCurrentItem$p(ClassOnlineMockSortView.this).setSelected(false);
                    item.setSelected(true);
                    ClassOnlineMockSortView.access$setCurrentItem$p(ClassOnlineMockSortView.this, item);
                    ClassOnlineMockSortView.access$getLabelSortAdapter$p(ClassOnlineMockSortView.this).notifyDataSetChanged();
                    ClassOnlineMockSortView.OnSortSelectListener listener = ClassOnlineMockSortView.access$getSortListener$p(ClassOnlineMockSortView.this);
                    if (listener != null) {
                        listener.onSortSelected(ClassOnlineMockSortView.access$getCurrentItem$p(ClassOnlineMockSortView.this).getSortType());
                    }
                }

                ClassOnlineMockSortView.this.hideView();
                ClassOnlineMockSortView.OnSortSelectListener dismissListener = ClassOnlineMockSortView.access$getSortListener$p(ClassOnlineMockSortView.this);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }

            }
        });
        View holderView = this.findViewCached(R.id.view_holder_view);
        holderView.setOnClickListener(new View.OnClickListener() {
            // Static part of the join point reported to the click aspect.
            private final JoinPoint.StaticPart clickStaticPart = createStaticPart();

            private JoinPoint.StaticPart createStaticPart() {
                Factory factory = new Factory("ClassOnlineMockSortView.kt", getClass());
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("11", "onClick",
                                "com.dalrotia.onlinesdk.mock.widget.ClassOnlineMockSortView$initView$2", "android.view.View",
                                "it", "", "void"), 64);
            }

            @Override
            public final void onClick(View view) {
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                try {
                    ClassOnlineMockSortView.this.hideView();
                    ClassOnlineMockSortView.OnSortSelectListener listener = ClassOnlineMockSortView.access$getSortListener$p(ClassOnlineMockSortView.this);
                    if (listener != null) {
                        listener.onDismiss();
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
    }

    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        View cached = (View) this.viewCache.get(resId);
        if (cached == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        } else {
            view = cached;
        }

        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public ClassOnlineMockSortView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public static final void access$setCurrentItem$p(ClassOnlineMockSortView $this, HomeWorkSortBean item) {
        $this.currentItem = item;
    }

    public static final HomeWorkSortBean access$getCurrentItem$p(ClassOnlineMockSortView $this) {
        HomeWorkSortBean item = $this.currentItem;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        }

        return item;
    }

    public ClassOnlineMockSortView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public static final ClassOnlineMockSortView.OnSortSelectListener access$getSortListener$p(ClassOnlineMockSortView $this) {
        return $this.sortListener;
    }

    public static final void access$setLabelSortAdapter$p(ClassOnlineMockSortView $this, HomeWorkSortAdapter adapter) {
        $this.labelSortAdapter = adapter;
    }

    public static final HomeWorkSortAdapter access$getLabelSortAdapter$p(ClassOnlineMockSortView $this) {
        HomeWorkSortAdapter adapter = $this.labelSortAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
        }

        return adapter;
    }

    public static final List access$getLabelList$p(ClassOnlineMockSortView $this) {
        return $this.labelList;
    }

    public ClassOnlineMockSortView(@NotNull Context context) {
        super(context);
        this.initView(context);
    }

    public static final void access$setSortListener$p(ClassOnlineMockSortView $this, ClassOnlineMockSortView.OnSortSelectListener listener) {
        $this.sortListener = listener;
    }

    public interface OnSortSelectListener {
        void onSortSelected(@NotNull HomeWorkSortType type);

        void onDismiss();
    }
}
