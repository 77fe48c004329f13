/*
 * Static helpers that read an owner's handle field and call release on a PlaybackListener.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HandleUtilKt {
    @NotNull
    public static final PlaybackListener getHandle(@NotNull HandleOwner $this$handle) {
        // Reads the field directly, so it returns whatever the owner holds at that moment.
        return $this$handle.handle;
    }

    public static final void releaseHandle(@NotNull PlaybackListener $this$releaseHandle) {
        $this$releaseHandle.release();
    }

    public static void ignoreHandle(HandleOwner owner) {
    }
}
