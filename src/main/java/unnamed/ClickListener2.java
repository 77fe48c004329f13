package unnamed;

/**
 * 单击监听
 */

public interface ClickListener2 {
    /**
     * 点击
     */
    void onClick();
}
