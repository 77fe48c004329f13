package unnamed;

/**
 * Hears whether the current page's doodles can be undone or redone, for pen paths and for labels.
 */
public interface EditDoodleListener {

    void onDoodleStateChanged(boolean undoEnabled, boolean redoEnabled, boolean labelUndoEnabled, boolean labelRedoEnabled);
}
