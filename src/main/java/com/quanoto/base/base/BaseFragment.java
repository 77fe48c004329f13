/*
 * Base for fragments. It inflates its layout once and reuses the same root across view
 * recreations. Loading is deferred until the fragment is both prepared and visible. isPrepared is
 * set in onActivityCreated, and visibility comes from the pager's user-visible hint or from show
 * and hide. Both paths meet in onVisible, which calls lazyLoad once, or on every show when
 * setLoadAlways returns true. It can also wrap the isNeedEmpty view with a hidden state panel that
 * the show* methods toggle, and it keeps a lazily created loading dialog.
 */
package com.quanoto.base.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base: inflates getContentViewId once, calls init, loads lazily when first visible
 * (or on every show when setLoadAlways), and can cover the isNeedEmpty view with an
 * empty / error / no-network state.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The root is kept across onCreateView calls, so init and wrapEmptyView run only once per
     * fragment instance.
     */
    public View rootView;
    /**
     * The lazy-load state. isVisible tracks the latest hint or hidden change, isPrepared turns
     * true in onActivityCreated, and isLoaded turns true at the first lazyLoad.
     */
    public boolean isVisible;
    public boolean isPrepared;
    public boolean isLoaded;

    public View mContentView;
    public LinearLayout mStateView;
    public ImageView mStateImage;
    public TextView mStateText;
    public String mEmptyText;
    public int mEmptyImg;
    public String mErrorText;
    public int mErrorImg;
    public View.OnClickListener mErrorClickListener;
    /**
     * Unlike the activity base, the empty state here can carry its own click listener.
     */
    public View.OnClickListener mEmptyClickListener;
    public ProgressDialog mLoadingDialog;

    public abstract int getContentViewId();

    public abstract void init(View view);

    /**
     * Runs on the main thread from onVisible, only after the fragment is prepared and visible.
     */
    public void lazyLoad() {
    }

    /**
     * Returning true makes every onVisible call lazyLoad again, not only the first one.
     */
    public boolean setLoadAlways() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public View isNeedEmpty() {
        return null;
    }

    public void initEmptyResource() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout and runs init, wrapEmptyView and initEmptyResource in
        // that order. Later calls reuse the same root.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewId(), container, false);
            init(rootView);
            wrapEmptyView();
            initEmptyResource();
        }
        // A view with a parent cannot be added again, so the cached root is detached from its old
        // container before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Checking isRegistered first avoids registering twice. onDestroy unregisters whenever the
        // fragment is registered.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setUserVisibleHint may run before the view exists. In that case onVisible returned
        // early, and this is the point where a fragment that is already visible gets its first
        // load.
        isPrepared = true;
        // For example, a pager page that is off screen has the hint false, so nothing loads here.
        // Its first swipe in sets the hint true and calls lazyLoad.
        if (getUserVisibleHint() && !isHidden()) {
            isVisible = true;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is recorded before onVisible reads it.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment counts as not visible. Showing it again goes through the same
        // onVisible checks.
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    public void onVisible() {
        // Returns early until the fragment is both prepared and currently visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        // isLoaded is set before lazyLoad, so a reentrant show during loading does not start a
        // second load.
        if (!isLoaded || setLoadAlways()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    public void onInvisible() {
    }

    /**
     * Returns false. Nothing in this class calls it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /** Puts the isNeedEmpty view in a frame together with a hidden state view (image + text). */
    public void wrapEmptyView() {
        mContentView = isNeedEmpty();
        // Without a ViewGroup parent nothing is wrapped. mStateView stays null and the show*
        // methods do nothing.
        if (mContentView == null || !(mContentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        parent.removeView(mContentView);
        // The frame and the state views use the host activity as their context.
        FrameLayout frame = new FrameLayout(getActivity());
        frame.addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mStateView = new LinearLayout(getActivity());
        mStateView.setOrientation(LinearLayout.VERTICAL);
        mStateView.setGravity(android.view.Gravity.CENTER);
        mStateImage = new ImageView(getActivity());
        mStateText = new TextView(getActivity());
        // The label text is centered, so a message that wraps onto several lines stays centered
        // under the image.
        mStateText.setGravity(android.view.Gravity.CENTER);
        mStateView.addView(mStateImage);
        mStateView.addView(mStateText);
        mStateView.setVisibility(View.GONE);
        frame.addView(mStateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The frame takes the content's old index and layout params, so the parent's layout is
        // unchanged.
        parent.addView(frame, index, lp);
    }

    public void setEmptyRes(int textRes, int imgRes) {
        // A text resource of 0 leaves the text null, which shows a blank label.
        mEmptyText = textRes == 0 ? null : getString(textRes);
        mEmptyImg = imgRes;
    }

    public void setEmptyRes(String text, int imgRes) {
        mEmptyText = text;
        mEmptyImg = imgRes;
    }

    public void setErrorRes(int textRes, int imgRes) {
        mErrorText = textRes == 0 ? null : getString(textRes);
        mErrorImg = imgRes;
    }

    public void setErrorRes(String text, int imgRes) {
        mErrorText = text;
        mErrorImg = imgRes;
    }

    public void setErrorClickListner(View.OnClickListener listener) {
        mErrorClickListener = listener;
    }

    /**
     * Sets the listener that showEmptyView attaches to the state panel.
     */
    public void setEmtyClickListner(View.OnClickListener listener) {
        mEmptyClickListener = listener;
    }

    public void showLoading() {
        // No dialog is shown when the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showEmptyView() {
        // The empty state attaches mEmptyClickListener, which is null unless one was set.
        showState(mEmptyText, mEmptyImg, mEmptyClickListener);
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
            // The listener is cleared, so the hidden panel holds no reference to the last state's
            // callback.
            mStateView.setOnClickListener(null);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void showState(String text, int img, View.OnClickListener click) {
        // A null mStateView means nothing was wrapped, and in that case mContentView may also be
        // null.
        if (mStateView == null) {
            return;
        }
        mStateText.setText(text);
        if (img != 0) {
            mStateImage.setImageResource(img);
        }
        // An image resource of 0 hides the image.
        mStateImage.setVisibility(img != 0 ? View.VISIBLE : View.GONE);
        mStateView.setOnClickListener(click);
        mStateView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped, so a later showLoading would build a new one.
        dismissLoading();
        mLoadingDialog = null;
        // The EventBus registration is removed whenever it exists, whatever isRegisterEventBus
        // returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
