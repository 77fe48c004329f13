package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * RequestBody wrapper that reports write progress to a listener.
 */
public class ProgressRequestBody extends RequestBody {

    public RequestBody delegate;
    public ProgressListener listener;
    public CountingSink countingSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    // returns the size of this request body
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    // returns the Content-Type header for this body
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    // writes the content of this request to out
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        countingSink = new CountingSink(sink);
        BufferedSink bufferedBufferedByteSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedBufferedByteSink);
        bufferedBufferedByteSink.flush();
    }

    // receives the number of bytes written so far and the total length
    public interface ProgressListener {
        void onProgress(long currentBytes, long totalBytes);
    }

    public final class CountingSink extends ForwardingSink {

        public long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            listener.onProgress(bytesWritten, contentLength());
        }
    }

}
