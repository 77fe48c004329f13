/*
 * Contract for resolving records from lookup options and network info; may throw IOException.
 */
package unnamed;

import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;

public interface DnsResolver {
    int MAX_RETRY_COUNT = 10;

    Record[] resolve(Options3 options, NetworkInfo networkInfo) throws IOException;
}
