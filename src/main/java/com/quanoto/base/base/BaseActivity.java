/*
 * Base for activities. onCreate applies the optional window flags, sets the layout, registers with
 * EventBus, and then runs the subclass hooks in a fixed order. The view returned by isNeedEmpty
 * can be wrapped with a hidden state panel, and the show* methods switch between that panel and
 * the content. The empty and error texts, images and listeners are stored in fields, and the show
 * methods read them at call time. A lazily created loading dialog is shared by the loading methods
 * and is dismissed in onDestroy.
 */
package com.quanoto.base.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: sets getContentViewLayoutId, calls initViewsAndEvents then loadData, registers
 * with EventBus on request, hides the soft keyboard on outside touches (isAutoHideSoftEnable) and
 * can cover the isNeedEmpty view with an empty / error / no-network state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, before any subclass hook runs.
     */
    public Context mContext;

    /**
     * The view from isNeedEmpty. It stays null when there is none, and the state methods then
     * change nothing.
     */
    public View mContentView;
    public LinearLayout mStateView;
    public ImageView mStateImage;
    public TextView mStateText;
    public String mEmptyText;
    public int mEmptyImg;
    public String mErrorText;
    public int mErrorImg;
    public View.OnClickListener mErrorClickListener;
    public ProgressDialog mLoadingDialog;

    /**
     * Returning 0 skips setContentView, so the subclass must build and set its own view in
     * initViewsAndEvents.
     */
    public abstract int getContentViewLayoutId();

    public abstract void initViewsAndEvents();

    public abstract void loadData();

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean isAutoHideSoftEnable() {
        return false;
    }

    public boolean isNeedAnimation() {
        return true;
    }

    public boolean isNeedStatusBarBlack() {
        return false;
    }

    public boolean isNeedTranslucentStatus() {
        return false;
    }

    /**
     * Called once, after initViewsAndEvents. The view must already be attached to a ViewGroup
     * parent at that point, or no state panel is made.
     */
    public View isNeedEmpty() {
        return null;
    }

    /**
     * Runs after wrapEmptyView, so subclasses can call setEmptyRes and setErrorRes here.
     */
    public void initEmptyResource() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Window flags are added before setContentView, and only on platform levels that support
        // each flag.
        if (isNeedTranslucentStatus() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isNeedStatusBarBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getContentViewLayoutId() != 0) {
            setContentView(getContentViewLayoutId());
        }
        // Checking isRegistered first avoids registering twice. onDestroy unregisters whenever the
        // activity is registered.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters. The views must exist before wrapEmptyView can find and wrap them, and
        // loadData runs last, so any early show* call finds the state panel ready.
        initViewsAndEvents();
        wrapEmptyView();
        initEmptyResource();
        loadData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, when the focused view is an EditText and the touch falls outside its
        // window rectangle, the soft keyboard is hidden.
        if (isAutoHideSoftEnable() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int[] loc = new int[2];
                v.getLocationInWindow(loc);
                // For example, an EditText at (100, 400) sized 300x80 covers x 100..400 and y
                // 400..480. A touch at (50, 420) is outside and hides the keyboard.
                if (ev.getX() < loc[0] || ev.getX() > loc[0] + v.getWidth()
                        || ev.getY() < loc[1] || ev.getY() > loc[1] + v.getHeight()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /** Puts the isNeedEmpty view in a frame together with a hidden state view (image + text). */
    public void wrapEmptyView() {
        mContentView = isNeedEmpty();
        // Without a ViewGroup parent there is nothing to swap into, so mStateView stays null and
        // every show* call becomes a no-op.
        if (mContentView == null || !(mContentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        // The index and layout params are taken before the view is removed, so the new frame takes
        // its exact slot and size. For example, index 2 with a weight of 1 stays index 2 with a
        // weight of 1.
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        parent.removeView(mContentView);
        FrameLayout frame = new FrameLayout(this);
        // The content and the state panel both fill the frame. The panel is added second, so it is
        // drawn on top.
        frame.addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mStateView = new LinearLayout(this);
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mStateImage = new ImageView(this);
        mStateText = new TextView(this);
        mStateView.addView(mStateImage);
        mStateView.addView(mStateText);
        mStateView.setVisibility(View.GONE);
        frame.addView(mStateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
    }

    public void setEmptyRes(int textRes, int imgRes) {
        // A text resource of 0 leaves the empty text null, which shows a blank label.
        mEmptyText = textRes == 0 ? null : getString(textRes);
        mEmptyImg = imgRes;
    }

    public void setErrorRes(String text, int imgRes) {
        mErrorText = text;
        mErrorImg = imgRes;
    }

    public void setErrorClickListner(View.OnClickListener listener) {
        mErrorClickListener = listener;
    }

    public void showEmptyView() {
        // The empty state passes a null listener, which also clears any listener left by an
        // earlier error state.
        showState(mEmptyText, mEmptyImg, null);
    }

    public void showErrorView() {
        showState(mErrorText, mErrorImg, mErrorClickListener);
    }

    public void showNoNetView() {
        // When no error text was set, a fixed fallback message is shown.
        showState(mErrorText != null ? mErrorText : "网络不可用，点击重试", mErrorImg, mErrorClickListener);
    }

    public void showNormalContent() {
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void showState(String text, int img, View.OnClickListener click) {
        // A null mStateView means wrapEmptyView did not wrap anything, and in that case
        // mContentView may also be null.
        if (mStateView == null) {
            return;
        }
        mStateText.setText(text);
        if (img != 0) {
            mStateImage.setImageResource(img);
        }
        // An image resource of 0 hides the image. Otherwise the image is shown, and it keeps its
        // last resource only when it is hidden.
        mStateImage.setVisibility(img != 0 ? View.VISIBLE : View.GONE);
        mStateView.setOnClickListener(click);
        mStateView.setVisibility(View.VISIBLE);
        // The state panel replaces the content rather than overlaying it, so the content is hidden
        // until showNormalContent.
        mContentView.setVisibility(View.GONE);
    }

    /**
     * The message is set after show, on the one shared dialog. It stays for later showLoading()
     * calls until it is changed.
     */
    public void showLoading(String message) {
        showLoading();
        if (mLoadingDialog != null) {
            mLoadingDialog.setMessage(message);
        }
    }

    public void showLoading() {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once and reused. Outside touches do not cancel it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away. The EventBus registration is
        // removed whether or not isRegisterEventBus asked for it.
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
