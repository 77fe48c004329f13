/*
 * Runnable that checks RemoteGetter's shared isBinding flag when it runs; if the flag is still
 * set, it clears it and logs a binding timeout.
 */
package unnamed;

import anet.channel.util.ALog;

public final class BindingTimeoutTask implements Runnable {

    @Override // java.lang.Runnable
    public void run() {
        if (RemoteGetter.isBinding) {
            RemoteGetter.isBinding = false;
            ALog.e("anet.RemoteGetter", "binding service timeout. reset status!", (String) null, new Object[0]);
        }
    }
}
