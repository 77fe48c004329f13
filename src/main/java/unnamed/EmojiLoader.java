/*
 * Parses the emoji list from an asset JSON on first use and caches it in a static field;
 * synchronized, so concurrent first calls parse only once.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.module_playback.bean.EmojiBean;

import java.util.List;

/**
 * The replay chat's emoji list, read once from the asset emojiapng.json.
 */
public class EmojiLoader {
    public static List<EmojiBean> emojis;

    public static synchronized List<EmojiBean> getEmojiList(Context context) {
        // If Gson yields null, the cache stays empty and the next call reads the asset again.
        if (emojis == null) {
            emojis = new Gson().fromJson(EmojiLoader2.readAssetText("emojiapng.json", context), new TypeToken<List<EmojiBean>>() {}.getType());
        }
        return emojis;
    }
}
