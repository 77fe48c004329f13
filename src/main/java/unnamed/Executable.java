/*
 * Two-step work contract: execute begins the work and cancel stops it. DelayedCallbackTask
 * implements it.
 */
package unnamed;

public interface Executable {
    /**
     * 开始方法
     */
    void execute();

    /**
     * 取消
     */
    void cancel();
}
