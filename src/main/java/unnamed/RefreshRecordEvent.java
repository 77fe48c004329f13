package unnamed;

/**
 * 重新加载预约记录
 */
public class RefreshRecordEvent {
}
