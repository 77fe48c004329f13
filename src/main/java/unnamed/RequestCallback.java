package unnamed;

/**
 * Answer of a signed form request: the body text, or why it failed.
 */
public interface RequestCallback {

    void onResponse(String body);

    void onRequestFailed();

    void onNetworkUnavailable();
}
