/*
 * Overlays a password prompt on a container and checks the password against a server. The
 * constructor posts init to the UI thread; init inflates the layout, binds its views with
 * ButterKnife and slides the panel up into place. The eye button toggles masking, and the confirm
 * button sends cid, the session id and the encoded password in a request tied to the activity's
 * lifecycle. A "y" status hides the overlay and the keyboard, then calls the listener. Any other
 * status, or a request error, shows the error text.
 */
package com.pelvavex.livingroom.modular;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.R2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.ChatUrls;
import unnamed.LifecycleTransformers;
import unnamed.LifecycleHost;
import unnamed.HttpRequests;

public class PasswordModular {
    @BindView(R2.id.editRoom)
    public EditText editRoom;
    @BindView(R2.id.editEye)
    public ImageView editEye;
    @BindView(R2.id.errorText)
    public TextView errorText;
    @BindView(R2.id.rlAnimate)
    public RelativeLayout rlAnimate;
    @BindView(R2.id.baseAnimate)
    public RelativeLayout baseAnimate;
    public FrameLayout container;
    public Activity activity;
    public String cid;
    /**
     * Tracks the eye toggle: true means the field is masked by PasswordTransformationMethod, false
     * means the text is shown.
     */
    public boolean passwordHidden = true;

    /**
     * The activity must also implement LifecycleHost, because submitPassword casts it to that
     * type.
     */
    public PasswordModular(FrameLayout container, final Activity activity, String cid) {
        this.container = container;
        this.activity = activity;
        this.cid = cid;
        activity.runOnUiThread(this::init);
    }

    /**
     * The views are bound before the view is added to the container. The container stays invisible
     * until startAnimation, so the panel is never drawn in its final spot before it slides in.
     */
    private void inflateAnimateView() {
        View view =  View.inflate(activity, R.layout.livingroom_view_animate_livingroom, null);
        ButterKnife.bind(this, view);
        container.addView(view);
        container.setVisibility(View.INVISIBLE);
    }

    /**
     * The slide moves along Y from 288dp below the panel's resting place up to 0 over 750 ms.
     * setFillAfter keeps the end position. The animation starts 100 ms after being posted on
     * editRoom.
     */
    private void playEntryAnimation() {
        //确定测量的宽,高度MeasureSpec
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量view的大小
        rlAnimate.measure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,  ConvertUtils.dp2px(288), 0);
        translateAnimation.setDuration(750);
        translateAnimation.setFillAfter(true);
        baseAnimate.setVisibility(View.VISIBLE);
        editRoom.postDelayed(()-> startAnimation(translateAnimation), 100);
    }

    /**
     * Clears any earlier animation and makes rlAnimate and the container visible in the same step
     * that starts the slide.
     */
    private void startAnimation(TranslateAnimation translateAnimation) {
        rlAnimate.clearAnimation();
        rlAnimate.setVisibility(View.VISIBLE);
        rlAnimate.setAnimation(translateAnimation);
        container.setVisibility(View.VISIBLE);
        translateAnimation.start();
    }

    /**
     * Both the eye and confirm views carry the same ids in R and R2, so one method dispatches on
     * view.getId().
     */
    @OnClick({R2.id.editEye, R2.id.textSure, R2.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.editEye) {
            if (passwordHidden) {
                passwordHidden = false;
                editEye.setImageResource(R.drawable.livingroom_eye);
                editRoom.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordHidden = true;
                editEye.setImageResource(R.drawable.livingroom_eye_no);
                editRoom.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation method changes.
            editRoom.setSelection(editRoom.getText().length());
        } else if (id == R.id.textSure) {
            submitPassword();
        } else if (id == R.id.back) {
            // setListener must have been called before back is tapped.
            listener.onBack();
        }
    }


    /**
     * For cid 42 and the password "a b", the URL ends in
     * "cid/42/php_new_123sid/<sid>/password/a%20b". Uri.encode also escapes "/", so the password
     * cannot add path segments.
     */
    private void submitPassword() {
        String passwordUrl = ChatUrls.getPasswordsUrl()
                + "cid/"
                + cid
                + "/php_new_123sid/"
                + AccountUtil.getSid()
                + "/password/"
                + Uri.encode(editRoom.getText().toString());

        HttpRequests.request(activity, passwordUrl)
                .compose(LifecycleTransformers.bind((LifecycleHost) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Observer callbacks may arrive off the UI thread, so the view change is
                        // posted to it.
                        activity.runOnUiThread(() -> errorText.setVisibility(View.VISIBLE));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * optString returns "" when "status" is missing, so a missing status takes the error branch.
     * Exceptions from reading or parsing the body are only printed and leave the UI unchanged.
     */
    private void handleResponse(final ResponseBody value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = value.string();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.optString("status");
                    if(status.equals("y")) {
                        container.setVisibility(View.GONE);
                        rlAnimate.clearAnimation();
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden using editRoom's window token, so the field must
                        // still be attached when this runs.
                        imm.hideSoftInputFromWindow(editRoom.getWindowToken(), 0);
                        listener.onPasswordConfirmed();
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * inflateAnimateView must run first, because it binds the fields that playEntryAnimation uses.
     */
    private void init() {
        inflateAnimateView();
        playEntryAnimation();
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; the back click and a "y" response both call it.
     */
    public PasswordListener listener;

    public interface PasswordListener {
        void onPasswordConfirmed();
        void onBack();
    }
}
