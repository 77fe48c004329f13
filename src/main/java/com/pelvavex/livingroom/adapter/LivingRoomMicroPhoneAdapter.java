/*
 * RecyclerView adapter for the microphone queue, where each row is a single TextView built in
 * code. Rows read the micros list by position and compare against roomData, so the owner must call
 * a notify method after changing the list.
 */
package com.pelvavex.livingroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.data.LivingRoomData;

import java.util.List;

/**
 * 麦序列表：名次、昵称，发言中的标“发言中”，自己标“（我）”
 */
public class LivingRoomMicroPhoneAdapter extends RecyclerView.Adapter<LivingRoomMicroPhoneAdapter.MicroHolder> {
    public Context context;
    public List<RobMicroBean> micros;
    public LivingRoomData roomData;

    public LivingRoomMicroPhoneAdapter(Context context, List<RobMicroBean> micros, LivingRoomData roomData) {
        this.context = context;
        this.micros = micros;
        this.roomData = roomData;
    }

    @NonNull
    @Override
    public MicroHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Vertical padding is half the horizontal; at density 3.0 that is 36 px left and right and
        // 18 px top and bottom.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MicroHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroHolder holder, int position) {
        RobMicroBean bean = micros.get(position);
        StringBuilder text = new StringBuilder();
        // Rank is the position plus one, so the first bean shows as "1. name".
        text.append(position + 1).append(". ").append(bean.getUsername());
        // The user's own row is found by matching its uc with the room data's uc; TextUtils.equals
        // treats two nulls as equal.
        if (TextUtils.equals(roomData.getUc(), bean.getUc())) {
            text.append("（我）");
        }
        // Status "1" marks the current speaker, and a row can carry both the self tag and the
        // speaking tag.
        if (TextUtils.equals("1", bean.getStatus())) {
            text.append("  发言中");
        }
        holder.textView.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return micros == null ? 0 : micros.size();
    }

    public static class MicroHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MicroHolder(@NonNull TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
