/*
 * Shows one tab of a paper tree as a ViewPager of ExamPaperBean pages with a
 * DalrotiaMagicIndicator. The pages are built from the "exam" bean, "position" and "select_list"
 * in the fragment arguments. A bean's next value picks the layout: 0 shows the bean itself as the
 * only page, 2 shows its children as pages, and 1 needs a child picked first, either from the
 * select_list entry at position or later through a PaperTabEvent. setEmptyData shows one page with
 * the indicator hidden, and showError shows the no-selection view.
 */
package com.dalrotia.tikulib.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.OldPagerTabListAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.oldexambean.ExamPaperBean;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabEvent;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabSelectBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试卷tab
 */
public class ExamTabFragment extends BaseFragment {

    @BindView(R2.id.pager)
    public ViewPager mPager;
    @BindView(R2.id.tabsMagic)
    public DalrotiaMagicIndicator tabsMagic;
    /**
     * Created in initView around list; each later change of pages goes through setData.
     */
    public OldPagerTabListAdapter oldPagerTabListAdapter;
    /**
     * The pages last handed to the adapter. It is replaced rather than edited, and setEmptyData
     * makes it an unmodifiable one-item list.
     */
    public List<ExamPaperBean> list = new ArrayList<>();
    public ExamPaperBean examPaperBean;
    public List<PaperTabSelectBean> selectList;
    @BindView(R2.id.empty_view)
    public ViewErrorView errorView;

    /**
     * The bundle must carry "exam", "position" and "select_list", which initData reads.
     */
    public static Fragment getInstance(Bundle bundle) {
        Fragment tabCommonFragment = new ExamTabFragment();
        tabCommonFragment.setArguments(bundle);
        return tabCommonFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_exam_tab;
    }

    @Override
    public void initView() {
        oldPagerTabListAdapter = new OldPagerTabListAdapter(getChildFragmentManager(), list);
        mPager.setAdapter(oldPagerTabListAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The guard prevents a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments must be non-null. A missing "position" reads as 0.
        examPaperBean = getArguments().getParcelable("exam");
        int position = getArguments().getInt("position");
        selectList = getArguments().getParcelableArrayList("select_list");
        if (examPaperBean != null) {
            if (examPaperBean.getNext() == 1) {
                // Holds the index in children of the saved second-level choice, or -1 until one is
                // found.
                int secondId = -1;
                boolean isSelect = false;
                if (!ListUtils.isEmpty(examPaperBean.getChildren())) {
                    //查找事是否有默认选择项
                    List<ExamPaperBean> childList = examPaperBean.getChildren();
                    // Uses the select_list entry at this tab's position, so the list needs an
                    // entry there. Example: bean id 7, entry with first level 7 and second level
                    // 12, child ids 10 and 12 give secondId 1 and isSelect true.
                    if (!ListUtils.isEmpty(selectList) && selectList.get(position).getFirstLevel() == examPaperBean.getId() && !ListUtils.isEmpty(childList)) {
                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getId() == selectList.get(position).getSecondLevel()) {
                                isSelect = true;
                                secondId = i;
                                break;
                            }
                        }
                    }
                }
                if (ListUtils.isEmpty(examPaperBean.getChildren())) {
                    setEmptyData(examPaperBean);
                } else {
                    // The saved child with next 0 becomes the single page, and next 2 turns its
                    // children into pages. Any other next value leaves the pages unchanged.
                    if (isSelect) {
                        if (examPaperBean.getChildren().get(secondId).getNext() == 0) {
                            setEmptyData(examPaperBean.getChildren().get(secondId));
                        } else if (examPaperBean.getChildren().get(secondId).getNext() == 2) {
                            list = examPaperBean.getChildren().get(secondId).getChildren();
                            if (ListUtils.isEmpty(list)) {
                                setEmptyData(examPaperBean.getChildren().get(secondId));
                            } else {
                                oldPagerTabListAdapter.setData(list);
                                tabsMagic.setVisibility(View.VISIBLE);
                                errorView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With no saved choice, the pages stay empty and error code 3 shows the
                        // no-selection view until a matching PaperTabEvent arrives.
                        showError(3);
                        tabsMagic.setVisibility(View.GONE);
                    }
                }
            } else if (examPaperBean.getNext() == 2) {
                // The indicator's visibility is not changed on this path.
                if (!ListUtils.isEmpty(examPaperBean.getChildren())) {
                    list = examPaperBean.getChildren();
                    oldPagerTabListAdapter.setData(list);
                } else {
                    setEmptyData(examPaperBean);
                }
            } else if (examPaperBean.getNext() == 0) {
                setEmptyData(examPaperBean);
            }
        }

        // Bound after the pages are set, so the indicator reflects them.
        tabsMagic.bindViewPager(mPager);
        if (!ListUtils.isEmpty(list)) {
            List<ExamPaperBean> childList = list;
            // The loop does not break, so the pager lands on the last page flagged selected.
            // These indexes are the indexes of the pages shown.
            for (int i = 0; i < childList.size(); i++) {
                ExamPaperBean cur = childList.get(i);
                if (cur != null && cur.getSelected()) {
                    // Runs after bindViewPager so that the indicator follows the page change.
                    mPager.setCurrentItem(i);
                }
            }
        }

    }

    private void setEmptyData(ExamPaperBean bean) {
        // The indicator and the error view are both hidden, so only the single page shows.
        list = Collections.singletonList(bean);
        oldPagerTabListAdapter.setData(list);
        tabsMagic.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showError(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setEmptyString(R.string.no_select_subject_tip)
                .setShowImageId(R.mipmap.icon_no_select_subjects);
        // The error code goes into the view configuration along with the no-selection text and
        // image.
        errorView.setConfig(builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, the reverse of the order in DiligentDataFragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaperTabEvent event) {
        // Needs examPaperBean from initData. Events for another first-level id, or whose child at
        // the event position has a different id, are ignored; that position must be a valid index
        // into children.
        List<ExamPaperBean> childList = examPaperBean.getChildren();
        if (ListUtils.isEmpty(childList)) {
            return;
        }
        if (event.getFirstLevelId() != examPaperBean.getId() || examPaperBean.getChildren().get(event.getPosition()).getId() != event.getSecondLevelId()) {
            return;
        }
        // A child with next 1 leaves the pages as they are, but the pager is still reset below.
        if (examPaperBean.getChildren().get(event.getPosition()).getNext() == 1) {
        } else if (examPaperBean.getChildren().get(event.getPosition()).getNext() == 2) {
            if (ListUtils.isEmpty(examPaperBean.getChildren().get(event.getPosition()).getChildren())) {
                setEmptyData(examPaperBean.getChildren().get(event.getPosition()));
            } else {
                list = examPaperBean.getChildren().get(event.getPosition()).getChildren();
                oldPagerTabListAdapter.setData(list);
                tabsMagic.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }
        } else if (examPaperBean.getChildren().get(event.getPosition()).getNext() == 0) {
            setEmptyData(examPaperBean.getChildren().get(event.getPosition()));
        }
        // Goes back to the first page and rebinds the indicator, because the page set may have
        // changed.
        mPager.setCurrentItem(0);
        tabsMagic.bindViewPager(mPager);
    }

}
