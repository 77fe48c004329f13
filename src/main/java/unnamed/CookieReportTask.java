/*
 * Runnable that reports a missing cookie. When the cookie held by CookieManager has a name and its
 * domain matches the URL's host, a non-empty request cookie header that lacks that name followed
 * by "=" is committed to AppMonitor as a CookieMonitorStat.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import java.net.HttpCookie;

public final class CookieReportTask implements Runnable {
    public final String cookieHeader;
    public final String url;

    public CookieReportTask(String url, String cookieHeader) {
        this.url = url;
        this.cookieHeader = cookieHeader;
    }


    @Override
    public void run() {
        // 检测cookie是否丢失
        if (CookieManager.getCookie() == null) {
            return;
        }
        try {
            String cookieName = CookieManager.getCookie().name;
            if (!TextUtils.isEmpty(cookieName)) {
                String host = HttpUrl.parse(url).host();
                if (HttpCookie.domainMatches(CookieManager.getCookie().domain, host)) {
                    // An empty header is never reported, and the check is a plain substring test
                    // for the name followed by "=".
                    if (!TextUtils.isEmpty(cookieHeader) && !cookieHeader.contains(cookieName + "=")) {
                        CookieMonitorStat stat = new CookieMonitorStat(url);
                        stat.cookieName = CookieManager.getCookie().name;
                        stat.cookieText = CookieManager.getCookie().text;
                        stat.setCookie = CookieManager.getCookie().setCookie;
                        stat.missType = 1;
                        AppMonitor.getInstance().commitStat(stat);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from URL parsing or the domain check, is logged and the
            // report is dropped.
            ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e, new Object[0]);
        }
    }
}
