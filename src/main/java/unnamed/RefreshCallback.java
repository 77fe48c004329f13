package unnamed;

/**
 * Told when the editor's stickers or pages changed, so the undo/redo buttons can be refreshed.
 */
public interface RefreshCallback {
    void onRefresh();
}
