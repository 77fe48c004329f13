/*
 * Shows the small-class member list: a refresh fetches all members, drops offline non-students,
 * marks on-stage members, then overlays two server lists ("doing" and "waiting") that set each
 * member's state. After each such change the list is re-sorted and pushed whole into the adapter.
 * EventBus messages with codes 64 to 67 update the list live. Online and offline members go
 * straight to the adapter, while stage on/off edits mTotalList and re-sorts it. mTotalList is the
 * shared model every path mutates, and the adapter is created in init, so all handlers that call
 * it rely on init having run.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSCMemberLeadAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLScLeadlessStageInfoBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLMemberHttpManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLSmallClassMemberLeadFragment extends BaseFragment {

    public static final String TAG = ZGLSmallClassMemberLeadFragment.class.getSimpleName();

    public RecyclerView mRecyclerView;//列表view
    /**
     * Null-checked in doRefresh because doRefresh is also reached through onVisible, not only
     * after init has bound this view.
     */
    public SwipeRefreshLayout mSmartRefreshLayout;

    public View mEmptyView;

    /**
     * Working model of the members shown: refilled by doRefresh, edited in place by stage events
     * and the two server lists, then sorted and handed whole to the adapter.
     */
    public List<ZGLSmallClassMemberBean> mTotalList = new ArrayList<>();
    /**
     * Last stage list given to addOnStageList; doRefresh re-applies it to freshly loaded members
     * so stage marks survive a reload.
     */
    public List<ZGLScLeadlessStageInfoBean> mOnStageList = new ArrayList<>();
    public ZGLSCMemberLeadAdapter mMemberAdapter;

    /**
     * Typed with the listener interface nested in ZGLSmallClassChatFragment, not the one declared
     * at the end of this class.
     */
    public ZGLSmallClassChatFragment.OnEmptyViewClickListener mOnEmptyViewClickListener;

    public RelativeLayout mContainerList;

    public static ZGLSmallClassMemberLeadFragment newInstance() {
        return ZGLSmallClassMemberLeadFragment.newInstance(null);
    }

    /**
     * Arguments are attached only when non-null, so newInstance() leaves getArguments() unset.
     */
    public static ZGLSmallClassMemberLeadFragment newInstance(Bundle args) {
        ZGLSmallClassMemberLeadFragment fragment = new ZGLSmallClassMemberLeadFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes(R.string.zgl_smallclass_memeber_empty, 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_smallclass_memeber_lead;
    }

    @Override
    public View isNeedEmpty() {
        return mContainerList;
    }

    /**
     * Each time the fragment becomes visible the list is reloaded, in addition to the load started
     * in init.
     */
    @Override
    public void onVisible() {
        doRefresh();
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. The payload is turned into text with String.valueOf, so a null
     * payload reaches the parser as the string "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String parseStr = String.valueOf(result.getData());
        int cmd = result.getCode();
        switch (cmd) {
            // Member came online: showNormalContent first so a list that was showing its empty
            // state becomes visible, then the adapter adds the member; mTotalList is not touched.
            case 64:
                ZGLSmallClassMemberBean bean = ZGLParseUtils.parseObjectByGson(parseStr, ZGLSmallClassMemberBean.class);
                if (bean != null) {
                    showNormalContent();
                    mMemberAdapter.addAndStateOnline(bean);
                }
                break;
            // Member went offline: only the adapter is updated; mTotalList keeps the entry.
            case 65:
                ZGLSmallClassMemberBean offlineMember = ZGLParseUtils.parseObjectByGson(parseStr, ZGLSmallClassMemberBean.class);
                if (offlineMember != null) {
                    mMemberAdapter.removeAndStateOffline(offlineMember);
                }
                break;
            // Stage on: every member whose uid equals uidWrapper is marked on stage with its
            // window index, then mTotalList is sorted and replaces the adapter contents.
            case 66:
                ZGLScLeadlessStageInfoBean onStageInfo = ZGLParseUtils.parseObjectByGson(parseStr, ZGLScLeadlessStageInfoBean.class);
                if (onStageInfo != null) {
                    for (ZGLSmallClassMemberBean member : mTotalList) {
                        if (member.getUid().equals(onStageInfo.uidWrapper)) {
                            member.setIsStage(true, onStageInfo.wndindex);
                        }
                    }
                    Collections.sort(mTotalList, ZGLUtils.getMemberSortComparator());
                    mMemberAdapter.addAll(mTotalList);
                }

                break;
            // Stage off: matching members get false with window index -1, then the same sort and
            // full adapter replace as the stage-on case.
            case 67:
                ZGLScLeadlessStageInfoBean offStageInfo = ZGLParseUtils.parseObjectByGson(parseStr, ZGLScLeadlessStageInfoBean.class);
                if (offStageInfo != null) {
                    for (ZGLSmallClassMemberBean member : mTotalList) {
                        if (member.getUid().equals(offStageInfo.uidWrapper)) {
                            member.setIsStage(false, -1);
                        }
                    }
                    Collections.sort(mTotalList, ZGLUtils.getMemberSortComparator());
                    mMemberAdapter.addAll(mTotalList);
                }


                break;
            default:

                break;
        }
    }

    @Override
    public void init(View rootView) {
        setErrorRes(getString(R.string.server_error), 0);
        // Tapping the error view retries the same load as pull-to-refresh.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefresh();
            }
        });
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mContainerList = (RelativeLayout) rootView.findViewById(R.id.container_list);
        mSmartRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.smart_refresh);
        mEmptyView = rootView.findViewById(R.id.view_empty);
        // Empty-view taps are forwarded to the listener only if one was set; otherwise they do
        // nothing.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmptyViewClickListener != null) {
                    mOnEmptyViewClickListener.onEmptyClick();
                }
            }
        });
        // The adapter must exist before doRefresh below, since its callbacks call
        // mMemberAdapter.addAll.
        initRecyclerView();
        mSmartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRefresh();
            }
        });
        doRefresh();
    }

    public void setOnEmptyViewClickListener(ZGLSmallClassChatFragment.OnEmptyViewClickListener onEmptyViewClickListener) {
        mOnEmptyViewClickListener = onEmptyViewClickListener;
    }

    private void initRecyclerView() {
        LinearLayoutManager verticalLayoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(verticalLayoutManager);
        mMemberAdapter = new ZGLSCMemberLeadAdapter(getActivity());
        mRecyclerView.setAdapter(mMemberAdapter);
    }

    private void doMore() {
    }

    /**
     * Without a network it shows a toast, stops the spinner and returns without a request.
     * Otherwise it loads all members, and on success starts the doing and waiting requests in
     * parallel. Their responses can arrive in either order, and each one sorts and redraws on its
     * own, so a member in both lists ends with the state of whichever answered last (1 for doing,
     * 2 for waiting).
     */
    public void doRefresh() {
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
            public void onComplete() {
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuc(List<ZGLSmallClassMemberBean> list) {
                // On an empty result mTotalList is left as it was and only the empty view is
                // shown.
                if (StringValidator.isEmpty(list)) {
                    showEmptyView();
                } else {
                    mTotalList.clear();
                    mTotalList.addAll(list);

                    // 过滤掉离线的非学员
                    for (ZGLSmallClassMemberBean temp : list) {
                        // Iterates the response list rather than mTotalList, so removing from
                        // mTotalList inside the loop does not throw
                        // ConcurrentModificationException.
                        if (!temp.isStudent() && temp.isStateOffline()) {
                            mTotalList.remove(temp);
                        }
                    }

                    if (!StringValidator.isEmpty(mTotalList)) {
                        // Re-applies the stored stage list to the new member objects;
                        // addOnStageList also sorts and fills the adapter, so the list appears
                        // before either server list answers.
                        addOnStageList(mOnStageList);
                        // Members whose uid matches an entry in the doing list get state 1 and
                        // that entry's w_id. An empty or failed response leaves mTotalList and the
                        // adapter as they were.
                        ZGLRetrofitManager.getInstance(getActivity()).getScDoingList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                                    @Override
                                    public void onResponse(List<ZGLSmallClassMemberBean> res) {

                                        if (!StringValidator.isEmpty(res)) {
                                            for (ZGLSmallClassMemberBean bean1 : res) {
                                                for (int i = 0; i < mTotalList.size(); i++) {
                                                    if (bean1.getUid().equals(mTotalList.get(i).getUid())) {
                                                        ZGLSmallClassMemberBean bean2 = mTotalList.get(i);
                                                        bean2.state = 1;
                                                        bean2.w_id = bean1.w_id;
                                                        // bean2 is the same object already at index i, so
                                                        // this set keeps the list unchanged apart from the
                                                        // edits above.
                                                        mTotalList.set(i, bean2);
                                                    }
                                                }
                                            }
                                            Collections.sort(mTotalList, ZGLUtils.getMemberSortComparator());
                                            mMemberAdapter.addAll(mTotalList);
                                        }
                                    }

                                    @Override
                                    public boolean onError(int code, String message) {
                                        return true;
                                    }
                                });
                        ZGLRetrofitManager.getInstance(getActivity()).getScWaitingList()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(getActivity()) {
                                    @Override
                                    public boolean onError(int code, String message) {
                                        return true;
                                    }

                                    @Override
                                    public void onResponse(List<ZGLSmallClassMemberBean> res) {

                                        if (!StringValidator.isEmpty(res)) {
                                            for (int i = 0; i < res.size(); i++) {

                                                for (ZGLSmallClassMemberBean bean : mTotalList) {
                                                    // Waiting entries are matched with the bean's
                                                    // equals, not by comparing uids as in the doing
                                                    // list.
                                                    if (res.get(i).equals(bean)) {
                                                        bean.state = 2;
                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        // Each waiting member gets the current time plus i
                                                        // seconds, so response order becomes ascending
                                                        // timestamps. For example, entries 0 and 2 get now
                                                        // and now plus 2 s, formatted as yyyy-MM-dd
                                                        // HH:mm:ss.
                                                        Date date = new Date(System.currentTimeMillis() + 1000 * i);
                                                        String time = formatter.format(date);
                                                        bean.updated_at = time;
                                                    }
                                                }
                                            }
                                            Collections.sort(mTotalList, ZGLUtils.getMemberSortComparator());
                                            mMemberAdapter.addAll(mTotalList);

                                        }
                                    }
                                });

                    } else {
                        showEmptyView();
                    }
                }
            }

            @Override
            public boolean onError() {
                return true;
            }
        });
    }

    /**
     * Stores the list, then, only when members are loaded, applies it. An empty or null list
     * clears every member's stage flag (false, -1). A non-empty one marks each member whose uid
     * equals an entry's uidWrapper and leaves other members' flags unchanged. For example, an
     * entry with wndindex 2 gives that member setIsStage(true, 2). With no members loaded, it only
     * stores the list.
     */
    public void addOnStageList(List<ZGLScLeadlessStageInfoBean> onStageList) {
        mOnStageList = onStageList;
        if (!StringValidator.isEmpty(mTotalList)) {
            if (StringValidator.isEmpty(onStageList)) {
                for (ZGLSmallClassMemberBean member : mTotalList) {
                    member.setIsStage(false, -1);
                }
            } else {
                for (ZGLScLeadlessStageInfoBean bean : onStageList) {
                    for (ZGLSmallClassMemberBean member : mTotalList) {
                        if (member.getUid().equals(bean.uidWrapper)) {
                            member.setIsStage(true, bean.wndindex);
                        }
                    }
                }
            }

            // Sorting and a full adapter replace follow every stage update so on-stage members
            // take their sorted positions.
            Collections.sort(mTotalList, ZGLUtils.getMemberSortComparator());
            mMemberAdapter.addAll(mTotalList);
        }
    }

    public ZGLSCMemberLeadAdapter getMemberAdapter() {
        return mMemberAdapter;
    }

    public interface OnEmptyViewClickListener {
        void onEmptyClick();
    }
}
