package com.dalrotia.homework.widget;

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
   d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001:\u0001\u001dB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u0015\u001a\u00020\u0016J\u000e\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\f0\u000eH\u0002J\u0010\u0010\u0018\u001a\u00020\u00162\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\u0006\u0010\u0019\u001a\u00020\u0016J\u000e\u0010\u001a\u001a\u00020\u00162\u0006\u0010\u001b\u001a\u00020\u0014J\u0006\u0010\u001c\u001a\u00020\u0016R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e",
   d2 = {"Lcom/dalrotia/homework/widget/HomeWorkSortView;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "currentItem", "Lcom/dalrotia/homework/bean/HomeWorkSortBean;", "labelList", "", "labelSortAdapter", "Lcom/dalrotia/homework/adapter/HomeWorkSortAdapter;", "recycleSort", "Landroidx/recyclerview/widget/RecyclerView;", "sortListener", "Lcom/dalrotia/homework/widget/HomeWorkSortView$OnSortSelectListener;", "hideView", "", "initLabelList", "initView", "setDefaultSortLabel", "setSortListener", "listener", "showView", "OnSortSelectListener", "onlineclass_release"},
   k = 1,
   mv = {1, 4, 1}
)
public final class HomeWorkSortView extends LinearLayout {
   public RecyclerView recycleSort;
   public HomeWorkSortAdapter labelSortAdapter;
   public HomeWorkSortBean currentItem;
   public HomeWorkSortView.OnSortSelectListener sortListener;
   public final List<HomeWorkSortBean> labelList = new ArrayList<>();
   public HashMap viewCache;
   // AspectJ join point for the click on view_holder_view
   public static JoinPoint.StaticPart viewHolderClickPart = null;

   public HomeWorkSortView(@NotNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.initView(context);
   }

   // Accessors used by the click listeners below
   public static final HomeWorkSortBean getCurrentItem$p(HomeWorkSortView $this) {
      HomeWorkSortBean item = $this.currentItem;
      if (item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentItem");
      }

      return item;
   }

   public static final List getLabelList$p(HomeWorkSortView $this) {
      return $this.labelList;
   }

   public static final HomeWorkSortAdapter getLabelSortAdapter$p(HomeWorkSortView $this) {
      HomeWorkSortAdapter adapter = $this.labelSortAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
      }

      return adapter;
   }

   public static final HomeWorkSortView.OnSortSelectListener getSortListener$p(HomeWorkSortView $this) {
      return $this.sortListener;
   }

   private final List<HomeWorkSortBean> initLabelList() {
      this.currentItem = new HomeWorkSortBean(HomeWorkSortType.NONE, "默认排序", true);
      List<HomeWorkSortBean> list = this.labelList;
      HomeWorkSortBean item = this.currentItem;
      if (item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentItem");
      }

      list.add(item);
      this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.TIME_POSITIVE, "布置时间正序", false));
      this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.TIME_FLASHBACK, "布置时间倒序", false));
      this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.END_TIME_POSITIVE, "截止时间正序", false));
      this.labelList.add(new HomeWorkSortBean(HomeWorkSortType.END_TIME_FLASHBACK, "截止时间倒序", false));
      return this.labelList;
   }

   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view;
      if ((view = (View)this.viewCache.get(id)) == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final void setCurrentItem$p(HomeWorkSortView $this, HomeWorkSortBean item) {
      $this.currentItem = item;
   }

   public static final void setLabelSortAdapter$p(HomeWorkSortView $this, HomeWorkSortAdapter adapter) {
      $this.labelSortAdapter = adapter;
   }

   public static final void setSortListener2$p(HomeWorkSortView $this, HomeWorkSortView.OnSortSelectListener listener) {
      $this.sortListener = listener;
   }

   public HomeWorkSortView(@NotNull Context context, @NotNull AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.initView(context);
   }

   public HomeWorkSortView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      this.initView(context);
   }

   private final void initView(Context context) {
      View view = inflate(context, R.layout.home_work_sort_view, this);
      View recycleSortView = view.findViewById(R.id.recycle_sort);
      Intrinsics.checkNotNullExpressionValue(recycleSortView, "view.findViewById(R.id.recycle_sort)");
      this.recycleSort = (RecyclerView)recycleSortView;
      this.labelSortAdapter = new HomeWorkSortAdapter(this.initLabelList());
      RecyclerView recyclerView = this.recycleSort;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
      }

      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView = this.recycleSort;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recycleSort");
      }

      HomeWorkSortAdapter adapter = this.labelSortAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
      }

      recyclerView.setAdapter(adapter);
      adapter = this.labelSortAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
      }

      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            HomeWorkSortBean item = (HomeWorkSortBean)HomeWorkSortView.getLabelList$p(HomeWorkSortView.this).get(position);
            if (!item.isSelected()) {
               HomeWorkSortView.getCurrentItem$p(HomeWorkSortView.this).setSelected(false);
               item.setSelected(true);
               HomeWorkSortView.setCurrentItem$p(HomeWorkSortView.this, item);
               HomeWorkSortView.getLabelSortAdapter$p(HomeWorkSortView.this).notifyDataSetChanged();
               HomeWorkSortView.OnSortSelectListener listener = HomeWorkSortView.getSortListener$p(HomeWorkSortView.this);
               if (listener != null) {
                  listener.onSortSelected(HomeWorkSortView.getCurrentItem$p(HomeWorkSortView.this).getSortType());
               }
            }

            HomeWorkSortView.this.hideView();
            HomeWorkSortView.OnSortSelectListener listener = HomeWorkSortView.getSortListener$p(HomeWorkSortView.this);
            if (listener != null) {
               listener.onSortDismissed();
            }

         }
      });
      this.getCachedView(R.id.view_holder_view).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            JoinPoint point = Factory.makeJP(viewHolderClickPart, this, this, it);

            try {
               HomeWorkSortView.this.hideView();
               HomeWorkSortView.OnSortSelectListener listener = HomeWorkSortView.getSortListener$p(HomeWorkSortView.this);
               if (listener != null) {
                  listener.onSortDismissed();
               }
            } finally {
               ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
         }
      });
   }

   public final void setSortListener(@NotNull HomeWorkSortView.OnSortSelectListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.sortListener = listener;
   }

   public final void showView() {
      this.setVisibility(View.VISIBLE);
   }

   public final void hideView() {
      this.setVisibility(View.GONE);
   }

   public void _$_clearFindViewByIdCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public final void setDefaultSortLabel() {
      HomeWorkSortBean defaultItem = this.labelList.get(3);
      if (!defaultItem.isSelected()) {
         HomeWorkSortBean item = this.currentItem;
         if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
         }

         item.setSelected(false);
         defaultItem.setSelected(true);
         this.currentItem = defaultItem;
         HomeWorkSortAdapter adapter = this.labelSortAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelSortAdapter");
         }

         adapter.notifyDataSetChanged();
      }

   }

   static {
      Factory factory = new Factory("HomeWorkSortView.kt", HomeWorkSortView.class);
      viewHolderClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.dalrotia.homework.widget.HomeWorkSortView$initView$2", "android.view.View", "it", "", "void"), 64);
   }

   public interface OnSortSelectListener {
      void onSortSelected(@NotNull HomeWorkSortType sortType);

      void onSortDismissed();
   }
}
