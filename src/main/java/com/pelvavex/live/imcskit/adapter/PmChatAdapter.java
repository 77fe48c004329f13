/*
 * Reuses ChatAdapter's rows and holders but takes its own narrower listener. It wraps that
 * listener in a full ChatAdapter listener that forwards header clicks, image clicks and three
 * kinds of long press, and drops the rest.
 */
package com.pelvavex.live.imcskit.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelvavex.live.imcskit.bean.MessageInfo;

import java.util.List;

/**
 * Rows of a private chat: the chat rows over the fragment's own list, with fewer click kinds.
 */
public class PmChatAdapter extends ChatAdapter {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shares the caller's list, so the fragment and the adapter see the same rows.
     */
    public PmChatAdapter(List<MessageInfo> messageInfos) {
        super(messageInfos);
    }

    /**
     * Overloads rather than overrides the parent method, since its parameter is the narrower
     * interface. A caller passing a ChatAdapter.onItemClickListener still reaches the parent
     * version and gets every click.
     */
    public void addItemClickListener(final onItemClickListener listener) {
        super.addItemClickListener(new ChatAdapter.onItemClickListener() {
            @Override
            public void onHeaderClick(int position) {
                listener.onHeaderClick(position);
            }

            @Override
            public void onImageClick(View view, int position) {
                listener.onImageClick(view, position);
            }

            // Video, file, audio and rating clicks are swallowed in a private chat.
            @Override
            public void onVideoClick(View view, int position) {
            }

            @Override
            public void onFileClick(View view, int position) {
            }

            @Override
            public void onAudioClick(View view, int position) {
            }

            @Override
            public void onEvaluateClick(View view, int position, int level) {
            }

            @Override
            public void onLongClickImage(View view, int position) {
                listener.onLongClickImage(view, position);
            }

            @Override
            public void onLongClickItem(View view, int position) {
                listener.onLongClickItem(view, position);
            }

            @Override
            public void onLongClickText(View view, int position) {
                listener.onLongClickText(view, position);
            }

            // Link clicks always report false to the holder.
            @Override
            public boolean onTextLinkClick(String url) {
                return false;
            }
        });
    }

    /**
     * The five clicks a private chat handles. It has the same name as the parent's interface but
     * is a separate type.
     */
    public interface onItemClickListener {
        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);

        void onImageClick(View view, int position);

        void onHeaderClick(int position);

        void onLongClickItem(View view, int position);
    }
}
