/*
 * Shows a notice page that closes on any tap. The i_known button and the root layout share one
 * listener that calls finish(). The status bar uses dark icons over the exercise_c80000000 color.
 */
package com.dalrotia.practice.activity.shenlun;

import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class WillNotBeCorrectedActivity extends EBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_will_not_be_corrected;
    }

    @Override
    public void initImmersionBar() {
        // Builds the immersion bar here without calling super, so only the settings in this chain
        // apply.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 1f)
                .statusBarColor(R.color.exercise_c80000000)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        findViewById(R.id.i_known)
                .setOnClickListener(closeClickListener);
        findViewById(R.id.root)
                .setOnClickListener(closeClickListener);
    }

    /**
     * One listener instance serves both views, so tapping the button or the background has the
     * same effect.
     */
    public View.OnClickListener closeClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
}
