package unnamed;

/**
 * Hears whether the editor's stickers can be undone or redone.
 */
public interface EditViewListener {

    void onUndoStateChanged(boolean canUndo, boolean canRedo);
}
