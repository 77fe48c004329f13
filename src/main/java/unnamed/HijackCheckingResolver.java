/*
 * Wraps a ServerResolver. It resolves through that resolver, then checks the records against the
 * options and throws DnshijackingException when a check fails. Otherwise it returns the records
 * unchanged. The forceRefresh check runs before the maxAgeSeconds check.
 */
package unnamed;

import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;
import com.qiniu.android.dns.local.DnshijackingException;

import java.io.IOException;

public final class HijackCheckingResolver implements DnsResolver {
    public final ServerResolver resolver;

    @Override
    public Record[] resolve(ResolveOptions options, NetworkInfo net) throws IOException {
        Record[] records = this.resolver.resolve(options, net);
        int found;
        int index;
        Record record;
        if (options.forceRefresh) {
            int count = records.length;
            index = 0;

            // At least one record has to satisfy b() when forceRefresh is set
            while (true) {
                // If no record matches, including when the answer is empty, found stays 0 and the
                // exception below is thrown with the query name and the resolver's address.
                if (index >= count) {
                    found = 0;
                    break;
                }

                record = records[index];
                if (record.b()) {
                    found = 1;
                    break;
                }

                ++index;
            }

            if (found == 0) {
                throw new DnshijackingException(options.name, this.resolver.address.getHostAddress());
            }
        }

        // Zero turns the age check off. Otherwise every record whose b() is false must have c no
        // larger than the limit: with a limit of 60, c of 120 throws and c of 60 passes.
        if (options.maxAgeSeconds != 0) {
            int count = records.length;

            for (index = 0; index < count; ++index) {
                record = records[index];
                if (!record.b() && record.c > options.maxAgeSeconds) {
                    throw new DnshijackingException(options.name, this.resolver.address.getHostAddress(), record.c);
                }
            }
        }

        return records;
    }

    public HijackCheckingResolver(ServerResolver resolver) {
        this.resolver = resolver;
    }
}
