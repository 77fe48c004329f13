/*
 * Opens an editor for one value, fills it with the passed value, and returns the edited text to
 * the caller under UPDATE_VALUE_EXTRA with RESULT_OK. start and startDefault put the launch extras
 * and start the screen for a result; initData reads them back, picks the keyboard and character
 * rules from the edit type, and wires a text watcher that keeps the word count, length limit,
 * error tip and save button in step. Save runs isValidInput, which checks the text only when the
 * update type is TYPE_NONE. A total of 0 switches off both the length limit and the counter.
 */
package com.dalrotia.onlinesdk.order_course.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;

import java.util.List;

import unnamed.BasePresenter3;
import unnamed.EditTextWatcher;
import unnamed.ValidateUtil;

public class SetValueActivity extends BaseOnlineActivity {

    /**
     * The caller chooses the request code, and start passes it to startActivityForResult
     * unchanged.
     */
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1005 = 1005;
    public static final int REQUEST_CODE_1006 = 1006;
    public static final int REQUEST_CODE_1007 = 1007;
    public static final int REQUEST_CODE_1008 = 1008;

    /**
     * 各种Type值   列入表单各种类型
     */
    public static final int
            TYPE_NONE = 0,
            TYPE_FIRST = 1,
            TYPE_SECOND = 2,
            TYPE_DECIMAL_A = 1009,
            TYPE_TEXT_B = 1010,
            TYPE_ALNUM_C = 1011,
            TYPE_ALNUM_D = 1012,
            TYPE_ID_CARD = 1013,
            TYPE_DECIMAL_F = 1014,
            TYPE_NUMERIC_G = 1015,
            TYPE_DECIMAL_H = 1016,
            TYPE_TEXT_I = 1017,
            TYPE_DECIMAL_J = 1018,
            TYPE_NUMERIC_K = 1019,
            TYPE_DECIMAL_L = 1020,
            TYPE_NUMERIC_M = 1021;

