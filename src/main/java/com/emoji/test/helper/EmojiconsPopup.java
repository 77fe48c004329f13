// Stand-in for the emoji module (com.emoji.test), not served by Maven Central: only the members this app calls.
package com.emoji.test.helper;

import android.content.Context;
import android.widget.PopupWindow;

import unnamed.EmojiconGridView;

/** Popup holding emoji grids; a grid reports each tapped emoji to emojiClickListener. */
public class EmojiconsPopup extends PopupWindow {
    public EmojiconGridView.EmojiClickListener emojiClickListener;

    public EmojiconsPopup(Context context) {
        super(context);
    }
}
