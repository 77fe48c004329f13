package unnamed;

/**
 * A message a web page sent into the app through WeChat (WXEntryActivity), for the running app.
 */
public class H5MessageEvent {
    public final String message;

    public H5MessageEvent(String message) {
        this.message = message;
    }
}
