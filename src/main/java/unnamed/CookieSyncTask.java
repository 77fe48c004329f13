package unnamed;

import android.text.TextUtils;

import anet.channel.util.ALog;

public final class CookieSyncTask implements Runnable {

    /**
     * Wraps the current cookie string, if there is one, and hands it to {@link CookieCache}.
     */
    @Override
    public void run() {
        // Any exception is logged and swallowed, so run never throws to the thread running it.
        try {
            if (!TextUtils.isEmpty(CookieCache.getCookieString()))
                CookieCache.update(new CookieCache.Entry(CookieCache.getCookieString()));
        } catch (Exception ex) {
            ALog.e("anet.CookieManager", "", null, ex);
        }
    }
}
