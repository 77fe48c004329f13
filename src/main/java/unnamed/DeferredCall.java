/*
 * Captures a handler, a byte key and a value so that running it later passes all three to
 * MessageHandler.handle.
 */
package unnamed;

public class DeferredCall implements Runnable {
    public final MessageHandler target;
    public final byte key;
    public final Object value;

    public DeferredCall(MessageHandler target, byte key, Object value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        MessageHandler.handle(this.target, this.key, this.value);
    }
}
