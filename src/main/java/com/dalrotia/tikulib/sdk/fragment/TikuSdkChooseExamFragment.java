/*
 * Lists exams for the user to pick from and records the chosen one. initData picks where the list
 * comes from. If TikuSdkConfig asks for exams by app id and no "exam_item_id" argument was given,
 * it calls fetchExamByAppId; otherwise it calls fetchData with that id. Each path parses the reply
 * into ExamItem rows and shows them in recyclerView. A click either sets the exam for the user on
 * the server, then updates the stored login user and posts TikuSdkChangeUserExamEvent, or posts
 * TikuSdkChangeChooseExamEvent with the item's id. Failures switch to errorView, whose retry
 * reuses examItemId.
 */
package com.dalrotia.tikulib.sdk.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.chooseexam.SingleColumnAdapter;
import com.dalrotia.tikulib.adapters.chooseexam.TwoColumnAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.chooseexam.ExamItem;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeChooseExamEvent;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeUserExamEvent;
import com.dalrotia.tikulib.userinfo.UserInfoBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;

public class TikuSdkChooseExamFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R2.id.error_view)
    public ViewErrorView errorView;

    /**
     * Empty until initData copies the "exam_item_id" argument; the retry listener in showError
     * reads it later to choose which request to repeat.
     */
    public String examItemId = "";

    /**
     * An item with is_exam == 1 is sent to the server as the user's exam. Any other value is
     * passed on by id through an event that a listener outside this fragment handles.
     */
    public TwoColumnAdapter.OnExamItemClickListener onExamItemClickListener = item -> {
        if (item.getIs_exam() == 1) {
            chooseExam(item);
        } else {
            String newExamId = item.getId();
            // isFirst is true when the user has no exam id yet, which tells the event's receiver
            // this is the first choice.
            boolean isFirst = TextUtils.isEmpty(LoginUtils.getUserExamId());
            EventBus.getDefault().post(new TikuSdkChangeChooseExamEvent(isFirst, newExamId));
        }
    };

    @Override
    public int getLayout() {
        return R.layout.tikusdk_fragment_choose_exam;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            examItemId = getArguments().getString("exam_item_id");
        }

        // The app-id request runs only when the config flag is on and no item id was passed. Every
        // other case, including an empty id with the flag off, goes to getExamList.
        if (TikuSdkConfig.isNeedGetExamByAppId()) {
            if (!TextUtils.isEmpty(examItemId)) {
                fetchData(examItemId);
            } else {
                fetchExamByAppId();
            }
        } else {
            fetchData(examItemId);
        }
    }

    private void chooseExam(ExamItem item) {
        // The dialog is dismissed in both callbacks, so it never outlives the request.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().setUserExam(LoginUtils.getLoginUserId(), item.getId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String errorMsg, String data) {
                dismissLoadingDialog();
                // Only errorCode 0 counts as success. Its data is read as a MainTitleBean holding
                // the chosen exam's id, type and name.
                if (errorCode == 0) {
                    MainTitleBean bean = JsonUtils.parseObject(data, MainTitleBean.class);
                    afterChooseExamSuccess(bean);
                } else {
                    ToastUtils.showToast(errorMsg);
                }
            }
        });
    }

    private void afterChooseExamSuccess(MainTitleBean chooser) {
        UserInfoBean loginInfo = LoginUtils.getLoginUser();
        // This is read before the user info is saved below, so it reflects whether an exam id
        // existed before this choice.
        boolean isFirst = TextUtils.isEmpty(LoginUtils.getUserExamId());

        // With no logged-in user nothing is stored, but the change event is still posted.
        if (loginInfo != null) {
            loginInfo.setExam_id(String.valueOf(chooser.getExamId()));
            loginInfo.setExam_type(String.valueOf(chooser.getExam_Type()));
            loginInfo.setExam_area(String.valueOf(chooser.getExamName()));

            LoginUtils.saveLoginUserInfo(loginInfo);
        }

        TikuSdkChangeUserExamEvent event = new TikuSdkChangeUserExamEvent(isFirst);
        EventBus.getDefault().post(event);
    }

    /**
     * The parameter shadows the field of the same name. Callers pass the field, so both hold the
     * same value.
     */
    private void fetchData(String examItemId) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getExamList(examItemId), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                showError(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String errorMsg, String data) {
                dismissLoadingDialog();
                // A success code with empty data shows a toast of errorMsg and leaves the current
                // view as it is, rather than showing the error view.
                if (errorCode == 0 && !TextUtils.isEmpty(data)) {
                    parseAndShow(data);
                } else {
                    ToastUtils.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Unlike fetchData, this path shows no loading dialog.
     */
    private void fetchExamByAppId() {
        callEnqueue(getPelvavexApi().getExamListByAppid(TikuSdkConfig.getAppId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                showError(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int errorCode, String errorMsg, String data) {
                if (errorCode == 0 && !TextUtils.isEmpty(data)) {
                    // saveToLocal runs first, so the only-one-exam flag is set before
                    // parseAndShowAppId can auto-choose that exam. Each method parses the data
                    // string separately.
                    saveToLocal(data);
                    parseAndShowAppId(data);
                } else {
                    ToastUtils.showToast(errorMsg);
                }
            }
        });
    }

    private void parseAndShow(String data) {
        List<ExamItem> list = JsonUtils.parseList(data, ExamItem.class);
        // An empty list shows the error view with code 3, the same code used when nothing could be
        // listed.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // More than 8 items uses a two-column grid, so 9 items give two columns and 8 give
            // one. SingleColumnAdapter is assigned to a TwoColumnAdapter variable, so both share
            // the same click-listener setter.
            if (list.size() > 8) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                TwoColumnAdapter adapter = new TwoColumnAdapter(list);
                adapter.setOnExamItemClickListener(onExamItemClickListener);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                TwoColumnAdapter adapter = new SingleColumnAdapter(list);
                adapter.setOnExamItemClickListener(onExamItemClickListener);
                recyclerView.setAdapter(adapter);
            }
        } else {
            showError(3);
        }
    }

    private void parseAndShowAppId(String data) {
        List<ExamItem> list = JsonUtils.parseList(data, ExamItem.class);
        int size = list.size();
        if (size > 0) {
            // When the reply holds exactly one item and it is an exam, it is chosen at once and no
            // list is shown. Any other non-empty reply is listed with the same 8-item layout rule
            // as parseAndShow.
            ExamItem unique = list.get(0);
            if (size == 1 && unique.isExam()) {
                chooseExam(unique);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                if (list.size() > 8) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    TwoColumnAdapter adapter = new TwoColumnAdapter(list);
                    adapter.setOnExamItemClickListener(onExamItemClickListener);
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    TwoColumnAdapter adapter = new SingleColumnAdapter(list);
                    adapter.setOnExamItemClickListener(onExamItemClickListener);
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            showError(3);
        }
    }

    /**
     * Stores the app-id exam list through BoxStoreManager. An empty or absent list stores nothing.
     */
    private void saveToLocal(String data) {
        List<ExamItem> tempList = JsonUtils.parseList(data, ExamItem.class);
        if (!ListUtils.isEmpty(tempList)) {
            // This is the same single-exam test parseAndShowAppId uses to auto-choose. The flag is
            // set only in that case and is never cleared here.
            if (tempList.size() == 1 && tempList.get(0).isExam()) {
                TikuSdkConfig.setOnlyOneExam();
            }
            BoxStoreManager.getInstance().saveOrUpdateList(ExamItem.class, tempList);
        }
    }


    /**
     * Retry repeats the app-id request when that config is on and no item id was passed, and
     * otherwise calls fetchData with the stored examItemId.
     */
    private void showError(int errorCode) {
        // The list and the error view are toggled as a pair, so only one of them is visible at a
        // time.
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setEmptyString(R.string.user_no_exam)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TikuSdkConfig.isNeedGetExamByAppId() && TextUtils.isEmpty(examItemId)) {
                            fetchExamByAppId();
                        } else {
                            fetchData(examItemId);
                        }
                    }
                });
        errorView.setConfig(builder.build());
    }
}
