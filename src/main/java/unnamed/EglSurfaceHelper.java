/*
 * Abstract base holding an EGL core and surface through EglSurfaceBase; it reports whether that
 * surface is current on the core.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class EglSurfaceHelper extends EglSurfaceBase {
    public EglSurfaceHelper(@NotNull EglCore eglCore, @NotNull EglSurface eglSurface) {
        super(eglCore, eglSurface);
        iy5.e(eglCore, "eglCore");
        iy5.e(eglSurface, "eglSurface");

    }

    public final boolean isSurfaceCurrent() {
        return getEglCore().isCurrent(getEglSurface());
    }
}
