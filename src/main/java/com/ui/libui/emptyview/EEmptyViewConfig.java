/*
 * Carries the settings for an error or empty-state page. Callers chain setters on the nested
 * Builder and call build, and EViewErrorView.setConfig reads the values back through the getters.
 * The config keeps a reference to the builder rather than copying its fields, so each getter
 * returns the builder's current value.
 */
package com.ui.libui.emptyview;

import android.view.View;

public class EEmptyViewConfig {

    /**
     * Shared with the builder that created it; setter calls on that builder after build still show
     * through the getters.
     */
    public Builder mBuilder;

    private EEmptyViewConfig(Builder builder) {
        mBuilder = builder;
    }

    public int getErrorCode() {
        return mBuilder.errorCode;
    }

    public int getDefaultEmptyStringId() {
        return mBuilder.showEmptyStringId;
    }

    public int getDefaultImageId() {
        return mBuilder.showImageId;
    }

    public int getBtnStringId() {
        return mBuilder.showBtnStringId;
    }

    public View.OnClickListener getRefreshClick() {
        return mBuilder.refreshClick;
    }

    public View.OnClickListener getMyClick() {
        return mBuilder.myClick;
    }

    public int getOtherEmptyStringId() {
        return mBuilder.showOtherEmptyString;
    }

    public View.OnClickListener getBackClick() {
        return mBuilder.backClick;
    }

    public boolean isBackVisible() {
        return mBuilder.backVisible;
    }

    /**
     * In the id fields, -1 means not set; EViewErrorView then falls back to its defaults or leaves
     * that part of the view as it was.
     */
    public static class Builder {
        public int showImageId = -1;
        public int showEmptyStringId = -1;
        public int showOtherEmptyString = -1;
        public int showBtnStringId = -1;
        /**
         * Default 3 is the code EViewErrorView renders as the empty-data page, so a config built
         * without setErrorCode shows that page.
         */
        public int errorCode = 3;
        public View.OnClickListener myClick = null;
        public View.OnClickListener refreshClick = null;
        public View.OnClickListener backClick = null;
        public boolean backVisible = false;

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        /**
         * Read only for error code 3, as the text of the empty-data page.
         */
        public Builder setEmptyString(int showEmptyStringId) {
            this.showEmptyStringId = showEmptyStringId;
            return this;
        }

        /**
         * Read only for error code 4.
         */
        public Builder setOtherEmptyString(int showOtherEmptyString) {
            this.showOtherEmptyString = showOtherEmptyString;
            return this;
        }

        public Builder setShowImageId(int showImageId) {
            this.showImageId = showImageId;
            return this;
        }

        /**
         * Read only for error code 4; the retry button is made visible there only when this is
         * set.
         */
        public Builder setBtnString(int showBtnStringId) {
            this.showBtnStringId = showBtnStringId;
            return this;
        }

        /**
         * Attached to the retry button for code 0 and for any code other than 2, 3 and 4.
         */
        public Builder setRetryClickListener(View.OnClickListener refreshClick) {
            this.refreshClick = refreshClick;
            return this;
        }

        /**
         * Attached to the retry button only for error code 4.
         */
        public Builder setMyClickListener(View.OnClickListener myClick) {
            this.myClick = myClick;
            return this;
        }

        public Builder setBackClick(View.OnClickListener backClick) {
            this.backClick = backClick;
            return this;
        }

        public Builder setBackVisible(boolean backVisible) {
            this.backVisible = backVisible;
            return this;
        }

        public EEmptyViewConfig build() {
            return new EEmptyViewConfig(this);
        }
    }
}
