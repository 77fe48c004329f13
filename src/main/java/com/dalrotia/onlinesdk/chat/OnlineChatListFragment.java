/*
 * Lets a chat list fragment from the imcskit library take part in Fragmentation's support-fragment
 * system. Most lifecycle callbacks run the superclass first and then forward to one
 * SupportFragmentDelegate. The two destroy callbacks run the delegate first instead. All
 * ISupportFragment methods hand off to that same delegate, so visibility, transitions, animators,
 * back handling and fragment results are all tracked in one place.
 */
package com.dalrotia.onlinesdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.pelvavex.live.imcskit.ui.ChatListFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;

public class OnlineChatListFragment extends ChatListFragment implements ISupportFragment {
    /**
     * Built with this fragment when the instance is constructed. It holds all support-fragment
     * state, and getSupportDelegate returns this same object, so outside callers and these
     * overrides share it.
     */
    public final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    /**
     * Null until onAttach runs.
     */
    public SupportActivity _mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.onAttach(activity);
        // Read only after mDelegate.onAttach has received the activity. The cast requires a
        // SupportActivity host; any other activity type makes this line throw ClassCastException.
        _mActivity = (SupportActivity) mDelegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The superclass animation is not consulted here; the delegate's result is returned on its
        // own.
        return mDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate is torn down before the superclass destroys the view, the reverse of the
        // order used when creating.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // As in onDestroyView, the delegate goes first and the superclass second.
        mDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide changes go to the delegate after the superclass has updated the fragment's
        // own hidden state.
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints reach the delegate as well as the superclass, so both view pager style
        // visibility and hide/show reach one place.
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void enqueueAction(Runnable runnable) {
        // Queued and posted runnables are run by the delegate, not by this fragment.
        mDelegate.enqueueAction(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        // Returns the field itself, not a copy.
        return mDelegate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        mDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        mDelegate.onSupportInvisible();
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public void onSupportVisible() {
        mDelegate.onSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The delegate's answer is passed on unchanged; it tells the caller whether this fragment
        // consumed the back press.
        return mDelegate.onBackPressedSupport();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Results set by another fragment through setFragmentResult arrive here and go to the
        // delegate.
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        mDelegate.onNewBundle(args);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        // Extra transaction options come from the delegate as well.
        return mDelegate.extraTransaction();
    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        mDelegate.onEnterAnimationEnd(savedInstanceState);
    }
}
