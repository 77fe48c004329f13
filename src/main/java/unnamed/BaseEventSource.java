/*
 * Abstract FlowSource whose subclasses accept ClosedChannel listeners, can be closed, look up an
 * ApiResponse2 for an optional flow option, and expose nullable state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseEventSource extends FlowSource {
    public abstract void addListener(@NotNull ClosedChannel<?> closedChannel);

    public abstract void close();

    @Nullable
    public abstract ApiResponse2 findResult(@Nullable FlowSource.FlowOption flowOption);

    @Nullable
    public abstract Object getState();
}
