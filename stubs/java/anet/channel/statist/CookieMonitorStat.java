// Stand-in for anet.channel.statist.CookieMonitorStat (Taobao networksdk, later versions): the networksdk
// served inside com.umeng.umsdk:push:6.0.1 lacks it. Only the members this app calls; needs that jar.
package anet.channel.statist;

/** A report that a request went out without the monitored cookie. */
public class CookieMonitorStat extends StatObject {
    public String url;
    public String cookieName;
    public String cookieText;
    public String setCookie;
    public int missType;

    public CookieMonitorStat(String url) {
        this.url = url;
    }
}
