package unnamed;

/**
 * 沉浸式状态栏相关接口
 */

public interface ImmersionBarHost {

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar();

    /**
     * 是否可以实现沉浸式
     * Is it possible to initialize the immersive
     *
     * @return true 为可以实现 false 为不可以
     */
    public boolean isImmersionEnabled();
}
