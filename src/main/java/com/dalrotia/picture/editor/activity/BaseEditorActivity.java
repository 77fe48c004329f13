/*
 * Keeps two activity references, both set to this in onCreate. mContext can be replaced through
 * setMContext, and it is what getMContext and getHostActivity return. currentActivity returns the
 * activity field instead. The loading dialog is created on first use, and clearViewCache does
 * nothing while findCachedView is a plain findViewById.
 */
package com.dalrotia.picture.editor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrotia.common.widget.dialog.LoadingDialog;

/**
 * Base of the picture editor's screens: sets the layout the subclass names, then runs its hooks
 * in the order initView, initStatusBar, initData, initListener.
 */
public abstract class BaseEditorActivity extends AppCompatActivity {

    public Activity activity;
    public Activity mContext;
    public LoadingDialog loadingDialog;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void initStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        // The layout is set before the hooks run, so initView can already find its views.
        setContentView(getLayout());
        initView();
        initStatusBar();
        initData();
        initListener();
    }

    public final Activity currentActivity() {
        return activity;
    }

    public final Activity getMContext() {
        return mContext;
    }

    public final void setMContext(Activity context) {
        mContext = context;
    }

    /** The activity the editor's dialogs and strings are taken from (this one, unless set). */
    public final Activity getHostActivity() {
        return mContext;
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String notice) {
        if (loadingDialog == null) {
            // Created once and reused by every later show and dismiss call.
            loadingDialog = new LoadingDialog(this);
        }
        // Skipped while the activity is finishing or the dialog is already up, so repeated calls
        // neither stack dialogs nor restart the animation.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.startAnimation();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.stopAndDismiss();
        }
    }

    public void clearViewCache() {
    }

    public View findCachedView(int viewId) {
        return findViewById(viewId);
    }
}
