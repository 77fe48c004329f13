package unnamed;

/**
 * Posted when orders of one state change: "0" unpaid, "1" paid, "4" cancelled.
 */
public class OrderStatusEvent {
    public String status;

    public OrderStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
