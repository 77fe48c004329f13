/*
 * Hosts a MainMockFragment, built with the flag true, as the root fragment in fl_container. The
 * data and listener hooks are left empty.
 */
package com.dalrotia.tikulib.sdk.activity;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.fragment.MainMockFragment;

public class TikuSdkMockPageActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.tikusdk_activity_mock_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        MainMockFragment fragment = new MainMockFragment(true);
        loadRootFragment(R.id.fl_container,fragment);
    }
}
