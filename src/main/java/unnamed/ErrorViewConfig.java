package unnamed;

import android.view.View;

/**
 * What a CommonViewErrorView shows: the error code (0 no network, 2 server error, 3 no data,
 * others load failed), an optional icon and message replacing the defaults, and the retry action.
 * Callers name the builder's setters in several ways; each group sets the same field.
 */
public class ErrorViewConfig {

    private final int errorCode;
    private final int iconRes;
    private final CharSequence message;
    private final View.OnClickListener retryListener;

    private ErrorViewConfig(Builder builder) {
        this.errorCode = builder.errorCode;
        this.iconRes = builder.iconRes;
        this.message = builder.message;
        this.retryListener = builder.retryListener;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 0 when the default icon for the code is to be used. */
    public int getIconRes() {
        return iconRes;
    }

    /** null when the default message for the code is to be used. */
    public CharSequence getMessage() {
        return message;
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    public static class Builder {

        private int errorCode = 3;
        private int iconRes;
        private CharSequence message;
        private View.OnClickListener retryListener;

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setCode(int errorCode) {
            return setErrorCode(errorCode);
        }

        public Builder setErrorType(int errorCode) {
            return setErrorCode(errorCode);
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setImage(int iconRes) {
            return setIcon(iconRes);
        }

        public Builder setImageRes(int iconRes) {
            return setIcon(iconRes);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setText(CharSequence message) {
            return setMessage(message);
        }

        public Builder setTip(CharSequence message) {
            return setMessage(message);
        }

        public Builder setOnRetryClickListener(View.OnClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        public Builder setOnRetryListener(View.OnClickListener listener) {
            return setOnRetryClickListener(listener);
        }

        public Builder setRetryListener(View.OnClickListener listener) {
            return setOnRetryClickListener(listener);
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            return setOnRetryClickListener(listener);
        }

        public ErrorViewConfig build() {
            return new ErrorViewConfig(this);
        }
    }
}
