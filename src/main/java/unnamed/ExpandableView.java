/*
 * Contract for a view that can be shown, hidden and queried for its expanded state.
 */
package unnamed;

public interface ExpandableView {
    boolean isExpanded();

    boolean isVisible();

    void setIgnoreRecommendHeight(boolean ignore);

    void hide();

    void show();
}
