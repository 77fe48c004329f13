/*
 * Two-way answer for a confirmation prompt: cancel or confirm.
 */
package unnamed;

public interface ConfirmCallback {

    //取消
    void cancel();

    // 确认
    void confirm();

}
