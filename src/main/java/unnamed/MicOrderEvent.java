package unnamed;

/**
 * 麦序状态发生改变，粘性事件
 */
public class MicOrderEvent {
}
