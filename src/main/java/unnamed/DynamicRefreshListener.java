package unnamed;

/**
 * 班级动态的一页（课程通知 1、备考资料 2、学习任务 3、班级管理 4）刷新后，清掉它那个 tab 的红点
 */
public interface DynamicRefreshListener {
    void clearTabRedDot(int moduleId);
}
