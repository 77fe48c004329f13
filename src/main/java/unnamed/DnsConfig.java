/*
 * Holds DNS resolution settings as public mutable fields on one shared instance, created when the
 * class loads. getInstance returns that same object, so a field changed by one caller is seen by
 * every other caller.
 */
package unnamed;

import android.content.Context;

public class DnsConfig {

    public static DnsConfig instance = new DnsConfig();

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public static Context appContext;

    public boolean enabled = true; //总开关

    //解析线程数
    public int threadCount=2;
    //解析超时
    public int timeoutSeconds = 120;
    //域名缓存时间
    public int cacheTtlSeconds = 600;
    public HostResolver2 dnsServer = null;

    //dns缓存
    public String cacheDirectory = TimeSource.getRootPath() + "/dnsCache/";
    public int maxCacheEntries = 10;
    public int cacheExpirySeconds = 300;

    public int maxRetries = 2;
    public String[] probeHosts = {"https://www.qiniu.com","https://www.baidu.com","https://www.google.com"};
    public int probeCount = 3;

    public boolean preferIpv4 = true;

    public static DnsConfig getInstance() {
        return instance;
    }


}
