package com.ui.libui.timerview;

/**
 * How an ETimerView counts: down or up, from totalStartTime to stopTime (seconds), whether
 * seconds are shown, and the time (seconds) at which the real exam would have ended.
 */
public class EDynamicConfig {

    public final boolean countDown;
    public final boolean showSecond;
    public final int totalStartTime;
    public final int stopTime;
    public final int realPaperTime;

    private EDynamicConfig(Builder builder) {
        this.countDown = builder.countDown;
        this.showSecond = builder.showSecond;
        this.totalStartTime = builder.totalStartTime;
        this.stopTime = builder.stopTime;
        this.realPaperTime = builder.realPaperTime;
    }

    public static class Builder {

        private boolean countDown;
        private boolean showSecond = true;
        private int totalStartTime;
        private int stopTime = -1;
        private int realPaperTime = -1;

        public Builder setCountDown(boolean countDown) {
            this.countDown = countDown;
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

        /** The count at which the timer stops and reports timeOver; -1 for never. */
        public Builder setStopTime(int stopTime) {
            this.stopTime = stopTime;
            return this;
        }

        public Builder setRealPaperTime(int realPaperTime) {
            this.realPaperTime = realPaperTime;
            return this;
        }

        public EDynamicConfig build() {
            return new EDynamicConfig(this);
        }
    }
}
