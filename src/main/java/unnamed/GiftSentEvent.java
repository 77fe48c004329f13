package unnamed;

/**
 * The server answered a flower (isFlower true) or gold gift; info is its raw answer.
 */
public class GiftSentEvent {
    public boolean isFlower;
    public String info;

    public GiftSentEvent(boolean isFlower, String info) {
        this.isFlower = isFlower;
        this.info = info;
    }

    public boolean isFlower() {
        return isFlower;
    }

    public String getInfo() {
        return info;
    }
}
