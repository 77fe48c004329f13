/*
 * Shows announcement messages whose text is built by ZGLMqttMsgProcessor, switches a row to an
 * image view when the processor reports image data, and makes URLs in the text clickable. Rows
 * with the same create_time are grouped, so only the last row of a run shows the name-and-time
 * footer and the divider. setEnumMqttType changes the message type passed to the processor and
 * rebinds every row, and addAllPre puts older history in front.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringValidator;
import unnamed.ViewHolder2;

public class ZGLLiveAnnounceAdapter extends BaseRecyclerViewAdapter<ZGLAnnounceBean> {

    public ZGLEnumMqttType mEnumMqttType = ZGLEnumMqttType.ANNOUNCE;

    public ZGLLiveAnnounceAdapter(Context context) {
        super(context);
    }

    public ZGLLiveAnnounceAdapter(Context context, List List) {
        super(context, List);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_live_announce;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int pos) {
        TextView tvContent = holder.getTextView(R.id.tv_content);
        TextView tvTime = holder.getTextView(R.id.tv_bottom);
        ZGLChatImageViewWrapper ivContent = (ZGLChatImageViewWrapper) holder.getView(R.id.iv_content);
        View viewLine = holder.getView(R.id.view_line);

        ZGLAnnounceBean bean = getItem(pos);

        // Footer and divider are reset to visible first, because rows are recycled and an earlier
        // bind may have hidden them.
        tvTime.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);

        String timeStr = bean.create_time;
        // Example: if A and B share a time and C is later, A hides its footer because B matches, B
        // shows it because C differs, and C, being last, always shows it.
        if (pos < getItemCount() - 1) {
            ZGLAnnounceBean nextBean = getItem(pos + 1);
            if (!StringValidator.isEmpty(nextBean.create_time) && nextBean.create_time.equals(bean.create_time)) {
                viewLine.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                timeStr = "";
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }

        // Each bind starts in text mode; the image callback below switches the row to image mode
        // when the built content is an image.
        ivContent.setVisibility(View.GONE);
        tvContent.setTextIsSelectable(true);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(ZGLMqttMsgProcessor.getInstance(mContext).content(bean.content).mqttType(mEnumMqttType).createdTimeColor(mContext.getResources().getColor(R.color.color_99999a)).imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
            @Override
            public void onImage(String url, int width, int height) {
                ivContent.setVisibility(View.VISIBLE);
                ivContent.loadUrl(url);
                tvContent.setVisibility(View.GONE);
            }
        }).build());

        tvTime.setText(String.format("%s %s", bean.nickname, timeStr));

        Linkify.addLinks(tvContent, Pattern.compile(ZGLConstants.URL_REGEX), "", null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(final Matcher match, String url) {
                if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://")) {
                    return "http://" + url;
                }
                return url;
            }

        });
    }

    public void setEnumMqttType(ZGLEnumMqttType mEnumMqttType) {
        this.mEnumMqttType = mEnumMqttType;
        notifyDataSetChanged();
    }

    public void addAllPre(List<ZGLAnnounceBean> mHistoryAnnounceList) {
        // The history rows are inserted at index 0 in their given order, ahead of the current
        // rows, and then the whole list is rebound.
        mList.addAll(0, mHistoryAnnounceList);
        notifyDataSetChanged();
    }
}
