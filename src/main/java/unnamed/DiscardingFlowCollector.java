/*
 * Collects a flow by dropping every emitted value; emit returns Unit at once instead of
 * suspending, and one shared instance serves all callers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingFlowCollector implements FlowCollector<Object> {
    public static final DiscardingFlowCollector INSTANCE = new DiscardingFlowCollector();

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> $completion) {

        return Unit.INSTANCE;
    }

}
