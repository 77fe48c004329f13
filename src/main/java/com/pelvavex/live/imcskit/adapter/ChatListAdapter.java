package com.pelvavex.live.imcskit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.quanoto.base.adapter.BaseRecyclerViewHolder;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSessionRecentInfo;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.util.IMUtil;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.util.DateUtils;
import com.pelvavex.live.imcskit.util.KitUtils;
import ui.BadgeView;
import com.pelvavex.live.imcskit.view.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppUtils3;
import unnamed.StringValidator;
import unnamed.ViewHolder2;

/**
 * Recent sessions list. Each row shows the name or remark, avatar, unread badge, last message
 * preview with send state icon, date, pinned background, class and role tag.
 */
public class ChatListAdapter extends BaseRecyclerViewAdapter<OIMSessionRecentInfo> {

    public static final String TAG = "ChatListAdapter";

    public ChatListAdapter(Context context) {
        super(context);
    }

    public ChatListAdapter(Context context, List<OIMSessionRecentInfo> mList) {
        super(context, mList);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.oim_item_chat_list;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 viewHolder, int position) {
        TextView tvDate = viewHolder.getTextView(R.id.tv_date);
        TextView tvRecentChat = viewHolder.getTextView(R.id.tv_recent_chat);
        BadgeView bv_Unread = (BadgeView) viewHolder.getView(R.id.bv_unread);
        OIMSessionRecentInfo item = getItem(position);
        if (item == null) {
            return;
        }
        TextView username = viewHolder.getTextView(R.id.tv_username);
        CircleImageView ivAvatar = (CircleImageView) viewHolder.getView(R.id.iv_avatar);

        OIMUserInfo userInfo = KitUtils.getUserInfo(item.getTo(), item.getgroup_id());
        if (userInfo != null) {
            // A non-empty remark takes precedence over the user's name.
            if (!StringValidator.isEmpty((Object) userInfo.getRemark())) {
                username.setText(userInfo.getRemark());
            } else {
                username.setText(userInfo.getName());
            }
            Glide.with(mContext).load(userInfo.getAvatar()).placeholder(R.mipmap.oim_ic_teacher).centerCrop().into(ivAvatar);
        } else {
            // An unknown user gets a placeholder name and the default teacher avatar.
            username.setText("----");
            ivAvatar.setImageResource(R.mipmap.oim_ic_teacher);
        }

        // 未读消息
        int unreadCount = item.getUnread_number();
        // Zero passes null to the badge. Counts above 99 are capped, e.g. 150 shows "99+".
        if (unreadCount == 0) {
            bv_Unread.setBadgeText(null);
        } else if (unreadCount > 99) {
            bv_Unread.setBadgeText("99+");
        } else {
            bv_Unread.setBadgeText(String.valueOf(unreadCount));
        }

        OIMMsgBody lastMsg = item.getLast_msg();
        if (lastMsg != null) {
            // Text messages show their content. Other types show the description from IMUtil.
            if (lastMsg.getMsg_type() == OIMMsgTypeEnum.TEXT.getType()) {
                if (lastMsg.getMsg_content() != null && lastMsg.getMsg_content().getMsg() != null) {
                    tvRecentChat.setText(lastMsg.getMsg_content().getMsg());
                } else {
                    tvRecentChat.setText("");
                    tvRecentChat.setCompoundDrawables(null, null, null, null);
                }
            } else {
                String msgType = IMUtil.getMsgTypeDesc(lastMsg.getMsg_type());
                if (!StringValidator.isEmpty((Object) msgType)) {
                    tvRecentChat.setText(msgType);
                } else {
                    tvRecentChat.setText("");
                    tvRecentChat.setCompoundDrawables(null, null, null, null);
                }
            }
        }
        // The preview just set is read back to decide whether a send state icon is drawn.
        String lastContent = tvRecentChat.getText().toString().trim();

        // 消息状态
        if (lastMsg != null && !StringValidator.isEmpty((Object) lastContent)) {
            int status = lastMsg.getSend_state();
            // 0 is normal and clears the icon, 1 is failed, 2 is sending. Any other value leaves
            // the drawables as they were.
            switch (status) {
                // 发送消息-- 0:正常状态
                case 0:
                    tvRecentChat.setText(lastContent);
                    tvRecentChat.setCompoundDrawables(null, null, null, null);
                    break;
                case 1:
                    // 发送消息-- 1：发送失败
                    tvRecentChat.setText(lastContent);
                    Drawable fail = mContext.getResources().getDrawable(R.mipmap.oim_chat_send_fail);
                    if (fail != null) {
                        // setCompoundDrawables uses the bounds already on the drawable, so they
                        // are set first, 14dp square with a 2dp gap.
                        fail.setBounds(0, 0, AppUtils3.dpToPx(mContext, 14.0f), AppUtils3.dpToPx(mContext, 14.0f));
                        tvRecentChat.setCompoundDrawables(fail, null, null, null);
                        tvRecentChat.setCompoundDrawablePadding(AppUtils3.dpToPx(mContext, 2.0f));
                    }
                    break;
                case 2:
                    // 发送消息-- 2：发送中
                    tvRecentChat.setText(lastContent);
                    Drawable ing = mContext.getResources().getDrawable(R.mipmap.oim_chat_send_ing);
                    if (ing != null) {
                        ing.setBounds(0, 0, AppUtils3.dpToPx(mContext, 14.0f), AppUtils3.dpToPx(mContext, 14.0f));
                        tvRecentChat.setCompoundDrawables(ing, null, null, null);
                        tvRecentChat.setCompoundDrawablePadding(AppUtils3.dpToPx(mContext, 2.0f));
                    }
                    break;
            }
        }


        // The date shown is formatted from the session's message sequence value.
        tvDate.setText(DateUtils.formatData(item.getMsgSeq()));

        // Both branches set a colour, because rows are recycled and would otherwise keep an
        // earlier pinned background.
        if (item.isIs_top()) {
            viewHolder.getItemView().setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5e5));
        } else {
            viewHolder.getItemView().setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        }

        TextView tvType = viewHolder.getTextView(R.id.tv_type);
        TextView tvRecentExt = viewHolder.getTextView(R.id.tv_recent_ext);
        if (null != userInfo) {
            // An empty class still shows the label with nothing after the colon.
            tvRecentExt.setText(String.format("所属班级：%s", StringValidator.isEmpty((Object) userInfo.getUserClass()) ? "" : userInfo.getUserClass()));
            // Agents never see the role tag, whatever the user's role.
            if (ZGLIMConstants.IS_AGENT) {
                // 代理不显示
                tvType.setVisibility(View.GONE);
            } else {
                if (userInfo.getRoleEnum() != null) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText(userInfo.getRoleName());
                    tvType.setBackgroundResource(getRoleBgRes(userInfo.getRoleEnum()));
                    tvType.setTextColor(mContext.getResources().getColor(getRoleTextColor(userInfo.getRoleEnum())));
                } else {
                    tvType.setVisibility(View.GONE);
                }
            }
        } else {
            tvRecentExt.setText("所属班级：");
            tvType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull BaseRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull BaseRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Merges an incoming session into the first item with the same session id. Unread counts are
     * added, e.g. 3 + 2 shows 5. Type and last message are replaced. An unmatched session is not
     * added, but the list still refreshes.
     */
    public void update(OIMSessionRecentInfo message) {
        if (message == null) {
            return;
        }
        for (OIMSessionRecentInfo item : mList) {
            if (item.getSession_id().equals(message.getSession_id())) {
                item.setUnread_number(item.getUnread_number() + message.getUnread_number());
                item.setType(message.getType());
                item.setLast_msg(message.getLast_msg());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same matching as update, but resets the unread count to zero instead of adding.
     */
    public void clear(OIMSessionRecentInfo message) {
        if (message == null) {
            return;
        }
        for (OIMSessionRecentInfo item : mList) {
            if (item.getSession_id().equals(message.getSession_id())) {
                item.setUnread_number(0);
                item.setType(message.getType());
                item.setLast_msg(message.getLast_msg());
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * A null or unlisted role falls back to the teacher background.
     */
    public static int getRoleBgRes(OIMUserInfo.OIMCSRoleEnum roleEnum) {
        if (roleEnum == OIMUserInfo.OIMCSRoleEnum.HOST) {
            return R.drawable.oim_bg_type_host;
        } else if (roleEnum == OIMUserInfo.OIMCSRoleEnum.AQ) {
            return R.drawable.oim_bg_type_aq;
        } else if (roleEnum == OIMUserInfo.OIMCSRoleEnum.TEACHER) {
            return R.drawable.oim_bg_type_teacher;
        } else {
            return R.drawable.oim_bg_type_teacher;
        }
    }

    /**
     * A null or unlisted role gets white text.
     */
    public static int getRoleTextColor(OIMUserInfo.OIMCSRoleEnum roleEnum) {
        if (roleEnum == OIMUserInfo.OIMCSRoleEnum.HOST) {
            return R.color.color_D33F3A;
        } else if (roleEnum == OIMUserInfo.OIMCSRoleEnum.AQ) {
            return R.color.color_E79144;
        } else if (roleEnum == OIMUserInfo.OIMCSRoleEnum.TEACHER) {
            return R.color.color_D0BF60;
        } else {
            return android.R.color.white;
        }
    }

}
