/*
 * Builds an M3u8Playlist from playlist text read from a local file, from an HTTP connection, or
 * from any BufferedReader; the first two overloads only open the source and pass it to the reader
 * overload, which does all the parsing. Each #EXTINF line sets the duration held for the next uri
 * line. That uri is resolved against the url argument and added as a segment whose index is its
 * position in the list.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;

/**
 * Reads an HLS media playlist: each uri line after #EXTINF becomes a segment, resolved against
 * the playlist url.
 */
public class M3u8Parser {

    /**
     * The reader is closed when parsing ends or throws; the url argument, not the file's path, is
     * the base that segment uris resolve against.
     */
    public static M3u8Playlist parse(File file, String url) throws IOException {
        try (Reader reader = new FileReader(file)) {
            return parse(new BufferedReader(reader), url);
        }
    }

    /**
     * Request headers come from the map when it is non-null; the body is decoded as UTF-8 and the
     * connection is disconnected even when parsing throws.
     */
    public static M3u8Playlist parse(String playlistUrl, String url, Map<String, String> headers, int redirects) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(playlistUrl).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        try (Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
            return parse(new BufferedReader(reader), url);
        } finally {
            conn.disconnect();
        }
    }

    public static M3u8Playlist parse(BufferedReader reader, String url) throws IOException {
        M3u8Playlist playlist = new M3u8Playlist(url);
        String line;
        // Duration carried from the last #EXTINF to the next uri; it is reset to 0 after each
        // segment, so a uri with no #EXTINF before it gets 0.
        float duration = 0;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXTINF:")) {
                String v = line.substring(8);
                int comma = v.indexOf(',');
                // The text up to the first comma is the duration: "#EXTINF:9.76,title" gives 9.76.
                // A non-numeric value throws NumberFormatException out of parse.
                duration = Float.parseFloat(comma >= 0 ? v.substring(0, comma) : v);
            } else if (!line.startsWith("#")) {
                // A relative line resolves against url: a base ending in /a/index.m3u8 and the
                // line seg1.ts give .../a/seg1.ts. Absolute uris pass through, and other # tags
                // are skipped.
                String uri = URI.create(url).resolve(line).toString();
                playlist.segments.add(new M3u8Segment(uri, playlist.segments.size(), duration));
                duration = 0;
            }
        }
        return playlist;
    }
}
