/*
 * Resolves a domain name with an HTTP GET to a DNS server address, using a 10-second read timeout
 * unless one is given, and turns the "ips,ttl" reply into Record objects. A bad reply returns null
 * instead of throwing: a non-200 status, a declared length outside 1 to 1024 bytes, an empty body,
 * a reply that does not split into two parts, or an unparsable TTL. I/O errors from the connection
 * itself propagate as IOException.
 */
package unnamed;

import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DnspodResolver implements DnsResolver {
   public final String server;
   public final int timeoutSeconds;

   public DnspodResolver() {
      this("119.29.29.29");
   }

   public DnspodResolver(String server) {
      this(server, 10);
   }

   public DnspodResolver(String server, int timeoutSeconds) {
      this.server = server;
      this.timeoutSeconds = timeoutSeconds;
   }

   @Override
   public Record[] resolve(DnsDomain domain, NetworkInfo info) throws IOException {
      StringBuilder urlBuilder = new StringBuilder();
      urlBuilder.append("http://");
      urlBuilder.append(this.server);
      urlBuilder.append("/d?ttl=1&dn=");
      urlBuilder.append(domain.name);
      HttpURLConnection connection = (HttpURLConnection)(new URL(urlBuilder.toString())).openConnection();
      connection.setConnectTimeout(3000);
      // The connect timeout is fixed at 3 seconds, while the read timeout scales with
      // timeoutSeconds. For example, the default of 10 gives 10000 ms.
      connection.setReadTimeout(this.timeoutSeconds * 1000);
      int responseCode = connection.getResponseCode();
      if (responseCode != 200) {
         return null;
      } else {
         int contentLength = connection.getContentLength();
         // The body is read only when the server declares a length from 1 to 1024 bytes. An
         // undeclared length of -1 or a larger one returns null.
         if (contentLength > 0 && contentLength <= 1024) {
            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[contentLength];
            int read = 0;
            try {
               int n;
               // A read may return fewer bytes than asked for, so the loop keeps filling the
               // buffer until contentLength bytes arrive or the stream ends.
               while (read < contentLength && (n = inputStream.read(buffer, read, contentLength - read)) > 0) {
                  read += n;
               }
            } finally {
               inputStream.close();
               connection.disconnect();
            }
            if (read <= 0) {
               return null;
            } else {
               // Response format: "ip1;ip2;...,ttl"
               String[] parts = (new String(buffer, 0, read)).split(",");
               if (parts.length != 2) {
                  return null;
               } else {
                  int ttl;
                  try {
                     ttl = Integer.parseInt(parts[1]);
                  } catch (Exception e) {
                     return null;
                  }

                  String[] ips = parts[0].split(";");
                  int count = ips.length;
                  if (count == 0) {
                     return null;
                  } else {
                     Record[] records = new Record[count];
                     long now = System.currentTimeMillis() / 1000L;

                     for(int i = 0; i < ips.length; ++i) {
                        records[i] = new Record(ips[i], 1, ttl, now, Record.Source.DnspodFree);
                     }

                     return records;
                  }
               }
            }
         } else {
            return null;
         }
      }
   }
}
