package unnamed;

/**
 * A paged list presenter: loads the first page again, or the next one.
 */
public interface IPresenter {

    void getRefreshData();

    void getMoreData();
}
