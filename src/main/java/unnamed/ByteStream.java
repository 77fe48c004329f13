package unnamed;

import java.io.IOException;

/**
 * 字节读取接口
 */
public interface ByteStream {

    /**
     * 从当前读取位置开始，向后读取{@code length}个字节。
     *
     * @param bytes 存放读取到的字节。
     * @param offset bytes下标。
     * @param length 要读取的字节数。
     * @return 读取到的字节数。
     */
    int read(byte[] bytes, int offset, int length) throws IOException;

    /**
     * 从当前读取位置开始，读取一个字节。
     *
     * @return 读取到的字节。
     */
    int read() throws IOException;

    /**
     * 从当前读取位置开始，预读取字节。
     *
     * @param bytes 存放读取到的字节。
     * @param length 要读取的字节数。
     * @return 读取到的字节数。
     */
    int peek(byte[] bytes, int length) throws IOException;

    /**
     * 跳过指定的字节数。
     *
     * @param bytes 要跳过的字节数。
     */
    void skip(long bytes) throws IOException;

    /**
     * 获取当前的读取位置。
     *
     * @return 当前读取位置。
     */
    long getPosition() throws IOException;

    /**
     * 关闭当前流。
     */
    void close() throws IOException;
}
