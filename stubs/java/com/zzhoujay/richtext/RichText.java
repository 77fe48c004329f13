// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/** Entry point: RichText.from(html)...into(textView). */
public class RichText {
    static File cacheDir;

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** The source read as HTML. */
    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return from(source).type(RichType.html);
    }

    /** Images fetched from the network are kept under the app's cache dir. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    /** Stops pending loads; results arriving later are dropped. */
    public static void recycle() {
        RichTextConfig.generation++;
    }
}
