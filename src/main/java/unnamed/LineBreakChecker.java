/*
 * Decides when the next view must wrap to a new row.
 */
package unnamed;

public class LineBreakChecker implements ItemPredicate {

    @Override
    public boolean matches(LayoutHelper layoutHelper) {
        // Wraps only if the row already holds a view, so a view wider than the row still stays on
        // an empty row.
        return layoutHelper.getCursorX() > layoutHelper.getLeftBorder() && layoutHelper.getCursorX() + layoutHelper.getViewWidth() > layoutHelper.getRightBorder();
    }
}
