/*
 * Shows a fragment from OnlineClassSdkManager inside this activity's container.
 */
package com.pelvavex.mini.view.dynamic;

import android.os.Bundle;

import com.pelvavex.mini.R;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.OnlineClassSdkManager;

public class DynamicActivity extends SupportActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_bank_activity);
        // The fragment is added only on first creation: after recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, OnlineClassSdkManager.INSTANCE.getDynamicFragment(true)).commitAllowingStateLoss();
        }
    }
}
