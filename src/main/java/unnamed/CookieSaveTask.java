/*
 * Parses a cookie header and, when a cookie monitor is registered, finds the cookie whose name the
 * monitor watches. It copies that cookie's text and domain and the raw header into the monitor,
 * then saves it.
 */
package unnamed;

import anet.channel.util.ALog;

import java.net.HttpCookie;
import java.util.Iterator;

public final class CookieSaveTask implements Runnable {
    public final String cookieHeader;

    public CookieSaveTask(String str) {
        this.cookieHeader = str;
    }

    @Override
    public void run() {
        // Without a monitor there is no cookie name to match, so the task returns before parsing
        // anything.
        if (CookieMonitorStore.getMonitor() == null) {
            return;
        }
        try {
            // saves the first cookie whose name the monitor watches
            Iterator<HttpCookie> it = HttpCookie.parse(this.cookieHeader).iterator();
            while (it.hasNext()) {
                HttpCookie httpCookie = it.next();
                if (httpCookie.getName().equals(CookieMonitorStore.getMonitor().cookieName)) {
                    CookieMonitorStore.getMonitor().cookieString = httpCookie.toString();
                    CookieMonitorStore.getMonitor().domain = httpCookie.getDomain();
                    CookieMonitorStore.getMonitor().rawCookies = this.cookieHeader;
                    CookieMonitorStore.getMonitor().save();
                    return;
                }
            }
        } catch (Exception e) {
            // A malformed header makes HttpCookie.parse throw IllegalArgumentException; it is
            // logged here rather than passed to the thread running the task.
            ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, new Object[0]);
        }
    }
}
