/*
 * Fragment that gives BaseFragment its layout resource and leaves initView with no view setup.
 */
package com.dalrotia.onlinesdk.login;

import com.dalrotia.onlinesdk.R;

import kotlin_base.base.BaseFragment;

public class TestF extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.acitivty_empty_layout;
    }

    @Override
    public void initView() {



    }


}
