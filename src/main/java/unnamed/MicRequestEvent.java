package unnamed;

/**
 * 已申请连麦（抢麦成功），粘性事件
 */
public class MicRequestEvent {
}
