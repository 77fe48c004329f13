/*
 * Disposes the stored handle when its completion callback runs, whatever the cause.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCompletion extends m86<g86> {
    public final j76 e;

    public DisposeOnCompletion(@NotNull g86 job, @NotNull j76 handle) {
        super(job);
        this.e = handle;
    }

    @Override
    public void e(@Nullable Throwable cause) {
        // The cause is ignored, so normal and failed completion both dispose the handle.
        this.e.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        // The argument is cast to Throwable and passed to e, and wo5.a is returned.
        e((Throwable) cause);
        return wo5.a;
    }

    @Override
    @NotNull
    public String toString() {
        return "DisposeOnCompletion[" + this.e + ']';
    }
}
