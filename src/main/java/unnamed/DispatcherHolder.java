/*
 * Publishes the MainDispatcher and IoDispatcher singletons as static constants read once at class
 * load, with getters that return those same instances.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatcherHolder {

    @NotNull
    public static final MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;

    @NotNull
    public static final IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;

    @NotNull
    public static final MainDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    @NotNull
    public static final IoDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
