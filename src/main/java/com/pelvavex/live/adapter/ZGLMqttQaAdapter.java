/*
 * Shows a live-room Q&A list where each row is a question with a nested list of its answers. add()
 * merges incoming chat beans: an answer is attached to the question whose id matches its
 * question_id, and a question is appended at the end, with equality checks skipping duplicates. On
 * each bind, bindItemViewHolder numbers the title, splits every stored answer into one or more
 * answer rows and installs a fresh ZGLMqttQaAnswersAdapter on the row's nested RecyclerView. The
 * image wrappers and answer views met during binding are recorded, so that onDestroy can release
 * every wrapper it can still reach, once each.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttQAChatBean;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSpanUtils;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;
import unnamed.ViewHolder2;

/**
 * 直播间-问答
 */

public class ZGLMqttQaAdapter
        extends BaseRecyclerViewAdapter<ZGLLiveQABean>
{
    //子问题的adapter
    public ZGLMqttQaAnswersAdapter mAskAdapter;

    /**
     * Holds only the image wrapper of the row bound most recently, since each bind overwrites it;
     * mChatImageViewWrappers keeps the full set.
     */
    public ZGLChatImageViewWrapper mChatImageViewWrapper;//图片wrapper

    /**
     * Every distinct image wrapper seen while binding rows, kept so that onDestroy can release
     * each one once.
     */
    private final List<ZGLChatImageViewWrapper> mChatImageViewWrappers = new ArrayList<>();

    /**
     * Nested answer lists that were ever given an answers adapter; onDestroy reads their current
     * adapters to reach the image wrappers of those adapters.
     */
    private final List<RecyclerView> mAnswerViews = new ArrayList<>();

    /**
     * Answers never create rows: they only extend an existing question and redraw that question's
     * row, while questions always append.
     */
    public void add(ZGLMqttQAChatBean bean)
    {
        //判断是回答
        if(bean.isAnswer())
        {
            // With no questions loaded there is nothing an answer can attach to, so it is dropped.
            if(getList().isEmpty()) return;

            //回答大问题
            for(int i = 0; i < getList().size(); i++)
            {
                ZGLLiveQABean itemBean = getList().get(i);

                //找到用户提问的问题
                if(bean.question_id.equals(itemBean.id))
                {//回答用户的问题
                    // A question starts with a null answer list (see the question branch below),
                    // so the list is created on its first answer.
                    if(itemBean.answer == null)
                    {
                        itemBean.answer = new ArrayList<>();
                    }

                    ZGLLiveQABean.AnswerBean newAnswer
                            = new ZGLLiveQABean.AnswerBean(bean.content,
                            bean.status,
                            bean.time,
                            bean.nickname);

                    // The duplicate check depends on AnswerBean equality; a repeated answer leaves
                    // the row untouched and triggers no redraw.
                    if(!itemBean.answer.contains(newAnswer))
                    {
                        itemBean.answer.add(newAnswer);
                        notifyItemChanged(i);
                    }
                    // Stops at the first matching question; an answer whose question_id matches no
                    // loaded question is dropped without notice.
                    break;
                }
            }
        }
        else
        {//提问
            // The answer list is passed as null; bindItemViewHolder treats null the same as an
            // empty list.
            ZGLLiveQABean liveAskBean
                    = new ZGLLiveQABean(bean.id,
                    bean.nickname,
                    bean.content,
                    bean.time,
                    null);

            // A question equal to one already listed is ignored, so a resent message does not add
            // a second row.
            if(!getList().contains(liveAskBean))
            {
                getList().add(liveAskBean);
                // The new item is last, so its position is size minus one; a third question
                // notifies position 2.
                notifyItemInserted(getList().size() - 1);
            }
        }
    }

    public ZGLMqttQaAdapter(Context context)
    {
        super(context);
    }

    public ZGLMqttQaAdapter(Context context, List<ZGLLiveQABean> list)
    {
        super(context, list);
    }

    @Override public int onCreateViewLayoutID(int viewType)
    {
        return R.layout.zgl_item_mqtt_ask;
    }

    @Override public void bindItemViewHolder(ViewHolder2 holder, final int position)
    {
        TextView title = holder.getTextView(R.id.tv_title);
        TextView content = holder.getTextView(R.id.tv_text);
        RecyclerView rv = (RecyclerView) holder.getView(R.id.recycler_view);
        FrameLayout rlAskContainer = (FrameLayout) holder.getView(R.id.container_rv);
        View lineView = holder.getView(R.id.view_item_q_a_line);
        // Reassigned on every bind, so this field ends up pointing at the last bound row; the list
        // below keeps every wrapper seen.
        mChatImageViewWrapper = (ZGLChatImageViewWrapper) holder.getView(R.id.iv_content);
        if(mChatImageViewWrapper != null && !mChatImageViewWrappers.contains(mChatImageViewWrapper))
        {
            mChatImageViewWrappers.add(mChatImageViewWrapper);
        }
        ZGLLiveQABean bean = getItem(position);
        // The divider is hidden for every row; nothing in this adapter shows it.
        lineView.setVisibility(View.GONE);//默认隐藏分割线
        //问题title
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // The same event, Result2(41), is posted from the nested answer list's touch
                // listener below, so clicks on the title or the answers are reported alike.
                EventBus2.post(new Result2(41));
            }
        });
        ZGLSpanUtils spanUtils = new ZGLSpanUtils(mContext);
        // Numbering is 1-based and follows the adapter position: the item at position 0 is shown
        // as "1." followed by the question content processed as QA type.
        spanUtils.append(String.valueOf(position + 1)).append(".")
                 .append(
                         ZGLMqttMsgProcessor
                                 .getInstance(mContext)
                                 .content(bean.question)
                                 .mqttType(ZGLEnumMqttType.QA)
                                 .build()
                 );
        title.setText(spanUtils.create());

        //问题content
        String questioner = StringValidator.isEmpty(bean.questioner) ? "" : bean.questioner;//提问者
        // A missing questioner becomes an empty string, so the line shows a leading space followed
        // by the question time.
        content.setText(String.format("%s %s", questioner, bean.question_time));

        if(bean.answer == null || bean.answer.size() == 0)
        {//没有子问题
            // A recycled row may still hold the previous question's answers adapter, so it is
            // removed before the container is hidden.
            rv.setAdapter(null);
            rlAskContainer.setVisibility(View.GONE);
        }
        else
        {//有子问题
            // A new layout manager and a new answers adapter are built on every bind of a row that
            // has answers.
            LinearLayoutManager layoutManager = new ZGLLinearLayoutManagerWrapper(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);

            List<ZGLLiveQABean.AnswerBean> tempAsks = new ArrayList<>();
            // One stored answer can expand into several rows: the conversion returns a list of
            // content lists, and each becomes its own AnswerBean carrying the original privateX,
            // answer_created and teacher; an answer split into two parts gives two rows.
            for(ZGLLiveQABean.AnswerBean answerBean : bean.answer)
            {
                //根据每个子的answer 组合 多条数据
                List<List<ZGLMqttContentDataBean>> multiContentData
                        = ZGLUtils.convertChatBean2MultiContentDataList(answerBean.answer);
                for(int i = 0; i < multiContentData.size(); i++)
                {
                    //根据解析的数据，创建子的数据
                    ZGLLiveQABean.AnswerBean tempAsk
                            = new ZGLLiveQABean.AnswerBean(multiContentData.get(i),
                            answerBean.privateX,
                            answerBean.answer_created,
                            answerBean.teacher);

                    //添加子的数据进集合
                    tempAsks.add(tempAsk);
                }
            }

            // Only the last adapter created is kept in mAskAdapter; the adapters of other rows are
            // reached through mAnswerViews.
            mAskAdapter = new ZGLMqttQaAnswersAdapter(mContext,
                    tempAsks);
            rv.setAdapter(mAskAdapter);
            if(!mAnswerViews.contains(rv))
            {
                mAnswerViews.add(rv);
            }
            // Returning false leaves the touch to the nested list, and the event is posted only on
            // ACTION_DOWN, so once per gesture.
            rv.setOnTouchListener(new View.OnTouchListener()
            {
                @Override public boolean onTouch(View v, MotionEvent event)
                {
                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        EventBus2.post(new Result2(41));
                    }
                    return false;
                }
            });
            rlAskContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the image wrappers still referenced: every bound row's and those of the answers
     * adapters attached to the bound rows, plus the last answers adapter's.
     */
    public void onDestroy()
    {
        // Copies the row wrappers so that wrappers found in the answers adapters can be added; the
        // contains checks keep each wrapper in the list once, so none gets onDestroy twice.
        List<ZGLChatImageViewWrapper> wrappers = new ArrayList<>(mChatImageViewWrappers);

        for(RecyclerView answerView : mAnswerViews)
        {
            // Reads the adapter attached now; a row later rebound to a question without answers
            // has a null adapter and is skipped.
            RecyclerView.Adapter adapter = answerView.getAdapter();
            if(adapter instanceof ZGLMqttQaAnswersAdapter)
            {
                ZGLChatImageViewWrapper wrapper
                        = ((ZGLMqttQaAnswersAdapter) adapter).getChatImageViewWrapper();
                if(wrapper != null && !wrappers.contains(wrapper))
                {
                    wrappers.add(wrapper);
                }
            }
        }

        // Covers the last answers adapter created even when its nested list has since been given
        // another adapter.
        if(mAskAdapter != null && mAskAdapter.getChatImageViewWrapper() != null
                && !wrappers.contains(mAskAdapter.getChatImageViewWrapper()))
        {
            wrappers.add(mAskAdapter.getChatImageViewWrapper());
        }

        for(ZGLChatImageViewWrapper wrapper : wrappers)
        {
            wrapper.onDestroy();
        }
    }
}
