package com.pelvavex.module_playback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.R2;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.shuyu.gsyvideoplayer.event.onStopTrackingTouchEvent;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ChatMessageFormatter;
import unnamed.CmdListEvent;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;

/**
 * @method 回放的聊天记录页面，显示文字和图片消息
 */

public class Chat_histroy_fragment extends Fragment {
    @BindView(R2.id.recycleView)
    public RecyclerView recycleView;
    //是否自动滚动
    public boolean autoScroll = true;
    //滚动基准值
    public int unreadBaseline = 0;
    @BindView(R2.id.tv_unread_message_num)
    public TextView tvUnreadMessageNum;

    public MultiItemCommonAdapter<IMDataBean.CmdBean> adapter;
    public List<IMDataBean.CmdBean> messages = new ArrayList<>();

    public WrapContentLinearLayoutManager layoutManager;

    public String videoType = "LiveBackVideo";
    
    /**
     * Largest number of rows laid out so far. The unread banner stays hidden while the list has no
     * more messages than that.
     */
    public int maxChildCount = -1;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playback_chat_histroy_fragment, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events stop reaching the bound
        // views once they are gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messages.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新聊天列表
     */
    private void updateMessages() {
            // The first event builds the adapter around the current list. Later events only
            // announce one appended item.
            if (adapter == null) {
                layoutManager = new WrapContentLinearLayoutManager(getActivity(), WrapContentLinearLayoutManager.VERTICAL, false);
                recycleView.setLayoutManager(layoutManager);
                recycleView.setNestedScrollingEnabled(false);
                recycleView.addOnScrollListener(new ScrollListener());
                MultiItemTypeSupport itemSupport = new MultiItemTypeSupport() {
                    @Override
                    public int getItemViewType(int position, Object o) {
                        return resolveViewType(position, (IMDataBean.CmdBean) o);
                    }

                    int resolveViewType(int position, IMDataBean.CmdBean model) {
                        // Role "4" maps to 0 for text or 2 for a picture. Roles "5" and "6" map to
                        // 1 or 3. Any other role, including null, falls back to 0.
                        if ("4".equals(model.getRole()))
                        {
                            return "PICTURE".equals(model.getType()) ? 2 : 0;
                        } else if ("5".equals(model.getRole()) || "6".equals(model.getRole())) {
                            return "PICTURE".equals(model.getType()) ? 3 : 1;
                        }
                        return 0;
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        // Unknown view types keep the text1 layout.
                        int result = R.layout.playback_chat_replay_item_text1;
                        switch (viewType) {
                            case 0:
                                result = R.layout.playback_chat_replay_item_text1;
                                break;
                            case 1:
                                result = R.layout.playback_chat_replay_item_text;
                                break;
                            case 2://图片
                                result = R.layout.playback_chat_replay_item_img;
                                break;
                            case 3://图片
                                result = R.layout.playback_chat_replay_item_img1;
                                break;
                        }
                        return result;
                    }
                };
                adapter = new MultiItemCommonAdapter<IMDataBean.CmdBean>(getActivity(), messages, itemSupport) {

                    public void bindItem(com.zhy.base.adapter.ViewHolder holder, IMDataBean.CmdBean item) {
                        if ("PICTURE".equals(item.getType())) {
                            holder.setText(R.id.tv_teacher_role, item.getNickname() + ": ");
                            if ("4".equals(item.getRole()))
                            {
                                holder.setTextColor(R.id.tv_teacher_role,getResources().getColor(R.color.playback_color_4db8ff));
                            } else if ("5".equals(item.getRole()) || "6".equals(item.getRole())) {
                                holder.setTextColor(R.id.tv_teacher_role,getResources().getColor(R.color.playback_color_ff944c));
                            }
                            ImageView imageView = (ImageView) holder.getView(R.id.img);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            // Images take the screen width minus 30 px, and the height keeps the
                            // picture's aspect ratio. For example, a 1080 px screen and a 400x200
                            // picture give a width of 1050 and a height of 1050*200/400 = 525.
                            lp.width = (ScreenUtils.getScreenWidth() - 30);
                            try {

                                lp.height = lp.width * item.getPic_h() / item.getPic_w();
                                imageView.setLayoutParams(lp);

                                ChatMessageFormatter.loadImage(item.getContent(), imageView);
                            } catch (java.lang.ArithmeticException ae) {
                                ae.printStackTrace();
                            }
                        } else {
                            TextView textView = (TextView) holder.getView(R.id.tv_content);
                            textView.setText(ChatMessageFormatter.buildMessageSpan(item, textView,"portrait"));
                        }
                    }

                    @Override
                    public void convert(com.zhy.base.adapter.ViewHolder holder, IMDataBean.CmdBean item) {
                        bindItem(holder, item);
                    }
                };
                recycleView.setAdapter(adapter);
            } else {
                notifyNewMessage();
            }
            // While following new messages, everything counts as read.
            if (autoScroll){
                unreadBaseline = messages.size();
            }
            if (maxChildCount<layoutManager.getChildCount()){
                maxChildCount = layoutManager.getChildCount();
            }
            // Example: with a baseline of 20 and 25 messages, the banner reads "您有5条新消息".
            if (messages.size()>unreadBaseline&&messages.size()>maxChildCount){
                tvUnreadMessageNum.setVisibility(View.VISIBLE);
                tvUnreadMessageNum.setText("您有"+(messages.size()-unreadBaseline)+"条新消息");
            }

    }

    private void notifyNewMessage() {
        // Assumes exactly one message was appended since the last event, so only the last position
        // is announced.
        adapter.notifyItemInserted(messages.size() - 1);
        if (autoScroll) {
            if (recycleView != null) {
                recycleView.scrollToPosition(messages.size() - 1);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdListEvent event) {
        //这里更新自己的数据
        messages = event.getCommands();
        updateMessages();
    }


    @OnClick(R2.id.tv_unread_message_num)
    public void onViewClicked() {
        autoScroll = true;
        recycleView.scrollToPosition(messages.size() - 1);
        tvUnreadMessageNum.setVisibility(View.GONE);
    }

    /**
     * 拖动进度后清空消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seekTouch(onStopTrackingTouchEvent event) {
        // After a seek the history restarts, so the unread count and follow mode are reset
        // together with the list.
        messages.clear();
        unreadBaseline = 0;
        autoScroll = true;
        tvUnreadMessageNum.setVisibility(View.GONE);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }


    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // findLastVisibleItemPosition returns -1 when there are no rows, which would
                    // equal totalItemCount-1 on an empty list. The visibleItemCount check stops
                    // that case from counting as "at bottom".
                    if (visibleItemCount > 0 && layoutManager.findLastVisibleItemPosition()>=totalItemCount-1) {
                        autoScroll = true;
                        tvUnreadMessageNum.setVisibility(View.GONE);
                        unreadBaseline = messages.size();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Any drag stops auto-follow until the user returns to the bottom, taps the
                    // banner, or the page becomes visible again.
                    autoScroll =false;
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:

                    break;
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            autoScroll = true;
        }
    }
    
}
