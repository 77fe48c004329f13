/*
 * A row of TextViews showing one character each, fed by a zero-sized EditText that actually
 * receives the keyboard input. init reads the styled attributes, then initView builds the boxes
 * and the hidden EditText, and setEditTextListener copies the EditText's text into the boxes after
 * each change. The EditText accepts only ASCII letters and digits, up to viewCount characters, so
 * its text and the boxes stay in step. getValue reads the boxes back, cleanAll empties both, and
 * OnInputEndListener fires once the last box holds a character.
 */
package com.dalrotia.tikulib.learningpackage.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.UIUtils;

/**
 * 一排单字符显示框，内容由一个隐藏的EditText输入
 */
public class SimpleHorizontalEditTextView extends LinearLayout {
    public final String TAG = SimpleHorizontalEditTextView.class.getSimpleName();
    /**
     * 需要设置多少个输入框
     */
    public int viewCount = -1;

    /**
     * This and the sizes below are read as plain integers in dp and converted with UIUtils.dp2px
     * in initView.
     */
    public int viewWidth;
    public int viewHeight;
    public int viewSpaceBetween;
    public int textSize;
    public int textBottomLineId;
    public int limitCount = 1;
    public int textColorId = -1;

    public Drawable textBottomLineView;
    public TextView[] textView;
    public Context mContext;
    public EditText etTextView;
    public InputMethodManager imm;

    public OnInputEndListener onInputEndListener;

    public SimpleHorizontalEditTextView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public SimpleHorizontalEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public SimpleHorizontalEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.NwnSimpleHorizontalEditTextView, defStyle, 0);


        // Defaults when attributes are absent: 4 boxes of 40 by 40 dp, 10 dp apart, text size 10
        // dp, one character per box.
        viewCount = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_view_count, 4);
        viewWidth = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_view_width, 40);
        viewHeight = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_view_height, 40);
        viewSpaceBetween = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_view_space_between, 10);
        textSize = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_text_size, 10);
        textBottomLineId = a.getResourceId(R.styleable.NwnSimpleHorizontalEditTextView_nwn_text_bottom_line, -1);
        limitCount = a.getInteger(R.styleable.NwnSimpleHorizontalEditTextView_nwn_text_limit, 1);
        textColorId = a.getResourceId(R.styleable.NwnSimpleHorizontalEditTextView_nwn_text_color, -1);
        a.recycle();

        mContext = context;
        // initView must run before setEditTextListener, because the listener attaches to
        // etTextView, which initView creates.
        initView();
        setEditTextListener();
    }

    private void initView() {
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dp2px(viewWidth),
                UIUtils.dp2px(viewHeight));
        layoutParams.rightMargin = UIUtils.dp2px(viewSpaceBetween);

        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(UIUtils.dp2px(viewWidth),
                UIUtils.dp2px(viewHeight));
        // The last box gets no right margin so the row ends at its edge: with 4 boxes of 40 dp and
        // 10 dp spacing, the row is 4×40 + 3×10 = 190 dp wide.
        layoutParams0.rightMargin = UIUtils.dp2px(0.0F);

        textBottomLineView = getResources().getDrawable(textBottomLineId);

        // With viewCount 0 or less no array is made, the loop does nothing and textView stays
        // null, which cleanAll and getValue check for.
        if (viewCount > 0) {
            textView = new TextView[viewCount];
        }

        for (int i = 0; i < viewCount; i++) {
            textView[i] = new TextView(getContext());
            if (i == viewCount - 1) {
                textView[i].setLayoutParams(layoutParams0);
            } else {
                textView[i].setLayoutParams(layoutParams);
            }

            textView[i].setGravity(Gravity.CENTER);
            // One Drawable instance is shared by every box; setCompoundDrawables needs bounds
            // already set, and the box width makes the underline span it.
            textBottomLineView.setBounds(0, 0, UIUtils.dp2px(viewWidth), textBottomLineView.getIntrinsicHeight());
            textView[i].setCompoundDrawables(null, null, null, textBottomLineView); //设置底部下划线
            textView[i].setCompoundDrawablePadding(4);
            // dp2px already gives pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
            // second time.
            textView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.dp2px(textSize));
            textView[i].setTextColor(getResources().getColor(textColorId));

            textView[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitCount)});

            addView(textView[i]);
        }

        etTextView = new EditText(getContext());

        // Zero by zero keeps the EditText invisible while it still takes focus and keyboard input.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, 0);

        etTextView.setLayoutParams(layoutParams1);
        etTextView.requestFocus();

        // Caps the text at one character per box, so the listener never sees more characters than
        // there are boxes.
        etTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(viewCount)});
        etTextView.setFocusable(true);

        etTextView.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));

        addView(etTextView);
    }

    private void setEditTextListener() {
        etTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change rewrites all boxes from the whole trimmed text: with 4 boxes and
                // text "ab", boxes 0 and 1 get a and b, and boxes 2 and 3 are cleared.
                String value = etTextView.getText().toString().trim();

                for (int i = 0; i < viewCount; i++) {
                    if (i < value.length()) {
                        textView[i].setText(String.valueOf(value.charAt(i)));

                        // This fires on every change that leaves the last box filled, not only the
                        // first, so a caller may receive inputEnd more than once.
                        if (i == viewCount - 1 && onInputEndListener != null) {
                            onInputEndListener.inputEnd();
                        }

                    } else {
                        textView[i].setText("");
                    }
                }
            }
        });
    }


    /**
     * When no boxes exist, the method returns before touching etTextView.
     */
    public void cleanAll() {
        if (textView != null && textView.length > 0) {
            for (int i = 0; i < textView.length; i++) {
                textView[i].setText("");
            }
        } else {
            return;
        }

        // Clearing the EditText matters: if only the boxes were blanked, the next keystroke would
        // rewrite them from the old text. This change also runs afterTextChanged, which blanks the
        // boxes again.
        etTextView.setText("");
        etTextView.requestFocus();
    }

    /**
     * Reads from the boxes rather than the EditText, and returns an empty builder when there are
     * no boxes.
     */
    public StringBuilder getValue() {
        StringBuilder result = new StringBuilder();

        if (textView != null && textView.length > 0) {
            for (int i = 0; i < textView.length; i++) {
                result.append(textView[i].getText().toString());
            }
        }

        return result;
    }

    public void hideSoftInputFromWindow() {
        imm.showSoftInput(etTextView, 0);
    }

    public void setOnInputEndListener(OnInputEndListener onInputEndListener) {
        this.onInputEndListener = onInputEndListener;
    }

    /**
     * Called when the last box is filled; with no listener set, nothing is called.
     */
    public interface OnInputEndListener {
        void inputEnd();
    }

    /**
     * Makes etTextView focusable and focused, then asks the window to keep the keyboard visible
     * instead of calling InputMethodManager.
     */
    public void showSoftInputFromWindow(Activity activity) {
        etTextView.setFocusable(true);
        etTextView.setFocusableInTouchMode(true);
        etTextView.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void showSoftInputFromWindow() {
        // SHOW_FORCED asks for the keyboard to be shown even without an explicit user request.
        imm.showSoftInput(etTextView, InputMethodManager.SHOW_FORCED);
    }

}