    /**
     * Intent extra keys shared by the launch helpers and initData.
     */
    public static final String
            EDIT_TEXT_TYPE_EXTRA = "edit_text_type",
            UPDATE_TITLE_EXTRA = "update_title",
            UPDATE_VALUE_EXTRA = "update_value",
            INPUT_TYPE_EXTRA = "input_type",
            TOTAL_NUM_EXTRA = "total_num",
            UPDATE_TYPE_EXTRA = "update_type";
    public TextView wordCountView;
    public EditText inputEdit;
    /**
     * The name of the value; it is used in the "修改" title, the hint and both error tips.
     */
    public String title = "";
    /**
     * Chooses the check made by isValidInput; -1 when the extra is missing.
     */
    public int updateType;
    /**
     * Maximum length, 50 when the extra is missing; 0 disables the limit and hides the counter.
     */
    public int totalNum;
    public TextView errorTipView;

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_value_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // start never writes this extra, so screens launched through it get -1 and take the
        // default branch of the switch below.
        int editTextType = getIntent().getIntExtra(EDIT_TEXT_TYPE_EXTRA, -1);
        title = getIntent().getStringExtra(UPDATE_TITLE_EXTRA);
        String updateValue = getIntent().getStringExtra(UPDATE_VALUE_EXTRA);
        updateType = getIntent().getIntExtra(UPDATE_TYPE_EXTRA, -1);
        // Used as the input type for the text and default cases; it also decides whether the
        // decimal watcher is added.
        int inputType = getIntent().getIntExtra(INPUT_TYPE_EXTRA, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        totalNum = getIntent().getIntExtra(TOTAL_NUM_EXTRA, 50);
        TextView titleTextView = findViewById(R.id.tv_titlebar_title);
        // An empty or missing title leaves the title bar blank rather than showing "修改" on its
        // own.
        titleTextView.setText(TextUtils.isEmpty(title) ? "" : "修改" + title);
        ImageButton leftImageBtn = findViewById(R.id.ib_titlebar_left);
        leftImageBtn.setOnClickListener(v -> finish());
        TextView saveView = findViewById(R.id.tv_titlebar_right);
        saveView.setVisibility(View.VISIBLE);
        // Reads the text at click time; invalid input keeps the screen open and shows "请输入正确的"
        // followed by the title.
        saveView.setOnClickListener(v -> {
            String text = inputEdit.getText().toString();
            if (isValidInput(text)) {
                Intent intent = new Intent();
                intent.putExtra(UPDATE_VALUE_EXTRA, text);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                showErrorTip(true, "请输入正确的" + title);
            }
        });
        saveView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        saveView.setText(getString(R.string.save));
        // Save starts disabled and grey; the text watcher or the prefill step below turns it on.
        saveView.setEnabled(false);
        saveView.setTextColor(getResources().getColor(R.color.small_title));
        errorTipView = findViewById(R.id.tv_err_tip);
        wordCountView = findViewById(R.id.tv_word_num);
        wordCountView.setVisibility(totalNum == 0 ? View.GONE : View.VISIBLE);
        inputEdit = findViewById(R.id.et_value_input);
        inputEdit.setHint("请输入" + title);
        // Text types keep the passed input type, numeric types get a number keyboard, the
        // letter-and-digit types and the ID card get the custom filter, and decimal types get a
        // number keyboard with a decimal point.
        switch (editTextType) {
            case TYPE_TEXT_B://文本
            case TYPE_TEXT_I:
                inputEdit.setInputType(inputType);
                break;
            case TYPE_NUMERIC_K://数字
            case TYPE_NUMERIC_M:
            case TYPE_NUMERIC_G:
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_ALNUM_C://数字 字母
            case TYPE_ALNUM_D:
            case TYPE_ID_CARD: //身份证
                setDigitsFilter(inputEdit);
                break;
            case TYPE_DECIMAL_H://小数
            case TYPE_DECIMAL_F:
            case TYPE_DECIMAL_J:
            case TYPE_DECIMAL_L:
            case TYPE_DECIMAL_A:
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                inputEdit.setInputType(inputType);
        }
        inputEdit.setSingleLine(false);
        // Whether this extra watcher is added depends on the passed inputType, not on
        // editTextType. It is added before the length watcher, so it sees each change first.
        if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputEdit.addTextChangedListener(new EditTextWatcher(inputEdit));
        }
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no limit, save simply follows whether there is any text, whitespace
                // included.
                int length = s.length();
                if (getTotalNum(SetValueActivity.this) == 0) {
                    updateSaveEnabled(SetValueActivity.this, length > 0, saveView);
                } else {
                    updateWordCount(SetValueActivity.this, length);
                    // The full length is compared, and the trimmed text is cut. With a limit
                    // of 5, "abcdef" becomes "abcde".
                    if (s.length() > getTotalNum(SetValueActivity.this)) {
                        // setText below re-enters this method with the shortened text, and that
                        // nested run updates the counter and may clear the tip. The lines after it
                        // then move the cursor to the end and show the limit tip again, so the tip
                        // stays visible.
                        String trimmed = s.toString().trim();
                        getInputEdit(SetValueActivity.this).setText(trimmed.substring(0, Math.min(trimmed.length(), getTotalNum(SetValueActivity.this))));
                        Editable newEditable = getInputEdit(SetValueActivity.this).getText();
                        int newLen = newEditable.toString().length();
                        getInputEdit(SetValueActivity.this).setSelection(newLen);
                        updateErrorTip(SetValueActivity.this, true, "最大可以输入" + getTotalNum(SetValueActivity.this) + "个字");
                        updateSaveEnabled(SetValueActivity.this, newLen > 0, saveView);
                    } else {
                        // Text made only of whitespace counts as empty and disables save.
                        if (s.toString().trim().length() > 0) {
                            if (TYPE_ID_CARD == editTextType) { //限制身份证的输入长度
                                // An ID number must be exactly 18 trimmed characters to enable
                                // save; below 18 disables it, and above 18 leaves the button as it
                                // was.
                                if (s.toString().trim().length() < 18) {
                                    updateSaveEnabled(SetValueActivity.this, false, saveView);
                                } else if (s.toString().trim().length() == 18) {
                                    updateSaveEnabled(SetValueActivity.this, true, saveView);
                                    updateErrorTip(SetValueActivity.this, false, null);
                                }
                            } else {
                                updateSaveEnabled(SetValueActivity.this, true, saveView);
                                updateErrorTip(SetValueActivity.this, false, null);
                            }
                        } else {
                            updateSaveEnabled(SetValueActivity.this, false, saveView);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setText fires the watcher, but save is forced on afterwards, so a prefilled value can be
        // saved unchanged even when the watcher disabled it, such as an ID value shorter than 18.
        if (!TextUtils.isEmpty(updateValue)) {
            inputEdit.setText(updateValue);
            int length1 = inputEdit.getText().toString().length();
            inputEdit.setSelection(length1);
            focusAndShowKeyboard(inputEdit);
            setSaveEnabled(true, saveView);
        } else {
            // Replaces the earlier hint with the please_input string followed by the title.
            inputEdit.setHint(getString(R.string.please_input) + title);
        }
        // Shows the starting count, for example 0 against the total when the field is empty.
        showWordCount(inputEdit.getText().length());
    }

    /**
     * 验证输入是否合法
     */

    private boolean isValidInput(String text) {
        // Only TYPE_NONE (0) is checked, through ValidateUtil.isValidCode; the default -1 and
        // every other type accept any text, including the TYPE_FIRST that startDefault sends.
        switch (updateType) {
            case TYPE_NONE:
                return ValidateUtil.isValidCode(text);
            default:
                return true;
        }
    }

    /**
     * 保存按钮是否可以点击
     */

    private void setSaveEnabled(boolean isEnabled, TextView saveTextView) {
        // The enabled state and the colour change together: onlineClassPrimary when enabled,
        // small_title when disabled.
        if (isEnabled) {
            saveTextView.setEnabled(true);
            saveTextView.setTextColor(getResources().getColor(R.color.onlineClassPrimary));
        } else {
            saveTextView.setEnabled(false);
            saveTextView.setTextColor(getResources().getColor(R.color.small_title));
        }
    }


    /**
     * 过滤编辑框内容
     */
    private void setDigitsFilter(EditText editText) {
        // Replaces any existing filters. An insertion that is exactly one space is dropped, and
        // returning null keeps every other insertion unchanged.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (" ".contentEquals(source)) {
                    return "";
                }
                return null;
            }
        }});
        // Limits keys to ASCII digits and letters; the returned input type asks for a text
        // keyboard with the password variation.
        editText.setKeyListener(new DigitsKeyListener() {

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            public char[] getAcceptedChars() {
                char[] mAccept = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                        .toCharArray();
                return mAccept;
            }
        });
    }

    public static void updateWordCount(SetValueActivity setValueActivity, int length) {
        setValueActivity.showWordCount(length);
    }

    private void showWordCount(int length) {
        // The word_num format receives the current length and the limit, in that order.
        String wordNum = String.format(getResources().getString(R.string.word_num), length, totalNum);
        wordCountView.setText(wordNum);
    }

    public static void updateErrorTip(SetValueActivity setValueActivity, boolean isShowErrorTip, String tip) {
        setValueActivity.showErrorTip(isShowErrorTip, tip);
    }

    private void showErrorTip(boolean isShowErrorTip, String tip) {
        // The tip appears only when it is asked for and has non-empty text; otherwise it is
        // cleared and removed from the layout.
        if (isShowErrorTip && !TextUtils.isEmpty(tip)) {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(tip);
        } else {
            errorTipView.setText("");
            errorTipView.setVisibility(View.GONE);
        }
    }

    public static void updateSaveEnabled(SetValueActivity setValueActivity, boolean enable, TextView saveView) {
        setValueActivity.setSaveEnabled(enable, saveView);

    }

    /**
     * type becomes the update type used by isValidInput; the edit type extra is not set here.
     */
    public static void start(String title, String value, int totalNum, int requestCode, int type, int inputType, Activity context) {
        Intent intent = new Intent(context, SetValueActivity.class);
        intent.putExtra(UPDATE_TITLE_EXTRA, title);
        intent.putExtra(TOTAL_NUM_EXTRA, totalNum);
        intent.putExtra(UPDATE_TYPE_EXTRA, type);
        intent.putExtra(UPDATE_VALUE_EXTRA, value);
        intent.putExtra(INPUT_TYPE_EXTRA, inputType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain multi-line text editing with TYPE_FIRST, so isValidInput accepts any text.
     */
    public static void startDefault(String title, String value, int totalNum, int requestCode, Activity context) {
        start(title, value, totalNum, requestCode, TYPE_FIRST, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, context);
    }

    public void focusAndShowKeyboard(final EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // Asks the window to keep the keyboard visible and also requests it directly; without an
        // input method service, only the window flag applies.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //强制开启软键盘
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(edit, 0);
    }

    @Override
    public void initView3() {
    }

    /**
     * Static accessors that the text watcher uses to read this instance's fields.
     */
    public static int getTotalNum(SetValueActivity setValueActivity) {
        return setValueActivity.totalNum;
    }

    public static EditText getInputEdit(SetValueActivity setValueActivity) {
        return setValueActivity.inputEdit;
    }
}
