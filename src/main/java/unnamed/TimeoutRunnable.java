/*
 * Runs when a request's time limit expires. If the call was not already cancelled, it marks it
 * cancelled, records error code -202 in the request statistic, logs and commits that statistic,
 * cancels the call, and finishes the callback with -202.
 */
package unnamed;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

public class TimeoutRunnable implements Runnable {
    public final TaskHolder task;

    public TimeoutRunnable(TaskHolder task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The compare-and-set lets only one caller go on to cancel and finish the call, so a later
        // run does nothing.
        if (this.task.callHolder.cancelled.compareAndSet(false, true)) {
            RequestStatistic requestStatistic = this.task.callHolder.request.statistic;
            // A statistic already marked done is left as it is, but the call is still cancelled
            // and the callback still finishes.
            if (requestStatistic.isDone.compareAndSet(false, true)) {
                requestStatistic.statusCode = -202;
                requestStatistic.msg = ErrorConstant.getErrMsg(-202);
                requestStatistic.rspEnd = System.currentTimeMillis();
                ALog.e("anet.UnifiedRequestTask", "task time out", this.task.callHolder.url, "rs", requestStatistic);
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(-202, null, requestStatistic, null));
            }
            this.task.callHolder.cancelCall();
            CallHolder callHolder = this.task.callHolder;
            // The finish event carries the same -202 code and the original request.
            callHolder.callback.onFinish(new DefaultFinishEvent(-202, null, callHolder.request.getRequest()));
        }
    }
}
