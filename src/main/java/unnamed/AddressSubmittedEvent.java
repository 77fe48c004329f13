package unnamed;

/**
 * 代发货订单提交了收货地址：订单列表重新加载
 */
public class AddressSubmittedEvent {
}
