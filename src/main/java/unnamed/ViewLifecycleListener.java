package unnamed;

/**
 * Receives a view's attach, detach, start, pause and stop events.
 */
public interface ViewLifecycleListener {
    void onAttach();

    void onDetach();

    void onPause();

    void onStart();

    void onStop();
}
