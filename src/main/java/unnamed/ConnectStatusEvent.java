package unnamed;

/**
 * The IM connection's state: "connecting", "success", "fail" or "recnnect".
 */
public class ConnectStatusEvent {
    public String status;

    public ConnectStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
