/*
 * Resolves a host name through an HTTP DNS resolver aimed at a fixed server address, with the
 * given timeout. Each returned Record becomes a DnsNetworkAddress tagged "httpdns" and stamped
 * with the current time.
 */
package unnamed;

import com.qiniu.android.dns.Record;
import com.qiniu.android.http.dns.DnsNetworkAddress;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HttpDnsResolver2 implements HostResolver2 {

    public DnsResolver dnsClient;

    public HttpDnsResolver2(int dnsTimeout) {
        dnsClient = new DnspodResolver("119.29.29.29", dnsTimeout);
    }

    @Override
    public List<ItemInfo2> lookup(String host) throws UnknownHostException {
        Record[] records;
        try {
            Options3 options = new Options3(host);
            // I/O failures are rethrown as UnknownHostException with the original exception text,
            // so callers see one failure type.
            records = dnsClient.resolve(options, null);
        } catch (IOException e) {
            throw new UnknownHostException(e.toString());
        }

        // A null or empty record array yields null rather than an empty list, so callers must
        // check for null.
        if (records != null && records.length != 0) {
            List<ItemInfo2> networkAddresses = new ArrayList<ItemInfo2>();

            for (Record record : records) {
                networkAddresses.add(new DnsNetworkAddress(host, record.a, (long) record.d, "httpdns", new Date().getTime()));
            }

            return networkAddresses;
        } else {
            return null;
        }
    }
}
