/*
 * Builds one grid page of emoji. It inflates the grid layout, chooses the emoji array, and
 * attaches an adapter whose click callback forwards each picked emoji first to the popup's click
 * listener and then to the EmojiconPopupListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.emoji.test.R;
import com.emoji.test.emoji.Emojicon;
import com.emoji.test.helper.EmojiconsPopup;

import java.util.Arrays;
import java.util.List;

public class EmojiconGridView {
    public View                      rootView;
    public EmojiconPopupListener     listener;
    public Emojicon[]                emojicons;
    public EmojiconsPopup            popup;
    public boolean                   useSystemDefault = false;

    public EmojiconGridView(Context context, Emojicon[] data, final EmojiconPopupListener l, final EmojiconsPopup popup, boolean getRecents) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popup = popup;
        rootView = inflater.inflate(R.layout.emojicon_grid, null);
        setListener(l);
        GridView                    gridView     = (GridView) rootView.findViewById(R.id.Emoji_GridView);
        if (data == null) {
            // A null data array falls back to the shared EmojiTable2.emojis table.
            emojicons = EmojiTable2.emojis;
        } else {
            List<Emojicon> emojis = Arrays.asList(data);
            // Copies the supplied array into a new array through a list, so later slot changes in
            // the caller's array do not alter this grid; the Emojicon objects themselves are
            // shared.
            emojicons = emojis.toArray(new Emojicon[emojis.size()]);
        }

        EmojiconAdapter                    adapter      = new EmojiconAdapter(rootView.getContext(), emojicons, getRecents);
        adapter.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                // The popup field is read at click time, so it must be non-null whenever an emoji
                // is tapped; its listener and this.listener may each be null and are then skipped.
                EmojiClickListener popupListener = EmojiconGridView.this.popup.emojiClickListener;
                if (popupListener != null) popupListener.onEmojiconClicked(emojicon);
                if (EmojiconGridView.this.listener != null) {
                    EmojiconGridView.this.listener.onEmojiconSelected(EmojiconGridView.this.rootView.getContext(), emojicon);
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    private void setListener(EmojiconPopupListener l) {
        listener = l;
    }

    public interface EmojiClickListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
