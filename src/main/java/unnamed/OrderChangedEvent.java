package unnamed;

/**
 * 订单有变化（支付、取消、申请）：订单列表重新加载
 */
public class OrderChangedEvent {
}
