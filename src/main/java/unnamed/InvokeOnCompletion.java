/*
 * Job completion node that hands the job's final cause to a caller-supplied handler. invoke is the
 * Function1 entry point: it casts its argument to Throwable, routes it through onCompletion and
 * returns Unit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;

public final class InvokeOnCompletion extends JobNode<Job> {
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCompletion(@NotNull Job job, @NotNull Function1<? super Throwable, Unit> handler) {
        super(job);
        // The cast only narrows the wildcard type; the handler object itself is stored.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void onCompletion(@Nullable Throwable th) {
        this.handler.invoke(th);
    }

    @Override
    public Object invoke(Object o) {
        onCompletion((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCompletion[" + DebugStrings.getClassSimpleName(this) + '@' + DebugStrings.getHexAddress(this) + ']';
    }
}
