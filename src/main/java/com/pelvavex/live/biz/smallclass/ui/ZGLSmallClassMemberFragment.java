/*
 * Shows the members of a small class in a list: it fetches all members over HTTP, drops offline
 * non-students, marks who is on stage, sorts them, and fills a RecyclerView adapter while showing
 * a count of online students. Two lists are kept in step: mTotalList is the working copy, and the
 * adapter holds what is displayed. A refresh or a stage event rebuilds the adapter from
 * mTotalList. A join or exit event changes the adapter first and then copies the adapter's list
 * back into mTotalList. init creates the views and the adapter that the later steps use.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSCMemberAdapter;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import com.pelvavex.live.util.ZGLParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLSmallClassMemberFragment extends BaseFragment  {

    public static final String TAG = ZGLSmallClassMemberFragment.class.getSimpleName();
    //数据集合，用来存放所有成员，包括在线与离线
    public List<ZGLSmallClassMemberBean> mTotalList = new ArrayList();

    //标准集合，存放当前上台学生列表，用来辅助排序
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();
    /**
     * Holds the displayed list. calcStuCount counts from this list, not from mTotalList.
     */
    public ZGLSCMemberAdapter mMemberAdapter;
    public TextView mTvCount;
    public RecyclerView mRecyclerView;
    public View mEmptyView;
    public SwipeRefreshLayout mSmartRefreshLayout;
    public RelativeLayout mContainerList;
    /**
     * Stays null until setOnEmptyViewClickListener is called, and a tap on the empty view does
     * nothing while it is null.
     */
    public ZGLSmallClassChatFragment.OnEmptyViewClickListener mOnEmptyViewClickListener;


    @Override
    public boolean setLoadAlways() {
        return false;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public static ZGLSmallClassMemberFragment newInstance() {
        return newInstance(null);
    }

    @Override
    public View isNeedEmpty() {
        return mContainerList;
    }

    /**
     * With a null bundle no arguments are set, so newInstance() gives a fragment with no
     * arguments.
     */
    public static ZGLSmallClassMemberFragment newInstance(Bundle bundle) {
        ZGLSmallClassMemberFragment fragment = new ZGLSmallClassMemberFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_memeber;
    }

    @Override
    public void init(View view) {
        setErrorRes(getString(R.string.server_error), 0);
        // Tapping the error view retries with the same refresh that pull-to-refresh uses.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh();
            }
        });
        mTvCount = view.findViewById(R.id.tv_count);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mContainerList = view.findViewById(R.id.container_list);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh);
        mEmptyView = view.findViewById(R.id.view_empty);
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
        initRecyclerView();
        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }
        });
        // Loads once on creation; onVisible loads again each time the fragment becomes visible.
        doRefresh();
    }

    @Override
    public void onVisible() {

        doRefresh();
    }

    /**
     * @description 更新学员数据
     */
    private void calcStuCount() {
        // Counts members whose role is "student" or "supervise" (case ignored) and who are not
        // offline; e.g. an online student, an online supervisor, an offline student and a teacher
        // give "学员：2人".
        int nStuNum = 0;
        List<ZGLSmallClassMemberBean> list = mMemberAdapter.getList();
        if (!StringValidator.isEmpty(list)) {
            for (ZGLSmallClassMemberBean bean : list) {
                if (("student".equalsIgnoreCase(bean.role) || "supervise".equalsIgnoreCase(bean.role)) && !bean.isStateOffline()) {
                    ++nStuNum;
                }
            }
        }

        mTvCount.setText(String.format("学员：%d人", nStuNum));
    }

    private void doMore() {

    }

    /**
     * @description 数据刷新
     */
    private void doRefresh() {
        // With no network the fragment shows a toast, stops the spinner and returns before any
        // request, so the list keeps its last contents. The null check covers a call made before
        // init has found the layout.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
            return;
        }

        showNormalContent();
        ZGLMemberHttpManager.getInstance().getTotalMembers(getActivity(), 1, new ZGLMemberHttpManager.OnMemberHttpListener() {
            @Override
            public void onSuc(List<ZGLSmallClassMemberBean> list) {
                // An empty response shows the empty view but leaves mTotalList and the adapter as
                // they were.
                if (StringValidator.isEmpty(list)) {
                    showEmptyView();
                } else {
                    mTotalList.clear();
                    mTotalList.addAll(list);

                    // Iterates the response list rather than mTotalList, so removing from
                    // mTotalList does not disturb the loop. Offline students stay; e.g. [offline
                    // teacher, offline student, online student] leaves the two students.
                    for (ZGLSmallClassMemberBean bean : list) {
                        if (!bean.isStudent() && bean.isStateOffline()) {
                            mTotalList.remove(bean);
                        }
                    }
                    if (!StringValidator.isEmpty(mTotalList)) {
                        // Re-applies the stored stage list to the freshly loaded members, so stage
                        // marks survive a refresh.
                        addOnStageList(mOnStageList);
                        calcStuCount();
                    } else {
                        showEmptyView();
                    }
                }
            }

            @Override
            public boolean onError() {
                showErrorView();
                return true;
            }

            @Override
            public void onComplete() {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Vertical list using the project's LinearLayoutManager subclass.
        LinearLayoutManager linearLayoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mMemberAdapter = new ZGLSCMemberAdapter(getActivity());
        mRecyclerView.setAdapter(mMemberAdapter);
    }

    /**
     * @param onStageList
     * @description 更新上台学员数据，需要更新学员列表状态
     */
    public void addOnStageList(List<ZGLScLeadlessStageInfoBean> onStageList) {
        // Keeps the passed list itself, not a copy. It is stored even when mTotalList is empty,
        // and the next successful refresh then applies it.
        this.mOnStageList = onStageList;
        if (!StringValidator.isEmpty(mTotalList)) {
            // A null or empty stage list clears every member's stage flag, using index -1 for "not
            // on stage".
            if (StringValidator.isEmpty(onStageList)) {
                for (ZGLSmallClassMemberBean memberBean : mTotalList) {
                    memberBean.setIsStage(false, -1);
                }
            } else {
                // Matches stage entries to members by uid and stores each entry's window index.
                // When the list is not empty, members not named in it keep whatever stage flag
                // they already had.
                for (ZGLScLeadlessStageInfoBean stageInfoBean : onStageList) {
                    for (ZGLSmallClassMemberBean memberBean : mTotalList) {
                        if (memberBean.getUid().equals(stageInfoBean.uidWrapper)) {
                            memberBean.setIsStage(true, stageInfoBean.wndindex);
                        }
                    }
                }
            }
            // Sorting uses the bean's own natural ordering. The adapter is then emptied and
            // refilled with the whole sorted list.
            Collections.sort(mTotalList);
            mMemberAdapter.clear();
            mMemberAdapter.addAll(mTotalList);
        }
    }

    /**
     * Makes mTotalList mirror the adapter after the adapter has changed it. Later stage events and
     * sorts then start from the list that is displayed.
     */
    private void syncTotalListFromAdapter() {
        mTotalList.clear();
        mTotalList.addAll(mMemberAdapter.getList());
    }

    /***
     * @description 成员进出与上下台的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String data = String.valueOf(result.getData());
        switch (result.getCode()) {
            // Join and exit events change the adapter, then copy its list into mTotalList, from
            // which stage events and addOnStageList rebuild the adapter.
            case 64://成员进入
                ZGLSmallClassMemberBean memberBean = ZGLParseUtils.parseObjectByGson(data, ZGLSmallClassMemberBean.class);
                if (null != memberBean) {
                    // A join switches back to the normal content in case the empty or error view
                    // was showing. The adapter adds the member or marks the existing entry as
                    // online.
                    showNormalContent();
                    mMemberAdapter.addAndStateOnline(memberBean);
                    syncTotalListFromAdapter();
                    calcStuCount();
                }

                break;
            case 65://成员退出
                ZGLSmallClassMemberBean memberBean1 = ZGLParseUtils.parseObjectByGson(data, ZGLSmallClassMemberBean.class);
                if (null != memberBean1) {
                    // An exit does not switch views, even if the count drops to zero.
                    mMemberAdapter.removeAndStateOffline(memberBean1);
                    syncTotalListFromAdapter();
                    calcStuCount();
                }
                break;
            case 66://上台
                ZGLScLeadlessStageInfoBean onStageInfo = ZGLParseUtils.parseObjectByGson(data, ZGLScLeadlessStageInfoBean.class);
                if (null != onStageInfo) {
                    // Stage changes edit mTotalList and rebuild the adapter from it. mOnStageList
                    // is not updated here, so a later refresh applies whatever list addOnStageList
                    // last received.
                    for (ZGLSmallClassMemberBean memberBean2 : mTotalList) {
                        if (memberBean2.getUid().equals(onStageInfo.uidWrapper)) {
                            memberBean2.setIsStage(true, onStageInfo.wndindex);
                        }
                    }
                    Collections.sort(mTotalList);
                    mMemberAdapter.clear();
                    mMemberAdapter.addAll(mTotalList);
                }
                break;
            case 67://下台
                ZGLScLeadlessStageInfoBean offStageInfo = ZGLParseUtils.parseObjectByGson(data, ZGLScLeadlessStageInfoBean.class);
                if (null != offStageInfo) {
                    for (ZGLSmallClassMemberBean memberBean2 : mTotalList) {
                        if (memberBean2.getUid().equals(offStageInfo.uidWrapper)) {
                            // Uses index -1, the same "not on stage" value that addOnStageList
                            // uses when it clears the flags.
                            memberBean2.setIsStage(false, -1);
                        }
                    }
                    Collections.sort(mTotalList);
                    mMemberAdapter.clear();
                    mMemberAdapter.addAll(mTotalList);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initEmptyResource() {
        // Supplies the text shown when showEmptyView is called, e.g. after an empty response.
        setEmptyRes(R.string.zgl_smallclass_memeber_empty, 0);
    }

    /**
     * Stores the callback used by the empty-view tap handler set up in init.
     */
    public void setOnEmptyViewClickListener(ZGLSmallClassChatFragment.OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
    }

    /**
     * 空视图点击回调
     */
    public interface OnEmptyViewClickListener {

        void onEmptyClick();

    }

}
