package unnamed;

/**
 * 一键登录页面按返回键
 */
public class BackPressedEvent {
}
