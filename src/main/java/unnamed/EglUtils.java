/*
 * Reads the largest texture edge that the device's OpenGL ES driver reports, by building a
 * throwaway offscreen context. getMaxTextureSize uses the EGL14 path on API 17 and up and the
 * older EGL10 path below that, and turns any thrown exception into 0. Each path initializes the
 * default display and chooses one pbuffer-capable RGB config. It then creates a 64 by 64 pbuffer
 * and a context, makes them current, queries GL_MAX_TEXTURE_SIZE, and unbinds and destroys
 * everything. The query must sit between the two eglMakeCurrent calls, because glGetIntegerv needs
 * a context that is current on the calling thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * 获取OpenGL支持的最大尺寸
 *
 */
public class EglUtils {
    public static final String TAG = "EglUtils";

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static int queryMaxTextureSizeEgl10() {

        // numConfigs receives how many configs eglChooseConfig matched; 0 means no pbuffer-capable
        // RGB config exists, and the method then terminates the display and returns 0.
        final int numConfigs[] = new int[1];
        final int configSpec[] = new int[] {EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
        // Requests an OpenGL ES 1 context, to match the GLES10 query below.
        final int contextConfig[] =
                new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE};
        final int surfaceConfig[] = new int[] {EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE};

        final EGL10 egl = (EGL10) EGLContext.getEGL();
        final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The version output array is never read; only the initialization of the display matters
        // here.
        egl.eglInitialize(display, new int[2]);
        final EGLConfig configs[] = new EGLConfig[1];
        egl.eglChooseConfig(display, configSpec, configs, 1, numConfigs);
        if (numConfigs[0] == 0) {
            egl.eglTerminate(display);
            return 0;
        }
        final EGLConfig config = configs[0];
        final EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceConfig);
        final EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextConfig);
        // Binding the pbuffer and context makes them current on this thread, so the following
        // glGetIntegerv has a context to answer from.
        egl.eglMakeCurrent(display, surface, surface, context);
        final int maxTextureSize[] = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // Unbinding first means the surface and context are no longer current when they are
        // destroyed, so their release is not deferred.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        return maxTextureSize[0];
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int queryMaxTextureSizeEgl14() {
        final android.opengl.EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        final int version[] = new int[2];
        // The major and minor versions land in version[0] and version[1]; neither is used
        // afterward.
        EGL14.eglInitialize(display, version, 0, version, 1);
        // Unlike the EGL10 path, this spec also requires EGL_OPENGL_ES2_BIT, so the chosen config
        // can host the ES 2 context created below.
        final int configSpec[] =
                new int[] {EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                        EGL14.EGL_LEVEL, 0, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        final android.opengl.EGLConfig configs[] = new android.opengl.EGLConfig[1];
        final int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, configSpec, 0, configs, 0, 1, numConfigs, 0);
        if (numConfigs[0] == 0) {
            EGL14.eglTerminate(display);
            return 0;
        }
        final android.opengl.EGLConfig config = configs[0];
        final int surfaceConfig[] =
                new int[]{EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};
        final android.opengl.EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceConfig, 0);
        final int contextConfig[] =
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        final android.opengl.EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextConfig, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        final int maxTextureSize[] = new int[1];
        // Queried through GLES20 because the current context is ES 2; the result is a single edge
        // length in texels.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxTextureSize[0];
    }

    /**
     * 获取OpenGl支持的最大尺寸,失败时返回0
     */
    public static int getMaxTextureSize() {
        try {
            // android.opengl.EGL14 exists from API 17 (JELLY_BEAN_MR1); older devices fall back to
            // the javax EGL10 binding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return queryMaxTextureSizeEgl14();
            } else {
                return queryMaxTextureSizeEgl10();
            }
        } catch (Exception e) {
            Log.d(TAG, "getMaxTextureSize: ", e);
            return 0;
        }
    }
}
