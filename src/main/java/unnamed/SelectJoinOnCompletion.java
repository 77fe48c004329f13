/*
 * Completion node that resumes a select clause waiting on a job's join once that job completes.
 * invoke casts its argument to Throwable and forwards it to onCompletion, returning Unit.
 */
package unnamed;

import kotlinx.coroutines.JobSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class SelectJoinOnCompletion<R> extends JobNode<JobSupport> {
    public final Function1<Continuation<? super R>, Object> block;
    public final SelectInstance<R> select;

    public SelectJoinOnCompletion(@NotNull JobSupport job, @NotNull SelectInstance<? super R> select, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        super(job);
        this.select = (SelectInstance<R>) select;
        // The double cast only changes the generic types.
        this.block = (Function1<Continuation<? super R>, Object>) (Function1) block;
    }

    @Override
    public void onCompletion(@Nullable Throwable th) {
        // block starts only if this clause wins the select, with the select's completion as its
        // continuation; the cause is ignored.
        if (this.select.trySelect()) {
            CoroutineUtils.startCoroutine(this.block, this.select.getCompletion());
        }
    }

    @Override
    public Object invoke(Object o) {
        onCompletion((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "SelectJoinOnCompletion[" + this.select + ']';
    }
}
