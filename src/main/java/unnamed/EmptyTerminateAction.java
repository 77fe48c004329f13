/*
 * No-op Action whose run does nothing, shared through the static INSTANCE as a terminate hook.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class EmptyTerminateAction implements Action {
    public static final EmptyTerminateAction INSTANCE = new EmptyTerminateAction();

    @Override
    public final void run() {
    }
}
