package com.dalrotia.facetoface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.facetoface.adapter.F2FLabel2Adapter;
import com.dalrotia.onlinesdk.base.BaseNewFragment;
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelBean;
import com.dalrotia.onlinesdk.course.bean.CurrentBusinessLabelChildBean;
import com.dalrotia.onlinesdk.course.ui.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import ui.wegit.OnlineClassEmptyLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\nH\u0016J\u0006\u0010\u0014\u001a\u00020\u0012J\b\u0010\u0015\u001a\u00020\u0012H\u0002J\b\u0010\u0016\u001a\u00020\u0012H\u0016J\u0012\u0010\u0017\u001a\u00020\u00122\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J\u0010\u0010\u001a\u001a\u00020\u00122\b\u0010\u001b\u001a\u0004\u0018\u00010\u0004J\u000e\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\nJ\b\u0010\u001e\u001a\u00020\u0012H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R*\u0010\b\u001a\u001e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b0\tj\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u000b`\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lcom/dalrotia/facetoface/fragment/F2FLabelAllFragment;", "Lcom/dalrotia/onlinesdk/base/BaseNewFragment;", "()V", "dataInfo", "Lcom/dalrotia/onlinesdk/course/bean/CurrentBusinessLabelBean;", "dataList", "", "Lcom/dalrotia/onlinesdk/course/bean/CurrentBusinessLabelChildBean;", "fragmentMap", "Ljava/util/HashMap;", "", "Lcom/dalrotia/facetoface/fragment/F2FLabelInfoFragment;", "Lkotlin/collections/HashMap;", "labelAdapter", "Lcom/dalrotia/facetoface/adapter/F2FLabel2Adapter;", "labelDataList", "mCurrentPosition", "doReLoginRefresh", "", "getLayoutId", "initData", "initEmptyView", "initView", "onLazyInitView", "savedInstanceState", "Landroid/os/Bundle;", "refreshDataInfo", "data", "resetPosition", "position", "showNetError", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class F2FLabelAllFragment extends BaseNewFragment {
    public HashMap _$_findViewCache;
    public CurrentBusinessLabelBean dataInfo;
    public int mCurrentPosition;
    public F2FLabel2Adapter labelAdapter;
    public HashMap<Integer, F2FLabelInfoFragment> fragmentMap = new HashMap<>();
    public List<CurrentBusinessLabelChildBean> labelDataList = new ArrayList();
    public List<CurrentBusinessLabelChildBean> dataList = new ArrayList();

    private final void initEmptyView() {
        OnlineClassEmptyLayout onlineClassEmptyLayout = (OnlineClassEmptyLayout) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.empty_view);
        Intrinsics.checkNotNullExpressionValue(onlineClassEmptyLayout, "empty_view");
        onlineClassEmptyLayout.setVisibility(View.VISIBLE);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.view_page_list);
        Intrinsics.checkNotNullExpressionValue(viewPager, "view_page_list");
        viewPager.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.rcy_course_support_label);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_course_support_label");
        recyclerView.setVisibility(View.GONE);
    }

    public final void refreshDataInfo(@Nullable CurrentBusinessLabelBean data) {
        this.dataInfo = data;
    }

    @Override
    public int getLayoutId() {
        return com.dalrotia.onlinesdk.R.layout.fragment_f2f_course_support_base;
    }

    public final void initData() {
        this.mCurrentPosition = 0;
        this.dataList.clear();
        this.labelDataList.clear();
        ArrayList<Fragment> arrayList = new ArrayList<>();
        CurrentBusinessLabelBean currentBusinessLabelBean = this.dataInfo;
        if (currentBusinessLabelBean != null) {
            currentBusinessLabelBean = this.dataInfo;
            Intrinsics.checkNotNull(currentBusinessLabelBean);
            Collection child = currentBusinessLabelBean.getChild();
            if (!(child == null || child.isEmpty())) {
                // A leading "all" entry, followed by the child labels
                this.labelDataList.add(new CurrentBusinessLabelChildBean(this.dataInfo.getId(), "全部" + this.dataInfo.getLabel_name(), -1));
                this.labelDataList.addAll(this.dataInfo.getChild());
            } else {
                this.labelDataList.add(new CurrentBusinessLabelChildBean(this.dataInfo.getId(), "", -1));
            }
        }
        for (CurrentBusinessLabelChildBean itemData : this.labelDataList) {
            this.dataList.add(itemData);
            if (this.fragmentMap.containsKey(itemData.getId())) {
                Object obj = this.fragmentMap.get(Integer.valueOf(itemData.getId()));
                Intrinsics.checkNotNull(obj);
                arrayList.add((F2FLabelInfoFragment) obj);
            } else {
                F2FLabelInfoFragment newInstance = F2FLabelInfoFragment.Companion.newInstance(itemData.getId());
                arrayList.add(newInstance);
                this.fragmentMap.put(Integer.valueOf(itemData.getId()), newInstance);
            }
        }
        if (this.dataList.size() == 1) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.rcy_course_support_label);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_course_support_label");
            recyclerView.setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.rcy_course_support_label);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_course_support_label");
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (this.dataList.isEmpty()) {
            initEmptyView();
            return;
        }
        this.dataList.get(this.mCurrentPosition).setSelected(true);
        F2FLabel2Adapter f2FLabel2Adapter = this.labelAdapter;
        if (f2FLabel2Adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelAdapter");
        }
        f2FLabel2Adapter.setNewData(this.dataList);
        FragmentManager childFragmentManager = getChildFragmentManager();
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(childFragmentManager, arrayList);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.view_page_list);
        Intrinsics.checkNotNullExpressionValue(viewPager, "view_page_list");
        viewPager.setAdapter(commonFragmentPagerAdapter);
        viewPager = (ViewPager) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.view_page_list);
        Intrinsics.checkNotNullExpressionValue(viewPager, "view_page_list");
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initView() {
        this.labelAdapter = new F2FLabel2Adapter(this.dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        F2FLabel2Adapter f2FLabel2Adapter = this.labelAdapter;
        if (f2FLabel2Adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelAdapter");
        }
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.rcy_course_support_label);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_course_support_label");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView = (RecyclerView) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.rcy_course_support_label);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rcy_course_support_label");
        recyclerView.setAdapter(f2FLabel2Adapter);
        f2FLabel2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ViewPager pager = (ViewPager) F2FLabelAllFragment.this._$_findCachedViewById(com.dalrotia.onlinesdk.R.id.view_page_list);
                Intrinsics.checkNotNullExpressionValue(pager, "view_page_list");
                pager.setCurrentItem(position);
            }
        });
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.dalrotia.onlinesdk.R.id.view_page_list);
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                F2FLabelAllFragment.this.resetPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public final void resetPosition(int position) {
        int index = 0;
        for (Object next : this.dataList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((CurrentBusinessLabelChildBean) next).setSelected(index == position);
            index = nextIndex;
        }
        this.mCurrentPosition = position;
        RecyclerView.Adapter adapter = this.labelAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelAdapter");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doReLoginRefresh() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
