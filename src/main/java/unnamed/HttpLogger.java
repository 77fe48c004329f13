/*
 * Routes OkHttp logging-interceptor lines to LogUtils2 under the "http" tag, using logJson for
 * messages wrapped in braces or brackets and logText for the rest; empty messages are skipped and
 * an OutOfMemoryError is caught and printed.
 */
package unnamed;

import android.text.TextUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    public void logMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                if (message.startsWith("{") && message.endsWith("}") || message.startsWith("[") && message.endsWith("]")) {
                    LogUtils2.logJson("http", message);
                } else {
                    LogUtils2.logText("http", message);
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void log(String message) {
        this.logMessage(message);
    }
}
