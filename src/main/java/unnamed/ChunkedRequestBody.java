/*
 * Wraps a byte array as an OkHttp request body that reports its full length but writes it in
 * slices. Each slice is copied into a fresh RequestBody, written, and flushed to the sink before
 * the next slice.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that writes its content in slices of at most {@link #CHUNK_SIZE} bytes.
 */
public class ChunkedRequestBody extends RequestBody {
    public static final int CHUNK_SIZE = 16 * 1024;

    public final MediaType mediaType;
    public final byte[] content;

    public ChunkedRequestBody(MediaType mediaType, byte[] content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    private RequestBody subBody(int start, int len) {
        // The end index is exclusive, so this copies exactly len bytes starting at start.
        byte[] subContent = Arrays.copyOfRange(content, start, len + start);
        return RequestBody.create(contentType(), subContent);
    }

    @Override
    public long contentLength() throws IOException {
        return content.length;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        int offset = 0;
        int chunk = CHUNK_SIZE;
        while (offset < content.length) {
            // chunk only shrinks on the last pass. For 40000 bytes the slices are 16384, 16384 and
            // then 7232.
            chunk = Math.min(chunk, content.length - offset);
            RequestBody requestBody = subBody(offset, chunk);
            requestBody.writeTo(sink);
            // Flushing after each slice pushes it out before the next copy is made.
            sink.flush();
            offset += chunk;
        }
    }
}
