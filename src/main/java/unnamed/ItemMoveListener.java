package unnamed;

/**
 * Hears a list item dragged from one position to another.
 */
public interface ItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
