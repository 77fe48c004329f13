package unnamed;

/**
 * Asks open pages to close themselves: posted by a success page (or the mock web page with type 1)
 * so the pages behind it finish too.
 */
public class CloseEvent {
    private boolean close;
    private int type;

    public CloseEvent() {
    }

    public CloseEvent(int type) {
        this.type = type;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
