/*
 * Lets the user edit and save their nickname. Input is filtered as it is typed. A watcher enables
 * or greys out the save control depending on whether the trimmed text differs from the stored name
 * and fits in 32 GBK bytes. A click on that control sends the name to the server, and on a
 * successful reply the name is stored locally, an UpdateUserInfoEvent is posted and the activity
 * closes.
 */
package com.dalrotia.tikulib.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.events.UpdateUserInfoEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.EditTextUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.KeyboardUtils;
import unnamed.LogUtils2;

public class NicknameActivity extends BaseActivity {
    @BindView(4378)
    public ImageView ivDelete;
    @BindView(3874)
    public CommonTitleBar commonTitleBar;
    @BindView(5072)
    public RelativeLayout rlBtnBac;
    @BindView(6081)
    public TextView tvText;
    @BindView(4923)
    public ProgressBar pbProgress;
    @BindView(5124)
    public RelativeLayout rlNickNameHint;
    @BindView(4131)
    public EditText etNickname;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_nickname;
    }

    @Override
    public void initListener() {

        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.TEXT);
        commonTitleBar.setLeftText(getString(R.string.personal_information_string));
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setBackgroundColor(Color.WHITE);
        // Hides the soft keyboard before closing so it does not stay open over the previous
        // screen.
        commonTitleBar.setLeftClick(v -> {
            KeyboardUtils.hide(mActivity);
            finish();
        });

        rlNickNameHint.setVisibility(View.VISIBLE);
        // The save control starts disabled because the field begins with the unchanged stored
        // nickname.
        pbProgress.setEnabled(false);
        ivDelete.setOnClickListener(v -> etNickname.setText(""));
        tvText.setText(getString(R.string.save));
        etNickname.setText(LoginUtils.getLoginNickName());
        etNickname.setHint(getString(R.string.nick_name_hint));

        // Any inserted chunk that contains one of the listed ASCII or full-width punctuation marks
        // is dropped whole by returning ""; returning null keeps the input as typed. A paste of
        // "ab#c" is rejected entirely, not just its '#'.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) return "";
            else return null;
        };
        etNickname.setFilters(new InputFilter[]{inputFilter});
        EditTextUtils.setEditTextInhibitInputSpace(etNickname);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nickName = LoginUtils.getLoginNickName();
                String nick = s.toString().trim();
                // Stays empty if GBK encoding fails, and the length check then passes.
                byte[] mybyte = new byte[0];
                try {
                    // Length is counted in GBK bytes: an ASCII letter counts 1 and a Chinese
                    // character 2, so at most 32 letters or 16 Chinese characters are allowed.
                    mybyte = nick.getBytes("gbk");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // When no nickname is stored, the control's state is left as it was.
                if (!TextUtils.isEmpty(nickName)){
                    // Disabled for an unchanged name, an empty name or one over 32 bytes;
                    // otherwise enabled with full progress so it shows as an active button.
                    if (nickName.equals(nick) || TextUtils.isEmpty(nick) || mybyte.length >32) {
                        pbProgress.setEnabled(false);
                        pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.btn_gray_progress));
                    } else {
                        pbProgress.setEnabled(true);
                        pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.btn_progress));
                        pbProgress.setProgress(100);
                    }
                }
            }
        });

        pbProgress.setOnClickListener(v -> {
            String nickName = etNickname.getText().toString().trim();

            // Trims again and rejects an empty name with a toast, a check that does not depend on
            // the control's enabled state.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showToast(getString(R.string.nick_name_can_not_empty));
                return;
            }
            updateNickname(nickName);
        });
    }

    private void updateNickname(final String nickName) {

        callEnqueue(getPelvavexApi().updateNickname(LoginUtils.getLoginUserId(), nickName), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int serviceCode, String message, String data) {
                LogUtils2.print(data);
                // The name is saved locally only when the service code is 0 and data is non-empty;
                // any other reply leaves the screen open and shows no message.
                if (serviceCode == 0) {
                    if (!TextUtils.isEmpty(data)) {
                        LoginUtils.saveUserNickName(nickName);
                        UpdateUserInfoEvent mEvent = new UpdateUserInfoEvent(0);
                        // Posts UpdateUserInfoEvent(0) so subscribers learn that the user info
                        // changed before this screen closes.
                        EventBus.getDefault().post(mEvent);
                        KeyboardUtils.hide(mActivity);
                        finish();
                    }
                }

            }


        });

    }

}
