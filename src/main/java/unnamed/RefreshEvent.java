package unnamed;

/**
 * Posted when shown data changed elsewhere and the listening screen should refresh.
 */
public class RefreshEvent {

    public int type;

    public RefreshEvent() {
    }

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
