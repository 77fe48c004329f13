/*
 * Base for the editor's dialog fragments: subclasses supply a layout id and three init hooks, run
 * in the order initView, initData, initListener once the host activity is created. The inflated
 * root view is kept and reused across view re-creation, and the host activity is captured on
 * attach. On start, the dialog's window and its width and height from EditorUiUtil are stored, and
 * they are recomputed on configuration changes. It also offers a lazily created loading dialog and
 * a per-id view cache that getCachedView fills and onDestroyView empties.
 */
package com.dalrotia.picture.editor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalrotia.common.widget.dialog.LoadingDialog;
import com.dalrotia.picture_editor.R;

import java.util.HashMap;

import unnamed.EditorUiUtil;

public abstract class BaseDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Set from the context in onAttach; the cast there throws if the host is not an Activity.
     */
    public android.app.Activity mActivity;
    @org.jetbrains.annotations.Nullable()
    public android.view.Window mWindow;
    /**
     * Window width and height as returned by EditorUiUtil; null until onStart runs.
     */
    public java.lang.Integer[] mWidthAndHeight;
    public android.view.View rootView;
    public com.dalrotia.common.widget.dialog.LoadingDialog mProgressDialog;
    /**
     * Maps view ids to views found under getView(); cleared when the view is destroyed.
     */
    public java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.Nullable()
    public final android.view.Window getMWindow() {
        return mWindow;
    }
    
    public final void setMWindow(@org.jetbrains.annotations.Nullable()
    android.view.Window window) {
        mWindow = window;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Integer[] getMWidthAndHeight() {
        return mWidthAndHeight;
    }
    
    public final void setMWidthAndHeight(@org.jetbrains.annotations.NotNull()
    java.lang.Integer[] widthAndHeight) {
        mWidthAndHeight = widthAndHeight;
    }
    
    public abstract int getLayout();
    
    public abstract void initView();
    
    public abstract void initData();
    
    public abstract void initListener();
    
    @org.jetbrains.annotations.NotNull()
    public final android.app.Activity getMActivity() {
        return mActivity;
    }
    
    public final void setMActivity(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        mActivity = activity;
    }
    
    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be applied before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same rootView, so state set on
        // its children survives re-creation of the view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
        }
        // 复用根布局前先从旧的父布局中移除
        ViewParent parent = rootView.getParent();
        // A reused root may still be attached to the previous container, and a view that already
        // has a parent cannot be added again, so it is detached first.
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        return rootView;
    }
    
    @java.lang.Override()
    public void onActivityCreated(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses can rely on this order: views are bound before data is loaded and listeners
        // are attached.
        initView();
        initData();
        initListener();
    }
    
    @java.lang.Override()
    public void onConfigurationChanged(@org.jetbrains.annotations.NotNull()
    android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the size for the new screen configuration using the window stored in onStart.
        mWidthAndHeight = EditorUiUtil.getWidthAndHeight(mWindow);
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        mWindow = dialog.getWindow();
        // The window exists only once the dialog is created, so the size is read here rather than
        // in onCreateView.
        mWidthAndHeight = EditorUiUtil.getWidthAndHeight(mWindow);
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @androidx.annotation.Nullable()
    @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls the status bar hook, empty here, after the view exists so subclasses can override
        // it.
        initImmersionBar();
    }
    
    public void showLoadingDialog(@org.jetbrains.annotations.Nullable()
    java.lang.String notice) {
        try {
            // Created on first use and reused by later calls.
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialog(mActivity);
            }
            // Skips showing on a finishing activity, and skips when the dialog is already visible
            // so its animation is not restarted.
            if (!mActivity.isFinishing()) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.startAnimation();
                    mProgressDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }
    
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.stopAndDismiss();
            }
        } catch (Exception e) {
        }
    }
    
    public void initImmersionBar() {
    }
    
    public BaseDialogFragment() {
        super();
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped and the next
        // getCachedView looks them up again.
        clearViewCache();
    }
    
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public void showLoadingDialog() {
        // Overload that passes an empty notice.
        showLoadingDialog("");
    }
    
    // 按 id 查找并缓存视图
    public android.view.View getCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView or after onDestroyView there is no root, so this returns null
            // without caching anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but get returns null for it, so the lookup is repeated
            // on the next call.
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
