package unnamed;

/**
 * Asks the exercise-book lists to refresh; the int says which screen posted it (2 the book detail
 * after a reset, 3 a finished practice).
 */
public class MainListRefreshEvent2 {
    private final int type;

    public MainListRefreshEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getWhich() {
        return type;
    }

    public int getEntranceType() {
        return type;
    }
}
