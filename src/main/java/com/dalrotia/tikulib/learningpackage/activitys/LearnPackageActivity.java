/*
 * Shows the logged-in user's learning packages as a paged list, and lets the user open one, scan a
 * code with the camera or reach a learn-code screen. initView builds the adapter over
 * packageLearnList and fills it from the locally stored JSON before any request is made.
 * requestData, an override called from the base class, fetches a page for the login phone, and
 * only refresh results rewrite that stored JSON. Tapping an item first asks the server whether the
 * package is valid, and only then opens the detail screen with its id, name and a has-detail flag.
 * A returned learn code, the error dialog's acknowledge button, the empty view's retry and a
 * LearnPackageListEvent all lead back to a refresh.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.adapters.LearnPackageListAdapter;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseRefreshActivity;
import com.dalrotia.tikulib.learningpackage.beans.LearnPackageListBean;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageBean;
import com.dalrotia.tikulib.learningpackage.event.LearnPackageListEvent;
import com.dalrotia.tikulib.learningpackage.fragments.PackageErrorTipDialogFragment;
import com.dalrotia.tikulib.learningpackage.fragments.SelectLoadLearnPackageDialogFragment;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.NetworkUtils;
import unnamed.DialogHelper2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * 学习包
 */
public class LearnPackageActivity extends NwnBaseRefreshActivity {
    /**
     * packageLearnList is the same list object the adapter displays, so each change to it is
     * followed by notifyDataSetChanged. hasCache is set only by readCacheInfo, and a failed
     * request shows the error view only while it is false.
     */
    public AppBarLayout appBarLayout;
    //数据
    public List<LearnPackageListBean> packageLearnList = new ArrayList<>();
    //适配器
    public LearnPackageListAdapter learnPackageListAdapter;
    /**
     * 空页面
     */
    public EViewErrorView viewErrorView;
    /**
     * 是否有缓存
     */
    public boolean hasCache = false;

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_layout_common_recycleview;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) findViewById(R.id.collapse_title);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // The right side of the title bar is the scan icon; its click handler is wired in
        // initListener.
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.ICON_SCAN);
        commonTitleBar.setLeftText(getString(R.string.nwn_main_me));
        commonTitleBar.setMiddleText(getString(R.string.nwn_learn_package_title));
        tvTitle.setText(getString(R.string.nwn_learn_package_title));
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setRightVisible(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before readCacheInfo runs below, because both the cached parse
        // and the empty view go through it.
        learnPackageListAdapter = new LearnPackageListAdapter(R.layout.nwn_learn_layout_item_card_package, packageLearnList);
        recyclerView.setAdapter(learnPackageListAdapter);
        //获取缓存的数据
        readCacheInfo();
    }

    @Override
    public void initListener() {
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice; onDestroy unregisters it.
        if(!EventBus.getDefault().isRegistered(mActivity)){
            EventBus.getDefault().register(mActivity);
        }
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        commonTitleBar.setScanOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectLoadLearnPackageDialogFragment selectLoadLearnPackageDialogFragment = new SelectLoadLearnPackageDialogFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                Bundle args = new Bundle();
                // showYPosition passes the title bar's bottom coordinate, in pixels relative to
                // its parent, so the dialog can place itself just under the bar.
                args.putInt("showYPosition",commonTitleBar.getBottom());
                selectLoadLearnPackageDialogFragment.setArguments(args);
                selectLoadLearnPackageDialogFragment.show(fragmentTransaction, "selectLoadLearnPackageDialogFragment");
                // The scan and learn-code listeners are set right after show, which only commits
                // the transaction; this click handler finishes before any tap on the dialog can be
                // handled.
                selectLoadLearnPackage(selectLoadLearnPackageDialogFragment);
            }
        });
        learnPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes packageLearnList directly because the adapter holds this same
                // list. A null entry only shows a toast.
                LearnPackageListBean packageBean = packageLearnList.get(position);
                if (packageBean == null) {
                    ToastUtils3.showToast(LearnPackageActivity.this.getString(R.string.nwn_no_message));
                    return;
                }
                judgePackageIsValid(packageBean);
            }
        });

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // When expanded, the large collapse_title text is visible, so the bar's middle copy is
            // hidden. When collapsed, it is shown fully opaque. An intermediate offset only sets
            // alpha to 0.2 and keeps the current visibility. Coming from expanded, the middle text
            // therefore stays GONE until the bar fully collapses; coming from collapsed, it stays
            // visible at 0.2.
            if (state == State.EXPANDED) {
                //展开状态
                commonTitleBar.getMiddleTextView().setVisibility(View.GONE);

            } else if (state == State.COLLAPSED) {
                //折叠状态

                commonTitleBar.getMiddleTextView().setVisibility(View.VISIBLE);
                commonTitleBar.getMiddleTextView().setAlpha(1);

            } else {

                commonTitleBar.getMiddleTextView().setAlpha((float) 0.2);
                //中间状态

            }
        }
    };

    /**
     * 拉取数据
     *
     * @param isRefresh
     */
    @Override
    public void requestData(boolean isRefresh) {
        // currentPage and defaultPageCount belong to the base class. The request is keyed by the
        // login phone number and the product from AppConfig.
        getLearnPackageInfo(isRefresh, currentPage, defaultPageCount, LoginUtils.getLoginPhone());
    }

    /**
     * 获取学习包列表数据
     *
     * @param isRefresh
     * @param page
     * @param pageSize
     * @param mobile
     */
    private void getLearnPackageInfo(boolean isRefresh, int page, int pageSize, String mobile) {
        Call<String> call = getLearnPackageInfoApi().getLearnPackageInfo(page, pageSize, AppConfig.getProduct(), mobile);
        callEnqueue(call,
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the current list is kept, and zero items are reported to
                        // finishRefreshA. The error view, showing the failure code, replaces the
                        // list only when no cache row was found at start-up.
                        super.onFailed(code, msg);
                        dismissLoadingDialog();
                        finishRefreshA(0);
                        if (!hasCache) {
                            showErrorView(code);
                        }

                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String result) {
                        dismissLoadingDialog();
                        // Only code 0 with a non-empty body is parsed. Only refresh results are
                        // written to the cache, so load-more pages are never stored.
                        if (code == 0 && !TextUtils.isEmpty(result)) {
                            parseLearnPackageInfo(result, isRefresh);
                            if (isRefresh) {
                                writeCache(result);
                            }

                        } else {
                            // A rejected refresh wipes the list and the stored cache, then shows
                            // the empty view with code 3. On load-more the list is kept and zero
                            // items are reported.
                            if(isRefresh) {
                                packageLearnList.clear();
                                learnPackageListAdapter.notifyDataSetChanged();
                                writeCache("");
                                showErrorView(3);
                            }
                            finishRefreshA(0);
                        }
                    }
                });
    }

    /**
     * 解析学习包列表数据
     *
     * @param result
     * @param isRefresh
     */
    private void parseLearnPackageInfo(String result, boolean isRefresh) {
        // A refresh replaces the list, and every other call appends to it. Both later pages and
        // the start-up cache load take the appending path. The parsed count is passed to
        // finishRefreshA; for example, ten items on page two are appended and ten is reported.
        List<LearnPackageListBean> bonusCatList = JsonUtils.fromJsonList(result, LearnPackageListBean.class);
        if (!ListUtils4.isEmpty(bonusCatList)) {
            if (isRefresh) {
                packageLearnList.clear();
            }
            packageLearnList.addAll(bonusCatList);
            learnPackageListAdapter.notifyDataSetChanged();
        } else {
            // An empty parse clears the items on refresh and leaves them untouched otherwise. The
            // empty view set here is only visible when the list itself is empty.
            if (isRefresh) {
                packageLearnList.clear();
                learnPackageListAdapter.notifyDataSetChanged();
            }
            showErrorView(1);

        }
        finishRefreshA(bonusCatList.size());
    }

    /**
     * 读取缓存数据
     */
    private void readCacheInfo() {
        // Only the first stored row is used, with no filter by user id. hasCache becomes true as
        // soon as that row is non-null, even when its JSON is empty. Parsing uses the append path,
        // which is fine because the list is still empty here. Every path without usable JSON shows
        // the empty view with code 3.
        List<NwnPackageBean> packageList = BoxStoreManager.getInstance().selectAll(NwnPackageBean.class);
        if (!ListUtils4.isEmpty(packageList)) {
            NwnPackageBean nwnExerciseBean = packageList.get(0);
            if (nwnExerciseBean != null) {
                hasCache = true;
                String result = nwnExerciseBean.getLearnPackageStr();
                if (!TextUtils.isEmpty(result)) {
                    parseLearnPackageInfo(result, false);
                } else {
                    showErrorView(3);
                }
            } else {
                hasCache = false;
                showErrorView(3);
            }
        } else {
            showErrorView(3);

        }

    }

    /**
     * 选择扫描或获取学习码直接加载
     *
     * @param loadLearnPackageDialogFragment
     */
    private void selectLoadLearnPackage(SelectLoadLearnPackageDialogFragment loadLearnPackageDialogFragment) {
        loadLearnPackageDialogFragment.setOnScanListener(new SelectLoadLearnPackageDialogFragment.OnScanListener() {
            @Override
            public void onClick() {
                // Scanning is offered only with a network connection; otherwise a toast asks the
                // user to check the network.
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    showScanView();
                } else {
                    ToastUtils3.showToast(getString(R.string.nwn_check_net_work));
                }

            }
        });

        loadLearnPackageDialogFragment.setOnGetLearnCodeListener(new SelectLoadLearnPackageDialogFragment.OnGetLearnCodeListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mActivity, GetLearnCodeActivity.class);
                // Request code 1004 is matched in onActivityResult, which also requires 1004 as
                // the result code.
                startActivityForResult(intent, 1004);
            }
        });
    }

    /**
     * 缓存数据到本地
     *
     * @param learnStr
     */
    private void writeCache(String learnStr) {
        // A non-empty string is saved as a new bean tagged with the login user id. An empty string
        // deletes every stored package row, which is how a rejected refresh clears the cache.
        if (!TextUtils.isEmpty(learnStr)) {
            NwnPackageBean nwnPackageBean = new NwnPackageBean();
            nwnPackageBean.setUserId(LoginUtils.getLoginUserId());
            nwnPackageBean.setLearnPackageStr(learnStr);

            BoxStoreManager.getInstance().saveOrUpdate(NwnPackageBean.class, nwnPackageBean);
        } else {
            BoxStoreManager.getInstance().deleteAll(NwnPackageBean.class);
        }

    }

    /**
     * 扫描页面
     */
    private void showScanView() {
        toScanPage();
    }

    /**
     * 申请相机权限后打开扫码页，被永久拒绝时提示去设置
     */
    private void toScanPage() {
        // The camera permission is requested with a rationale, and the capture screen opens once
        // it is granted. After a denial, a dialog listing the denied permission names, joined with
        // no separator, appears only if they are permanently denied. An ordinary denial does
        // nothing.
        PermissionHelper.with(mActivity)
                .request()
                .permission(Manifest.permission.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(granted -> {
                    toNextActivity(mActivity, NwnCaptureActivity.class);
                })
                .onDenied(denied -> {
                    if (PermissionHelper.hasAlwaysDenied(mActivity, denied)) {
                        List<String> deniedPermissionNames = PermissionNames.getPermissionNames(mActivity, denied);
                        String messageTips = mActivity.getString(R.string.nwn_exercise_message_permission_rationale, TextUtils.join("", deniedPermissionNames));
                        DialogHelper2.getInstance().showDialog(messageTips, mActivity);
                    }
                })
                .start();


    }

    /**
     * 展示空页面
     */
    private void showErrorView(int errorCode) {
        // A single EViewErrorView is created on first use and reused. Each call only swaps its
        // config, so the latest error code wins. This class passes 1 for an empty parse, 3 for no
        // cache or a rejected refresh, and the network failure code when a request fails.
        if(viewErrorView == null) {
            viewErrorView = new EViewErrorView(mActivity);
        }
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder();
        EEmptyViewConfig config = builder.setEmptyString(R.string.nwn_learn_package_empty)
                .setShowImageId(R.mipmap.tikusdk_icon_empty_booklist)
                .setErrorCode(errorCode)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry calls refreshLayout.autoRefresh(), the same call the list event handler
                        // makes.
                        refreshLayout.autoRefresh();
                    }
                })
                .build();

        viewErrorView.setConfig(config);
        learnPackageListAdapter.setEmptyView(viewErrorView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * 判断学习包是否有效
     *
     * @param packageBean
     */
    public void judgePackageIsValid(LearnPackageListBean packageBean) {
        // Both callbacks dismiss the loading dialog shown here. hasDetail is true when the package
        // has a non-empty intro. The three extras use the keys that LearnPackageDetailActivity
        // reads. skip_from_type is not set, so that screen falls back to 0 and may show its
        // one-time guide dialog.
        showLoadingDialog();
        final int learnPackageId = packageBean.getId();
        final String packageName = packageBean.getPack_name();
        final boolean hasDetail = !TextUtils.isEmpty(packageBean.getIntro());

        Call<String> call = getLearnPackageInfoApi().judgeLearnPackageIsValid(learnPackageId);
        callEnqueue(call,
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String result) {
                        dismissLoadingDialog();
                        // Code 0 with a non-empty body counts as valid. Anything else opens
                        // PackageErrorTipDialogFragment, whose acknowledge button reloads the
                        // first page behind a loading dialog.
                        if (code == 0 && !TextUtils.isEmpty(result)) {
                            Bundle args = new Bundle();
                            args.putInt("package_id", learnPackageId);
                            args.putString("learn_package_name", packageName);
                            args.putBoolean("learn_package_has_detail", hasDetail);
                            toNextActivity(mActivity, LearnPackageDetailActivity.class, args);

                        } else {
                            PackageErrorTipDialogFragment packageErrorTipDialogFragment = new PackageErrorTipDialogFragment();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            packageErrorTipDialogFragment.show(fragmentTransaction, "packageErrorTipDialogFragment");
                            packageErrorTipDialogFragment.setOnIKnowListener(new PackageErrorTipDialogFragment.OnIKnowListener() {
                                @Override
                                public void onKnow() {
                                    requestData(true);
                                    showLoadingDialog();
                                }
                            });

                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1004: the request code set in selectLoadLearnPackage, and a result
        // code of 1004 from the learn-code screen.
        if (requestCode == 1004 && resultCode == 1004) {
            requestData(true);
            showLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * 刷新数据
     *
     * @param moveToEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLearnPackageList(LearnPackageListEvent moveToEventBean) {
        // Any LearnPackageListEvent posted elsewhere triggers a list refresh, delivered on the
        // main thread because of ThreadMode.MAIN.
        refreshLayout.autoRefresh();
    }


}
