/*
 * Pairs an EGL surface handle with the EglEnvironment that owns it and routes current-context,
 * timestamp and release calls through that environment. Width and height come from cached fields
 * when those are non-negative, and otherwise from a surface query on every call. releaseSurface
 * releases the handle, swaps in the no-surface constant and marks both sizes unknown again.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class EglSurfaceWrapper {

    public int cachedWidth;

    public int cachedHeight;
    @NotNull
    public EglEnvironment eglCore;
    @NotNull
    public EglSurfaceHandle eglSurface;

    public final int getWidth() {
      // -1 from the constructor or releaseSurface means unknown; any value of zero or more set
      // through setCachedWidth is returned without asking EGL.
      if (this.cachedWidth >= 0) {
        return this.cachedWidth;
      } else {
        return this.eglCore.querySurface(this.eglSurface, EglConstants.getEglWidth());
      }
    }

    public final int getHeight() {
      if (this.cachedHeight >= 0) {
        return this.cachedHeight;
      } else {
        return this.eglCore.querySurface(this.eglSurface, EglConstants.getEglHeight());
      }
    }

    public final boolean isValid() {
       return this.eglCore.isCurrent(this.eglSurface);
    }


   public final void setPresentationTime(long nsecs) {
      this.eglCore.setPresentationTime(this.eglSurface, nsecs);
   }

    public final void makeCurrent() {
       this.eglCore.makeCurrent(this.eglSurface);
    }

    public final void detachContext() {
       this.eglCore.makeNothingCurrent();
    }

   public void releaseSurface() {
      this.eglCore.releaseSurface(this.eglSurface);
      // Later calls then pass the no-surface handle rather than the released one.
      this.eglSurface = EglConstants.getEglNoSurface();
      this.cachedHeight = -1;
      this.cachedWidth = -1;
   }

    @NotNull
    public final EglEnvironment getEglCore() {
        return this.eglCore;
    }

    public final void setEglCore(@NotNull EglEnvironment eglCore) {
        this.eglCore = eglCore;
    }

    @NotNull
    public final EglSurfaceHandle getEglSurface() {
        return this.eglSurface;
    }

    public final void setEglSurface(@NotNull EglSurfaceHandle eglSurface) {
        this.eglSurface = eglSurface;
    }

    public final void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public final void setCachedHeight(int cachedHeight) {
        this.cachedHeight = cachedHeight;
    }

    public EglSurfaceWrapper(@NotNull EglEnvironment eglCore, @NotNull EglSurfaceHandle eglSurface) {
        this.eglCore = eglCore;
        this.eglSurface = eglSurface;
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }
}
