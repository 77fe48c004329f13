/*
 * Binds the answer rows nested under one Q&A question: each row shows the answer content built by
 * ZGLMqttMsgProcessor and a line with the teacher and the answer time. When the processor reports
 * image content, the row's image wrapper is shown and loads that URL. The wrapper of the last
 * bound row is exposed through getChatImageViewWrapper, which ZGLMqttQaAdapter uses to release it.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.util.List;

import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.ViewHolder2;

public class ZGLMqttQaAnswersAdapter
        extends BaseRecyclerViewAdapter<ZGLLiveQABean.AnswerBean>
{
    /**
     * Each bind overwrites this field, so only the most recently bound row's wrapper is reachable
     * from outside.
     */
    public ZGLChatImageViewWrapper mChatImageViewWrapper;//图片wrapper

    public ZGLMqttQaAnswersAdapter(Context context)
    {
        super(context);
    }

    public ZGLMqttQaAnswersAdapter(Context context, List<ZGLLiveQABean.AnswerBean> list)
    {
        super(context, list);
    }

    public ZGLChatImageViewWrapper getChatImageViewWrapper()
    {
        return mChatImageViewWrapper;
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_q_a;
    }

    @Override public void bindItemViewHolder(ViewHolder2 holder, int position)
    {
        TextView title = holder.getTextView(R.id.tv_title);
        TextView content = holder.getTextView(R.id.tv_text);

        mChatImageViewWrapper = (ZGLChatImageViewWrapper) holder.getView(R.id.iv_content);

        ZGLLiveQABean.AnswerBean bean = getItem(position);
        //问题title
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Posts the same Result2(41) event as the parent question rows.
                EventBus2.post(new Result2(41));
            }
        });
        // Text parts go into the returned CharSequence, while image parts arrive through onImage,
        // where the wrapper is made visible and starts loading the URL.
        CharSequence stringBuilder
                = ZGLMqttMsgProcessor
                .getInstance(mContext)
                .content(bean.answer)
                .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener()
                {
                    @Override public void onImage(String imgUrl, int width, int height)
                    {
                        mChatImageViewWrapper.setVisibility(View.VISIBLE);
                        mChatImageViewWrapper.loadUrl(imgUrl);
                    }
                })
                .build();

        title.setText(stringBuilder);
        //问题content
        content.setText(String.format("%s %s", bean.teacher, bean.answer_created));
    }
}
