package unnamed;

/**
 * 预约记录里取消了一条预约
 */
public class CancelSuccessEvent {
}
