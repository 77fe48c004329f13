package unnamed;

/**
 * 默认完成状态检查器
 */
public class CompletionChecker implements CompletionStrategy {

    /**
     * 默认检查器<br>
     * 总页码不大于当前页码时状态完成
     *
     * @param layoutHelper 加载帮助类
     * @return 完成状态
     */
    @Override
    public boolean isComplete(LayoutHelper layoutHelper) {
        // Done once the current page reaches the total, e.g. total 5 and current 5. A total of 0
        // with page 1 also counts as done.
        return layoutHelper.getTotalPage() <= layoutHelper.getCurrentPage();
    }

}
