/*
 * Renders a RecyclerView of chat-room entries, where each entry's type integer picks one of four
 * holder layouts and its payload object is cast to a logout, lottery or chat bean at bind time.
 * onBindViewHolder fills the holder's text, colours, image and links, and then decides whether a
 * time label is shown. Flags on the adapter are read during each bind: landscape, small class,
 * teacher-only, live versus playback ordering, and public. setLand and setTeacherOnly rebind every
 * row at once, while setTypeInfo and setIsSmallClass only apply from the next bind. Chat text is
 * composed by the ZGLMqttMsgProcessor builder, and its image callback records the last image
 * wrapper that was shown so callers can fetch it through getChatImageViewWrapper.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLChatTypeLogoutBean;
import com.pelvavex.live.bean.ZGLChatTypeLotteryBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLChatImageViewWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

public class ZGLMqttChatTypeAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, shared with any caller of the list constructor or getList; the add and clear
     * methods change it in place and then rebind the whole list.
     */
    public List<ZGLMqttChatMulTypeBean> mData;

    public Context mContext;
    public static final int TYPE_CHAT_LIVE = 1;
    public static final int TYPE_CHAT_BACK = 2;
    public static final int TYPE_LOGOUT = 3;
    public static final int TYPE_LOTTERY = 4;
    /**
     * Colour scratch values. They are recomputed for every chat bind, so a value left over from
     * one row never carries into the next.
     */
    public int nicknameColor, contentColor;
    public boolean mIsLand;
    public boolean mIsSmallClass;
    /**
     * When true, the newest entry sits at the end of the list and isShowTime compares each row
     * with the row after it; when false, it compares each row with the row before it.
     */
    public boolean mIsTypeLive;
    public boolean mIsPublic;
    public boolean isTeacherOnly;
    /**
     * Wrapper of the last row whose processed content reported an image, replaced on every such
     * callback; it stays null until the first one arrives.
     */
    public ZGLChatImageViewWrapper mChatImageViewWrapper;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it by the caller show
     * up here after a notify call.
     */
    public ZGLMqttChatTypeAdapter(Context context, List<ZGLMqttChatMulTypeBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public ZGLMqttChatTypeAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * Sets the flags without notifying, so rows already bound keep their old state until they are
     * bound again.
     */
    public void setTypeInfo(boolean isTypeLive, boolean isPublic) {
        this.mIsTypeLive = isTypeLive;
        this.mIsPublic = isPublic;
    }

    public void setTeacherOnly(boolean teacherOnly) {
        isTeacherOnly = teacherOnly;
        notifyDataSetChanged();
    }

    public void setLand(boolean isLand) {
        mIsLand = isLand;
        notifyDataSetChanged();
    }

    public void setIsSmallClass(boolean isSmallClass) {
        this.mIsSmallClass = isSmallClass;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own type value. Values other than 2, 3 and 4 fall through to the live
        // chat layout in onCreateViewHolder.
        return mData.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (i == TYPE_LOGOUT) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_logout, viewGroup, false);
            return new LogoutViewHolder(view);
        } else if (i == TYPE_LOTTERY) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_lottery, viewGroup,false);
            return new LotteryViewHolder(view);
        } else if (i == TYPE_CHAT_BACK) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_chat_back, viewGroup, false);
            return new ChatBackViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zgl_item_chat_type_chat, viewGroup, false);
            return new ChatLiveViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // Stays null for playback chat rows, because that branch never assigns it, so the time
        // label is hidden for them further down.
        String time = null;
        ZGLMqttChatMulTypeBean mulTypeBean = mData.get(i);
        if (viewHolder instanceof LogoutViewHolder) {
            ZGLChatTypeLogoutBean logoutBean = (ZGLChatTypeLogoutBean) mData.get(i).object;
            ((LogoutViewHolder) viewHolder).tvContent.setText(logoutBean.desc);
            time = ((ZGLChatTypeLogoutBean) mulTypeBean.object).time;
        } else if (viewHolder instanceof LotteryViewHolder) {
            ZGLChatTypeLotteryBean lotteryBean = (ZGLChatTypeLotteryBean) mData.get(i).object;
            ((LotteryViewHolder) viewHolder).tvContent.setText(lotteryBean.desc);
            time = ((ZGLChatTypeLotteryBean) mulTypeBean.object).time;
        } else if (viewHolder instanceof ChatBackViewHolder) {
            final ZGLMqttChatBean mqttChatBean = (ZGLMqttChatBean) mData.get(i).object;
            // In teacher-only mode, student or supervise messages from other users are collapsed
            // to zero height rather than removed, which keeps adapter positions unchanged.
            // Announcements and the user's own messages stay visible. The early return also skips
            // the time label and the row click listener.
            if (isTeacherOnly && !mqttChatBean.isAnnounceType()) {
                if ((mqttChatBean.user_type.equals("student") || TextUtils.equals(mqttChatBean.user_type, "supervise"))
                        && !ZGLUtils.isSelf(mContext, mqttChatBean.uuid)) {
                    ((ChatBackViewHolder) viewHolder).root_item_chat.getLayoutParams().height = 0;
                    return;
                }
            }
            ((ChatBackViewHolder) viewHolder).root_item_chat.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ChatBackViewHolder) viewHolder).ivWrapper.setVisibility(View.GONE);
            try {
                new SimpleDateFormat("HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mqttChatBean.time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The order of these assignments matters, because each later rule overrides the
            // earlier ones. For example, a teacher message in landscape ends up with red content,
            // since the non-student rule runs after the white landscape rule.
            nicknameColor = mContext.getResources().getColor(R.color.color_99999a);
            contentColor = mContext.getResources().getColor(R.color.color_333333);
            if (mIsLand) {
                contentColor = mContext.getResources().getColor(android.R.color.white);
            }
            if (!mqttChatBean.user_type.equals("student")) {
                nicknameColor = mContext.getResources().getColor(R.color.color_FF5656);
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }
            if (mqttChatBean.isAnnounceType()) {
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            ((ChatBackViewHolder) viewHolder).tvContent.setText(ZGLMqttMsgProcessor.getInstance(mContext)
                    .content(mqttChatBean.content)
                    .nickName(mqttChatBean.nickname)
                    .userType(mqttChatBean.user_type)
                    .mqttType(ZGLEnumMqttType.CHAT_LIVE)
                    .nicknameColor(nicknameColor)
                    .contentColor(contentColor)
                    .isAnnounceInChat(mqttChatBean.isAnnounceType())
                    .roomIdDesc(mqttChatBean.getRoomIdDesc())
                    .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
                        // Called by the processor when the content holds an image. It reveals the
                        // wrapper that was hidden at the start of the bind, so rows without an
                        // image keep it gone.
                        @Override
                        public void onImage(String url, int w, int h) {
                            ((ChatBackViewHolder) viewHolder).ivWrapper.setVisibility(View.VISIBLE);
                            ((ChatBackViewHolder) viewHolder).ivWrapper.loadUrl(url);
                            mChatImageViewWrapper = ((ChatBackViewHolder) viewHolder).ivWrapper;
                            // Small-class mode forces landscape handling for the image; otherwise
                            // the landscape flag decides.
                            mChatImageViewWrapper.setIsOriLandscape(mIsSmallClass ? mIsSmallClass : mIsLand);
                        }
                    }).build());

            // Turns matches of the constant pattern into links with an empty scheme prefix and no
            // match filter; the transform below decides the final URL.
            Linkify.addLinks(((ChatBackViewHolder) viewHolder).tvContent, Pattern.compile(ZGLConstants.URL_REGEX),
                    "",
                    null,
                    new Linkify.TransformFilter() {
                        @Override
                        public String transformUrl(Matcher match, String url) {
                            return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://") ?
                                    url : "http://" + url;
                        }
                    });
        } else {
            final ZGLMqttChatBean mqttChatBean = (ZGLMqttChatBean) mData.get(i).object;
            // Same teacher-only collapse as the playback branch, applied to live chat rows.
            if (isTeacherOnly && !mqttChatBean.isAnnounceType()) {
                if ((mqttChatBean.user_type.equals("student") || TextUtils.equals(mqttChatBean.user_type, "supervise"))
                        && !ZGLUtils.isSelf(mContext, mqttChatBean.uuid)) {
                    ((ChatLiveViewHolder) viewHolder).root_item_chat.getLayoutParams().height = 0;
                    return;
                }
            }
            ((ChatLiveViewHolder) viewHolder).root_item_chat.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ChatLiveViewHolder) viewHolder).ivWrapper.setVisibility(View.GONE);
            String sendDate;
            try {
                // Turns the stored full timestamp into the time of day shown next to the message,
                // so that a value ending in 14:07:33 becomes 14:07:33. Any failure, including an
                // unparsable or missing time, falls back to the current clock time rather than
                // leaving the field empty.
                sendDate = new SimpleDateFormat("HH:mm:ss").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mqttChatBean.time));
            } catch (Exception e) {
                e.printStackTrace();
                sendDate = new SimpleDateFormat("HH:mm:ss").format(new Date());
            }

            ((ChatLiveViewHolder) viewHolder).tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus2.post(new Result2(108));
                }
            });

            ((ChatLiveViewHolder) viewHolder).tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus2.post(new Result2(108));
                }
            });

            nicknameColor = mContext.getResources().getColor(R.color.color_99999a);
            contentColor = mContext.getResources().getColor(R.color.color_333333);
            if (mIsLand) {
                contentColor = mContext.getResources().getColor(android.R.color.white);
            }
            if (!mqttChatBean.user_type.equals("student")) {
                nicknameColor = mContext.getResources().getColor(R.color.color_FF5656);
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }
            if (mqttChatBean.isAnnounceType()) {
                contentColor = mContext.getResources().getColor(R.color.color_FF5656);
            }

            ((ChatLiveViewHolder) viewHolder).tvContent.setText(ZGLMqttMsgProcessor.getInstance(mContext)
                    .content(mqttChatBean.content)
                    .nickName(mqttChatBean.nickname)
                    .userType(mqttChatBean.user_type)
                    .createdTime(sendDate)
                    .mqttType(ZGLEnumMqttType.CHAT_LIVE)
                    .smallClass(mIsSmallClass)
                    .nicknameColor(nicknameColor)
                    .contentColor(contentColor)
                    .isAnnounceInChat(mqttChatBean.isAnnounceType())
                    .roomIdDesc(mqttChatBean.getRoomIdDesc())
                    .imageListener(new ZGLMqttMsgProcessor.OnImageDataListener() {
                        @Override
                        public void onImage(String url, int w, int h) {
                            ((ChatLiveViewHolder) viewHolder).ivWrapper.setVisibility(View.VISIBLE);
                            ((ChatLiveViewHolder) viewHolder).ivWrapper.loadUrl(url);
                            mChatImageViewWrapper = ((ChatLiveViewHolder) viewHolder).ivWrapper;
                            mChatImageViewWrapper.setIsOriLandscape(mIsSmallClass ? mIsSmallClass : mIsLand);
                        }
                    }).build());

            Linkify.addLinks(((ChatLiveViewHolder) viewHolder).tvContent, Pattern.compile(ZGLConstants.URL_REGEX),
                    "",
                    null,
                    new Linkify.TransformFilter() {
                        @Override
                        public String transformUrl(Matcher match, String url) {
                            return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://") ?
                                    url : "http://" + url;
                        }
                    });
            // Unlike the playback branch, live rows pass their timestamp on to the shared
            // time-label logic.
            time = ((ZGLMqttChatBean) mulTypeBean.object).time;

            // Landscape replaces the bubble's background, padding and width. Portrait puts back
            // the values captured when the holder was inflated, so a recycled holder does not keep
            // landscape styling.
            if (mIsLand) {
                ((ChatLiveViewHolder) viewHolder).containerContent.setBackgroundResource(R.drawable.zgl_bg_chat_item_land);
                ((ChatLiveViewHolder) viewHolder).containerContent.setPadding(AppUtils3.dp2px(mContext, 12.0f), AppUtils3.dp2px(mContext, 5.0f),
                        AppUtils3.dp2px(mContext, 12.0f), AppUtils3.dp2px(mContext, 5.0f));
                ((ChatLiveViewHolder) viewHolder).containerContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                ChatLiveViewHolder liveHolder = (ChatLiveViewHolder) viewHolder;
                liveHolder.containerContent.setBackground(liveHolder.defaultBackground);
                liveHolder.containerContent.setPadding(liveHolder.defaultPaddingLeft, liveHolder.defaultPaddingTop,
                        liveHolder.defaultPaddingRight, liveHolder.defaultPaddingBottom);
                liveHolder.containerContent.getLayoutParams().width = liveHolder.defaultWidth;
            }
        }

        // Both formats are built on each bind. The first parses stored timestamps and the second
        // prints only hours and minutes, so a time part of 14:07:33 shows as 14:07.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DateFormat dateFormat2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // The time label appears only in portrait when not in small-class mode, only when a
        // timestamp exists, and only when isShowTime reports a large enough gap; in every other
        // case it is hidden, so recycled holders do not show a stale label.
        if (mIsSmallClass || mIsLand) {
            ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
        } else {
            if (!StringValidator.isEmpty((Object) time)) {
                if (isShowTime(i, dateFormat)) {
                    ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.VISIBLE);
                    try {
                        ((CommonViewHolder) viewHolder).tvTime.setText(dateFormat2.format(dateFormat.parse(time)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
                    }
                } else {
                    ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
                }
            } else {
                ((CommonViewHolder) viewHolder).tvTime.setVisibility(View.GONE);
            }
        }

        // A tap on the row posts two events in order, code 41 and then code 108.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus2.post(new Result2(41));
                EventBus2.post(new Result2(108));
            }
        });

    }

    /**
     * Returns whether a row starts a new time group. In live mode the last row always shows its
     * time and each other row is compared with the row after it. Otherwise the first row always
     * shows and each row is compared with the one before it.
     */
    private boolean isShowTime(int position, DateFormat dateFormat) {
        ZGLMqttChatMulTypeBean mulTypeBean = mData.get(position);
        ZGLMqttChatMulTypeBean lastMulTypeBean;
        if (mIsTypeLive) {
            if (position == getList().size() - 1) {
                return true;
            }
            lastMulTypeBean = mData.get(position + 1);
        } else {
            if (position == 0) {
                return true;
            }
            lastMulTypeBean = mData.get(position - 1);
        }
        long lastTime = 0;
        long time = 0;
        String lastSendTime;
        String sendTime;
        try {
            // The cast is chosen from the neighbour's payload class and the same cast is applied
            // to the current row. If the two rows hold different bean types, the cast throws, the
            // catch logs it, and the method returns false, so no label appears.
            if (lastMulTypeBean.object instanceof ZGLChatTypeLogoutBean) {
                lastSendTime = ((ZGLChatTypeLogoutBean) lastMulTypeBean.object).time;
                sendTime = ((ZGLChatTypeLogoutBean) mulTypeBean.object).time;
            } else if (lastMulTypeBean.object instanceof ZGLChatTypeLotteryBean) {
                lastSendTime = ((ZGLChatTypeLotteryBean) lastMulTypeBean.object).time;
                sendTime = ((ZGLChatTypeLotteryBean) mulTypeBean.object).time;
            } else {
                lastSendTime = ((ZGLMqttChatBean) lastMulTypeBean.object).time;
                sendTime = ((ZGLMqttChatBean) mulTypeBean.object).time;
            }
            // A null or unparsable timestamp on either row also ends in the catch and returns
            // false.
            lastTime = dateFormat.parse(lastSendTime).getTime();
            time = dateFormat.parse(sendTime).getTime();
        } catch (Exception e) {
            ZGLLogUtils.eas(ZGLMqttChatTypeAdapter.class.getSimpleName(), e.toString());
            return false;
        }
        // show the time when neighbouring messages are at least 5 minutes apart
        return Math.abs(time - lastTime) >= 300000L;
    }

    @Override
    public int getItemCount() {
        // Reports zero when the list is null, although the constructors always set one.
        return mData != null ? mData.size() : 0;
    }

    public List<ZGLMqttChatMulTypeBean> getList() {
        return mData;
    }

    /**
     * Appends to the end and rebinds all rows. The full rebind matters because time labels depend
     * on neighbouring rows, not only on the rows that were added.
     */
    public void addAllLast(List<ZGLMqttChatMulTypeBean> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the whole batch at the front, in its given order, ahead of the existing rows.
     */
    public void addAllPre(List<ZGLMqttChatMulTypeBean> data) {
        this.mData.addAll(0, data);
        notifyDataSetChanged();
    }

    public void clear() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns whichever image wrapper last received an image callback, which may belong to a row
     * that has since been recycled or scrolled away; it is null before any image has loaded.
     */
    public ZGLChatImageViewWrapper getChatImageViewWrapper() {
        return mChatImageViewWrapper;
    }

    /**
     * Base holder for every layout. It lets the shared bind logic reach the time label without
     * knowing the concrete holder type.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holder for playback chat rows. tvTitle is looked up here, but the bind code does not use it.
     */
    public class ChatBackViewHolder extends CommonViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public ZGLChatImageViewWrapper ivWrapper;
        public LinearLayout root_item_chat;

        public ChatBackViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivWrapper = (ZGLChatImageViewWrapper) itemView.findViewById(R.id.iv_content);
            root_item_chat = itemView.findViewById(R.id.root_item_chat);
        }
    }

    /**
     * Holder for lottery notice rows, which only show a description and the optional time label.
     */
    public class LotteryViewHolder extends CommonViewHolder {
        public TextView tvContent;

        public LotteryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for live chat rows. It records the content container's inflated background, padding
     * and width so that portrait binds can restore them after landscape styling.
     */
    public class ChatLiveViewHolder extends CommonViewHolder {

        public TextView tvTitle;
        public TextView tvContent;
        public ZGLChatImageViewWrapper ivWrapper;
        public TextView tvExt;
        public LinearLayout containerContent;
        public LinearLayout root_item_chat;
        private Drawable defaultBackground;
        private int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;
        private int defaultWidth;

        public ChatLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivWrapper = (ZGLChatImageViewWrapper) itemView.findViewById(R.id.iv_content);
            tvExt = (TextView) itemView.findViewById(R.id.tv_ext);
            containerContent = itemView.findViewById(R.id.container_content);
            root_item_chat = itemView.findViewById(R.id.root_item_chat);
            // These fields are read once, right after inflation, while they still hold the
            // layout's own values and before any bind has changed them.
            defaultBackground = containerContent.getBackground();
            defaultPaddingLeft = containerContent.getPaddingLeft();
            defaultPaddingTop = containerContent.getPaddingTop();
            defaultPaddingRight = containerContent.getPaddingRight();
            defaultPaddingBottom = containerContent.getPaddingBottom();
            defaultWidth = containerContent.getLayoutParams().width;
        }
    }


    /**
     * Holder for logout notice rows, which only show a description and the optional time label.
     */
    public class LogoutViewHolder extends CommonViewHolder {
        public TextView tvContent;

        public LogoutViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
