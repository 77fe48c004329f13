/*
 * onAttach stores the host context as an Activity, so hosting this fragment outside an Activity
 * throws ClassCastException. View lookups search under the fragment's root view. getCachedView
 * returns null before onCreateView and after the view is destroyed.
 */
package com.dalrotia.picture.editor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the editor's bottom-panel fragments: inflates the layout the subclass names and, once
 * the view exists, runs initView, initData and initListener in that order.
 */
public abstract class BaseEditorFragment extends Fragment {

    public Activity mActivity;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public final Activity getMActivity() {
        return mActivity;
    }

    public final Context getHostContext() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run only after the view exists, so findCachedView works inside them.
        initView();
        initData();
        initListener();
    }

    public void clearViewCache() {
    }

    public View getCachedView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public View findCachedView(int viewId) {
        return getCachedView(viewId);
    }
}
