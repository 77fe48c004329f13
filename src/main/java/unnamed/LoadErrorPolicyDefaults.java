/*
 * Supplies static default behaviors for LoadErrorHandlingPolicy methods, each taking the policy as
 * _this. The LoadErrorInfo forms unpack the data type, load duration, exception and error count,
 * and call the four-argument method on that policy. The deprecated four-argument forms throw
 * UnsupportedOperationException, and the load-task hook does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public final class LoadErrorPolicyDefaults {

    @Deprecated
    public static long $default$getBlacklistDurationMsFor(
            LoadErrorHandlingPolicy _this,
            int dataType, long loadDurationMs, IOException exception, int errorCount) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static long $default$getRetryDelayMsFor(
            LoadErrorHandlingPolicy _this,
            int dataType, long loadDurationMs, IOException exception, int errorCount) {
        throw new UnsupportedOperationException();
    }

    /**
     * The result is whatever _this returns from its own four-argument method, so that method
     * decides the blacklist duration; the retry delay below follows the same rule.
     */
    public static long $default$getBlacklistDurationMsFor(
            LoadErrorHandlingPolicy _this, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return _this.getBlacklistDurationMsFor(
                loadErrorInfo.mediaLoadData.dataType,
                loadErrorInfo.loadEventInfo.loadDurationMs,
                loadErrorInfo.exception,
                loadErrorInfo.errorCount);
    }

    public static long $default$getRetryDelayMsFor(
            LoadErrorHandlingPolicy _this, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return _this.getRetryDelayMsFor(
                loadErrorInfo.mediaLoadData.dataType,
                loadErrorInfo.loadEventInfo.loadDurationMs,
                loadErrorInfo.exception,
                loadErrorInfo.errorCount);
    }

    public static void $default$onLoadTaskConcluded(LoadErrorHandlingPolicy _this, long loadTaskId) {}
}
