/*
 * A bottom dialog in which the user rates a course from one to five stars, may type a comment
 * shown against a 500-character counter, and may toggle anonymity before submitting through a
 * repository. The course id travels in the fragment arguments and is read back in onCreate.
 * onCreateView wires the views: the text watcher keeps content and the counter current, and each
 * star click sets starCount and switches the submit label to its active look. submit sends the
 * values and closes the dialog. The repository reports back through the two callback methods,
 * which show a toast on the UI thread.
 */
package com.pelvavex.course_details.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.callback.AppraiseSubmitCallback;
import com.pelvavex.course_details.presenter.AppraiseRepository;
import com.pelvavex.course_details.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EvaluateDialog extends DialogFragment implements AppraiseSubmitCallback {

    public View rootView;
    public TextView submitView; //提交评论

    /**
     * Chosen rating; 0 means no star has been picked yet, which submit rejects with a toast
     * instead of sending.
     */
    public int starCount = 0;

    public boolean anonymous = false; //是否匿名

    public CharSequence content = ""; //评论内容
    public String courseId; //课程ID

    /**
     * Star views in display order, filled in onCreateView; index i stands for a rating of i + 1.
     */
    public List<ImageView> starViews = new ArrayList<ImageView>();
    public LayoutInflater inflater;
    public Button actionButton;
    public Activity activity;

    public AppraiseRepository appraiseApi; //仓库

    /**
     * The system re-creates the dialog through this constructor; onCreate then reads the course id
     * from the arguments and takes the new activity.
     */
    public EvaluateDialog() {
    }

    /**
     * Use this constructor from code. The id goes into the arguments, which the framework keeps
     * across re-creation, while the activity passed here is replaced in onCreate.
     */
    public EvaluateDialog(Activity activity, String courseId) {

        this.courseId = courseId;
        this.activity = activity;
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        setArguments(args);
    }

    private void reset() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are reloaded here rather than taken from the constructor, because after
        // re-creation only the arguments survive.
        activity = requireActivity();
        courseId = requireArguments().getString("courseId");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.course_details_dialog_edit);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.course_details_appriase, container);
        // The repository gets this dialog as its callback, so results arrive in
        // onAppraiseSubmitted or onAppraiseSubmitError.
        appraiseApi = new AppraiseRepository(this); //初始化评论仓库
        final Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // ADJUST_NOTHING keeps the window from being resized or panned when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getDialog().setCancelable(true); // 点击布局外部或者物理按钮(返回键或menu键) 是否关闭、取消对话框。
        getDialog().setCanceledOnTouchOutside(true); //点击布局外部是否可以关闭对话框
        /**
         * 评论内容输入框对象
         */
        final EditText editText = (EditText) rootView.findViewById(R.id.et_evluate);
        /**
         * 评论内容最大可输入字数提示
         */
        final TextView lengthView = (TextView) rootView.findViewById(R.id.tv_content_length);
        editText.setFocusable(true);
        editText.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                content = s;
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // The counter shows the length over 500, for example
                                                // 120/500. The colour switches at 500: 499
                                                // characters keep the first colour, while 500 or
                                                // more get the second. content was already updated
                                                // in onTextChanged, so both lengths agree.
                                                lengthView.setText(s.length() + "/500");
                                                if (content.length() < 500) {
                                                    lengthView.setTextColor(Color.parseColor("#BBBBBB"));
                                                } else {
                                                    lengthView.setTextColor(Color.parseColor("#ff3737"));
                                                }
                                            }
                                        }
        );
        rootView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The width is widened and the keyboard requested only once the dialog is on
                // screen, when the edit field is attached to a window.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                //显示键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        });

        /**
         * 点击评论区域空白部分可退出评论窗口
         */
        rootView.findViewById(R.id.topView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView = (TextView) rootView.findViewById(R.id.tv_submit_appriase);

        // The submit label starts in the idle colour; selectStars changes it to the active colour
        // and marks it clickable once a star is chosen.
        submitView.setTextColor(activity.getResources().getColor(R.color.course_details_color_9));
        submitView.setClickable(false);
        submitView.setOnClickListener(this::submit);
        final TextView niming = (TextView) rootView.findViewById(R.id.tv_niming);
        niming.setOnClickListener(v -> {
            // Each tap flips the flag and swaps the left-hand icon to match, so the icon and the
            // flag stay in step.
            anonymous = !anonymous;
            if (anonymous) {
                niming.setCompoundDrawablesWithIntrinsicBounds(
                        activity.getResources().getDrawable(R.drawable.course_details_btn_evaluate_anonymous_sel),
                        null, null, null);
            } else {
                niming.setCompoundDrawablesWithIntrinsicBounds(
                        activity.getResources().getDrawable(R.drawable.course_details_btn_evaluate_anonymous_def),
                        null, null, null);
            }
        });
        final ImageView image1 = (ImageView) rootView.findViewById(R.id.iv_star1);
        final ImageView image2 = (ImageView) rootView.findViewById(R.id.iv_star2);
        final ImageView image3 = (ImageView) rootView.findViewById(R.id.iv_star3);
        final ImageView image4 = (ImageView) rootView.findViewById(R.id.iv_star4);
        final ImageView image5 = (ImageView) rootView.findViewById(R.id.iv_star5);

        starViews.add(image1);
        starViews.add(image2);
        starViews.add(image3);
        starViews.add(image4);
        starViews.add(image5);
        // This local count is the number of star views, five, not the rating field; each star is
        // bound with its one-based position.
        int starCount = starViews.size();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = starViews.get(i);
            bindStarClick(imageView, i + 1);
        }
        return rootView;
    }

    private void bindStarClick(ImageView imageView, int starNum) {
        imageView.setOnClickListener(view -> {
            selectStars(starNum, view);
        });
    }

    /**
     * Clears every star, then selects the first count of them. Tapping the third star selects
     * indices 0 to 2 and clears 3 and 4, so a tap on a lower star also lowers a higher rating.
     */
    private void selectStars(int count, View view) {
        this.starCount = count;
        int index;
        for (index = 0; index < this.starViews.size(); ++index) {
            ImageView v = starViews.get(index);
            v.setSelected(false);
        }
        for (index = 0; index < this.starCount; ++index) {
            ImageView v = starViews.get(index);
            v.setSelected(true);
        }
        submitView.setTextColor(activity.getResources().getColor(R.color.course_details_color_00B0F1));
        submitView.setClickable(true);
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 提交评论
     *
     * @param view
     */
    private void submit(View view) {
        // A rating of zero never reaches the repository. The star count is sent as a string, so 4
        // becomes "4". The dialog closes whether or not the call throws, and the outcome arrives
        // later through the callbacks.
        if (this.starCount > 0) {
            try {
                LogUtils.e("courseId : " + this.courseId + "startNum : " + this.starCount + "var : " + this.content.toString());
                this.appraiseApi.submitAppraise(activity, this.courseId, this.starCount + "", this.anonymous, this.content.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        } else {
            ToastHelper.getInstance().showToast("星级不能为空");
        }

    }

    @Override
    public void onAppraiseSubmitError() {
        // The toast is posted with runOnUiThread so it runs on the main thread whichever thread
        // the repository reports from.
        activity.runOnUiThread(()-> ToastHelper.getInstance().showToast("发布失败"));
    }

    @Override
    public void onAppraiseSubmitted(String result) {
        activity.runOnUiThread(()-> ToastHelper.getInstance().showToast("发布成功,待审核"));
    }

    public String cleanText(String text) {
        // Replaces each tab, carriage return or line feed with one space, so "a\r\nb" becomes "a
        // b" with two spaces; null gives an empty string.
        return text != null ? Pattern.compile("\t|\r|\n").matcher(text).replaceAll(" ") : "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // 使dialog与activity的宽一致
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is made as wide as the display in pixels while its height stays whatever the
        // window already has, and the default background is replaced by a fully transparent
        // colour.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);//点击外部区域关闭对话框
    }

    /**
     * Callback type for reporting the new anonymous state to a listener.
     */
    public interface AnonymousChangeListener {
        void onAnonymousChanged(boolean anonymous);
    }
}
