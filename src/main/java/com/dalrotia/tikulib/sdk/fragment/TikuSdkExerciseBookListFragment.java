/*
 * Shows one exercise-book shelf level as pages of TiKuSdkExerciseBookShelfFragment. newInstance
 * stores the level under "exercise_shelf", and initData reads it back. A level with no children
 * stays on the error view that initView shows at start. When next is not 1, each child becomes a
 * tab. When next is 1, the child at the second-select position is passed to refreshDataList, but
 * only if isShowSecond is set. refreshDataList shows a childless level as a single page with the
 * tab strip hidden, and a level with children as one tab per child.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonStatusPagerAdapter;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.fragment.exercisebook.BaseListFragment;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TikuSdkExerciseBookListFragment extends BaseListFragment {


    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.empty_view)
    public ViewErrorView errorView;
    @BindView(R2.id.ll_whole_page)
    public LinearLayout llWholePage;


    /**
     * 没有层级，直接是列表
     */
    public final int TYPE_NO_LEVEL = 0;

    /**
     * 次级展示为下拉框
     */
    public final int TYPE_LEVEL_DROP = 1;

    /**
     * 以tab形式展示次级
     */
    public final int TYPE_LEVEL_TAB = 2;

    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_book_shelf_list;
    }

    @Override
    public void initView() {
        // The page starts in the empty state and stays there unless initData or refreshDataList
        // builds pages.
        showError(3);
    }


    /**
     * Only next == 1 gives TYPE_LEVEL_DROP; every other value, 0 included, gives TYPE_LEVEL_TAB,
     * so TYPE_NO_LEVEL is never returned here.
     */
    private int getFragmentType(PracticeShelfLevel level) {
        int type;
        int next = level.getNext();
        if (next == 1) {
            type = TYPE_LEVEL_DROP;
        } else {
            type = TYPE_LEVEL_TAB;
        }
        return type;
    }


    public static TikuSdkExerciseBookListFragment newInstance(PracticeShelfLevel level) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise_shelf", level);
        TikuSdkExerciseBookListFragment fragment = new TikuSdkExerciseBookListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        PracticeShelfLevel level = (PracticeShelfLevel) getArguments().getSerializable("exercise_shelf");
        if (level == null) {
            showError(3);
            return;
        }
        List<PracticeShelfLevel> mainTitles = level.getChildren();
        if (ListUtils.isEmpty(mainTitles)) {
            showError(3);
        } else {
            final int type = getFragmentType(level);
            if (type == TYPE_LEVEL_TAB) {
                initTypeTab(mainTitles);
            } else {
                // A stored position outside the children list, such as 3 with three children,
                // throws IndexOutOfBoundsException. The catch only prints it, so the error view
                // stays.
                try {
                    if (level.isShowSecond()) {
                        PracticeShelfLevel plevel = mainTitles.get(level.getSecondSelectPosition());
                        refreshDataList(plevel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one tab title (from getName) and one page per level, in list order, each page created
     * with the flag false.
     */
    public void initTypeTab(List<PracticeShelfLevel> mainTitles) {
        llWholePage.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        ArrayList<Fragment> pagerList = new ArrayList<>();
        ArrayList<String> tabTitleList = new ArrayList<>();

        for (int i = 0, length = mainTitles.size(); i < length; i++) {
            PracticeShelfLevel mainTitle = mainTitles.get(i);
            tabTitleList.add(mainTitle.getName());
            pagerList.add(TiKuSdkExerciseBookShelfFragment.newInstance(mainTitle, false));
        }

        // The child fragment manager ties the pages' lifecycle to this fragment.
        CommonStatusPagerAdapter adapter = new CommonStatusPagerAdapter(getChildFragmentManager(), pagerList, tabTitleList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void refreshDataList(PracticeShelfLevel level) {
        // Returns without effect when the views are not bound yet.
        if (tabLayout == null) {
            return;
        }
        List<PracticeShelfLevel> levels = level.getChildren();
        if (ListUtils.isEmpty(levels)) {
            llWholePage.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            ArrayList<Fragment> pagerList = new ArrayList<>();
            ArrayList<String> tabTitleList = new ArrayList<>();

            // A leaf level gets one page built from the level itself with the flag true, under an
            // empty title. The tab strip is hidden after binding.
            tabTitleList.add("");
            pagerList.add(TiKuSdkExerciseBookShelfFragment.newInstance(level, true));

            CommonStatusPagerAdapter adapter = new CommonStatusPagerAdapter(getChildFragmentManager(), pagerList, tabTitleList);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setVisibility(View.GONE);
        } else {
            // The strip is made visible again because an earlier leaf call may have hidden it.
            tabLayout.setVisibility(View.VISIBLE);
            initTypeTab(levels);
        }
    }

    private void showError(int errorCode) {
        // llWholePage holds the tab strip and the pager, so it and errorView are toggled as a
        // pair.
        llWholePage.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setShowImageId(R.mipmap.tikusdk_icon_empty_booklist)
                .setEmptyString(R.string.main_page_exercise_list_empty)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        errorView.setConfig(builder.build());
    }
}
