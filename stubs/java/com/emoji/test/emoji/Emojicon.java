// Stand-in for the emoji module (com.emoji.test), not served by Maven Central: only the members this app calls.
package com.emoji.test.emoji;

import java.io.Serializable;

/** One emoji as the text it inserts. */
public class Emojicon implements Serializable {
    private String emoji;

    public static Emojicon fromCodePoint(int codePoint) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = new String(Character.toChars(codePoint));
        return emojicon;
    }

    public static Emojicon fromChar(char ch) {
        Emojicon emojicon = new Emojicon();
        emojicon.emoji = Character.toString(ch);
        return emojicon;
    }

    public String getEmoji() {
        return emoji;
    }

}
