package unnamed;

/**
 * 课程的学习记录/下载有变化：下载列表刷新
 */
public class CourseInfoRefreshEvent {
}
