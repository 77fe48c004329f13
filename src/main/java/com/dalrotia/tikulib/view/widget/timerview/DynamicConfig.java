/*
 * Holds the settings a TimerView copies in through setConfig: counting direction, whether hours
 * are shown separately, the starting count, and two counts at which listeners fire. A Builder
 * collects the values with chained setters, and build() wraps that same Builder object, so the
 * getters read its fields live and any change to the Builder after build() also changes what the
 * config returns.
 */
package com.dalrotia.tikulib.view.widget.timerview;

/**
 * 计时器view一些属性的配置类
 */

public class DynamicConfig {
    public Builder mBuilder;

    public boolean isCountDown() {
        return mBuilder.isCountDown;
    }

    public boolean isShowSecond() {
        return mBuilder.showSecond;
    }

    public int getTotalStartTime() {
        return mBuilder.totalStartTime;
    }

    public int getStopTime() {
        return mBuilder.stopTime;
    }

    public int getRealPaperTime() {
        return mBuilder.realPaperTime;
    }

    private DynamicConfig(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder{
        public boolean isCountDown = false;
        public boolean showSecond = false;
        /**
         * Counts are in seconds, since TimerView's once-per-second tick changes them by one.
         */
        public int totalStartTime = 0;
        public int stopTime = 0;//计时器停止的时间
        public int realPaperTime = 0;//实际开始作答的时间

        public Builder setCountDown(boolean countDown) {
            isCountDown = countDown;
            return this;
        }

        public Builder setRealPaperTime(int realPaperTime) {
            this.realPaperTime = realPaperTime;
            return this;
        }

        public Builder setShowSecond(boolean showSecond) {
            this.showSecond = showSecond;
            return this;
        }

        public Builder setTotalStartTime(int totalStartTime) {
            this.totalStartTime = totalStartTime;
            return this;
        }

        public Builder setStopTime(int stopTime) {
            this.stopTime = stopTime;
            return this;
        }



        /**
         * Each call returns a new DynamicConfig, but all of them share this one Builder.
         */
        public DynamicConfig build(){
            return new DynamicConfig(this);
        }
    }
}
