package unnamed;

/**
 * A page that sends requests: told when one starts, completes or fails, and when there is no
 * network.
 */
public interface BaseView {

    void onRequestStart();

    void onRequestComplete();

    void onRequestError(int code, String errorMessage);

    void onRequestNetOff();
}
