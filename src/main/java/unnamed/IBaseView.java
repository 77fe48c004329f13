package unnamed;

/**
 * A page that loads data: told when a request starts, completes or fails, when there is no
 * network, and when the list is empty or has nothing more.
 */
public interface IBaseView {

    void onRequestStart();

    void onRequestComplete();

    void onRequestError(int code, String errorMessage);

    void onRequestNetOff();

    void showEmpty();

    void showNoMore();
}
