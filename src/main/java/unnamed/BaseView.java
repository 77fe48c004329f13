package unnamed;

/**
 * A page that sends requests: told when one starts, completes or fails, and when there is no
 * network. Pages that only show a loading view (LoadingView2) need none of these.
 */
public interface BaseView {

    default void onRequestStart() {
    }

    default void onRequestComplete() {
    }

    default void onRequestError(int code, String errorMessage) {
    }

    default void onRequestNetOff() {
    }
}
