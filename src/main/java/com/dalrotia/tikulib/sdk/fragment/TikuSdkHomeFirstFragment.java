/*
 * Drives the SDK home screen: a drop-down title bar for choosing the user's exam, a
 * swipe-to-refresh layout, and a child TikuSdkHomeSecondFragment that loads the page content.
 * initData embeds the child and hands it the refresh layout, then fetches the exam list from the
 * server only when the local box store holds none. Refreshes go through requestData to the child's
 * refreshData, and a HomeRefreshDone event stops the spinner. Worker threads started by sticky
 * mock-push events poll fetcheExamsDone, then add or switch the exam back on the UI thread.
 * EventBus registration spans onCreate to onDestroy.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageBeanDb;
import com.dalrotia.tikulib.events.HomeRefreshDone;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.sdk.bean.TikuSdkMockPushHandleResult;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeUserExamEvent;
import com.dalrotia.tikulib.sdk.event.TikuSdkCheckUserExam;
import com.dalrotia.tikulib.sdk.event.TikuSdkMockPushAddAndSwitchExamEvent;
import com.dalrotia.tikulib.sdk.util.TikuSdkActionUtil;
import com.dalrotia.tikulib.sdk.util.TikuSdkChooseExamUtils;
import com.dalrotia.tikulib.sdk.widget.TikuSdkDropDownMenuTitleBar;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ExerciseInitUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.CaptureActivity;
import com.dalrotia.tikulib.view.activity.search.SearchCropImageActivity;
import com.dalrotia.tikulib.view.activity.search.TextSearchQuestionActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.DialogHelper2;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.MainListRefreshEvent2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;

/**
 * The fragment is itself the swipe listener, attached in initRefreshView, so a pull gesture lands
 * in onRefresh.
 */
public class TikuSdkHomeFirstFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.swipeLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.drop_down_menu_title_bar)
    public TikuSdkDropDownMenuTitleBar dropDownMenuTitleBar;
    /**
     * One-shot flag: when true, the next requestData starts the spinner and resets it to false. It
     * is set when no MainPageBeanDb is cached and on every pull-to-refresh.
     */
    public boolean needShowLoading = false;

    /**
     * Volatile because response callbacks and getExamData write it while the background threads in
     * waitFetchExamsDone read it in a polling loop.
     */
    public volatile boolean fetcheExamsDone = false;

    /**
     * Created in initData; requestData forwards every refresh to it.
     */
    public TikuSdkHomeSecondFragment tikuSdkHomeSecondFragment;


    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_home_first;
    }

    @Override
    public void initData() {
        // An empty page cache means the first load has nothing to show, so the spinner is
        // requested for it.
        MainPageBeanDb mainPageBeanDb = BoxStoreManager.getInstance().queryObject(MainPageBeanDb.class);
        if (mainPageBeanDb == null) {
            //本地没有缓存
            needShowLoading = true;
        }
        tikuSdkHomeSecondFragment = new TikuSdkHomeSecondFragment();
        // The child receives the same refresh layout before it is attached, so it can drive the
        // spinner itself.
        tikuSdkHomeSecondFragment.setSWR(mSwipeRefreshLayout);
        loadRootFragment(R.id.fl_home_content, tikuSdkHomeSecondFragment);

        //获取考试列表，刷新标题
        getExamData();
    }

    //本地没有考试列表缓存时才从网络获取
    private void getExamData() {
        List<MainTitleBean> originDatas = BoxStoreManager.getInstance().selectAll(MainTitleBean.class);
        if (ListUtils.isEmpty(originDatas)) {
            // With no cached exams a network request fills the list; otherwise the cache counts as
            // loaded, and waitFetchExamsDone returns at once.
            getUserSelectExamList();
        } else {
            fetcheExamsDone = true;
            System.out.println("-----fetchExamsDone,have local cache,no need to fetch net data");
        }
    }


    @Override
    public void initListener() {
        // Title-bar callbacks map to server requests: reload exams, refresh content, mark an exam
        // default, or delete one.
        dropDownMenuTitleBar.setDropMenuListener(new TikuSdkDropDownMenuTitleBar.DropMenuListener() {
            @Override
            public void getUserArea() {
                getUserSelectExamList();
            }

            @Override
            public void refreshChangeData() {
                requestData();
            }

            @Override
            public void setDefaultExam(MainTitleBean mainTitleBean) {

                setUserDefaultExam(mainTitleBean, false);
            }

            @Override
            public void onDelete(MainTitleBean mainTitleBean) {
                deleteUserExam(mainTitleBean);

            }


            @Override
            public boolean showDropMenu() {
                // Returns true only in visitor mode with a registered callback, after warning it;
                // visitor mode without a callback returns false like a logged-in user.
                if (TikuSdkUtil.isVisitorMode()) {
                    //访客模式提示
                    if (TikuSdkUtil.getVisitorModeCallBack() != null) {
                        TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
                        return true;
                    }
                }
                return false;

            }


        });
        dropDownMenuTitleBar.setSearchListen(view -> {
            // A tap while the menu is open only closes the menu; search needs a second tap.
            if (dropDownMenuTitleBar.isShowing()) {
                dropDownMenuTitleBar.closeDropMenu();
                return;
            }
            if (TikuSdkUtil.isVisitorMode() && TikuSdkUtil.getVisitorModeCallBack() != null) {
                //访客模式提示
                TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
                return;
            }
            //不弹,直接搜索
            toNextActivity(getActivity(), TextSearchQuestionActivity.class);
        });
        dropDownMenuTitleBar.setScanListen(view -> {
            if (dropDownMenuTitleBar.isShowing()) {
                dropDownMenuTitleBar.closeDropMenu();
                return;
            }
            // Connectivity is checked before visitor mode, so an offline visitor sees the network
            // toast rather than the visitor warning.
            if (NetUtils.hasDataConnection(UIUtils.getContext())) {
                if (TikuSdkUtil.isVisitorMode() && TikuSdkUtil.getVisitorModeCallBack() != null) {
                    //访客模式提示
                    TikuSdkUtil.getVisitorModeCallBack().onVisitorModeWarning();
                    return;
                }
                toScanPage();
            } else {
                ToastUtils.showToast(getString(R.string.check_net_work));
            }
        });
    }

    @Override
    public void initView() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dropDownMenuTitleBar.getLayoutParams();
        // The status-bar height becomes the top margin so the bar sits below the status bar in the
        // immersive layout.
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        dropDownMenuTitleBar.setLayoutParams(lp);

        initRefreshView();

        //根据屏幕设置适配器最大高度
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        int screenHeight = outMetrics.heightPixels;
        // Menu height is the screen minus 48 dp and 55 dp; on a 1920 px screen where those map to
        // 144 px and 165 px, the adapter gets 1920 - 309 = 1611 px.
        int height = screenHeight - UIUtils.dip2px(48.0F) - UIUtils.dip2px(55.0F);
        dropDownMenuTitleBar.setMenuAdapter(height);

        // Visitors get a fixed login prompt as title instead of the stored exam area.
        if (TikuSdkUtil.isVisitorMode()) {
            dropDownMenuTitleBar.setTitle("请登录后选择对应考试");
        } else {
            dropDownMenuTitleBar.setTitle(LoginUtils.getUserExamArea());
        }
    }

    private void initRefreshView() {
        mSwipeRefreshLayout.setColorSchemeColors(UIUtils.getColor(R.color.tikusdk_color_main));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        needShowLoading = true;
        requestData();
    }


    private void requestData() {
        // The flag is consumed here, so only the first request after it is set shows the spinner.
        if (needShowLoading) {
            mSwipeRefreshLayout.setRefreshing(true);
            needShowLoading = false;
        }

        if (mSwipeRefreshLayout == null) {
            return;
        }
        // Visitor mode stops the spinner at once, but the child fragment is still asked to
        // refresh.
        if (TikuSdkUtil.isVisitorMode()) {
            //访客模式
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (tikuSdkHomeSecondFragment != null) {
            tikuSdkHomeSecondFragment.refreshData();
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent2 event) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOver(HomeRefreshDone event) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }


    //选择考试、添加考试完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseExam(TikuSdkChangeUserExamEvent changeUserExamEvent) {
        // The event decides whether the mock page opens after the switch.
        getUserExamListAndRefreshPage(changeUserExamEvent.isNeedJumpToMockPage());
    }

    //切换考试
    public void getUserExamListAndRefreshPage(boolean needJumpToMockPage) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        //切换考试时不显示刷新动画
        needShowLoading = false;


        // Exercise modules are rebuilt for the configured channel before content and title reload.
        ExerciseInitUtil.initModuleExercise(TikuSdkConfig.getChannel());

        System.out.println("----- switch exam");

        requestData();

        //刷新考试标题
        getUserSelectExamList();

        //收起考试菜单
        dropDownMenuTitleBar.closeDropMenu();

        if (needJumpToMockPage) {
            System.out.println("----- open mock");
            TikuSdkActionUtil.toMockPage(mContext);
        }
    }


    //获取用户考试考点
    private void getUserSelectExamList() {
        // The two branches differ only in the endpoint (with or without the app id) and the
        // callback tag. Each success handler parses a non-empty payload into the title bar and
        // sets fetcheExamsDone; status 0 with empty data leaves the flag unchanged, and a non-zero
        // status only shows the message.
        if (TikuSdkConfig.isNeedGetExamByAppId()) {
            callEnqueue(getPelvavexApi().getUserAreaByAppId(TikuSdkConfig.getAppId(), LoginUtils.getLoginUserId()), new SimpleCallBackA() {
                @Override
                public void onSuccess(Call<String> call, int status, String msg, String data) {
                    if (status == 0) {
                        // The response can arrive after the views are unbound, so a null title bar
                        // ends the callback.
                        if (dropDownMenuTitleBar == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data)) {
                            List<MainTitleBean> datas = JsonUtils.parseList(data, MainTitleBean.class);
                            dropDownMenuTitleBar.getUserAreaOk(datas);
                            fetcheExamsDone = true;
                            System.out.println("-----fetchExamsDone");
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            });
        } else {
            callEnqueue(getPelvavexApi().getUserArea(LoginUtils.getLoginUserId()), new SimpleCallBackA("exam") {
                @Override
                public void onSuccess(Call<String> call, int status, String msg, String data) {
                    if (status == 0) {
                        if (dropDownMenuTitleBar == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data)) {
                            List<MainTitleBean> datas = JsonUtils.parseList(data, MainTitleBean.class);
                            dropDownMenuTitleBar.getUserAreaOk(datas);
                            fetcheExamsDone = true;
                            System.out.println("-----fetchExamsDone");
                        }
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            });
        }
    }


    private void toScanPage() {
        // Asks for the camera at runtime; granting opens the scanner.
        PermissionHelper.with(mContext).runtime().permission(
                Manifest.permission.CAMERA).rationale(new PermissionRationale()).onGranted(permissions -> {
            // 调用扫描方法
            toNextActivity(mContext, CaptureActivity.class);
        }).onDenied(permissions -> {
            // 判断permission组权限是否全部被拒绝
            if (PermissionHelper.isAllDenied(mContext, permissions)) {
                List<String> permissionNames = PermissionNames.toNames(mContext, permissions);
                // Permission names are joined with no separator into the rationale string
                // resource.
                String rationale = mContext.getString(R.string.message_permission_rationale, TextUtils.join("", permissionNames));
                DialogHelper2.getInstance().showRationale(rationale, getActivity());
            }
        }).start();
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A result with code 10003 sends the returned image to SearchCropImageActivity, and
            // 10002 asks the system gallery to index the returned URI; other codes are ignored.
            // Any exception is logged, not rethrown.
            if (resultCode == Activity.RESULT_OK) {//-1
                if (requestCode == 10003) {
                    if (data != null && data.getData() != null) {
                        ActionUtil.crop(data.getData(), this, SearchCropImageActivity.class);
                    } else {
                        LogUtils2.log("homefragment_获取图片数据失败A");
                    }
                } else if (requestCode == 10002) {
                    if (data != null && data.getData() != null) {
                        //通知系统图库扫描图片
                        Uri contentResolver = data.getData();
                        ActionUtil.notifySystemGallery(getContext(), contentResolver);
                    } else {
                        LogUtils2.log("homefragment_获取图片数据失败B");
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtils2.log("please ignore this event-Home-onActivityResult:用户取消");
            }
        } catch (Exception e) {
            LogUtils2.log("warning this event-Home-onActivityResult:" + e.getMessage());
        }
    }


    //给用户对应考试添加默认考试label
    public void setUserDefaultExam(final MainTitleBean mainTitleBean, final boolean needJumpToMockPage) {
        // The dialog is dismissed in both onFailed and onSuccess, so each outcome closes it.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().setDefaultExam(LoginUtils.getLoginUserId(), mainTitleBean.getUserAreaId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int status, String msg) {
                super.onFailed(status, msg);
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int status, String msg, String data) {
                dismissLoadingDialog();
                if (status == 0) {
                    if (dropDownMenuTitleBar == null) {
                        return;
                    }
                    // The title bar receives the chosen exam and the jump flag, and acts on both.
                    dropDownMenuTitleBar.setDefaultExamOk(mainTitleBean,needJumpToMockPage);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    //删除考点
    private void deleteUserExam(final MainTitleBean mainTitleBean) {
        showLoadingDialog();
        // The server deletes by the user-area id, not the exam id.
        String id = mainTitleBean.getUserAreaId();
        callEnqueue(getPelvavexApi().deleteUserExam(LoginUtils.getLoginUserId(), id), new SimpleCallBackA() {
            @Override
            public void onFailed(int status, String msg) {
                super.onFailed(status, msg);
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int status, String msg, String data) {
                dismissLoadingDialog();
                if (status == 0) {
                    if (dropDownMenuTitleBar == null) {
                        return;
                    }
                    dropDownMenuTitleBar.deleteIsOk(mainTitleBean);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }


    /**
     * Sticky, so a mock-push event posted before this fragment registers is delivered on
     * registration. No thread mode is given, so it runs on the posting thread; the wait happens on
     * new threads, so this handler returns at once. Other operation types are ignored.
     */
    @Subscribe(sticky = true)
    public void mockPushAddAndSwitchExamEvent(TikuSdkMockPushAddAndSwitchExamEvent event) {
        if (event.getOptType() == TikuSdkMockPushHandleResult.ADD_SWITCH_OPEN_MOCK) {
            //已登录，切换、添加、打开模考
            startWorkThread_add_switchExam(event);

        } else if (event.getOptType() == TikuSdkMockPushHandleResult.SWITCH_OPEN_MOCK) {
            //已登录，切换、打开模考
            startWorkThread_switchExam(event);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration when onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // Clears every sticky event on the default bus, not just mock-push ones, so a later
            // fragment does not receive an already-handled push.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    private void startWorkThread_add_switchExam(TikuSdkMockPushAddAndSwitchExamEvent event) {
        // A separate thread is used because waitFetchExamsDone sleeps for up to about four
        // seconds.
        new Thread() {
            @Override
            public void run() {
                if (waitFetchExamsDone()) {
                    Activity activity = getActivity();
                    // If the fragment has been detached, getActivity is null and the push is
                    // dropped.
                    if (activity != null) activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("-----add switch open mock-----");
                            // The flag passed as true asks for the mock page to open after the
                            // exam is added.
                            TikuSdkChooseExamUtils.addExam(TikuSdkHomeFirstFragment.this, event.getTargetExamId(), true);
                        }
                    });

                }
            }
        }.start();
    }

    private void startWorkThread_switchExam(TikuSdkMockPushAddAndSwitchExamEvent event) {
        new Thread() {
            @Override
            public void run() {
                if (waitFetchExamsDone()) {
                    Activity activity = getActivity();
                    if (activity != null) activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("-----switch open mock-----");
                            // The lookup can return null when the exam is not in the user's list;
                            // that null is passed on as is.
                            TikuSdkChooseExamUtils.switchExam(TikuSdkHomeFirstFragment.this, getMainTitleBeanById(event.getTargetExamId()), true);
                        }
                    });

                }
            }
        }.start();
    }


    /**
     * Linear scan of the title bar's list returning the first exam whose id matches; null when the
     * bar is unbound, the list is empty, or nothing matches.
     */
    public MainTitleBean getMainTitleBeanById(String examId) {
        MainTitleBean target = null;
        List<MainTitleBean> userExamList = dropDownMenuTitleBar != null ? dropDownMenuTitleBar.getData() : null;
        if (ListUtils.isEmpty(userExamList)) {
            return target;
        }
        for (MainTitleBean temp : userExamList) {
            if (temp.getExamId().equals(examId)) {
                target = temp;
                break;
            }
        }
        return target;
    }

    //等待考试列表加载完毕
    private boolean waitFetchExamsDone() {
        //注意考试列表从接口获取数据,在当前页面加载之前可能已经加载好了.需要处理一下
        int tryTime = 0;
        // At most four one-second sleeps: tryTime goes 0, 1, 2, 3, 4, and the loop ends at 4. An
        // interrupt advances the counter by two, shortening the wait.
        while (!fetcheExamsDone && tryTime <= 3) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                tryTime++;

            }
            tryTime++;
        }
        // A false result means the list never loaded in time, and the callers then do nothing.
        return fetcheExamsDone;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseExam(TikuSdkCheckUserExam event) {

        getUserSelectExamList();


    }
}
