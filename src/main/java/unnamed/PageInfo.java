/*
 * Carries a source bit matrix and callback results together with paging data: the total, this
 * entry's index, and whether more entries follow.
 */
package unnamed;

public final class PageInfo extends SourceAndRenderers {

    public final boolean more;
    public final int total;
    public final int index;

    public PageInfo(BitMatrix sourceBitmap, CallbackResult[] callbackResults, boolean more, int pageNo, int pageIndex) {
        super(sourceBitmap, callbackResults);
        this.more = more;
        // pageNo becomes total and pageIndex becomes index, so callers must pass them in that
        // order.
        total = pageNo;
        index = pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public boolean hasMore() {
        return more;
    }
}
