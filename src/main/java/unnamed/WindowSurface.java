/*
 * Wraps an EGL window surface made from either a Surface or a SurfaceTexture; when asked to,
 * release also releases the Surface it was given.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import org.jetbrains.annotations.NotNull;

public class WindowSurface extends EglSurfaceHelper {
    /**
     * release frees the Surface only when this is true; the two-argument Surface constructor
     * leaves it false.
     */
    public boolean releaseSurface;
    public Surface surface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface, int mask, DefaultConstructorMarker marker) {
        // Bit 4 picks the default false for releaseSurface.
        this(eglCore, surface, (mask & 4) != 0 ? false : releaseSurface);
    }

    @Override
    public void release() {
        super.release();
        // With the SurfaceTexture constructor this flag stays false and surface stays null, so
        // only the EGL side is released.
        if (this.releaseSurface) {
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            // Clearing the field means a second release call finds null and skips the Surface.
            this.surface = null;
        }
    }

    @GenerateOverloads
    public WindowSurface(@NotNull EglCore eglCore, @NotNull Surface surface, boolean releaseSurface) {
        super(eglCore, eglCore.createWindowSurface(surface));
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    public WindowSurface(@NotNull EglCore eglCore, @NotNull SurfaceTexture surfaceTexture) {
        super(eglCore, eglCore.createWindowSurface(surfaceTexture));
    }

    @GenerateOverloads
    public WindowSurface(@NotNull EglCore eglCore, @NotNull Surface surface) {
        this(eglCore, surface, false, 4, (DefaultConstructorMarker) null);
    }
}
