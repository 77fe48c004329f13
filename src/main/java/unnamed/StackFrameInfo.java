package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.Nullable;

/**
 * Java栈帧信息的接口。
 *
 * @since 1.3
 */
@SinceKotlin(version = "1.3")
public interface StackFrameInfo {
    /**
     * 返回此堆栈帧描述的方法的堆栈跟踪元素。
     *
     * @return The element describing a method of this stack frame.
     */
    @Nullable
    StackTraceElement getStackTraceElement();

    /**
     * 返回调用当前此函数的函数的堆栈帧。
     *
     * @return caller frame information, if any.
     */
    @Nullable
    StackFrameInfo getCallerFrame();
}
