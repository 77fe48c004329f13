package unnamed;

/**
 * The page hosting a products view, as the products view sees it through a communication's self:
 * the products view asks it to hide its own top bar when the view shows its own title row.
 */
public interface MoreProductView {

    void hideTopBar(Object id);
}
