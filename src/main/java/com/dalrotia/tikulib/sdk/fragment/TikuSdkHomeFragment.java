/*
 * Builds the SDK home screen and decides whether the fl_home_first container shows the main
 * first-page fragment or the exam-choosing fragment. In visitor mode the main page is shown at
 * once. Otherwise the user is registered by phone number to get a token and login info. Then
 * either the app's exam list and the user's chosen areas are fetched to check the saved exam, or
 * the saved exam id is checked directly. A background city-state check can later switch the exam
 * or send the user back to choosing. Login info kept by LoginUtils and the TikuSdkConfig flags are
 * shared by every step; EventBus messages drive exam changes, auth-code refreshes and downloads.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.practice.widget.CommonDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.UserInfoBeans;
import com.dalrotia.tikulib.beans.chooseexam.ExamItem;
import com.dalrotia.tikulib.beans.indexbean.CityOutResponseBean;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.events.youke.RefreshAuthCodeEvent;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeChooseExamEvent;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeUserExamEvent;
import com.dalrotia.tikulib.sdk.util.TikuSdkYoukeGoodsUtil;
import com.dalrotia.tikulib.userinfo.UserInfoBean;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.ExerciseInitUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.PracticeRecordStore;
import unnamed.EventMessage;
import unnamed.AppConfig;

public class TikuSdkHomeFragment extends BaseFragment {
    /**
     * Created on first use in showNormalPage and then reused, so each later return to the main
     * page loads this same instance.
     */
    public TikuSdkHomeFirstFragment tikuSdkHomeFirstFragment;
    /**
     * Hidden once registration succeeds or is skipped, and shown with a retry action by
     * showErrorView when registration fails.
     */
    @BindView(R2.id.view_error_view)
    public ViewErrorView errorView;

    @Keep
    public static TikuSdkHomeFragment newInstance() {
        return new TikuSdkHomeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_home;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Visitor mode skips registration and every exam check, and shows the main page directly.
        if (TikuSdkUtil.isVisitorMode()) {
            showNormalPage();
        } else {
            // The exercise module is set up before any request, with whatever login data is
            // already stored.
            ExerciseInitUtil.initModuleExercise(TikuSdkConfig.getChannel());
            if (TikuSdkConfig.isNeedGetExamByAppId()) {
                initUserData_ifNeedGetExamByAppId();
            } else {
                initUserData_noNeedGetExamByAppId();
            }
        }
    }

    /**
     * Registers whenever a phone number is present, even if a user id is already saved. With no
     * phone number, nothing is requested and no child page is loaded here; only the error view is
     * hidden.
     */
    private void initUserData_ifNeedGetExamByAppId() {
        String userPhone = TikuSdkUtil.getUserPhone();
        if (!TextUtils.isEmpty(userPhone)) {//进行数据注册
            getTokenData(userPhone);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers only when no user id is saved. getTokenData returns at once on an empty phone, so
     * no id and no phone leaves the screen unchanged.
     */
    private void initUserData_noNeedGetExamByAppId() {
        if (TextUtils.isEmpty(LoginUtils.getLoginUserId())) {
            getTokenData(TikuSdkUtil.getUserPhone());
        } else {
            errorView.setVisibility(View.GONE);
            normalLoad();//已经注册过直接走正常流程
        }
    }

    /**
     * Whatever the outcome (success with any code, or failure), the flow continues to
     * getUserSelectExamList, so this step never blocks the home screen.
     */
    private void fetchExamByAppId() {
        callEnqueue(getPelvavexApi().getExamListByAppid(TikuSdkConfig.getAppId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String errmsg, String serialNumber) {
                if (code == 0 && !TextUtils.isEmpty(serialNumber)) {
                    List<ExamItem> list = JsonUtils.parseList(serialNumber, ExamItem.class);
                    if (!ListUtils.isEmpty(list)) {
                        // Example: a one-item list whose item isExam() sets the only-one-exam
                        // flag, which later makes getCityStates return early; a two-item list
                        // leaves the flag untouched.
                        if (list.size() == 1 && list.get(0).isExam()) {
                            TikuSdkConfig.setOnlyOneExam();
                        }
                        // The parsed list is stored locally whether or not the flag was set.
                        BoxStoreManager.getInstance().saveOrUpdateList(ExamItem.class, list);
                    }
                }
                //请求区域 包括已选择+备选区域 判断是否需要跳转选择页面 还是直接跳转到主页面
                getUserSelectExamList();
            }

            @Override
            public void onFailed(int code, String errmsg) {
                super.onFailed(code, errmsg);
                //请求区域 包括已选择+备选区域 判断是否需要跳转选择页面 还是直接跳转到主页面
                getUserSelectExamList();
            }
        });
    }

    /**
     * A failed call shows the server message and the error view with the server's code; a reply
     * with a non-zero code or an empty body shows the error view with code 1.
     */
    private void getTokenData(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        callEnqueue(RetrofitServiceFactory.getNormalApi().
                getSdkUserToken(mobile, String.valueOf(Build.VERSION.SDK_INT), "Android", SystemUtils.getSdkVersion(), AppUtils.getDeviseId(), TikuSdkConfig.getAppId(), TikuSdkConfig.getChannel(),SystemUtils.getSdkVersion()), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String errmsg) {
                super.onFailed(code, errmsg);
                ToastUtils.showToast(errmsg);
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String errmsg, String serialNumber) {
                if (code == 0 && !TextUtils.isEmpty(serialNumber)) {
                    parseRegisterData(serialNumber);
                } else {
                    showErrorView(1);
                }
            }
        });
    }

    private void parseRegisterData(String serialNumber) {
        UserInfoBeans mUserInfoBeans = JsonUtils.parseObject(serialNumber, UserInfoBeans.class);
        if (mUserInfoBeans != null) {
            // Old login info is cleared before the new user is saved, so no field from a previous
            // user carries over.
            LoginUtils.clearLoginUserInfo();
            String token = mUserInfoBeans.getToken();
            UserInfoBean userinfo = mUserInfoBeans.getUserinfo();
            // The token comes on the outer bean, so it is copied into the user info before saving;
            // later requests read the user from LoginUtils.
            userinfo.setToken(token);
            LoginUtils.saveLoginUserInfo(userinfo);
            // Re-run after saving so the exercise module picks up the newly registered user.
            ExerciseInitUtil.initModuleExercise(TikuSdkConfig.getChannel());
            //拉取优课auth_code
            TikuSdkYoukeGoodsUtil.getInstance().getAuthCode();
        }
        // The stored id is checked even when parsing failed; in that case nothing was cleared, so
        // an id saved earlier still lets the flow go on.
        if (TextUtils.isEmpty(LoginUtils.getLoginUserId())) {
            ToastUtils.showToast("用户登录失败");
            return;
        }
        errorView.setVisibility(View.GONE);
        //请求开通区域
        if (TikuSdkConfig.isNeedGetExamByAppId()) {
            fetchExamByAppId();
        } else {
            normalLoad();
        }
    }

    //获取用户已经中更换考试区域列表 再判断需不需要去选择页面
    private void getUserSelectExamList() {
        // A non-zero code or a failed call clears the saved exam id and opens the choose page, so
        // the user is never left on a blank container.
        callEnqueue(getPelvavexApi().getUserAreaByAppId(TikuSdkConfig.getAppId(), LoginUtils.getLoginUserId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String errmsg, String serialNumber) {
                if (code == 0) {
                    parsUserSelectData(serialNumber);
                } else {
                    LoginUtils.saveUserExamId("");
                    showSelectExamPage(null);
                }
            }

            @Override
            public void onFailed(int code, String errmsg) {
                super.onFailed(code, errmsg);
                LoginUtils.saveUserExamId("");
                showSelectExamPage(null);
            }
        });
    }

    /**
     * With no saved exam id, the reply is not parsed and the user goes straight to choosing.
     */
    private void parsUserSelectData(String serialNumber) {
        String userExamId = LoginUtils.getUserExamId();
        if (TextUtils.isEmpty(userExamId)) {
            showSelectExamPage(null);
        } else {
            List<MainTitleBean> total = JsonUtils.parseList(serialNumber, MainTitleBean.class);
            if (!ListUtils.isEmpty(total)) {
                boolean isHaveExamId = false;
                for (MainTitleBean mainTitleBean : total) {
                    // Example: saved id "12" and returned exam ids "7" and "12" leads to the main
                    // page plus a city check; returned ids "7" and "9" clears the saved id and
                    // makes "7" the default.
                    if (mainTitleBean.getExamId().equals(userExamId)) { //返回的考试区域中包含当前考试id
                        isHaveExamId = true;
                        break;
                    }
                }

                if (isHaveExamId) {//有可用的考试区域
                    showNormalPage();
                    getCityStates();
                } else {
                    LoginUtils.saveUserExamId("");//传入一个空字符串清除考试区域信息
                    //如果都不一致，就以已选择考试中列表内的第一个为主
                    setUserDefaultExam(total.get(0));
                }
            } else {//列表为空 让用户去选择考试类型
                LoginUtils.saveUserExamId("");//传入一个空字符串清除考试区域信息
                showSelectExamPage(null);
            }
        }
    }

    /**
     * The server is told the default by user area id. Only on success are the exam id, type and
     * name copied into the saved login user before the main page is shown; any other result opens
     * the choose page. No city check follows here.
     */
    public void setUserDefaultExam(MainTitleBean mainTitleBean) {
        callEnqueue(getPelvavexApi().setDefaultExam(LoginUtils.getLoginUserId(), mainTitleBean.getUserAreaId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String errmsg, String serialNumber) {
                if (code == 0) {
                    UserInfoBean info = LoginUtils.getLoginUser();
                    info.setExam_id(mainTitleBean.getExamId());
                    info.setExam_type(mainTitleBean.getExam_Type());
                    info.setExam_area(mainTitleBean.getExamName());
                    LoginUtils.saveLoginUserInfo(info);
                    showNormalPage();
                } else {
                    showSelectExamPage(null);
                }
            }

            @Override
            public void onFailed(int code, String errmsg) {
                super.onFailed(code, errmsg);
                showSelectExamPage(null);
            }
        });
    }

    /**
     * Skipped in visitor mode, and when exams come by app id and only one exists. A non-zero code
     * or a failed call changes nothing.
     */
    private void getCityStates() {
        if (TikuSdkUtil.isVisitorMode()) {
            return;
        }
        if (TikuSdkConfig.isNeedGetExamByAppId() && TikuSdkConfig.isOnlyOneExam()) {
            return;
        }
        callEnqueue(getPelvavexApi().getCityStates(LoginUtils.getLoginUserId(), LoginUtils.getUserExamId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String errmsg, String serialNumber) {
                if (code == 0) {
                    CityOutResponseBean responseBean = JsonUtils.parseObject(
                            serialNumber, CityOutResponseBean.class);
                    if (responseBean != null) {
                        //当edit_exam_id和edit_exam_name不为空时，切换到edit_exam_id对应的考试
                        if (!TextUtils.isEmpty(responseBean.getEdit_exam_id()) && !TextUtils.isEmpty(responseBean.getEdit_exam_name())) {
                            //更换登陆信息（exam_id，exam_area，exam_type字段）
                            UserInfoBean userInfoBean = LoginUtils.getLoginUser();
                            if (userInfoBean != null) {
                                // The exam id and name come from the edit fields, but the type
                                // comes from the plain exam_type field.
                                userInfoBean.setExam_id(responseBean.getEdit_exam_id());
                                userInfoBean.setExam_type(responseBean.getExam_type());
                                userInfoBean.setExam_area(responseBean.getEdit_exam_name());
                                LoginUtils.saveLoginUserInfo(userInfoBean);
                                //通知页面更新
                                EventBus.getDefault().post(new TikuSdkChangeUserExamEvent());
                                showExamOfflineDialog();//处理考试下线弹窗
                            }
                        } else {
                            // Both values must be zero for the choose page to open; any other
                            // combination keeps the current page.
                            if (responseBean.getIf_exist() == 0 && responseBean.getCount() == 0) {
                                //选择考试区域
                                showSelectExamPage(null);
                            }
                        }
                    }
                }
            }
        });
    }

    //考试下线提示弹窗
    private void showExamOfflineDialog() {
        // Built with setCancelable2(false), so only a click on rl_btn dismisses it from here.
        CommonDialog mCommonDialog = new CommonDialog.Builder(getContext())
                .setContentViewLayout(R.layout.dialog_voice_tip)
                .setCancelable2(false)
                .setThemeResId(R.style.Dialog)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTextView(R.id.tv_dialog_title, mContext.getResources().getString(R.string.exam_is_offline))
                .setText2(R.id.tv_dialog_msg, mContext.getResources().getString(R.string.exam_is_offline_message))
                .create();
        mCommonDialog.getTextView(R.id.tv_ok).setText(R.string.tv_guide_know);
        RelativeLayout rlEditor = (RelativeLayout) mCommonDialog.getViewById(R.id.rl_btn);
        rlEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
            }
        });
        mCommonDialog.show();
    }

    /**
     * 跳转选择考试页面 exam_item_id不为空时作为参数传给选择页面
     */
    private void showSelectExamPage(String exam_item_id) {
        // A new choose fragment is made on each call and loaded into the same fl_home_first
        // container as the main page. The id argument is attached only when it is non-empty.
        TikuSdkChooseExamFragment fragment = new TikuSdkChooseExamFragment();
        if (!TextUtils.isEmpty(exam_item_id)) {
            Bundle info = new Bundle();
            info.putSerializable("exam_item_id", exam_item_id);
            fragment.setArguments(info);
        }
        loadRootFragment(R.id.fl_home_first, fragment);
    }

    private void showNormalPage() {//默认页面
        if (tikuSdkHomeFirstFragment == null) {
            tikuSdkHomeFirstFragment = new TikuSdkHomeFirstFragment();
        }
        loadRootFragment(R.id.fl_home_first, tikuSdkHomeFirstFragment);
    }

    /**
     * Retry repeats only the registration step that matches the app-id flag; the later exam steps
     * run again through the normal success path.
     */
    private void showErrorView(int errorCode) {
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig config = new EmptyViewConfig.Builder().setErrorCode(errorCode).setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求注册接口 1.需要获取考试区域 2. 不需要获取考试区域  这里只做注册接口的重试
                if (TikuSdkConfig.isNeedGetExamByAppId()) {
                    initUserData_ifNeedGetExamByAppId();
                } else {
                    initUserData_noNeedGetExamByAppId();
                }
            }
        }).build();
        errorView.setConfig(config);
    }

    /**
     * Runs on the main thread because it loads fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseExam(TikuSdkChangeUserExamEvent event) {
        if (event.isNeedChangeFragment()) {
            // the first exam chosen: the exercise module gets it too (its pages ask by AppConfig.getExamId())
            ExerciseInitUtil.initModuleExercise(TikuSdkConfig.getChannel());
            normalLoad();
        }
    }

    /**
     * Example: an empty saved exam id opens the choose page; a saved id "12" shows the main page
     * and then starts the city check.
     */
    private void normalLoad() {
        if (TextUtils.isEmpty(LoginUtils.getUserExamId())) {
            showSelectExamPage(null);
        } else {
            showNormalPage();
            getCityStates();
        }
    }

    /**
     * With no thread mode set, EventBus delivers this on the posting thread. A change request with
     * an empty exam item id is ignored.
     */
    @Subscribe
    public void onChangeExamEvent(TikuSdkChangeChooseExamEvent event) {
        if (event.isChangeMainFragment()) {
            String exam_item_id = event.getExamItemId();
            if (!TextUtils.isEmpty(exam_item_id)) {
                showSelectExamPage(exam_item_id);
            }
        }
    }

    //拉取优课auth_code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthCode(RefreshAuthCodeEvent event) {
        TikuSdkYoukeGoodsUtil.getInstance().getAuthCode();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered in onCreate and removed in onDestroy, so events still arrive while the
        // fragment is hidden but its instance is alive.
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles three message types; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNwnDownloadEvent(EventMessage event) {
        final int type = event.getType();
        if (type == EventMessage.TYPE_TO_LOCAL_DOWNLOAD) {
            //跳转本地下载管理
            ActionUtil.toLocalDownload(mContext);
        } else if (type == EventMessage.TYPE_DOWNLOAD) {
            //下载事件
            realDownload(event.getDownloadUrl(), event.getExamBean());
        } else if (type == EventMessage.TYPE_DELETE_DOWNLOAD) {
            //删除下载
            String saveFileName = event.getDownloadUrl();
            if (!TextUtils.isEmpty(saveFileName)) {
                DownloadController.getController().deleteDownload(saveFileName);
            }
        }
    }

    /**
     * The userId parameter receives the event's download URL. An empty value starts nothing and
     * shows no toast.
     */
    private void realDownload(String userId, OldExamListItemBean bean) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        OkGoDownLoadUtils.okGoDownLoad(userId, bean);
        ToastUtils.showToast(getString(R.string.download_begin_hint));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppConfig.setPageType(1);
        PracticeRecordStore.getInstance().setSessionTitle("");
    }
}
