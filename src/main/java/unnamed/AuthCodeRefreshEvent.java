package unnamed;

/**
 * 授权码已刷新
 */
public class AuthCodeRefreshEvent {
}
