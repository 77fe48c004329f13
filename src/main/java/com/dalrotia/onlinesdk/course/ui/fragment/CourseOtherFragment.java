/*
 * Abstract base fragment that satisfies the view interface with empty handlers for the loading,
 * success, empty, error, network-error, re-login and page-refresh callbacks, so a subclass
 * overrides only the ones it needs. It reports the fragment's own _mActivity as the host activity.
 * It also keeps a lazily created map from view id to view: getCachedView fills it, and
 * onDestroyView empties it.
 */
package com.dalrotia.onlinesdk.course.ui.fragment;

import android.view.View;

import java.util.HashMap;

import lib_smart_http.exception.ApiException;

import me.yokeyword.fragmentation.SupportActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.IMatchingView;

public abstract class CourseOtherFragment extends CourseBBaseServerFragment implements IMatchingView {

    @NotNull
    @Override
    public SupportActivity getHostActivity() {
        return this._mActivity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(@Nullable String message) {

    }

    @Override
    public void showException(@Nullable ApiException exception) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void doReLoginRefresh() {

    }

    @Override
    public void refreshSupportPage(int labelId, int sortId) {

    }

    @Override
    public void refreshServerPage(int sortType, @NotNull String title) {

    }

    /**
     * Maps a view id to the View found for it; it stays null until the first getCachedView call
     * creates it.
     */
    public HashMap viewCache;

    // Looks up a view by id once and keeps it for later calls.
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the layout exists, or after it is destroyed, the lookup returns null and
            // caches nothing, so a later call can still find the view.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is stored as well, but get returns null for it, so
            // the lookup is simply repeated next time.
            this.viewCache.put(id, view);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps a recreated layout from being served views from the
        // destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
