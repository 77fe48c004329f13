package unnamed;

/**
 * The order detail screen as OrderDetailPresenter reports to it.
 */
public interface OrderDetailView2 {
    /** The order was not found or could not be loaded. */
    void onBlankResult();

    /** The order's details (an OrderDetailsBean). */
    void onDetailLoaded(Object data);

    /** The order was cancelled; msg is the server's message. */
    void onCancelled(String msg);

    void showLoading();

    void hideLoading();
}
