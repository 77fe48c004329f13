package com.dalrotia.exercise.base;

import com.umeng.analytics.MobclickAgent;

/**
 * Screen that reports click events to the statistics service.
 */
public abstract class EStatisticsActivity extends EHttpCompatActivity {

    /**
     * 做统计
     */
    public void clickEvent(String event) {
        MobclickAgent.onEvent(this, event);
    }
}
