package unnamed;

/**
 * The page whose state layout (loading, no data, load failed) asks it to load again.
 */
public interface LayoutStateModel {
    void onRefresh();
}
