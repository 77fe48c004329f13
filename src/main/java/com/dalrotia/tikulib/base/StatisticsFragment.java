/*
 * Fragment base that reports a named statistics event to the start callback registered with
 * ShareManager. It does nothing when the fragment has no activity or no callback is set.
 */
package com.dalrotia.tikulib.base;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.tikulib.http.HttpCompatFragment;

import unnamed.ShareManager;

public abstract class StatisticsFragment extends HttpCompatFragment {

    /**
     * 做统计
     */
    public void clickEvent(String event) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ShareManager.ShareStartCallback shareStartCallback = ShareManager.getInstance().getStartCallback();
        if (shareStartCallback != null) {
            shareStartCallback.onEvent(activity, event);
        }
    }

}
