/*
 * Holds HLS playlist tag names, encryption method names and regular expressions that pull
 * attribute values out of playlist lines. For each pattern, group 1 is the value a parser reads.
 */
package unnamed;

import java.util.regex.Pattern;

public class HlsPlaylistPatterns {

    public static final String EXTM3U_TAG = "#EXTM3U";

    public static final String EXT_TAG_PREFIX = "#EXT";

    public static final String VERSION_TAG = "#EXT-X-VERSION";

    public static final String MEDIA_SEQUENCE_TAG = "#EXT-X-MEDIA-SEQUENCE";

    public static final String TARGET_DURATION_TAG = "#EXT-X-TARGETDURATION";

    public static final String EXTINF_TAG = "#EXTINF";

    public static final String DISCONTINUITY_TAG = "#EXT-X-DISCONTINUITY";

    public static final String ENDLIST_TAG = "#EXT-X-ENDLIST";

    public static final String KEY_TAG = "#EXT-X-KEY";

    public static final String MAP_TAG = "#EXT-X-MAP";

    public static final String PLAYLIST_TYPE_TAG = "#EXT-X-PLAYLIST-TYPE";

    public static final String STREAM_INF_TAG = "#EXT-X-STREAM-INF";

    public static final String ALLOW_CACHE_TAG = "EXT-X-ALLOW-CACHE";

    public static final String NONE_METHOD = "NONE";

    public static final String AES_128_METHOD = "AES-128";

    public static final String SAMPLE_AES_METHOD = "SAMPLE-AES";

    public static final String SAMPLE_AES_CENC_METHOD = "SAMPLE-AES-CENC";

    public static final String SAMPLE_AES_CTR_METHOD = "SAMPLE-AES-CTR";

    public static final String IDENTITY_ENCODING = "identity";

    /**
     * Example: "#EXT-X-TARGETDURATION:10" captures 10.
     */
    public static final Pattern TARGET_DURATION_PATTERN =
            Pattern.compile(TARGET_DURATION_TAG + ":(\\d+)\\b");

    /**
     * Keeps the decimal point, so "#EXTINF:9.009," captures 9.009.
     */
    public static final Pattern EXTINF_PATTERN = Pattern.compile(EXTINF_TAG + ":([\\d\\.]+)\\b");

    public static final Pattern VERSION_PATTERN = Pattern.compile(VERSION_TAG + ":(\\d+)\\b");

    public static final Pattern MEDIA_SEQUENCE_PATTERN =
            Pattern.compile(MEDIA_SEQUENCE_TAG + ":(\\d+)\\b");

    public static final Pattern BANDWIDTH_PATTERN = Pattern.compile("BANDWIDTH=(\\d+)\\b");

    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=(\\d+x\\d+)");

    /**
     * The method must be followed by optional spaces and then a comma or the end of input. So
     * "METHOD=AES-128,URI=..." captures AES-128, and SAMPLE-AES is not taken as a prefix of
     * SAMPLE-AES-CTR.
     */
    public static final Pattern METHOD_PATTERN =
            Pattern.compile(
                    "METHOD=("
                            + NONE_METHOD
                            + "|"
                            + AES_128_METHOD
                            + "|"
                            + SAMPLE_AES_METHOD
                            + "|"
                            + SAMPLE_AES_CENC_METHOD
                            + "|"
                            + SAMPLE_AES_CTR_METHOD
                            + ")\\s*(,|$)");


    public static final Pattern KEYFORMAT_PATTERN = Pattern.compile("KEYFORMAT=\"(.+?)\"");


    /**
     * The lazy match ends at the first closing quote: URI="key.bin",IV=... captures key.bin.
     */
    public static final Pattern URI_PATTERN = Pattern.compile("URI=\"(.+?)\"");


    public static final Pattern IV_PATTERN = Pattern.compile("IV=([^,.*]+)");


    public static final Pattern BYTERANGE_PATTERN = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");


}
