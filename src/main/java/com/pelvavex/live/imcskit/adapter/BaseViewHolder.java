/*
 * A generic RecyclerView holder whose setData does nothing until a subclass overrides it to bind
 * item m, given its position and the full MessageInfo list.
 */
package com.pelvavex.live.imcskit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.imcskit.bean.MessageInfo;

import java.util.List;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M m, int position, List<MessageInfo> dataSource) {}

}
