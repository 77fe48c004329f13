/*
 * Android screen where the user writes a new auto-reply message or edits an existing one, then
 * submits it to the server through OIMRetrofitManager. The mode comes from the bean in the
 * launching Intent: if it has an id, the title bar's "确定" action updates that reply; otherwise it
 * creates a new one for ZGLIMConstants.USER_ID. A text watcher keeps the confirm action disabled
 * until the input holds non-blank text. On success the reply is posted through EventBus2 with code
 * 1811 for create or 1812 for update, and the screen closes. Pressing back with changed, non-blank
 * text asks whether to save first.
 */
package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.titleview.TitleView;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.OIMAutoReplyBean;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppUtils3;
import unnamed.DialogUtils;
import unnamed.EventBus2;
import unnamed.IosConfirmDialog;
import unnamed.KeyboardUtils;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * @function:自动回复添加
 */
public class OIMCSUserAutoReplyAddActivity extends BaseActivity {
    public static final String TAG = OIMCSUserAutoReplyAddActivity.class.getSimpleName();
    public static final String INTENT_KEY_BEAN = "key_bean";

    public EditText mEditText;
    public TitleViewCompatible mTitleView;

    /**
     * Reply being created or edited; in update mode it is the instance read from the Intent and is
     * changed in place before being sent.
     */
    public OIMAutoReplyBean mReplyBean;
    /**
     * Text loaded when the screen opened, which onBackPressed uses to detect edits; it stays null
     * in create mode or when the loaded content was empty.
     */
    public String mReplyLastContent;
    /**
     * Empty or null means create mode; it is set only from the Intent bean, so it picks the branch
     * in postContent.
     */
    public String mReplyLastId;

    /**
     * Passing a null bean opens the screen in create mode with an empty field.
     */
    public static void open(Activity activity, OIMAutoReplyBean bean){
        Intent intent = new Intent(activity, OIMCSUserAutoReplyAddActivity.class);
        intent.putExtra(INTENT_KEY_BEAN, bean);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_auto_reply_add;
    }

    @Override
    public void initViewsAndEvents() {
        mTitleView = (TitleViewCompatible) findViewById(R.id.title_view);
        mEditText = (EditText) findViewById(R.id.edit_text);

        TitleView titleView = mTitleView.getTitleView();
        titleView.setTitleText("自动回复");

        titleView.setRightTextSize(16);
        titleView.setRightText("确定", new TitleView.OnRightTextClickListener() {
            @Override
            public void onClick() {
                postContent();
            }
        });

        // The cast expects the right view to be a LinearLayout whose first child is the TextView
        // made by setRightText; it starts grey and disabled because the field starts empty.
        final TextView innerRightTextView = (TextView) ((LinearLayout) titleView.getRightView()).getChildAt(0);
        innerRightTextView.setTextColor(getResources().getColor(R.color.color_99999a));
        innerRightTextView.setEnabled(false);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "   " trims to "", so the action stays
                // grey and disabled.
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())){
                    innerRightTextView.setTextColor(getResources().getColor(R.color.color_333333));
                    innerRightTextView.setEnabled(true);
                }else {
                    innerRightTextView.setTextColor(getResources().getColor(R.color.color_99999a));
                    innerRightTextView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In edit mode the field is filled with the existing content and the cursor is put at its
        // end, e.g. "hello" puts the cursor at 5.
        mReplyBean = (OIMAutoReplyBean) getIntent().getSerializableExtra(INTENT_KEY_BEAN);
        if (mReplyBean != null){
            mReplyLastId = mReplyBean.getId();
            if (!StringValidator.isEmpty(mReplyBean.getContent())){
                mReplyLastContent = mReplyBean.getContent();
                mEditText.setText(mReplyLastContent);
                mEditText.setSelection(mReplyLastContent.length());
            }
        }

        // The keyboard is opened 200 ms after setup rather than straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(OIMCSUserAutoReplyAddActivity.this, mEditText);
            }
        }, 200);

    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    public void loadData() {

    }

    private void postContent() {
        // The network is checked before the content, so with no connection the user sees only the
        // network toast.
        if (!AppUtils3.isNetworkAvailable(OIMCSUserAutoReplyAddActivity.this)) {
            AppUtils3.showToast(OIMCSUserAutoReplyAddActivity.this, R.string.net_off);
            return;
        }

        String content = mEditText.getText().toString().trim();
        // Checked again here because the save button in the back-press dialog also calls this
        // method, not only the title action.
        if (StringValidator.isEmpty(content)){
            AppUtils3.showToast(this, "请输入内容");
            return;
        }

        showLoading();
        if (StringValidator.isEmpty(mReplyLastId)) {
            // A fresh bean replaces the field; the id the server returns is copied into it below,
            // so EventBus2 subscribers get a reply with its id.
            mReplyBean = new OIMAutoReplyBean(content, ZGLIMConstants.USER_ID, 0);
            OIMRetrofitManager.getInstance(mContext).autoReplyCreate(mReplyBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OIMProgressSubscriber<OIMAutoReplyBean>(mContext) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoading();
                        }

                        @Override
                        public void onResponse(OIMAutoReplyBean bean) {
                            // If the response body is null, the screen stays open; the loading
                            // state is still cleared in onComplete.
                            if (bean != null){
                                mReplyBean.setId(bean.getAuto_reply_id());
                                EventBus2.post(new Result2(1811, mReplyBean));
                                AppUtils3.showToast(OIMCSUserAutoReplyAddActivity.this, "添加成功");
                                finish();
                            }
                        }
                    });
        }else {
            // The trimmed text overwrites the content of the bean from the Intent, and that same
            // bean is posted with code 1812.
            mReplyBean.setContent(content);
            OIMRetrofitManager.getInstance(mContext).autoReplyUpdate(mReplyBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OIMProgressSubscriber(mContext) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoading();
                        }

                        @Override
                        public void onResponse(Object body) {
                            EventBus2.post(new Result2(1812, mReplyBean));
                            AppUtils3.showToast(OIMCSUserAutoReplyAddActivity.this, "修改成功");
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes at once when the trimmed text is blank or equals the loaded text. For
        // example, opened with "Hi" and now "Hi ", it trims to "Hi" and no prompt appears. In
        // create mode mReplyLastContent is null, so any non-blank text triggers the prompt.
        if (StringValidator.isEmpty(mEditText.getText().toString().trim())
                || TextUtils.equals(mEditText.getText().toString().trim(), mReplyLastContent)){
            super.onBackPressed();
            return;
        }

        // "保存" runs the same submit path, which closes the screen only after a successful
        // response; "不保存" closes it and drops the edits.
        final IosConfirmDialog iosConfirmDialog = (IosConfirmDialog) DialogUtils.showIosConfirm(this, "", "保存此次修改吗？", "保存", "不保存",

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postContent();
                    }
                }, new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, false);


        // The message text is restyled after showIosConfirm returns, on the dialog instance it
        // gives back.
        iosConfirmDialog.getMessageText().setTextColor(getResources().getColor(android.R.color.black));
        iosConfirmDialog.getMessageText().setTextSize(16);
    }
}
