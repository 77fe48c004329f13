/*
 * Keeps a mutable list of MessageInfo in screen order from newest to oldest and drives
 * RecyclerView updates: add prepends at position 0, addAll appends older pages at the end, and
 * clear empties the list. Each row's view type picks one of two holder classes. Both holders
 * receive the same click listener at construction, so set it before rows are created.
 */
package com.pelvavex.live.imcskit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imcskit.bean.MessageInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of a chat, newest first (the list is laid out reversed): type 1 rows come from the peer
 * (ChatAcceptViewHolder), all others from this side (ChatSendViewHolder).
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {
    /**
     * Any item type other than 1 maps to view type 2, so the send holder handles every row that is
     * not from the peer.
     */
    public static final int TYPE_ACCEPT = 1;
    public List<MessageInfo> mMessageInfos;
    public onItemClickListener mOnItemClickListener;

    /**
     * Starts with an empty list; the context is not used.
     */
    public ChatAdapter(Context context) {
        this(new ArrayList<MessageInfo>());
    }

    /**
     * The list is kept as given, so changes the caller makes to it must be followed by a notify
     * call.
     */
    public ChatAdapter(List<MessageInfo> messageInfos) {
        mMessageInfos = messageInfos;
    }

    public List<MessageInfo> getMessageInfoList() {
        return mMessageInfos;
    }

    public void addItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** A new message goes to the bottom of the screen, which is position 0. */
    public void add(MessageInfo messageInfo) {
        // With the list reversed on screen, position 0 is the bottom row, so a new message appears
        // directly under the older ones.
        mMessageInfos.add(0, messageInfo);
        notifyItemInserted(0);
    }

    /** Older messages go after the ones shown. */
    public void addAll(Collection<MessageInfo> messageInfos) {
        // Inserts start at the old size. For example, with 20 rows and 10 older messages,
        // positions 20 to 29 are announced.
        int start = mMessageInfos.size();
        mMessageInfos.addAll(messageInfos);
        notifyItemRangeInserted(start, messageInfos.size());
    }

    public void clear() {
        mMessageInfos.clear();
        // Full refresh, since every row is gone.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mMessageInfos.get(position).getItemType() == TYPE_ACCEPT ? TYPE_ACCEPT : 2;
    }

    @NonNull
    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACCEPT) {
            return new ChatAcceptViewHolder(parent, mOnItemClickListener);
        }
        return new ChatSendViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MessageInfo> holder, int position) {
        // The holders read the row position back from the tag when clicked.
        holder.itemView.setTag(position);
        holder.setData(mMessageInfos.get(position), position, mMessageInfos);
    }

    @Override
    public int getItemCount() {
        return mMessageInfos.size();
    }

    /**
     * Callbacks the holders raise on row clicks, with the row position they read back from the
     * tag. onTextLinkClick hands a boolean back to the holder.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onVideoClick(View view, int position);

        void onFileClick(View view, int position);

        void onAudioClick(View view, int position);

        void onEvaluateClick(View view, int position, int level);

        void onLongClickImage(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickText(View view, int position);

        boolean onTextLinkClick(String url);
    }
}
