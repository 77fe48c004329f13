package unnamed;

import javax.annotation.Nullable;
import javax.microedition.khronos.egl.EGLContext;

import org.webrtc.EglBase;
import org.webrtc.EglBase10;
import org.webrtc.EglBase14;

/**
 * EglBase 构造工厂
 */
public final class EglBaseFactory {

    /**
     * 创建 EGL
     *
     * @param sharedContext 已有的 EGL，@Nullable 表示可传入 null
     * @param configAttributes EGL 配置属性
     * @return EGL
     */
    public static EglBase create(@Nullable EglBase.Context sharedContext, int[] configAttributes) {
        // EGL14 is chosen only when the device supports it and the shared context is null or
        // already an EglBase14.Context. Every other case goes to EglBase10, and that cast throws
        // ClassCastException unless the context is null or an EglBase10.Context.
        return EglBase14.isEGL14Supported() && (sharedContext == null || sharedContext instanceof EglBase14.Context) ? new EglBase14((EglBase14.Context)sharedContext, configAttributes) : new EglBase10((EglBase10.Context)sharedContext, configAttributes);
    }

    /**
     * 创建 EGL14
     *
     * @param configAttributes EGL 配置属性
     * @return EGL
     */
    public static EglBase createEgl14(int[] configAttributes) {
        // Builds EGL14 without checking device support and without a shared context.
        return new EglBase14((EglBase14.Context)null, configAttributes);
    }

    /**
     * 创建默认 EGL
     *
     * @return EGL
     */
    public static EglBase createDefault() {
        // Plain config and no shared context. This still goes through create, so EGL10 is used
        // where EGL14 is unsupported.
        return create((EglBase.Context)null, EglBase.CONFIG_PLAIN);
    }

    /**
     * 创建 EGL
     *
     * @param sharedContext 已有的 EGL
     * @return EGL
     */
    public static EglBase create(EglBase.Context sharedContext) {
        return create(sharedContext, EglBase.CONFIG_PLAIN);
    }

    /**
     * 创建 EGL10
     *
     * @param configAttributes EGL 配置参数
     * @return EGL
     */
    public static EglBase createEgl10(int[] configAttributes) {
        return new EglBase10((EglBase10.Context)null, configAttributes);
    }

    /**
     * 创建 EGL10
     *
     * @param sharedContext 已有的 EGL 上下文
     * @param configAttributes EGL 配置参数
     * @return EGL
     */
    public static EglBase createEgl10(EGLContext sharedContext, int[] configAttributes) {
        // The raw EGL10 context is wrapped so the new EGL shares it.
        return new EglBase10(new EglBase10.Context(sharedContext), configAttributes);
    }

    /**
     * 创建 EGL14
     *
     * @param sharedContext 已有的 EGL 上下文
     * @param configAttributes EGL 配置参数
     * @return EGL
     */
    public static EglBase createEgl14(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        return new EglBase14(new EglBase14.Context(sharedContext), configAttributes);
    }
}
