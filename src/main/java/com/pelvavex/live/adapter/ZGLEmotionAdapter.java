/*
 * Shows a grid of emotion images plus one trailing delete key, and reports taps through EventBus2.
 * The delete key posts a Result2 with code 10001; any other cell posts code 10000 with the emotion
 * name.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;

import java.util.List;

import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.ViewHolder2;

public class ZGLEmotionAdapter extends BaseRecyclerViewAdapter<String> {

    public ZGLEmotionAdapter(Context context) {
        super(context);
    }

    public ZGLEmotionAdapter(Context context, List<String> List) {
        super(context, List);
    }

    @Override
    public int getItemCount() {
        // Adds one cell past the data, e.g. 20 emotions give 21 cells and position 20 is the
        // delete key, so getItem is never called for that cell.
        return getBasicItemCount() + 1;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_emotion;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int pos) {
        ImageView ivEmotion = (ImageView) holder.getView(R.id.iv_emotion);

        String emotionName = null;
        if (pos == getItemCount() - 1) {
            ivEmotion.setImageResource(R.mipmap.zgl_ic_emotion_del);
        } else {
            emotionName = getItem(pos);
            // The bitmap is looked up by name through the instance returned by
            // ZGLMqttMsgProcessor.getInstance.
            Bitmap bitmap = ZGLMqttMsgProcessor.getInstance(mContext).getBitmap(emotionName);
            ivEmotion.setImageBitmap(bitmap);
        }

        // Copied into a final variable for the listener. It stays null for the delete key, which
        // posts no name.
        String finalEmotionName = emotionName;
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 最后一项为删除键
                if (pos == getItemCount() - 1) {
                    EventBus2.post(new Result2(10001));
                } else {
                    EventBus2.post(new Result2(10000, finalEmotionName));
                }
            }
        });
    }
}
