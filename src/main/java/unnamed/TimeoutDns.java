/*
 * Resolves host names through the system resolver under a time limit and reports them as
 * DnsNetworkAddress records. lookupHost runs InetAddress.getAllByName on a new thread and waits at
 * most timeoutSeconds for it. lookup then turns each address into a record with a fixed 120, the
 * source "system" and the current time in seconds.
 */
package unnamed;

import com.qiniu.android.http.dns.DnsNetworkAddress;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class TimeoutDns implements HostResolver2 {

    /**
     * Defaults to 10 seconds; with zero or less, get times out at once unless the result is
     * already ready.
     */
    public int timeoutSeconds = 10;

    public TimeoutDns(){

    }

    public TimeoutDns(int timeout){
        timeoutSeconds = timeout;
    }

    public List<InetAddress> lookupHost(final String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname is null");
        }
        try {
            FutureTask<List<InetAddress>> f = new FutureTask<List<InetAddress>>(new Callable<List<InetAddress>>() {
                @Override
                public List<InetAddress> call() throws Exception {
                    return Arrays.asList(InetAddress.getAllByName(hostname));
                }
            });
            // Each lookup starts its own thread, and after a timeout that thread keeps running
            // until getAllByName returns.
            new Thread(f).start();
            return f.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {//超时 || 其他异常
            UnknownHostException unknownHostException = new UnknownHostException("dns broken when lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }

    @Override
    public List<ItemInfo2> lookup(String hostname) throws UnknownHostException {
        List<ItemInfo2> lst = new ArrayList<ItemInfo2>();
        for (InetAddress ip : lookupHost(hostname)) {
            lst.add(new DnsNetworkAddress(ip.getHostName(),
                    ip.getHostAddress(),
                    120L,
                    "system",
                    new Date().getTime() / 1000L));
        }
        return lst;
    }
}
