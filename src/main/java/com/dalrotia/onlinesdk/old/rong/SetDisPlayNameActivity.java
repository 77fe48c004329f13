/*
 * Lets the user edit the remark (display name) of an IM contact and returns the result to the
 * screen that opened it. initData reads the contact from the launching Intent, sets up the title
 * bar and the name field, then wires the listeners. The save button either returns the unchanged
 * text at once or posts it to the remark endpoint. In that case the activity finishes with
 * RESULT_OK and the name only when the server replies with code 0, and with RESULT_CANCELED
 * otherwise. The loading dialog is built lazily when the request starts and dismissed on
 * completion or in onDestroy, which also disposes any request still pending.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import ui.easydialog.LoadingDialog;

import unnamed.ApiPaths;
import unnamed.BasePresenter3;
import unnamed.DateUtils2;
import unnamed.RequestParams;
import unnamed.SmartHttp;
import unnamed.UserSession;

public class SetDisPlayNameActivity extends BaseOnlineActivity {

    /**
     * Null until the first showDefaultLoading call, then reused for every later request.
     */
    public Dialog loadingDialog7; //使用ui.easydialog的LoadingDialog
    public TextView saveView;
    public EditText nameEdit;
    /**
     * Contact being edited, taken from the Intent in init; bindListeners dereferences it without a
     * null check.
     */
    public ImUserEntity userEntity;

    /**
     * Kept so onDestroy can dispose a request that is still running.
     */
    public Disposable remarkDisposable;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: bindListeners reads userEntity set by init and the views assigned by
        // initViews.
        init();
        initViews();
        initBackButton();
        bindListeners();
    }

    private void init() {

        // Uses the EXTRA_USER key declared by UserDetailActivity, which starts this screen for a
        // result.
        userEntity = (ImUserEntity) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER);
    }

    private void initViews() {
        TextView textTitle = findViewById(R.id.tv_titlebar_title);
        textTitle.setText(R.string.display_info);

        saveView = findViewById(R.id.tv_titlebar_right);
        saveView.setText(R.string.save);
        saveView.setVisibility(View.VISIBLE);
        saveView.setTextSize(16);
        saveView.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Starts enabled because the field is prefilled; after that the TextWatcher toggles it.
        saveView.setClickable(true);

        nameEdit = findViewById(R.id.et_display_name);
    }

    private void bindListeners() {
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text equal to the stored remark skips the network call and still returns
                // RESULT_OK with that text, so the caller updates its labels the same way as after
                // a save.
                if (TextUtils.equals(nameEdit.getText().toString(), userEntity.getRemark())){// 如果保存的名字与之前一致，直接返回上个页面
                    String nameSave = nameEdit.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra(UserDetailActivity.EXTRA_NAME, nameSave);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // Result and finish are handled later in the subscriber callbacks, not here.
                    sendRemark(nameEdit.getText().toString(),userEntity.getUser_id());
                }
            }
        });
        // Prefilled before the watcher is attached, so this setText does not run onTextChanged.
        nameEdit.setText(userEntity.getImDisPlayName());
        // Puts the cursor after the prefilled text.
        nameEdit.setSelection(nameEdit.getText().length());
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text greys out the save button and makes it unclickable; any non-empty
                // text restores the primary color and clickability.
                if (!TextUtils.isEmpty(s)) {
                    saveView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    saveView.setClickable(true);
                } else {
                    saveView.setClickable(false);
                    saveView.setTextColor(getResources().getColor(R.color.can_not_click));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initBackButton() {
        ImageButton backButton = findViewById(R.id.ib_titlebar_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every builder entry, including the Content-Type pair, is serialized by Gson into the JSON
     * body. The session token is sent as a header. For example, remark "Ms Li" for user "42"
     * produces a body with user_id "42" and remark "Ms Li", plus the two time values.
     */
    private void sendRemark(String s,String userId) {
        PostRequest postRequest = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/im/remark");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("user_id",userId);
        builder.add("remark", s);
        builder.add("latest_time", DateUtils2.getLatestTime());
        builder.add("pelvavex-dateTime", DateUtils2.getDateTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        Map<String, Object> params = builder.build().getParams();
        String params_ = new Gson().toJson(params);

        // The subscriber's onStart shows the loading dialog before the request runs.
        remarkDisposable = postRequest.headers("x-dalrotia-sso-gateway-token", UserSession.getToken()).upJson(params_).execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // If the activity is already finishing, the response is ignored and the result is
                // set to cancelled.
                if (!isFinishing()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only code 0 counts as success. The returned name is read again from the
                        // field when the response arrives.
                        if (jsonObject.getInt("code") == 0){
                            String nameSave = nameEdit.getText().toString();
                            Intent intent = new Intent();
                            intent.putExtra(UserDetailActivity.EXTRA_NAME, nameSave);
                            setResult(RESULT_OK, intent);
                        }else {
                            setResult(RESULT_CANCELED);
                        }
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }else {
                    setResult(RESULT_CANCELED);
                    finish();
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                showDefaultLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiException t) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_display_name;
    }

    public void loadData() {

    }


    @Override
    public List<BasePresenter3> getPresenters() {
        // No presenters are attached; null is returned rather than an empty list.
        return null;
    }


    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog7 != null && loadingDialog7.isShowing()) {
            loadingDialog7.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        // Built only once and not dismissed by touches outside it; later calls just show it again.
        if (loadingDialog7 == null) {
            LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this);
            loadBuilder.setCanceledOnTouchOutside(false);
            loadBuilder.setMessage(getString(R.string.is_loading));
            loadingDialog7 = loadBuilder.setProgressVisible(false).getDialog();
        }
        showDialog(loadingDialog7);
    }

    @Override
    public void showDialog(final Dialog dialog) {
        // Skips the call when the activity is finishing, the dialog is null or it is already
        // visible.
        if (!isFinishing() && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps subscriber callbacks from reaching an activity that has been destroyed.
        if (remarkDisposable != null && !remarkDisposable.isDisposed()){
            remarkDisposable.dispose();
        }

        dismissLoadingDialog();
    }
}
