package unnamed;

/**
 * The products view as the search page sees it (the communication's other): asked to open its
 * category pick panel.
 */
public interface ProductForSearch {

    void onCallback();
}
