package unnamed;

/**
 * Posted by the WeChat Pay callback: whether the payment went through.
 */
public class PayResultEvent {
    public boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
