package unnamed;

/**
 * Receives a page's attach, start, pause, stop and detach events, and the show/hide of its
 * analysis.
 */
public interface ViewLifecycleListener {
    void onAttach2();

    default void onPageDetach() {
    }

    void onPagePause();

    void onPageStart();

    default void onPageStop() {
    }

    default void showAnalysis() {
    }

    default void hideAnalysis() {
    }
}
