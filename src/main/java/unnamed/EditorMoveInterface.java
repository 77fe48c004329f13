package unnamed;

/**
 * An editor page list that can move a page from one position to another.
 */
public interface EditorMoveInterface {
    void itemMove(int oldIndex, int newIndex);
}
