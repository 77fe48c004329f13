package unnamed;

/**
 * 可取消的对象
 */

public interface Cancelable {

    /**
     * 取消
     */
    void cancel();

}
