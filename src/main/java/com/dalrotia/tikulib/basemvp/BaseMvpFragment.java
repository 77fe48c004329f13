/*
 * Fragment base holding a presenter; on destroy it cancels the presenter's pending calls, detaches
 * it and clears the field before the superclass runs its own teardown.
 */
package com.dalrotia.tikulib.basemvp;

import com.dalrotia.tikulib.base.BaseFragment;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {

    public T mPresenter;

    @Override
    public void onDestroy() {
        if (mPresenter!=null){
            ((BaseHttpRequestPresenter)mPresenter).cancelAllCall();
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
