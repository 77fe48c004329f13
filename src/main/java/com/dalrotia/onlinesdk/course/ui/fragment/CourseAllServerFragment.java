/*
 * Shows a course's services as a horizontal row of labels above a ViewPager, one page per visible
 * service, with a filter button whose drop-down is either a filter view or a sort view.
 * refreshDataInfo stores the list and the mode and hides type-8 entries, and onLazyInitView later
 * passes the stored list to initData. initData builds the label list, reuses or creates page
 * fragments keyed by type, and wires up the pager. Label taps and page swipes both end in
 * resetPosition, which keeps the selected flags, mCurrentPosition and the filter button's
 * visibility in step. Filter and sort choices are sent to every fragment held in fragmentMap.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.homework.widget.WorkHomeFilterButton;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.Srv;
import com.dalrotia.onlinesdk.course.ui.PreviewClassFilterView;
import com.dalrotia.onlinesdk.course.ui.PreviewClassSortView;
import com.dalrotia.onlinesdk.course.ui.adapter.CommonFragmentPagerAdapter;
import com.dalrotia.facetoface.supporting.F2FLabelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 课程班服务
 *
 */
public final class CourseAllServerFragment extends com.dalrotia.onlinesdk.base.BaseNewFragment {
    /**
     * Created in initView over labelDataList; initData calls it, so initView has to run before any
     * data is applied.
     */
    public com.dalrotia.facetoface.supporting.F2FLabelAdapter labelAdapter;
    /**
     * Last list given to refreshDataInfo; onLazyInitView skips building pages while it is still
     * null.
     */
    public java.util.List<com.dalrotia.onlinesdk.course.bean.Srv> dataList;
    /**
     * Page fragments keyed by service type, kept across initData calls so a type seen before can
     * reuse its fragment; filter and sort changes reach every value here, including types not in
     * the current label list.
     */
    public java.util.HashMap<java.lang.Integer, com.dalrotia.onlinesdk.course.ui.fragment.CourseBBaseServerFragment> fragmentMap = new HashMap<>();
    /**
     * Services with show == 1, in list order; each entry adds one page, so label i and pager page
     * i always match, which resetPosition relies on.
     */
    public java.util.List<com.dalrotia.onlinesdk.course.bean.Srv> labelDataList = new ArrayList<>();
    /**
     * Index of the selected label and page; initData resets it to 0 and resetPosition updates it.
     */
    public int mCurrentPosition;
    /**
     * Set by refreshDataInfo; setLabTap uses it to choose between the filter view and the sort
     * view, and every newly created page receives it.
     */
    public boolean isSupport;
    /**
     * Views looked up by id, filled lazily by _$_findCachedViewById and emptied in onDestroyView
     * so views from a destroyed layout are not returned.
     */
    public java.util.HashMap<java.lang.Integer, android.view.View> _$_findViewCache;
    
    @java.lang.Override()
    public void doReLoginRefresh() {
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.fragment_course_support_base;
    }
    
    /**
     * 网络错误
     */
    @java.lang.Override()
    public void showNetError() {
    }
    
    /**
     * 初始化空布局
     */
    private final void initEmptyView() {
    }
    
