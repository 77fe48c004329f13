package unnamed;

/**
 * 课程有变化（购买、开通），学习主页收到后重新加载。
 */
public final class RefreshMainCourse {
}
