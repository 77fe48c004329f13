/*
 * Callback receiving a loaded M3u8Bean together with an accompanying string.
 */
package unnamed;

import com.pelvavex.module_playback.bean.M3u8Bean;

public interface M3u8Callback {
    void onM3u8Loaded(M3u8Bean m3U8Bean, String str);
}
