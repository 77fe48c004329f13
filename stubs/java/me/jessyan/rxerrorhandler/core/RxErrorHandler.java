// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served by Maven Central: only the members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.app.Application;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {

    private final Application context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Application context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Application context;
        private ResponseErrorListener listener;

        public Builder with(Application context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The library's builder throws IllegalStateException when the context or the listener is
         * missing; this stub builds with null values.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(context, listener);
        }
    }
}
