package unnamed;

/**
 * 自定义事件请求返回的内容
 */
public interface InfoCallback {
    void onInfo(String info);
}
