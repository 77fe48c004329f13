/*
 * MVP base activity: on destroy it cancels the presenter's queued calls, detaches its view and
 * drops the reference, all before the base teardown.
 */
package com.dalrotia.tikulib.basemvp;

import com.dalrotia.tikulib.base.BaseActivity;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {

    public T mPresenter;

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.cancelAllCall();
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
