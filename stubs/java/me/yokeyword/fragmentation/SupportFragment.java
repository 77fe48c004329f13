// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Fragment with lazy first-visible init, visible/invisible callbacks and child root loading.
 */
public class SupportFragment extends Fragment {
    public SupportActivity _mActivity;
    private SupportActivityDelegate mChildDelegate;
    private SupportFragmentDelegate mDelegate;
    private boolean mLazyInitDone;
    private boolean mSupportVisible;
    private Bundle mSavedState;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a SupportActivity leaves _mActivity null in this stub, unlike
        // Fragmentation, which throws a RuntimeException when the host does not implement
        // ISupportActivity.
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        return !isHidden() && getUserVisibleHint()
                && (parent == null || !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible());
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                ((SupportFragment) child).dispatchVisible(visible && ((SupportFragment) child).isShownToUser());
            }
        }
    }

    /** Called once, the first time this fragment becomes visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** True when this fragment consumed the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Unlike Fragmentation's SupportFragment, this stub does not implement ISupportFragment, so it
     * cannot be passed where that interface is expected.
     */
    public SupportFragmentDelegate getSupportDelegate() {
        if (mDelegate == null) {
            mDelegate = new SupportFragmentDelegate(this);
        }
        return mDelegate;
    }

    SupportActivityDelegate getChildDelegate() {
        if (mChildDelegate == null) {
            mChildDelegate = new SupportActivityDelegate(getChildFragmentManager());
        }
        return mChildDelegate;
    }

    public void loadRootFragment(int containerId, Fragment toFragment) {
        getChildDelegate().loadRootFragment(containerId, toFragment);
    }

/** Hook for a result handed back by a started fragment; this app only overrides it. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        View view = activity == null ? null : activity.getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
