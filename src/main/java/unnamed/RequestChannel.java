/*
 * Abstract channel that turns an AuthToken into a HostList, either directly through send or later
 * through a Listener passed to sendAsync.
 */
package unnamed;

public abstract class RequestChannel
{
    public abstract HostList send(AuthToken authToken);

    public abstract void sendAsync(AuthToken authToken, Listener listener);

    /**
     * Callback for {@link #sendAsync(AuthToken, Listener)}
     */
    public static interface Listener
    {
        void onResult(int errorCode, ProgressListener progressListener,
                      MergeableStats response);

    }


}
