package unnamed;

/**
 * 旧版订单课程列表重新加载
 */
public class InterfaceRefreshEvent {
}
