package unnamed;

/**
 * The search page as the products view sees it: told which category the view picked, when the
 * pick changes, and when the pick panel closes.
 */
public interface SearchProductView {

    void onSelected(String name, Object id);

    void onSelectChanged(String name, Object id);

    void onDismiss();
}
