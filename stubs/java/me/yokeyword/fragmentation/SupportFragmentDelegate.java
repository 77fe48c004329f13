// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment's delegate: gives the activity it is attached to, runs queued actions on the main
 * thread and keeps the fragment's visibility and animator.
 */
public class SupportFragmentDelegate {
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean supportVisible;
    private FragmentAnimator fragmentAnimator;

    public SupportFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    /**
     * Lifecycle calls a fragment forwards to its delegate; resume, pause and the hidden and
     * user-visible changes move the fragment's visibility.
     */
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        supportVisible = !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    public void onPause() {
        supportVisible = false;
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
        supportVisible = !hidden && fragment.isResumed();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        supportVisible = isVisibleToUser && fragment.isResumed();
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
        supportVisible = true;
    }

    public void onSupportInvisible() {
        supportVisible = false;
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** No fragment of this app is started for a result, so there is nobody to hand it to. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Fragments of this app are never started again while on the stack. */
    public void putNewBundle(Bundle newBundle) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() {
        };
    }
}
