/*
 * Error-view settings held as public fields with getters. The nested Builder writes straight into
 * one ConfigError instance and returns that instance from build.
 */
package unnamed;

import android.view.View;

/**
 * Settings of the book catalogue's error view: which state to show (0 network, 2 server, 3 empty,
 * 4 custom), its texts and images (-1 = the view's own), and its click listeners.
 */
public class ConfigError {
    /**
     * Starts at 3, so a config built without setErrorType shows the empty state.
     */
    public int errorType = 3;
    /**
     * Among the text and image resources, only emptyImageRes and emptyTextRes have Builder
     * setters. retryTextRes and errorTextRes stay -1 unless their public fields are set directly.
     */
    public int retryTextRes = -1;
    public int emptyTextRes = -1;
    public int errorTextRes = -1;
    public int emptyImageRes = -1;
    public View.OnClickListener reloadClickListener;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener backClickListener;
    /**
     * Has no Builder setter and starts false.
     */
    public boolean backVisible;

    public int getErrorType() {
        return errorType;
    }

    public int getRetryTextRes() {
        return retryTextRes;
    }

    public int getEmptyTextRes() {
        return emptyTextRes;
    }

    public int getErrorTextRes() {
        return errorTextRes;
    }

    public int getEmptyImageRes() {
        return emptyImageRes;
    }

    public View.OnClickListener getReloadClickListener() {
        return reloadClickListener;
    }

    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    public static class Builder {
        /**
         * build returns this same object, not a copy. Setters called after build still change the
         * config already returned.
         */
        public ConfigError config = new ConfigError();

        public Builder setErrorType(int errorType) {
            config.errorType = errorType;
            return this;
        }

        public Builder setEmptyImageRes(int emptyImageRes) {
            config.emptyImageRes = emptyImageRes;
            return this;
        }

        public Builder setEmptyTextRes(int emptyTextRes) {
            config.emptyTextRes = emptyTextRes;
            return this;
        }

        public Builder setReloadClickListener(View.OnClickListener reloadClickListener) {
            config.reloadClickListener = reloadClickListener;
            return this;
        }

        public ConfigError build() {
            return config;
        }
    }
}
