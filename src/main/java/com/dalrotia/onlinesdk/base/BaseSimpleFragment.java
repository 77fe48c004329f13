/*
 * Fragment base that inflates subclass content into a container beside an empty-state view and
 * maps loading, empty and network-error states onto that view.
 */
package com.dalrotia.onlinesdk.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalrotia.onlinesdk.R;

import ui.wegit.OnlineClassEmptyLayout;

public abstract class BaseSimpleFragment extends BaseAppFragment {


    public OnlineClassEmptyLayout emptyLayout;

    @Override
    public void initView4(View view, ViewGroup container) {
        emptyLayout = view.findViewById(R.id.iv_empty);

        FrameLayout frameLayout = view.findViewById(R.id.fl_base_container);

        LayoutInflater.from(context).inflate(getContentLayoutId(), frameLayout, true);
    }

    public abstract int getContentLayoutId();

    public void onViewPrepared() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_simple_fragment_layout;
    }


    @Override
    public void onRefreshData() {

    }


    @Override
    public void showLoading() {
        // Loading shows in the empty view without an image instead of a dialog.
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NO_IMAGE);
    }

    @Override
    public void onApiError(int errorCode) {
        // Reached for codes 404 and 1009 through BaseAppFragment.onApiError.
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_NETWORK_ERROR);

    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void showContent() {
        super.showContent();
        emptyLayout.hide();
    }


    @Override
    public void showEmpty() {
        // Calls dismissLoadingDialog directly instead of super.showEmpty, so
        // BaseFragment.showEmpty does not run.
        super.dismissLoadingDialog();
        emptyLayout.setShowType(OnlineClassEmptyLayout.SHOW_TYPE_EMPTY);
    }
}
