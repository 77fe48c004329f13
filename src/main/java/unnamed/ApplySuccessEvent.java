package unnamed;

/**
 * 讲义邮寄申请提交成功：邮寄列表重新加载
 */
public class ApplySuccessEvent {
}
