/*
 * Mutable holder pairing an HttpURLConnection with an InputStream; either field may be null and is
 * read or replaced directly or through getters and setters that do plain assignment only.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.jetbrains.annotations.Nullable;

public final class ConnectionHolder {

    @Nullable
    public HttpURLConnection connection;
    @Nullable
    public InputStream stream;

    @Nullable
    public final HttpURLConnection getConnection() {
        return this.connection;
    }

    public final void setStream(@Nullable InputStream inputStream) {
        this.stream = inputStream;
    }

    public final void setConnection(@Nullable HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Nullable
    public final InputStream getStream() {
        return this.stream;
    }
}
