/*
 * Holds the playlist url and its segments in file order; M3u8Parser.parse fills the mutable list
 * as it reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed HLS media playlist.
 */
public class M3u8Playlist {
    public final String url;
    public final List<M3u8Segment> segments = new ArrayList<>();

    public M3u8Playlist(String url) {
        this.url = url;
    }

    public List<M3u8Segment> getSegments() {
        return segments;
    }
}
