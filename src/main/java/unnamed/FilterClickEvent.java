package unnamed;

/**
 * 课程服务页的筛选按钮展开了（EventBus 事件）
 */
public class FilterClickEvent {
}
