package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.sequences.SequencesKt__SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.Job;

/**
 * A job that is always active and never completes or cancels. Every instance behaves the same, so
 * use the shared INSTANCE.
 */
public final class NonCancellableJob extends at5 implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob();

    public NonCancellableJob() {
        super(Job.Key);
    }

    @Override
    @c86
    public boolean start() {
        // Returns false because this job has nothing to start.
        return false;
    }

    /**
     * Cancel requests are ignored, so isActive stays true.
     */
    @Override
    @c86
    public void cancel(@Nullable CancellationException cause) {
    }

    @Override
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public boolean cancel(@Nullable Throwable cause) {
        return false;
    }

    @Override
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public void cancel() {
        Job.DefaultImpls.cancel(this);
    }

    @Override
    public boolean isActive() {
        // This is true for the whole lifetime of the job.
        return true;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    @c86
    @Nullable
    public Object join(@NotNull ct5<? super wo5> $completion) {
        // join and onJoin could never finish, so they throw instead of suspending forever.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    @NotNull
    public pe6 getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    @c86
    @NotNull
    public j76 invokeOnCompletion(@NotNull qw5<? super Throwable, wo5> handler) {
        // The handler is neither stored nor called, and every call returns the same t86.a.
        return t86.a;
    }

    @Override
    @c86
    @NotNull
    public j76 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull qw5<? super Throwable, wo5> handler) {
        return t86.a;
    }

    @Override
    @c86
    @NotNull
    public w56 attachChild(@NotNull y56 child) {
        // Children are not tracked, so getChildren stays empty.
        return t86.a;
    }

    @Override
    @c86
    @NotNull
    public CancellationException getCancellationException() {
        // There is never a cancellation to report, so this always throws.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    @NotNull
    public l26<Job> getChildren() {
        return SequencesKt__SequencesKt.emptySequence();
    }

    // Empty holders that carry the annotations of the state properties
    @c86
    public static void isActive$annotations() {
    }

    @c86
    public static void isCompleted$annotations() {
    }

    @c86
    public static void isCancelled$annotations() {
    }

    @c86
    public static void getChildren$annotations() {
    }

    @Override
    @Deprecated(level = DeprecationLevel.ERROR, message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.")
    @NotNull
    public Job plus(@NotNull Job other) {
        return Job.DefaultImpls.plus(this, other);
    }

    @Override
    @NotNull
    public String toString() {
        return "NonCancellable";
    }
}
