/*
 * Shows the children of one shelf level as tabbed pages of ExerciseBookShelfFragment, or an empty
 * view when there is nothing to show. initView first puts the page into the empty state. initData
 * then reads the serialized PracticeShelfLevel stored by newInstance and either builds one tab per
 * child, or, for a drop-type level with showSecond set, passes the selected second-level child to
 * refreshDataList. refreshDataList rebuilds the pager: a single untitled page with the tab strip
 * hidden when that child has no children, otherwise one tab per grandchild. llWholePage and
 * errorView are toggled so that only one of them is visible at a time.
 */
package com.dalrotia.tikulib.view.fragment.exercisebook;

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
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExerciseBookListFragment extends BaseListFragment {

    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;

    @BindView(R2.id.empty_view)
    public ViewErrorView errorView;

    @BindView(R2.id.ll_whole_page)
    public LinearLayout llWholePage;

    public final int TYPE_NO_LEVEL = 0;
    public final int TYPE_LEVEL_DROP = 1;
    public final int TYPE_LEVEL_TAB = 2;


    /**
     * Only getNext() == 1 gives drop mode. Every other value, including 0, gives tab mode, so this
     * method returns only TYPE_LEVEL_DROP or TYPE_LEVEL_TAB.
     */
    private int getFragmentType(PracticeShelfLevel practiceShelfLevel){
        if (practiceShelfLevel.getNext() == 1){
            return TYPE_LEVEL_DROP;
        }else {
            return TYPE_LEVEL_TAB;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_book_shelf_list;
    }
    /**
     * The level is stored under "exercise_shelf", the same key initData reads back, so the
     * argument bundle must come from here.
     */
    public static ExerciseBookListFragment newInstance(PracticeShelfLevel practiceShelfLevel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise_shelf",practiceShelfLevel);
        ExerciseBookListFragment bookShelfFragment = new ExerciseBookListFragment();
        bookShelfFragment.setArguments(bundle);
        return bookShelfFragment;
    }

    @Override
    public void initView() {

        // The page starts empty and stays that way unless initData or refreshDataList later swaps
        // in the pager.
        showError(3);

    }

    /**
     * 处理接收数据
     */
    @Override
    public void initData() {

        // Assumes the arguments bundle exists, which holds for instances created through
        // newInstance.
        PracticeShelfLevel practiceShelfLevel = (PracticeShelfLevel) getArguments().getSerializable("exercise_shelf");

        if (practiceShelfLevel == null){
            showError(3);
            return;
        }
        List<PracticeShelfLevel> practiceShelfLevels = practiceShelfLevel.getChildren();
        // A null or empty child list leaves nothing to tab, so the empty view with code 3 is shown
        // instead.
        if(ListUtils.isEmpty(practiceShelfLevels)){
            showError(3);
            return;
        }

        int type = getFragmentType(practiceShelfLevel);
        if (type == TYPE_LEVEL_TAB) {
            initTypeTab(practiceShelfLevels);
        } else {
            // If getSecondSelectPosition is outside the child list, get throws; the exception is
            // caught and printed and the empty state from initView remains. With 3 children and
            // position 1, the second child goes to refreshDataList. When isShowSecond is false,
            // nothing changes.
            try {
                if (practiceShelfLevel.isShowSecond()){
                    refreshDataList(practiceShelfLevels.get(practiceShelfLevel.getSecondSelectPosition()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Titles and fragments are filled in the same loop, so tab i is titled with the name of the
     * child shown on page i. Each page gets the divider flag false, so each shelf list adds its
     * top divider.
     */
    public void initTypeTab(List<PracticeShelfLevel> practiceShelfLevels){

        llWholePage.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        int size = practiceShelfLevels.size();

        for (int i = 0; i < size; i++) {

            PracticeShelfLevel practiceShelfLevel = practiceShelfLevels.get(i);

            titles.add(practiceShelfLevel.getName());
            fragments.add(ExerciseBookShelfFragment.newInstance(practiceShelfLevel,false));
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        CommonStatusPagerAdapter commonStatusPagerAdapter = new CommonStatusPagerAdapter(getChildFragmentManager(),fragments,titles);

        viewPager.setAdapter(commonStatusPagerAdapter);

        // Called after setAdapter so the tab strip is built from the pages and titles just
        // installed.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void initListener() {

    }


    @Override
    public void refreshDataList(PracticeShelfLevel practiceShelfLevel) {

        // A null tabLayout means the views are not bound, either before binding or after unbind,
        // so there is nothing to update.
        if (tabLayout == null){
            return;
        }
        List<PracticeShelfLevel> practiceShelfLevels = practiceShelfLevel.getChildren();

        // A leaf level gets one page with an empty title and the divider flag true. The tab strip
        // is hidden, so the page looks like a plain list.
        if(ListUtils.isEmpty(practiceShelfLevels)){

            llWholePage.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);

            ArrayList<Fragment> fragments = new ArrayList<>();

            ArrayList<String> titles = new ArrayList<>();

            titles.add("");
            fragments.add(ExerciseBookShelfFragment.newInstance(practiceShelfLevel,true));

            CommonStatusPagerAdapter commonStatusPagerAdapter = new CommonStatusPagerAdapter(getChildFragmentManager(),fragments,titles);

            viewPager.setAdapter(commonStatusPagerAdapter);

            tabLayout.setViewPager(viewPager);

            tabLayout.setVisibility(View.GONE);

            return;
        }else {

            // Shown again because an earlier leaf refresh may have hidden it.
            tabLayout.setVisibility(View.VISIBLE);

            initTypeTab(practiceShelfLevels);
        }

    }


    /**
     * Hides the content and shows errorView, configured with the given code and the empty-booklist
     * image and text. Its retry listener does nothing.
     */
    private void showError(int errorCode){
        llWholePage.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setErrorCode(errorCode);

        builder.setShowImageId(R.mipmap.tikusdk_icon_empty_booklist);

        builder.setEmptyString(R.string.main_page_exercise_list_empty).setRetryClickListener(v -> {
        });
        errorView.setConfig(builder.build());
    }

}
