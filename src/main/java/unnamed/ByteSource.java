/*
 * A closeable byte source. Its read takes a sink and a byte count and returns a long; timeout is
 * non-null, while getSeekableStream may return null.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ByteSource extends Closeable {
   long read(@NotNull ByteBufferSink sink, long byteCount) throws IOException;

   @NotNull
   SourceTimeout timeout();

   void close() throws IOException;

   @Nullable
   SeekableStream getSeekableStream();
}
