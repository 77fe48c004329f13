package unnamed;

/**
 * 答疑有变化（提问、追问提交后），我的答疑列表重新加载
 */
public class RefreshQAAnswerListEvent {
}
