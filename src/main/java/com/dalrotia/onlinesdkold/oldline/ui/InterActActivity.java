/*
 * Titles the toolbar from the interact string and loads a new LiveFragment as the root fragment
 * into the container id the base class passes in.
 */
package com.dalrotia.onlinesdkold.oldline.ui;

import android.os.Bundle;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdkold.oldline.ui.fragment.LiveFragment;

/**
 * 互动课：即将上课 / 我的互动课
 */
public class InterActActivity extends BaseSimpleToolBarActivity {

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int containerId) {
        setToolBarTitle(getString(R.string.interact));
        getSupportDelegate().loadRootFragment(containerId, new LiveFragment());
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }
}
