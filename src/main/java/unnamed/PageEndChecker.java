/*
 * Reports the end once the current page reaches or passes the page count.
 */
package unnamed;

public class PageEndChecker implements PageEndCondition {

    @Override
    public boolean isAtEnd(LayoutHelper layoutHelper) {
        return layoutHelper.getCurrentPage() >= layoutHelper.getPageCount();
    }

}
