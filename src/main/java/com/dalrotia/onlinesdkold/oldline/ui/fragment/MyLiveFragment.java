/*
 * Shows available live-lesson dates in a pull-to-refresh list and starts a live class when one is
 * chosen. Refreshes go through getData to the presenter; showLiveDates refills the list the
 * adapter was built on and stops the spinner, finishLoading only stops it, and showEmpty swaps the
 * list for an image. Tapping an item's go-to-class action asks the presenter for that lesson's
 * live channel, and onLiveChannalLoaded launches the live SDK only when the channel is on platform
 * "2" and has both a student password and an auth key.
 */
package com.dalrotia.onlinesdkold.oldline.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleFragment;
import com.dalrotia.onlinesdk.old.bean.LiveChannalEntity;
import com.dalrotia.onlinesdkold.oldline.adapter.MyLiveAdapter;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib_smart_http.exception.ApiException;

import unnamed.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.FinishCallback;
import unnamed.MyLivePresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.OnlineClassSDK;
import unnamed.MyLiveView;
import unnamed.ToastUtils5;
import unnamed.BasePresenter3;

public class MyLiveFragment extends BaseSimpleFragment implements  MyLiveView {


    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ImageView emptyImage;

    /**
     * Backing list handed to the adapter in the constructor; showAvaDates refills it in place
     * instead of replacing it.
     */
    public List<AvaDatesEntity> avaDates = new ArrayList<>();
    public MyLivePresenter presenter;
    public MyLiveAdapter adapter;
    public FinishCallback loadingHelper;
    /**
     * Starts true; passed to the presenter with every fetch and checked by setUserVisibleHint.
     */
    public boolean pendingLoad = true;

    public static MyLiveFragment newInstance() {
        return new MyLiveFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_my_live;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public void showEmpty() {
        // The empty image is itself tappable and retries through getData.
        emptyImage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLiveDates(List<AvaDatesEntity> avaDatesEntities) {
        showAvaDates(avaDatesEntities);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoading() {
        refreshLayout.finishRefresh(true);
    }

    public MyLiveFragment() {
        // Presenter and adapter are built here, so a fragment from newInstance already has an
        // adapter over avaDates; views are bound later in initViews.
        presenter = new MyLivePresenter(this);//p层
        adapter = new MyLiveAdapter(R.layout.item_my_live, avaDates);
    }


    private void initListener() {

        // Only pull-down refresh is enabled; each pull calls getData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter.setOnGotoClassListener(new MyLiveAdapter.OnGotoClassListener() {
            @Override
            public void onGotoClass(View view, AvaDatesEntity entity) {
                // The selected item's date, course and lesson ids are passed to the presenter to
                // request the live channel.
                presenter.fetchLiveChannal(entity.getDate_id(),
                        entity.getCourse_id(),entity.getLesson_id());

            }
        });

        emptyImage.setOnClickListener(new EmptyImageClickListener());
    }


    private class EmptyImageClickListener implements View.OnClickListener {

        private EmptyImageClickListener() {

        }

        @Override
        public void onClick(View view) {
            getData();
        }
    }

    public void getData(){
        // Without a network it shows a toast and ends the refresh at once so the spinner stops;
        // otherwise the presenter loads dates with an empty first argument and pendingLoad, and
        // showLiveDates or finishLoading stops the spinner.
        if (NetUtils.isNetworkAvailable(context))
            presenter.fetchLiveDates("",pendingLoad);
        else {
            ToastUtils5.show(getString(R.string.no_network));
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh fires the refresh listener set in initListener, which calls getData.
        refreshLayout.autoRefresh();//进入页面自动加载数据
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on becoming visible only when pendingLoad is false.
        if (isVisibleToUser && !pendingLoad){
            getData();
            pendingLoad= false;
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        ToastUtils5.show(error);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // Goes through autoRefresh so the spinner shows and the same listener path to getData
        // runs.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView4(View mContainer, ViewGroup viewGroup) {
        super.initView4(mContainer, viewGroup);
        initViews(mContainer);
        initListener();
    }
    public void initViews(View mContainer) {
        emptyImage = (ImageView) mContainer.findViewById(R.id.iv_live);
        recyclerView = (RecyclerView) mContainer.findViewById(R.id.rc_mylive);
        refreshLayout = mContainer.findViewById(R.id.sr_mylive);

        // Its loading indicator is dismissed first thing in onLiveChannalLoaded.
        loadingHelper = new FinishCallback(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Always shows the list, even for an empty result; emptiness is shown only through showEmpty.
     */
    private void showAvaDates(List<AvaDatesEntity> list) {
        avaDates.clear();
        avaDates.addAll(list);
        emptyImage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
    }

    @Override
    public void onApiError(int code) {

    }

    @Override
    public void onLiveChannalLoaded(LiveChannalEntity data, String loginName, String displayName) {
        // Dismissed before any check, so every early return below still clears the indicator.
        loadingHelper.dismissLoading();
        if (data != null) {
            LiveChannalEntity.CurrentChannalBean channalEntity = data.getCurrent_channal();
            if (channalEntity == null) return;
            // Only platform "2" starts a class; other platforms, or an empty password or auth key,
            // return with nothing launched.
            if (TextUtils.equals(channalEntity.getPlatform(), "2")) {
                //直播
                if (TextUtils.isEmpty(channalEntity.getStudent_password())) return;
                if (TextUtils.isEmpty(channalEntity.getAuthkey())) return;
                // The auth key and a fixed source name travel as SDK extensions; identity, SSO app
                // id, token and phone come from the current session and SDK config.
                Map<String, String> extension = new HashMap<>();
                extension.put("authkey", channalEntity.getAuthkey());
                extension.put("source_name", "Android");
                PelvavexLiveSDK.with(_mActivity, UserSession.getDisplayName(), UserSession.getSsoUserId(), channalEntity.getStudent_password(), ZGLEnumVideoType.SMALLCLASS)
                        .ssoAppId(OnlineClassSDK.instance.getConfig().getAppId())
                        .ssoToken(UserSession.getToken())
                        .extensions(extension)
                        .phone(UserSession.getLoginName())
                        .start();
            }
        }
    }



}
