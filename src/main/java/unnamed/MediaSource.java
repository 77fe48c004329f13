/*
 * Describes one picked media item: its LocalMedia entry, its path, an InputStream that open can
 * fail to create, and a close method.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import pelvavex.luck.picture.lib.entity.LocalMedia;

public interface MediaSource {

    LocalMedia getMedia();

    InputStream open() throws IOException;

    String getPath();

    void close();
}
