package unnamed;

import java.io.IOException;

/**
 * Closeable 兼容接口
 */

public interface Closeable2 {
    /**
     * 关闭并释放资源
     *
     * @throws IOException if an I/O error occurs
     */
    void close() throws IOException;
}
