/*
 * Declares a blocking reader contract over a ByteSource that adds typed number reads, string
 * decoding, byte searches and option matching, and is also a java.nio ReadableByteChannel. Every
 * read or search method can throw IOException, while peek, both buffer accessors and inputStream
 * declare no checked exception. Implementations must also supply read(ByteBuffer), isOpen and
 * close from the channel interface.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ByteInput extends ByteSource, ReadableByteChannel {
    @NotNull
    ByteInput peek();

    /**
     * Kept beside getBuffer with a warning-level deprecation whose replacement expression is the
     * buffer property, so existing callers still compile; both return a ByteBufferSink.
     */
    @KotlinDeprecated(
            message = "moved to val: use getBuffer() instead",
            replaceWith = @KotlinReplaceWith(
                    expression = "buffer",
                    imports = {}
            ),
            level = DeprecationLevel.WARNING
    )
    @NotNull
    ByteBufferSink buffer();

    @NotNull
    ByteBufferSink getBuffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLe() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    long readLongLe() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexLong() throws IOException;

    /**
     * Returns int, while selectBytesIndex returns long; the two take different option types,
     * Options2 and ByteOptions.
     */
    int select(@NotNull Options2 options) throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    @NotNull
    byte[] readByteArray(long byteCount) throws IOException;

    @NotNull
    ByteString readByteString(long byteCount) throws IOException;

    @NotNull
    ByteString readByteString() throws IOException;

    long selectBytesIndex(@NotNull ByteOptions options) throws IOException;

    void readFully(@NotNull byte[] dst) throws IOException;

    int read(@NotNull byte[] dst) throws IOException;

    /**
     * Offset and count are int because they index into dst, whereas byte counts elsewhere in this
     * interface are long.
     */
    int read(@NotNull byte[] dst, int offset, int count) throws IOException;

    void readInto(@NotNull ByteBufferSink dst, long count) throws IOException;

    void skip(long byteCount) throws IOException;

    @NotNull
    String readUtf8() throws IOException;

    @NotNull
    String readUtf8(long byteCount) throws IOException;

    /**
     * This is the only nullable result here, so callers must handle null, unlike readUtf8LineTerm,
     * whose result is non-null and whose limit is a long.
     */
    @Nullable
    String readUtf8LineOrNull() throws IOException;

    @NotNull
    String readUtf8LineTerm(long limit) throws IOException;

    @NotNull
    String readUtf8Remaining() throws IOException;

    int readCodePoint() throws IOException;

    @NotNull
    String readString(long byteCount, @NotNull Charset charset) throws IOException;

    @NotNull
    String readAllString(@NotNull Charset charset) throws IOException;

    long indexOfByte(byte b) throws IOException;

    long indexOfByteFrom(byte b, long fromIndex) throws IOException;

    long indexOfByteInRange(byte b, long fromIndex, long toIndex) throws IOException;

    long indexOfByteString(@NotNull ByteString bytes) throws IOException;

    long indexOfByteString(@NotNull ByteString bytes, long fromIndex) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException;

    /**
     * Unlike rangeEquals, this takes a start and a length inside bytes as ints, while the position
     * in this input stays a long.
     */
    boolean rangeEqualsIn(long fromIndex, @NotNull ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    long indexOfBytes(@NotNull ByteString bytes) throws IOException;

    long indexOfBytesFrom(@NotNull ByteString bytes, long fromIndex) throws IOException;

    @NotNull
    InputStream inputStream();
}
