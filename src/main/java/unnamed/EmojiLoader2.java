/*
 * Parses a JSON asset with Gson into a list of EmojiBean cached in a static field shared by the
 * whole process. readAssetText reads the asset line by line, trims the joined text and returns
 * null on any exception; loadEmojis parses that text under the class lock only while the cache is
 * still null, then hands every caller the same list.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.livingroom.bean.EmojiBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class EmojiLoader2
{
    public static List<EmojiBean> emojis;
    
    public static String readAssetText(final String s, Context context) {
        try (final InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(s));
             final BufferedReader reader = new BufferedReader(inputStreamReader)) {
            final StringBuilder sb = new StringBuilder();
            while (true) {
                final String line = reader.readLine();
                if (line == null) {
                    return sb.toString().trim();
                }
                // Line breaks are discarded, so the lines are joined end to end.
                sb.append(line);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static synchronized List<EmojiBean> loadEmojis(final Context context) {
        // If parsing yields null, the cache stays null and the next call reads the asset again.
        if (EmojiLoader2.emojis == null) {
            EmojiLoader2.emojis = (List<EmojiBean>)new Gson().fromJson(readAssetText("emojiapng.json", context), new TypeToken<List<EmojiBean>>() {}.getType());
        }
        return EmojiLoader2.emojis;
    }
}
