package unnamed;

/**
 * Posted once an order is paid, so order lists and the course page refresh.
 */
public class PaySuccessEvent {
    public boolean success;

    public PaySuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
