package unnamed;

import kotlinx.coroutines.TimeoutKt;

import org.jetbrains.annotations.NotNull;

public final class TimeoutCoroutine<U, T extends U> extends hd6<T> implements Runnable {
    @ov5
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, @NotNull ct5<? super U> uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        // Runs when the timer fires and hands e a TimeoutCancellationException carrying timeMillis
        // and this coroutine.
        e(TimeoutKt.TimeoutCancellationException(this.timeMillis, this));
    }

    @Override
    @NotNull
    public String B() {
        // For example, timeMillis 500 appends "(timeMillis=500)".
        return super.B() + "(timeMillis=" + this.timeMillis + ")";
    }
}
