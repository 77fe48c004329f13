/*
 * Binds one outgoing chat message to an inflated row that holds a sub-layout for every message
 * kind, and shows only the sub-layout that matches the message's file type. The constructor looks
 * up the views, installs long-press handlers and derives audio bubble width limits from the screen
 * width. setData fills in the avatar and decides from the next message whether the timestamp
 * shows. It then wires the click handlers and switches on the file type. Helper methods turn
 * numeric send and download states into spinner, percent and retry-icon visibility.
 */
package com.pelvavex.live.imcskit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.util.ButtonUtils;
import com.pelvavex.live.imcskit.util.DateUtils;
import com.pelvavex.live.imcskit.util.KitConstants;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.pelvavex.live.imcskit.view.OIMCirclePercentView;
import com.pelvavex.live.imcskit.view.OIMFileLoadingView;
import com.dalrotia.tikulib.view.widget.RoundImageView;
import com.pelvavex.live.imcskit.view.ZGLLinkTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 *  消息发送方对应的viewholder
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Context of the parent group, captured at construction and used for Glide loads, resources,
     * dp conversion and toasts.
     */
    public Context mContext;
    /**
     * Adapter callback for clicks and long presses. The anonymous listeners read this field only
     * when they fire, so the constructor may assign it after setItemLongClick has run.
     */
    public ChatAdapter.onItemClickListener onItemClickListener;
    /**
     * Upper bound in pixels for the audio bubble width: 70 percent of the screen width, so a 1080
     * px screen gives 756 after truncation.
     */
    public int mMaxWidth;
    /**
     * Base audio bubble width: 15 percent of the screen width, or 162 on a 1080 px screen. The
     * per-unit voice length is added on top of it.
     */
    public int mMinWidth;

    /**
     * Outer bubble container. setData makes it visible on every bind and hides it only for
     * evaluate, noti and evaluate_reply rows.
     */
    public RelativeLayout chatItemContent;
    public TextView chatItemDate;
    /**
     * Avatar, loaded by Glide in setData; taps on it are forwarded to onHeaderClick.
     */
    public CircleImageView chatItemHeader;


    /**
     * Evaluate card views filled by setEvaluateState: the title, the result text, and the up and
     * down option containers with their icons and labels.
     */
    public TextView chatItemEvaluateTitle;
    public TextView chatItemEvaluateResult;
    public LinearLayout chatItemEvaluateUp;
    public LinearLayout chatItemEvaluateDown;
    public ImageView chatItemEvaluateUpImage;
    public ImageView chatItemEvaluateDownImage;
    public TextView chatItemEvaluateUpText;
    public TextView chatItemEvaluateDownText;


    /**
     * Retry icon and spinner for an evaluate message, toggled in setData by send states 4 and 3.
     */
    public ImageView chatItemEvaluateFail;
    public ProgressBar chatItemEvaluateProgress;

    /**
     * Text bubble. A long press goes to onLongClickText, and a tapped link goes to
     * onTextLinkClick.
     */
    public ZGLLinkTextView chatItemContentText;
    /**
     * Image thumbnail for image messages, loaded by Glide with a fixed override size.
     */
    public RoundImageView chatItemImage;

    /**
     * One container per message kind. Each branch of setData sets every one of these six to
     * VISIBLE or GONE, so a recycled row never keeps the previous kind's layout.
     */
    public LinearLayout chatItemLayoutContentNormal;
    public LinearLayout chatItemLayoutContentFile;
    public LinearLayout chatItemLayoutContentVideo;
    public LinearLayout chatItemLayoutContentAudio;
    public LinearLayout chatItemLayoutContentEvaluate;
    public LinearLayout chatItemLayoutContentNoti;


    /**
     * File card views. chatItemProgress and chatItemFail act as the send spinner and retry icon
     * for text and image rows, not for files.
     */
    public TextView chatItemFileTitle;
    public TextView chatItemFileSize;
    public ImageView chatItemFileType;
    public ProgressBar chatItemProgress;
    public ImageView chatItemFail;

    /**
     * Video card views. chatItemPercentVideo shows either the upload or the download percent, and
     * the download-failure icon replaces the play icon after download state 6.
     */
    public RelativeLayout chatItemVideoContainer;
    public ImageView chatItemVideoPlay;
    public OIMCirclePercentView chatItemPercentVideo;
    public ProgressBar chatItemProgressVideo;
    public ImageView chatItemFailVideo;
    public RoundImageView chatItemVideoImage;

    /**
     * 音频消息
     */
    public RelativeLayout chatItemAudioContainer;
    /**
     * Audio send spinner, audio retry icon, duration label, and the view passed to onAudioClick.
     */
    public ProgressBar chatItemProgressAudio;
    public ImageView chatItemFailAudio;
    public TextView chatItemAudioDur;
    public ImageView chatItemAudioAnim;

    /**
     * Single text line used by noti and evaluate_reply rows.
     */
    public TextView chatItemNotiText;
    /**
     * Made visible by download state 6. While it is visible, a tap on the video only raises a
     * toast, and only when no network is available.
     */
    public ImageView chatItemVideoDownloadFail;
    /**
     * File download percent, driven by updateFileDownloadState.
     */
    public OIMFileLoadingView chatItemPercent;
    /**
     * Send retry icon and spinner of a file row, set directly from send states 4 and 3.
     */
    public ImageView chatItemFailFile;
    public ProgressBar chatItemProgressFile;

    /**
     * The parameter named itemView is the parent group, not the row. The row layout is inflated
     * against it with attachToRoot false and handed to the base class, which exposes it as
     * this.itemView. findViewByIds must run before setItemLongClick, because setItemLongClick
     * attaches listeners to the looked-up fields.
     */
    public ChatSendViewHolder(ViewGroup itemView, ChatAdapter.onItemClickListener onItemClickListener) {
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.oim_item_chat_send, itemView, false));

        findViewByIds(this.itemView);
        setItemLongClick();

        this.mContext = itemView.getContext();
        this.onItemClickListener = onItemClickListener;
        this.mMaxWidth = (int) (AppUtils3.getScreenWidth(mContext) * 0.7f);
        this.mMinWidth = (int) (AppUtils3.getScreenWidth(mContext) * 0.15f);
    }

    /**
     * Fits a name into about two lines of w pixels. A name measuring under 2 * w is returned
     * unchanged. Otherwise breakText splits it into chunks that each fit w. The first chunk is
     * kept whole. The second is cut short enough to leave room for "..." followed by the last 8
     * characters of the name, so the end of the name stays visible.
     */
    private String ellipsizeString(TextView tv, String jpbLabel, int w) {
        Paint paint = tv.getPaint();
        float strWidth = paint.measureText(jpbLabel);
        if (strWidth < (2 * w)) {
            return jpbLabel;
        }
        int counter = 0;
        int startPos = 0;
        List<String> mlist = new ArrayList<String>();
        // Each pass asks breakText how many characters from startPos fit in w, appends that chunk,
        // and moves startPos to the chunk's end.
        while (counter < jpbLabel.length()) {
            counter += startPos;
            int endPos = paint.breakText(jpbLabel, startPos, jpbLabel.length(), true, w, null) + startPos;
            mlist.add(jpbLabel.substring(startPos, endPos));
            startPos = endPos;
        }


        String firstLineStr = mlist.get(0);
        paint.measureText(mlist.get(mlist.size() - 1));
        String secondStr = mlist.get(1);
        // The last 8 characters are kept verbatim at the end of the result. substring throws if
        // the name is shorter than 8 characters.
        String extendStr = jpbLabel.substring(jpbLabel.length() - 8);
        float extends_width = paint.measureText(extendStr);
        int nnnn = (int) extends_width;
        // Counts the characters of the second chunk that fit in w minus the tail's width, then
        // drops 6 more to make room for the ellipsis. Example: with w = 600 and a tail 120 px
        // wide, breakText fits within 480 px, say 30 characters, so 24 are kept.
        int ww = paint.breakText(secondStr, 0, secondStr.length(), true, w - nnnn, null) - 6;


        secondStr = secondStr.substring(0, ww) + "..." + extendStr;

        // The kept first chunk and the shortened second chunk are joined with no separator.
        firstLineStr = firstLineStr + secondStr;
        return firstLineStr;
    }

    /**
     * 根据测量后的宽高设置图片控件的宽高
     *
     * @param bitmap 图片
     */
    private void setLayoutParam(Bitmap bitmap, ImageView view) {
        //最大边长120dp
        float windowW = AppUtils3.dp2px(mContext, 120);
        //bitmap的高宽
        float bitmapW = bitmap.getWidth();
        float bitmapH = bitmap.getHeight();
        // If the converted 120 dp limit is not positive, the view keeps its current size.
        if (windowW <= 0) {
            return;
        }

        //宽高都超过最大边长时，按图片原尺寸显示
        if (bitmapW > windowW && bitmapH > windowW) {
            // Example: if dp2px returns 360, an 800x400 bitmap exceeds the limit on both sides and
            // is laid out at 800x400.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) bitmapH;
            params.width = (int) bitmapW;
            view.setLayoutParams(params);
        } else {
            // Example with a limit of 360. A 400x200 bitmap has ratio 2, so h = 180 and w = 360. A
            // 100x300 bitmap has ratio 0.33, so h = 360 and w = 120. A 60x600 bitmap would get w =
            // 36, which is raised to 100. The floor of 100 is in raw pixels, not dp.
            int w = 100;
            int h;
            //否则按比例缩放，较短边不小于100
            float windowRatio = bitmapW / bitmapH;
            // For a bitmap wider than tall, the width takes the full limit and the height follows
            // the ratio. Otherwise the height takes the limit.
            if (windowRatio > 1.0f) {
                h = (int) (windowW / windowRatio);
                if (h < 100) {
                    h = 100;
                }
                w = (int) windowW;
            } else {
                h = (int) windowW;
                w = (int) (windowW * windowRatio);
                if (w < 100) {
                    w = 100;
                }
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = h;
            params.width = w;
            view.setLayoutParams(params);
        }
    }

    /**
     * Binds each field to its id in oim_item_chat_send. It is called once from the constructor, so
     * the fields are set before any listener or setData uses them. findViewById returns null for
     * an id that is missing from the layout.
     */
    private void findViewByIds(View itemView) {
        chatItemContent = itemView.findViewById(R.id.fl_chat_item);
        chatItemDate = itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);

        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        chatItemFail = itemView.findViewById(R.id.chat_item_fail);
        chatItemFailFile = itemView.findViewById(R.id.chat_item_file_fail);
        chatItemPercent = itemView.findViewById(R.id.chat_item_file_percent);
        chatItemProgress = itemView.findViewById(R.id.chat_item_progress);
        chatItemProgressFile = itemView.findViewById(R.id.chat_item_file_progress);

        chatItemLayoutContentNormal = itemView.findViewById(R.id.chat_item_layout_content_normal);

        chatItemImage = itemView.findViewById(R.id.chat_item_content_image);

        chatItemLayoutContentFile = itemView.findViewById(R.id.chat_item_layout_content_file);
        chatItemFileSize = itemView.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = itemView.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = itemView.findViewById(R.id.chat_item_content_file_type);

        chatItemLayoutContentVideo = itemView.findViewById(R.id.chat_item_layout_content_video);
        chatItemVideoContainer = itemView.findViewById(R.id.chat_item_content_video_container);
        chatItemProgressVideo = itemView.findViewById(R.id.chat_item_video_progress);
        chatItemFailVideo = itemView.findViewById(R.id.chat_item_video_fail);
        chatItemVideoImage = itemView.findViewById(R.id.chat_item_content_video_image);
        chatItemVideoPlay = itemView.findViewById(R.id.chat_item_content_video_play);
        chatItemPercentVideo = itemView.findViewById(R.id.chat_item_content_video_percent);
        chatItemVideoDownloadFail = itemView.findViewById(R.id.chat_item_content_video_download_fail);

        //音频消息item
        chatItemLayoutContentAudio = itemView.findViewById(R.id.chat_item_layout_content_audio);
        chatItemAudioContainer = itemView.findViewById(R.id.chat_item_content_audio_container);
        chatItemProgressAudio = itemView.findViewById(R.id.chat_item_audio_progress);
        chatItemFailAudio = itemView.findViewById(R.id.chat_item_audio_fail);
        chatItemAudioDur = itemView.findViewById(R.id.chat_item_audio_dur);
        chatItemAudioAnim = itemView.findViewById(R.id.chat_item_audio_anim);


        //评价消息
        chatItemLayoutContentEvaluate = itemView.findViewById(R.id.chat_item_layout_content_evaluate);
        chatItemEvaluateFail = itemView.findViewById(R.id.chat_item_evaluate_fail);
        chatItemEvaluateProgress = itemView.findViewById(R.id.chat_item_evaluate_progress);
        chatItemEvaluateTitle = itemView.findViewById(R.id.chat_item_evalute_title);
        chatItemEvaluateResult = itemView.findViewById(R.id.chat_item_evalute_result);
        chatItemEvaluateDown = itemView.findViewById(R.id.chat_item_evalute_down_container);
        chatItemEvaluateUp = itemView.findViewById(R.id.chat_item_evalute_up_container);
        chatItemEvaluateDownImage = itemView.findViewById(R.id.chat_item_evaluate_down_image);
        chatItemEvaluateUpImage = itemView.findViewById(R.id.chat_item_evaluate_up_image);
        chatItemEvaluateDownText = itemView.findViewById(R.id.chat_item_evaluate_down_text);
        chatItemEvaluateUpText = itemView.findViewById(R.id.chat_item_evaluate_up_text);


        chatItemLayoutContentNoti = itemView.findViewById(R.id.chat_item_layout_content_noti);
        chatItemNotiText = itemView.findViewById(R.id.chat_item_noti_text);
    }


    /**
     * Overwrites width and height in the image's existing layout params. getLayoutParams returns
     * null for a view that has none, so the image must come from an inflated layout.
     */
    public void setLayoutParam(int width, int height, ImageView image) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = height;
        params.width = width;
        image.setLayoutParams(params);
    }

    /**
     * Fills the evaluate card. Type "1" uses face icons with satisfied and unsatisfied labels, and
     * any other non-empty type uses hand icons with resolved and unresolved labels. A finished
     * evaluation hides the two labels, selects the icon matching its value and shows a result
     * text. An open one selects both icons and shows the labels instead. A null message leaves the
     * card untouched, and an empty type hides it.
     */
    public void setEvaluateState(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(messageInfo.getEvaluateType())) {
            this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
            return;
        } else {
            this.chatItemLayoutContentEvaluate.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(messageInfo.getEvaluateType(), "1")) {

            // The title string resource depends on both the type and isEvaluateDone.
            this.chatItemEvaluateTitle.setText(messageInfo.isEvaluateDone() ? R.string.oim_evaluate_title_0_teacher_done : R.string.oim_evaluate_title_0_teacher_undone);
            this.chatItemEvaluateDownText.setText("不满意");
            this.chatItemEvaluateUpText.setText("满意");
            this.chatItemEvaluateDownImage.setImageResource(R.drawable.oim_selector_evalute_face_down);
            this.chatItemEvaluateUpImage.setImageResource(R.drawable.oim_selector_evalute_face_up);

        } else {

            this.chatItemEvaluateTitle.setText(messageInfo.isEvaluateDone() ? R.string.oim_evaluate_title_1_teacher_done : R.string.oim_evaluate_title_1_teacher_undone);
            this.chatItemEvaluateDownText.setText("未解决");
            this.chatItemEvaluateUpText.setText("已解决");

            this.chatItemEvaluateDownImage.setImageResource(R.drawable.oim_selector_evalute_hand_down);
            this.chatItemEvaluateUpImage.setImageResource(R.drawable.oim_selector_evalute_hand_up);
        }
        if (messageInfo.isEvaluateDone()) {
            // Value "2" selects the down icon and "1" selects the up icon. Any other value leaves
            // both unselected.
            this.chatItemEvaluateDownImage.setSelected(TextUtils.equals(messageInfo.getEvaluateValue(), "2"));
            this.chatItemEvaluateUpImage.setSelected(TextUtils.equals(messageInfo.getEvaluateValue(), "1"));
            this.chatItemEvaluateDownText.setVisibility(View.GONE);
            this.chatItemEvaluateUpText.setVisibility(View.GONE);
            this.chatItemEvaluateResult.setVisibility(View.VISIBLE);


            if (TextUtils.equals(messageInfo.getEvaluateType(), "1")) {
                // Any value other than "1" produces the negative text, so a missing value reads as
                // unsatisfied or unresolved.
                this.chatItemEvaluateResult.setText(TextUtils.equals(messageInfo.getEvaluateValue(), "1") ? "满意" : "不满意");
            } else {
                this.chatItemEvaluateResult.setText(TextUtils.equals(messageInfo.getEvaluateValue(), "1") ? "解决" : "未解决");
            }
        } else {
            // While no evaluation exists, both icons are put in the selected state, which picks
            // the selected look of their selector drawables.
            this.chatItemEvaluateDownImage.setSelected(true);
            this.chatItemEvaluateUpImage.setSelected(true);

            this.chatItemEvaluateDownText.setVisibility(View.VISIBLE);
            this.chatItemEvaluateUpText.setVisibility(View.VISIBLE);
            this.chatItemEvaluateResult.setVisibility(View.GONE);
        }
    }

    /**
     * Installs long-press handlers on the text bubble and on the normal and file containers. Each
     * handler reads onItemClickListener and the item view's tag when the press happens, so the tag
     * must hold an Integer position by then or the unboxing cast throws. Returning true consumes
     * the press, so no click follows.
     */
    public void setItemLongClick() {
        this.chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (int) itemView.getTag());
                return true;
            }
        });
        this.chatItemLayoutContentNormal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (int) itemView.getTag());
                return true;
            }
        });
        this.chatItemLayoutContentFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (int) itemView.getTag());
                return true;
            }
        });
    }

    /**
     * Maps the file download state onto the percent view. States 6 and 7 show it with the current
     * download percent, 9 shows it at 0, and 8 or any other value hides it.
     */
    public void updateFileDownloadState(MessageInfo messageInfo) {
        switch (messageInfo.getFileDownloadState()) {
            case 6:
                this.chatItemPercent.setVisibility(View.VISIBLE);
                this.chatItemPercent.setPercent(messageInfo.getFileDownloadPercent());
                break;
            case 7:
                this.chatItemPercent.setVisibility(View.VISIBLE);
                this.chatItemPercent.setPercent(messageInfo.getFileDownloadPercent());
                break;
            case 8:
                this.chatItemPercent.setVisibility(View.GONE);
                break;
            case 9:
                this.chatItemPercent.setVisibility(View.VISIBLE);
                this.chatItemPercent.setPercent(0);
                break;
            default:
                this.chatItemPercent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Works like updateFileDownloadState but has no default branch, so unlisted states leave the
     * views as setData reset them. State 6 hides the percent, shows the download-failure icon and
     * hides the play icon. State 7 shows the download percent, 8 hides it, and 9 shows it at 0.
     */
    public void updateVideoDownloadState(MessageInfo messageInfo) {
        switch (messageInfo.getFileDownloadState()) {
            case 6:
                this.chatItemPercentVideo.setVisibility(View.GONE);
                this.chatItemPercentVideo.setPercent(messageInfo.getFileDownloadPercent());
                this.chatItemVideoDownloadFail.setVisibility(View.VISIBLE);
                this.chatItemVideoPlay.setVisibility(View.GONE);
                break;
            case 7:
                this.chatItemPercentVideo.setVisibility(View.VISIBLE);
                this.chatItemPercentVideo.setPercent(messageInfo.getFileDownloadPercent());
                break;
            case 8:
                this.chatItemPercentVideo.setVisibility(View.GONE);
                break;
            case 9:
                this.chatItemPercentVideo.setVisibility(View.VISIBLE);
                this.chatItemPercentVideo.setPercent(0);
                break;
        }
    }

    /**
     * Maps the send state onto the video's spinner, retry icon and percent. State 3 shows the
     * upload percent and hides the retry icon without touching the spinner. States outside 3 to 5
     * change nothing. setData runs this before updateVideoDownloadState, so download state 7 or 9
     * can show the percent again after send state 4 or 5 hid it.
     */
    public void updateVideoSendState(MessageInfo messageInfo) {
        switch (messageInfo.getSendState()) {
            case 4://发送失败
                this.chatItemProgressVideo.setVisibility(View.INVISIBLE);
                this.chatItemFailVideo.setVisibility(View.VISIBLE);
                this.chatItemPercentVideo.setVisibility(View.GONE);
                break;
            case 3:
                this.chatItemFailVideo.setVisibility(View.INVISIBLE);
                this.chatItemPercentVideo.setVisibility(View.VISIBLE);
                this.chatItemPercentVideo.setPercent(messageInfo.getFileUploadPercent());
                break;
            case 5://发送成功
                this.chatItemProgressVideo.setVisibility(View.INVISIBLE);
                this.chatItemFailVideo.setVisibility(View.INVISIBLE);
                this.chatItemPercentVideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds one message: avatar, timestamp visibility, header and retry handlers, then the
     * kind-specific layout. It returns early on a null message. mMessageInfos must be the list the
     * adapter shows, because position indexes into it both during binding and later when a retry
     * icon is tapped. getFileType must not return null, because switching on a null String throws.
     */
    @Override
    public void setData(final MessageInfo messageInfo, final int position, final List<MessageInfo> mMessageInfos) {
        if (messageInfo == null) {
            return;
        }
        // With no toName, the avatar comes from the user looked up by user id and group id. That
        // user is cached in sUserInfoSyncMap under the two ids concatenated as a string. Otherwise
        // the message's own header URL is loaded.
        if (StringValidator.isEmpty(messageInfo.getToName())) {
            OIMUserInfo userInfo = KitUtils.getUserInfo(messageInfo.getUserId(), messageInfo.getGroup_id());
            if (userInfo != null) {
                KitConstants.sUserInfoSyncMap.put(messageInfo.getUserId() + messageInfo.getGroup_id(), userInfo);
                Glide.with(mContext).load(userInfo.getAvatar()).
                        placeholder(R.mipmap.oim_ic_teacher)
                        .into(chatItemHeader);
            }
        }else{
            Glide.with(mContext).load(messageInfo.getHeader()).
                    placeholder(R.mipmap.oim_ic_teacher)
                    .into(chatItemHeader);
        }
        // The raw time is a fallback. It is replaced below by the formatted time whenever it is
        // non-empty, which requires the time to parse as a long.
        chatItemDate.setText(messageInfo.getTime() != null ? messageInfo.getTime() : "");
        //根据与下一条消息的时间间隔决定是否显示时间
        if (!StringValidator.isEmpty(messageInfo.getTime())) {
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(messageInfo.getTime())));
            // The last row shows its time unless it has neither content nor a big image URL.
            if (position == mMessageInfos.size() - 1) {
                if (messageInfo.getContent() == null && TextUtils.isEmpty(messageInfo.getBigImageUrl())) {
                    this.chatItemDate.setVisibility(View.GONE);
                } else {
                    this.chatItemDate.setVisibility(View.VISIBLE);
                }
            } else {
                // Other rows show the time when the next message has no time, or when
                // DateUtils.isShowChatTime returns true for both parsed times and 3 * 60. The
                // final else is reached only when position lies past the last index.
                if (position + 1 < mMessageInfos.size()) {
                    MessageInfo mMsg = mMessageInfos.get(position + 1);
                    if (StringValidator.isEmpty(mMsg.getTime()) || DateUtils.isShowChatTime(Long.parseLong(messageInfo.getTime()),
                            Long.parseLong(mMsg.getTime()), 3 * 60)) {
                        this.chatItemDate.setVisibility(View.VISIBLE);
                    } else {
                        this.chatItemDate.setVisibility(View.GONE);
                    }
                } else {
                    this.chatItemDate.setVisibility(View.GONE);
                }
            }
        } else {
            chatItemDate.setVisibility(View.GONE);
        }
        // A header tap is ignored when ButtonUtils.isFastDoubleClick reports a repeat for this
        // view id. Otherwise the tagged position goes to onHeaderClick.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    onItemClickListener.onHeaderClick((int) itemView.getTag());
                }
            }
        });
        // The retry icons for text and image, file, audio, video and evaluate all post the same
        // Result2. It carries code 1803 and the message read from mMessageInfos at the bound
        // position at tap time.
        this.chatItemFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = mMessageInfos.get(position);
                    EventBus2.post(new Result2(1803, messageInfo));
                }
            }
        });
        this.chatItemFailFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = mMessageInfos.get(position);
                    EventBus2.post(new Result2(1803, messageInfo));
                }
            }
        });

        this.chatItemFailAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = mMessageInfos.get(position);
                    EventBus2.post(new Result2(1803, messageInfo));
                }
            }
        });

        this.chatItemFailVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = mMessageInfos.get(position);
                    EventBus2.post(new Result2(1803, messageInfo));
                }
            }
        });

        this.chatItemEvaluateFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo messageInfo = mMessageInfos.get(position);
                    EventBus2.post(new Result2(1803, messageInfo));
                }
            }
        });
        // Reset on every bind because the evaluate, noti and evaluate_reply branches hide the
        // bubble. Without this, a recycled row would stay hidden for the other kinds.
        this.chatItemContent.setVisibility(View.VISIBLE);


        // Maps the file-type string to a branch number. Unknown strings keep -1 and fall to the
        // default branch.
        int type = -1;
        String fileType = messageInfo.getFileType();
        switch (fileType) {
            case "text":
                type = 0;
                break;
            case "image":
                type = 1;
                break;
            case "file":
                type = 2;
                break;
            case "video":
                type = 3;
                break;
            case "audio":
                type = 4;
                break;
            case "evaluate":
                type = 5;
                break;
            case "noti":
                type = 6;
                break;
            case "evaluate_reply":
                type = 7;
                break;
        }
        switch (type) {
            case 0://IMTextElem
            {
                this.chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                this.chatItemContentText.setText(messageInfo.getContent());
                this.chatItemContentText.setVisibility(View.VISIBLE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemContentText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);
                //设置点击链接
                this.chatItemContentText.setLinkClickListener(new ZGLLinkTextView.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String link) {
                        return onItemClickListener.onTextLinkClick(link);
                    }
                });
                // Send states other than 3, 4 and 5 leave the spinner and retry icon as the
                // previously bound message left them.
                switch (messageInfo.getSendState()) {
                    case 4://发送失败
                        this.chatItemProgress.setVisibility(View.INVISIBLE);
                        this.chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        this.chatItemProgress.setVisibility(View.VISIBLE);
                        this.chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 5://发送成功
                        this.chatItemProgress.setVisibility(View.INVISIBLE);
                        this.chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            break;
            case 1://IMImageElem
            {
                this.chatItemLayoutContentNormal.setVisibility(View.VISIBLE);

                this.chatItemImage.setVisibility(View.VISIBLE);
                // An image tap forwards the image view itself together with the tagged position.
                this.chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onImageClick(chatItemImage, (int) itemView.getTag());
                        }
                    }
                });
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);
                // Images prefer the local file path and fall back to the thumbnail URL, the
                // reverse of the video branch. Glide decodes at the override size of dp2px 120 by
                // 160.
                String itemPath = StringValidator.isEmpty(messageInfo.getFilepath()) ? messageInfo.getThumbUrl() : messageInfo.getFilepath();
                Glide.with(mContext).load(itemPath).dontAnimate().override(AppUtils3.dp2px(mContext, 120), AppUtils3.dp2px(mContext, 160)).into(this.chatItemImage);

                switch (messageInfo.getSendState()) {
                    case 4://发送失败
                        this.chatItemProgress.setVisibility(View.INVISIBLE);
                        this.chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        this.chatItemProgress.setVisibility(View.VISIBLE);
                        this.chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                    case 5://发送成功
                        this.chatItemProgress.setVisibility(View.INVISIBLE);
                        this.chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            break;
            case 2://IMFileElem
            {
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);

                // The file card is shown with the normal container visible as well.
                this.chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                this.chatItemLayoutContentFile.setVisibility(View.VISIBLE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);

                // The percent view is hidden first, then updateFileDownloadState decides from the
                // download state.
                this.chatItemPercent.setVisibility(View.GONE);
                String nameDesc = messageInfo.getNameDesc();
                // The title width budget is the screen width minus dp2px(160). With 1080 and 480,
                // the name is fitted into two lines of 600 px.
                chatItemFileTitle.setText(ellipsizeString(chatItemFileTitle, nameDesc, AppUtils3.getScreenWidth(mContext) - AppUtils3.dp2px(mContext, 160)));
                this.chatItemFileSize.setText(ZGLUtils.getFormattedSize(messageInfo.getSize()));

                this.chatItemFileType.setImageResource(messageInfo.getFileTypeResId());

                this.chatItemLayoutContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onFileClick(chatItemLayoutContentFile, (int) itemView.getTag());
                        }
                    }
                });
                updateFileDownloadState(messageInfo);
                // Send state 3 shows the spinner and 4 the retry icon; any other state shows neither.
                this.chatItemProgressFile.setVisibility(messageInfo.getSendState() == 3 ? View.VISIBLE : View.GONE);
                this.chatItemFailFile.setVisibility(messageInfo.getSendState() == 4 ? View.VISIBLE : View.GONE);
            }
            break;
            case 3://IMVideoElem
            {
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentNormal.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.VISIBLE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);

                // The percent, play icon and download failure are reset before the two state
                // helpers run. Those helpers leave the views untouched for unlisted states, so
                // without this reset a recycled row would keep its icons.
                this.chatItemPercentVideo.setVisibility(View.GONE);
                this.chatItemVideoPlay.setVisibility(View.VISIBLE);
                this.chatItemVideoDownloadFail.setVisibility(View.GONE);
                // The thumbnail URL is preferred, with the local path as fallback.
                String itemPath = !StringValidator.isEmpty(messageInfo.getThumbUrl()) ? messageInfo.getThumbUrl() : messageInfo.getFilepath();
                Glide.with(mContext).load(itemPath).dontAnimate().override(AppUtils3.dp2px(mContext, 120), AppUtils3.dp2px(mContext, 160)).into(this.chatItemVideoImage);
                messageInfo.getName();
                // The play icon and the thumbnail behave the same. While the download-failure icon
                // is visible, a tap only toasts when the network is down and otherwise does
                // nothing. Otherwise the tap opens the video through onVideoClick and resets the
                // icons.
                this.chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE) {
                                //下载失败时，无网络则提示
                                if (!AppUtils3.isNetworkAvailable(mContext)) {
                                    AppUtils3.showToast(mContext, R.string.net_off);
                                }
                            } else {
                                onItemClickListener.onVideoClick(chatItemLayoutContentVideo, (int) itemView.getTag());
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                this.chatItemVideoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE) {
                                //下载失败时，无网络则提示
                                if (!AppUtils3.isNetworkAvailable(mContext)) {
                                    AppUtils3.showToast(mContext, R.string.net_off);
                                }
                            } else {
                                onItemClickListener.onVideoClick(chatItemLayoutContentVideo, (int) itemView.getTag());
                                chatItemVideoPlay.setVisibility(View.VISIBLE);
                                chatItemVideoDownloadFail.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // The send state is applied first, then the download state. Download state 6 can
                // therefore hide the play icon and show the failure icon last.
                updateVideoSendState(messageInfo);
                updateVideoDownloadState(messageInfo);

            }
            break;
            case 4: {
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentNormal.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.VISIBLE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);
                // The tap passes chatItemAudioAnim, not the tapped container, to onAudioClick.
                chatItemLayoutContentAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            onItemClickListener.onAudioClick(chatItemAudioAnim, (int) itemView.getTag());
                        }
                    }
                });
                // Bubble width grows linearly with getVoiceTimeInt(): mMinWidth plus one sixtieth
                // of mMaxWidth per unit. On a 1080 px screen (min 162, max 756), a value of 10
                // gives 162 + 12.6 × 10 = 288 px, while 60 would give 918 px and is capped at
                // mMaxWidth (756 px). The width is written straight into the existing layout params.
                this.chatItemAudioContainer.getLayoutParams().width = (int) Math.min(this.mMaxWidth, this.mMinWidth + this.mMaxWidth / 60f * messageInfo.getVoiceTimeInt());
                // The duration label is the integer voice time followed by a double-quote mark, so
                // 10 becomes 10".
                this.chatItemAudioDur.setText(messageInfo.getVoiceTimeInt() + "\"");
                switch (messageInfo.getSendState()) {
                    case 4://发送失败
                        this.chatItemProgressAudio.setVisibility(View.INVISIBLE);
                        this.chatItemFailAudio.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        this.chatItemProgressAudio.setVisibility(View.VISIBLE);
                        this.chatItemFailAudio.setVisibility(View.INVISIBLE);
                        break;
                    case 5://发送成功
                        this.chatItemProgressAudio.setVisibility(View.INVISIBLE);
                        this.chatItemFailAudio.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            }
            case 5: {
                // Evaluate rows drop the bubble container and show only the evaluate card.
                this.chatItemContent.setVisibility(View.GONE);
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentNormal.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.VISIBLE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);
                //评价消息

                if (TextUtils.isEmpty(messageInfo.getEvaluateType())) {
                    // An empty evaluate type hides the card and the time, then returns before the
                    // send-state indicators below are updated.
                    this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                    chatItemDate.setVisibility(View.GONE);
                    return;
                }
                setEvaluateState(messageInfo);
                // Unlike the other kinds, the evaluate branch hides its spinner and retry icon
                // with GONE rather than INVISIBLE.
                switch (messageInfo.getSendState()) {
                    case 4://发送失败
                        this.chatItemEvaluateProgress.setVisibility(View.GONE);
                        this.chatItemEvaluateFail.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        this.chatItemEvaluateProgress.setVisibility(View.VISIBLE);
                        this.chatItemEvaluateFail.setVisibility(View.GONE);
                        break;
                    case 5://发送成功
                        this.chatItemEvaluateProgress.setVisibility(View.GONE);
                        this.chatItemEvaluateFail.setVisibility(View.GONE);
                        break;
                }
                break;
            }
            // Noti and evaluate_reply rows share one plain notice line holding the message
            // content, and no send state is shown.
            case 7:
            case 6:
                this.chatItemContent.setVisibility(View.GONE);
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentNormal.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.VISIBLE);
                this.chatItemNotiText.setText(messageInfo.getContent());
                break;
            // Reached for type -1. The bubble container stays visible while every inner layout is
            // hidden.
            default:
                this.chatItemLayoutContentNormal.setVisibility(View.GONE);
                this.chatItemLayoutContentFile.setVisibility(View.GONE);
                this.chatItemContentText.setVisibility(View.GONE);
                this.chatItemImage.setVisibility(View.GONE);
                this.chatItemLayoutContentAudio.setVisibility(View.GONE);
                this.chatItemLayoutContentVideo.setVisibility(View.GONE);
                this.chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                this.chatItemLayoutContentNoti.setVisibility(View.GONE);

                break;

        }
    }
}
