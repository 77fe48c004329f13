/*
 * Lists announcements through ZGLAnnouncePresenterImpl, which is created on first use and reused
 * by pull-to-refresh and the error view's retry. Result2 code 21 adds split announcement beans to
 * the adapter and code 22 removes one, both without a reload, while code 64 hides the banner. A
 * scroll listener records in mIsRVBottom whether the list rests at position 0, which decides
 * whether a new announcement raises the banner. The same listener uses mMoreCount to clear the
 * banner once the user scrolls over the newest positions.
 */
package com.pelvavex.live.biz.announce.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus2;
import unnamed.Result2;

/**
 * Shows the live announcement list. Live additions and revocations arrive as EventBus Result2
 * events. When the user is away from the top, a banner counts the new announcements.
 */
public class ZGLLiveAnnounceFragment extends BaseFragment implements ZGLAnnounceContract.View {
    public static final String TAG = ZGLLiveAnnounceFragment.class.getSimpleName();

    public ZGLAnnouncePresenterImpl mPresenter;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public ZGLLiveAnnounceAdapter mAdapter;

    public TextView mTvNewA;
    /**
     * True while the first completely visible item is at position 0, or at -1 when none is fully
     * visible. It starts true, so no banner appears before the first scroll.
     */
    public boolean mIsRVBottom = true;
    /**
     * Count shown in the banner; reset to 0 only by dismissNewAView.
     */
    public int mMoreCount;

    public static Fragment newInstance() {
        Fragment fragment = new ZGLLiveAnnounceFragment();
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_live_announce;
    }

    @Override
    public void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        mTvNewA = view.findViewById(R.id.tv_new_announce);
        initRecyclerView();

        mTvNewA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissNewAView();
                // Scrolls to position 0 after hiding the banner. The sticky Result2(64) is also
                // delivered to this fragment's own handler, which dismisses the banner again.
                mRecyclerView.smoothScrollToPosition(0);

                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Result2(64));
            }
        });
    }

    @Override
    public void initEmptyResource() {
        setEmptyRes(R.string.zgl_file_announce_empty, 0);
        // The error view's retry reloads through getData, which also restores the normal content
        // first.
        setErrorClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public View isNeedEmpty() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void lazyLoad() {
        // The presenter is created and attached once. getData repeats the same guard, so either
        // path may run first.
        if (mPresenter == null) {
            mPresenter = new ZGLAnnouncePresenterImpl(getActivity());
            mPresenter.attachView(this);
        }
        getData();
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        String stringData = String.valueOf(result.getData());
        int code = result.getCode();
        switch (code) {
            // The banner count rises by one per announcement, not per split bean, and only while
            // the list is away from the top. showNormalContent replaces any empty view before the
            // beans are added.
            case 21://新公告
                ZGLMqttAnnounceBean announceBean = ZGLParseUtils.parseObjectByGson(stringData, ZGLMqttAnnounceBean.class);
                if (announceBean != null) {
                    List<List<ZGLMqttContentDataBean>> multiContentDataList = ZGLUtils.convertChatBean2MultiContentDataList(announceBean.content);
                    if (multiContentDataList != null && multiContentDataList.size() != 0) {
                        if (!(mIsRVBottom)) {
                            showNewAView();
                        }
                        showNormalContent();
                        List<ZGLAnnounceBean> chatBeanList = new ArrayList<>();
                        // Beans are added from the last split part to the first; for example, 3
                        // parts are added as index 2, then 1, then 0.
                        for (int i = multiContentDataList.size() - 1; i >= 0; i--) {
                            ZGLAnnounceBean chatBean = new ZGLAnnounceBean(announceBean.id, multiContentDataList.get(i), announceBean.create_time, announceBean.uuid, announceBean.nickname);
                            chatBeanList.add(chatBean);
                            mAdapter.add(chatBean);
                        }
                    }

                }
                break;
            case 22: //撤回公告
                announceBean = ZGLParseUtils.parseObjectByGson(stringData, ZGLMqttAnnounceBean.class);
                if (announceBean != null) {
                    // The revoked bean carries the unsplit content and is handed to the adapter's
                    // remove. If the adapter is then empty, the empty view is shown.
                    ZGLAnnounceBean bean = new ZGLAnnounceBean(announceBean.id, announceBean.content, announceBean.create_time, announceBean.uuid, announceBean.nickname);
                    mAdapter.remove(bean);
                    if (mAdapter.getItemCount() == 0) {
                        showEmptyView();
                    }
                }
                break;
            // This fragment posts this sticky code itself when the banner is tapped or scrolled
            // past. Being sticky, the last one is also delivered again to subscribers when they
            // register.
            case 64:
                dismissNewAView();
                break;
        }
    }

    /**
     * Switches back from any empty or error view before the presenter reports, and creates the
     * presenter if lazyLoad has not.
     */
    private void getData(){
        showNormalContent();
        if (mPresenter == null) {
            mPresenter = new ZGLAnnouncePresenterImpl(getActivity());
            mPresenter.attachView(this);
        }
        mPresenter.getRefreshData();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Stops the refresh spinner whenever the fragment becomes invisible, whatever request is
        // still running.
        onRequestComplete();
    }

    @Override
    public void onRequestStart() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRequestComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestError(int errorType, String msg) {
        // Shows the message in a toast, then the error view with the server-error text. errorType
        // (0 or 4001 from the presenter) is not used.
        Toast.makeText(getActivity(), String.format("公告列表接口异常(%s)", msg), Toast.LENGTH_SHORT).show();
        setErrorRes(getString(R.string.server_error), 0);
        showErrorView();
    }

    @Override
    public void onRequestNetOff() {
        showNoNetView();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showAnnounceList(List<ZGLAnnounceBean> announceList) {
        // Replaces the adapter contents, so each refresh or load-more page clears what was shown
        // before.
        mAdapter.clear();
        mAdapter.addAll(announceList);
    }

    @Override
    public void showNoMore() {

    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Nested scrolling starts off, and the scroll listener turns it on only while the list
        // rests at its top.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ZGLLiveAnnounceAdapter(getActivity());

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checks run only when scrolling stops.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    int firstVisiblePosition = ((LinearLayoutManager) mRecyclerView
                            .getLayoutManager())
                            .findFirstVisibleItemPosition();
                    // With 3 new announcements, coming to rest with position 2 or lower as the
                    // first visible item clears the banner. With mMoreCount 0 the test needs
                    // position -1, which happens only when no item is visible.
                    if (firstVisiblePosition <= mMoreCount - 1) {
                        dismissNewAView();
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new Result2(64));
                    }

                    int firstCompletelyVisiblePosition = ((LinearLayoutManager) mRecyclerView
                            .getLayoutManager())
                            .findFirstCompletelyVisibleItemPosition();
                    mIsRVBottom = firstCompletelyVisiblePosition <= 0;

                    if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() <= 0) {
                        mRecyclerView.setNestedScrollingEnabled(true);
                    } else {
                        mRecyclerView.setNestedScrollingEnabled(false);
                    }
                }
            }
        });
    }

    private void showNewAView() {
        if (mTvNewA != null) {
            mTvNewA.setVisibility(View.VISIBLE);
            // mMoreCount is incremented before formatting, so the first new announcement reads 1.
            mTvNewA.setText(String.format("%d条新公告", ++mMoreCount));
        }
    }

    private void dismissNewAView() {
        // Does nothing before init has found the view. Once the view exists, resetting the count
        // makes the next announcement start again at 1.
        if (mTvNewA != null) {
            mTvNewA.setVisibility(View.GONE);
            mMoreCount = 0;
        }
    }
}