    /**
     * 处理数据
     */
    public final void initData(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalrotia.onlinesdk.course.bean.Srv> dataList) {
        // Selection restarts at the first label on every call; the label list is rebuilt from
        // scratch while fragmentMap is kept.
        mCurrentPosition = 0;
        labelDataList.clear();
        // Pages in the same order as labelDataList, handed to the pager adapter at the end.
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (Srv srv : dataList) {
            // Only entries with show == 1 get a label and a page; refreshDataInfo has already set
            // show to 0 for type 8.
            if (srv.getShow() == 1) {
                labelDataList.add(srv);
                // 已创建过的页面直接复用; a second entry of the same type gets its own new page
                if (fragmentMap.containsKey(srv.getType()) && !fragments.contains(fragmentMap.get(srv.getType()))) {
                    fragments.add(fragmentMap.get(srv.getType()));
                    continue;
                }
                // Creates a page for this type, and put makes it the map's entry for that type,
                // replacing any earlier one. Example: types 2, 5, 2, all shown, with an empty map:
                // the first 2 creates A, 5 creates B, and the second 2 finds A already used, so it
                // creates C. The pages are A, B, C and the map holds 2 to C and 5 to B.
                CourseBBaseServerFragment fragment = CourseBBaseServerFragment.Companion.createFragment(srv.getType(), isSupport);
                fragments.add(fragment);
                fragmentMap.put(srv.getType(), fragment);
            }
        }
        // With no visible service, the pager and labels are left as they were and only
        // initEmptyView runs.
        if (labelDataList.isEmpty()) {
            initEmptyView();
        } else {
            setLabTap();
            ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.view_page_list);
            // The limit equals the page count, so every page stays alive and switching labels
            // never recreates one.
            pager.setOffscreenPageLimit(labelDataList.size());
            // Highlights the first label to match setCurrentItem(0) below; flags on the other
            // entries are not cleared here.
            labelDataList.get(mCurrentPosition).setSelected(true);
            labelAdapter.setNewData(labelDataList);
            // The child fragment manager makes the pages belong to this fragment.
            CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments);
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(0);
        }
    }
    
    /**
     * Wires the filter, sort, label and pager listeners, and creates labelAdapter, which initData
     * needs.
     */
    @java.lang.Override()
    public void initView() {
        ((PreviewClassFilterView) _$_findCachedViewById(R.id.filter_preview_class))
                .setShowTitle("\u8d44\u6599\u7c7b\u578b");
        ((PreviewClassFilterView) _$_findCachedViewById(R.id.filter_preview_class))
                .setLabelChangeListener(new PreviewClassFilterView.OnLabelChangeListener() {
                    // Sends the chosen label type and value to every cached page, shown or not, so
                    // all pages filter alike.
                    @Override
                    public void onLabelChange(int labelType, int labelValue) {
                        for (Map.Entry<Integer, CourseBBaseServerFragment> entry : fragmentMap.entrySet()) {
                            entry.getValue().refreshSupportPage(labelType, labelValue);
                        }
                    }

                    // Closing the filter view also folds the drop-down button, so the two stay in
                    // the same state.
                    @Override
                    public void onClose() {
                        ((WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default)).collapse();
                    }
                });
        ((PreviewClassSortView) _$_findCachedViewById(R.id.filter_preview_class_sort))
                .setSortListener(new PreviewClassSortView.OnSortSelectListener() {
                    // Every cached page receives the new sort type together with its title.
                    @Override
                    public void onSortSelected(int sortType, @org.jetbrains.annotations.NotNull() String title) {
                        for (Map.Entry<Integer, CourseBBaseServerFragment> entry : fragmentMap.entrySet()) {
                            entry.getValue().refreshServerPage(sortType, title);
                        }
                    }

                    @Override
                    public void onSortDismissed() {
                        ((WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default)).collapse();
                    }
                });
        ((WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default))
                .setDropDownClickListener(new DropDownClickListener());
        // The adapter is built on the labelDataList instance itself; initData refills that list
        // and then passes it to setNewData.
        labelAdapter = new F2FLabelAdapter(labelDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView labelRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcy_course_support_label);
        labelRecyclerView.setLayoutManager(layoutManager);
        labelRecyclerView.setAdapter(labelAdapter);
        // A tap only moves the pager; the label highlight is updated through onPageSelected, not
        // here.
        labelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.view_page_list);
                pager.setCurrentItem(position);
            }
        });
        ((ViewPager) _$_findCachedViewById(R.id.view_page_list))
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Swipes and label taps both arrive here, keeping the highlight and the
                        // filter button in step with the visible page.
                        resetPosition(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                });
    }
    
    /**
     * Chooses which drop-down the filter button opens: the filter view when isSupport is true,
     * otherwise the sort view. initData calls it whenever there are labels, so a changed isSupport
     * takes effect on the next data load.
     */
    private final void setLabTap() {
        if (isSupport) {
            ((WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default))
                    .bindFilterView((PreviewClassFilterView) _$_findCachedViewById(R.id.filter_preview_class));
        } else {
            PreviewClassSortView sortView = (PreviewClassSortView) _$_findCachedViewById(R.id.filter_preview_class_sort);
            ((WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default)).bindFilterView(sortView);
            sortView.setPageType(false);
        }
    }
    
    /**
     * 恢复位置
     */
    public final void resetPosition(int position) {
        int index = 0;
        for (Srv srv : labelDataList) {
            // Only the entry at position stays selected; for position 2 of 4 labels, the flags
            // become false, false, true, false.
            srv.setSelected(index == position);
            index++;
        }
        mCurrentPosition = position;
        WorkHomeFilterButton filterButton = (WorkHomeFilterButton) _$_findCachedViewById(R.id.tv_filter_default);
        // The filter button is shown only for a usable service; position is always a valid index
        // because pages and labels match one to one.
        if (labelDataList.get(position).isUsable()) {
            filterButton.setVisibility(View.VISIBLE);
        } else {
            filterButton.setVisibility(View.GONE);
        }
        // Rebinds every label so the new highlight shows.
        labelAdapter.notifyDataSetChanged();
    }
    
    /**
     * 保存数据，type 为 8 的服务不显示
     */
    public final void refreshDataInfo(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dalrotia.onlinesdk.course.bean.Srv> dataList, boolean isSupport) {
        // Only stores the list and the flag; pages are built later, when onLazyInitView calls
        // initData.
        this.dataList = dataList;
        this.isSupport = isSupport;
        for (Srv srv : dataList) {
            // Hides the entry by changing the caller's own Srv objects, so anyone else holding the
            // list sees show set to 0.
            if (srv.getType() == 8) {
                srv.setShow(0);
            }
        }
    }
    
    @java.lang.Override()
    public void onLazyInitView(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Builds pages only if refreshDataInfo has supplied data by the time lazy init runs.
        List<Srv> dataList = this.dataList;
        if (dataList != null) {
            initData(dataList);
        }
    }
    
    public CourseAllServerFragment() {
        super();
    }
    
    @java.lang.Override()
    public View _$_findCachedViewById(int viewId) {
        // Looks each id up once and caches the result. It returns null without caching while the
        // fragment has no view. An id that is not found is stored as null, so it is looked up
        // again next time.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is dropped along with the view, so a recreated layout gets fresh lookups.
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
