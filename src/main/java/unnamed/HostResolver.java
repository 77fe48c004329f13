/*
 * OkHttp DNS resolver that looks up every address of a host name through the system resolver,
 * dropping any ":port" suffix first; one shared instance is created lazily.
 */
package unnamed;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves a playback line's domain to its addresses, so segments can be fetched by IP.
 */
public class HostResolver implements Dns {
    public static HostResolver instance;

    /**
     * The context is not used; synchronized keeps two threads from each creating an instance.
     */
    public static synchronized HostResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HostResolver();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        // For example, "host:8080" is looked up as "host".
        String host = hostname.contains(":") ? hostname.substring(0, hostname.indexOf(':')) : hostname;
        return Arrays.asList(InetAddress.getAllByName(host));
    }
}
