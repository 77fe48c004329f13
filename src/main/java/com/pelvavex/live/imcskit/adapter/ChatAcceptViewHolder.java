/*
 * Binds one received chat message into a row inflated from the accept layout, showing the sender's
 * name and avatar, an optional timestamp and the content panels chosen by the message's file type.
 * The constructor looks up every child view once, registers the long-press handlers and computes
 * the audio bubble width bounds from the screen width. setData then runs on each bind: it resolves
 * the sender, decides whether to show the date by comparing with the next message in the list, and
 * switches panels. Click handlers forward to the adapter's listener with the Integer position
 * stored as the item view's tag, so the adapter must set that tag before a user can tap. The two
 * public download-state methods and setEvaluateState can also be called alone to refresh a bound
 * row.
 */
package com.pelvavex.live.imcskit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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

import java.util.List;

import unnamed.AppUtils3;
import unnamed.StringValidator;

/**
 * Rows are recycled, so setData sets the visibility of the content panels explicitly on each bind
 * instead of relying on the layout's defaults.
 */
public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Taken from the parent at construction and used for Glide loads, dp conversions, screen
     * metrics and toasts.
     */
    public Context mContext;
    public RelativeLayout chatItemContent;
    public TextView chatItemDate;
    public CircleImageView chatItemHeader;
    public ZGLLinkTextView chatItemContentText;
    public LinearLayout chatItemContentParent;
    //普通image
    public RoundImageView chatItemImage;
    //文件
    public LinearLayout chatItemContentFile;
    public TextView chatItemFileTitle;
    public TextView chatItemFileSize;
    public ImageView chatItemFileType;
    public OIMFileLoadingView chatItemPercent;
    public TextView toName;
    //视频
    public LinearLayout chatItemContentVideo;
    public RoundImageView chatItemVideoImage;
    public ImageView chatItemVideoPlay;
    public OIMCirclePercentView chatItemVideoPercent;
    public ImageView chatItemVideoDownloadFail;
    //音频
    public LinearLayout chatItemContentAudio;
    public RelativeLayout chatItemAudioContainer;
    public ImageView chatItemAudioAnim;
    public TextView chatItemAudioDur;
    public LinearLayout chatItemLayoutContentEvaluate;
    public TextView chatItemEvaluateTitle;
    public TextView chatItemEvaluateResult;
    public LinearLayout chatItemEvaluateDown;
    public LinearLayout chatItemEvaluateUp;
    public ImageView chatItemEvaluateDownImage;
    public ImageView chatItemEvaluateUpImage;
    public TextView chatItemEvaluateDownText;
    public TextView chatItemEvaluateUpText;
    public LinearLayout chatItemLayoutContentNoti;
    public TextView chatItemNotiText;


    /**
     * Upper bound of the audio bubble width in pixels: 70% of the screen width, e.g. 504 on a 720
     * px wide screen.
     */
    public int mMaxWidth;
    /**
     * Base audio bubble width in pixels, 15% of the screen width (108 on a 720 px screen), to
     * which the length-based part is added.
     */
    public int mMinWidth;

    /**
     * Shared by every handler of this row; a null listener makes any click or long press throw
     * NullPointerException.
     */
    public ChatAdapter.onItemClickListener onItemClickListener;

    public ChatAcceptViewHolder(ViewGroup parent, final ChatAdapter.onItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.oim_item_chat_accept, parent, false));
        findViewByIds(itemView);
        // The long-press handlers are registered before the listener field is assigned, which
        // works because they read onItemClickListener only when they fire, after construction has
        // finished.
        setItemLongClick();

        setItemClick();
        mContext = parent.getContext();
        this.onItemClickListener = onItemClickListener;
        // The cast truncates toward zero, so 0.7 of a 1080 px width gives exactly 756 while 0.7 of
        // 1079 gives 755.3, stored as 755.
        mMaxWidth = (int) (AppUtils3.getScreenWidth(mContext) * 0.7f);
        mMinWidth = (int) (AppUtils3.getScreenWidth(mContext) * 0.15f);

    }


    /**
     * Resolves each child once per holder so binds do not repeat findViewById; an id absent from
     * oim_item_chat_accept leaves its field null, and the first use of that field throws.
     */
    private void findViewByIds(View itemView) {
        chatItemContent = itemView.findViewById(R.id.chat_item_content);
        chatItemDate = itemView.findViewById(R.id.chat_item_date);
        chatItemHeader = itemView.findViewById(R.id.chat_item_header);
        chatItemContentText = itemView.findViewById(R.id.chat_item_content_text);
        chatItemImage = itemView.findViewById(R.id.chat_item_content_image);
        chatItemContentParent = itemView.findViewById(R.id.chat_item_layout_content);
        toName = itemView.findViewById(R.id.chat_name_to);
        //文件
        chatItemContentFile = itemView.findViewById(R.id.chat_item_content_file);
        chatItemPercent = itemView.findViewById(R.id.chat_item_file_percent);
        chatItemFileSize = itemView.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = itemView.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = itemView.findViewById(R.id.chat_item_content_file_type);
        //视频
        chatItemContentVideo = itemView.findViewById(R.id.chat_item_content_video);
        chatItemVideoImage = itemView.findViewById(R.id.chat_item_content_video_image);
        chatItemVideoPlay = itemView.findViewById(R.id.chat_item_content_video_play);
        chatItemVideoPercent = itemView.findViewById(R.id.chat_item_content_video_percent);
        chatItemVideoDownloadFail = itemView.findViewById(R.id.chat_item_content_video_download_fail);
        //音频
        chatItemContentAudio = itemView.findViewById(R.id.chat_item_content_audio);
        chatItemAudioContainer = itemView.findViewById(R.id.chat_item_content_audio_container);
        chatItemAudioAnim = itemView.findViewById(R.id.chat_item_audio_anim);
        chatItemAudioDur = itemView.findViewById(R.id.chat_item_audio_dur);
        //评价
        chatItemLayoutContentEvaluate = itemView.findViewById(R.id.chat_item_layout_content_evaluate);
        chatItemEvaluateTitle = itemView.findViewById(R.id.chat_item_evalute_title);
        chatItemEvaluateResult = itemView.findViewById(R.id.chat_item_evalute_result);
        chatItemEvaluateDown = itemView.findViewById(R.id.chat_item_evalute_down_container);
        chatItemEvaluateUp = itemView.findViewById(R.id.chat_item_evalute_up_container);
        chatItemEvaluateDownImage = itemView.findViewById(R.id.chat_item_evaluate_down_image);
        chatItemEvaluateUpImage = itemView.findViewById(R.id.chat_item_evaluate_up_image);
        chatItemEvaluateDownText = itemView.findViewById(R.id.chat_item_evaluate_down_text);
        chatItemEvaluateUpText = itemView.findViewById(R.id.chat_item_evaluate_up_text);
        //提示语
        chatItemLayoutContentNoti = itemView.findViewById(R.id.chat_item_layout_content_noti);
        chatItemNotiText = itemView.findViewById(R.id.chat_item_noti_text);
    }

    private void setLayoutParam(Bitmap bitmap, ImageView chatItemVideoImage) {
        float width = AppUtils3.dp2px(mContext, 120f);
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        if (width > 0) {
            ViewGroup.LayoutParams deviceShot = chatItemVideoImage.getLayoutParams();
            if (bitmapWidth > width && bitmapHeight > width) {
                deviceShot.height = (int) bitmapHeight;
                deviceShot.width = (int) bitmapWidth;

            } else {
                int height = 0;
                int wi = 0;
                float ratio = bitmapWidth / bitmapHeight;
                if (ratio > 1) {
                    //宽图
                    height = (int) (width / ratio);
                    wi = (int) width;
                    if (height < 100) {
                        height = 100;
                    }

                } else {
                    //长图
                    wi = (int) (width * ratio);
                    height = (int) width;
                    if (wi < 100) {
                        wi = 100;
                    }
                }
                deviceShot.height = height;
                deviceShot.width = wi;
            }
            chatItemVideoImage.setLayoutParams(deviceShot);
        }
    }

    /**
     * Shows or hides the rating block from the message's evaluate type: "0" hides it, "1" uses the
     * satisfied/unsatisfied wording and face icons, and any other value, null included, uses the
     * resolved/unresolved wording and hand icons.
     */
    public void setEvaluateState(final MessageInfo message) {
        // With a null message the block keeps whatever visibility and text an earlier bind left.
        if (message == null) {
            return;
        }
        if (TextUtils.equals(message.getEvaluateType(), "0")) {
            chatItemLayoutContentEvaluate.setVisibility(View.GONE);
        } else {
            chatItemLayoutContentEvaluate.setVisibility(View.VISIBLE);
            boolean isAnswer = TextUtils.equals(message.getEvaluateType(), "1");
            if (isAnswer) {
                chatItemEvaluateTitle.setText(R.string.oim_evaluate_title_0);
                chatItemEvaluateDownText.setText("不满意");
                chatItemEvaluateUpText.setText("满意");
                chatItemEvaluateDownImage.setImageResource(R.drawable.oim_selector_evalute_face_down);
                chatItemEvaluateUpImage.setImageResource(R.drawable.oim_selector_evalute_face_up);
            } else {
                chatItemEvaluateTitle.setText(R.string.oim_evaluate_title_1);
                chatItemEvaluateDownText.setText("未解决");
                chatItemEvaluateUpText.setText("已解决");
                chatItemEvaluateDownImage.setImageResource(R.drawable.oim_selector_evalute_hand_down);
                chatItemEvaluateUpImage.setImageResource(R.drawable.oim_selector_evalute_hand_up);
            }
            // Once rated, the chosen icon is selected by evaluate value ("2" selects down, "1"
            // selects up), the button captions are hidden, and a single result line shows instead.
            if (message.isEvaluateDone()) {
                chatItemEvaluateDownImage.setSelected(TextUtils.equals(message.getEvaluateValue(), "2"));
                chatItemEvaluateUpImage.setSelected(TextUtils.equals(message.getEvaluateValue(), "1"));
                chatItemEvaluateDownText.setVisibility(View.GONE);
                chatItemEvaluateUpText.setVisibility(View.GONE);
                chatItemEvaluateResult.setVisibility(View.VISIBLE);

                // Any value other than "1", null included, reads as the negative outcome; for
                // example, value "2" under type "1" shows 不满意.
                chatItemEvaluateResult.setText(isAnswer ?
                        (TextUtils.equals(message.getEvaluateValue(), "1") ? "满意" : "不满意") :
                        (TextUtils.equals(message.getEvaluateValue(), "1") ? "解决" : "未解决"));
            } else {
                // Before rating, both icons are selected and both captions shown, and the result
                // line is hidden so a recycled row does not keep an earlier result.
                chatItemEvaluateDownImage.setSelected(true);
                chatItemEvaluateUpImage.setSelected(true);
                chatItemEvaluateDownText.setVisibility(View.VISIBLE);
                chatItemEvaluateUpText.setVisibility(View.VISIBLE);
                chatItemEvaluateResult.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returning true consumes the long press so the view does not also deliver a normal click for
     * the same gesture; the position comes from the item view's tag, and a missing tag fails when
     * the null Integer is unboxed.
     */
    public void setItemLongClick() {

        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });

        // This is a separate handler from the text's: long presses on the content container go to
        // onLongClickItem rather than onLongClickText.
        chatItemContentParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });

    }

    /**
     * Shows the file progress ring by download state: states 6 and 7 show the message's own
     * percent, 8 pins it at 100, 9 resets it to 0, and any other state hides the ring.
     */
    public void updateFileDownloadState(MessageInfo msg) {
        switch (msg.getFileDownloadState()) {
            case 6:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(msg.getFileDownloadPercent());
                break;
            case 7:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(msg.getFileDownloadPercent());
                break;
            case 8:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(100);
                break;
            case 9:
                chatItemPercent.setVisibility(View.VISIBLE);
                chatItemPercent.setPercent(0);
                break;
            default:
                chatItemPercent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike the file variant, state 6 hides the progress ring and swaps the play icon for the
     * download-fail icon; 7 shows live progress, 8 hides the ring, 9 shows it at 0, and other
     * states hide it.
     */
    public void updateVideoDownloadState(MessageInfo msg) {
        switch (msg.getFileDownloadState()) {
            // Only this branch touches the play and fail icons, so the other states rely on
            // setData having shown play and hidden fail just before the call; calling this alone
            // after a state-6 update leaves the fail icon showing.
            case 6:
                chatItemVideoPercent.setVisibility(View.GONE);
                chatItemVideoPercent.setPercent(msg.getFileDownloadPercent());
                chatItemVideoDownloadFail.setVisibility(View.VISIBLE);
                chatItemVideoPlay.setVisibility(View.GONE);
                break;
            case 7:
                chatItemVideoPercent.setVisibility(View.VISIBLE);
                chatItemVideoPercent.setPercent(msg.getFileDownloadPercent());
                break;
            case 8:
                chatItemVideoPercent.setVisibility(View.GONE);
                break;
            case 9:
                chatItemVideoPercent.setVisibility(View.VISIBLE);
                chatItemVideoPercent.setPercent(0);
                break;
            default:
                chatItemVideoPercent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives the full list so the date decision can look at the following message; position must
     * index bean within datas.
     */
    @Override
    public void setData(final MessageInfo bean, final int position, List<MessageInfo> datas) {
        // A null bean leaves the row exactly as its previous bind left it.
        if (null == bean) {
            return;
        }
        //处理昵称
        if (!StringValidator.isEmpty((Object) bean.getToName())) {
            // A non-empty toName on the message wins: the name and avatar come straight from the
            // message, and no user lookup happens.
            toName.setText(bean.getToName());
            ((RequestBuilder) Glide.with(mContext).load(bean.getHeader()).placeholder(R.mipmap.oim_ic_teacher)).into(chatItemHeader);
        } else {
            // Otherwise the sender is resolved from the user id and group id, and a found entry is
            // also put into KitConstants.sUserInfoSyncMap under a key built from both ids.
            OIMUserInfo userInfo = KitUtils.getUserInfo(bean.getUserId(), bean.getGroup_id());
            // If the lookup returns null, the name is cleared and the avatar reset to the
            // placeholder, so a recycled holder does not keep what the previous row set.
            if (null != userInfo) {
                KitConstants.sUserInfoSyncMap.put(bean.getUserId() + bean.getGroup_id(), userInfo);
                ((RequestBuilder) Glide.with(mContext).load(userInfo.getAvatar()).placeholder(R.mipmap.oim_ic_teacher)).into(chatItemHeader);
                // A non-empty remark is shown in preference to the user's own name.
                if (!StringValidator.isEmpty((Object) userInfo.getRemark())) {
                    toName.setText(userInfo.getRemark());
                } else {
                    toName.setText(userInfo.getName());
                }
            } else {
                toName.setText("");
                Glide.with(mContext).clear(chatItemHeader);
                chatItemHeader.setImageResource(R.mipmap.oim_ic_teacher);
            }
        }
        //处理时间显示
        if (bean.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);

        } else {
            // Time must be a numeric string, or Long.parseLong throws. For a non-last row the next
            // message's time is parsed too when it is non-null, so it must also be numeric.
            chatItemDate.setText(DateUtils.formatTime(Long.parseLong(bean.getTime())));
            // The last row has no following message to compare with, so it shows its date unless
            // its content is null and its thumbnail URL is empty.
            if (position == datas.size() - 1) {
                if(bean.getContent()==null && TextUtils.isEmpty(bean.getThumbUrl())){
                    chatItemDate.setVisibility(View.GONE);
                }else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }

            } else if (position + 1 < datas.size()) {
                // Other rows decide by comparing with the following message, passing 3 * 60 = 180
                // as the gap threshold to DateUtils.isShowChatTime; a next message with a null
                // time hides this row's date.
                MessageInfo message2 = datas.get(position + 1);
                if (message2.getTime() != null && DateUtils.isShowChatTime(Long.parseLong(bean.getTime()), Long.parseLong(message2.getTime()), 3 * 60)) {
                    chatItemDate.setVisibility(View.VISIBLE);
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // Reached only when position is at or past datas.size(), for example position 0 in
                // an empty list, so an out-of-range position hides the date instead of indexing
                // the list.
                chatItemDate.setVisibility(View.GONE);
            }
        }
        // The header listener is replaced on each bind and reads the position from the tag when
        // tapped, rather than capturing the bind position.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick((Integer) itemView.getTag());
            }
        });
        // Evaluate and notice rows hide the outer content view, so it is made visible again here
        // before the switch for every other type.
        chatItemContent.setVisibility(View.VISIBLE);
        // A null file type throws NullPointerException, as any switch on a null String does; an
        // unlisted type falls to default.
        switch (bean.getFileType()) {
            case "text":
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentText.setText(bean.getContent());
                chatItemImage.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                // The link listener passes the adapter's boolean result back unchanged.
                chatItemContentText.setLinkClickListener(new ZGLLinkTextView.LinkClickListener() {
                    @Override
                    public boolean onLinkClick(String url) {
                        return onItemClickListener.onTextLinkClick(url);
                    }
                });
                break;
            case "image":
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemImage.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                // Thumbnails are requested at 120 x 160 dp, converted to pixels for this device,
                // and dontAnimate turns off Glide's transition for this load.
                Glide.with(itemView.getContext()).load(bean.getThumbUrl()).override(AppUtils3.dp2px(mContext, 120f), AppUtils3.dp2px(mContext, 160f)).dontAnimate().into(chatItemImage);

                chatItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image view itself is passed to the listener along with the tagged
                        // position.
                        onItemClickListener.onImageClick(chatItemImage, (Integer) itemView.getTag());
                    }
                });
                break;
            case "file":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.VISIBLE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                chatItemFileTitle.setText(bean.getNameDesc());
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(bean.getSize()));
                chatItemFileType.setImageResource(bean.getFileTypeResId());

                chatItemContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onFileClick(chatItemContentFile, (Integer) itemView.getTag());
                    }
                });

                // The progress ring is set from this message's download state on every bind; each
                // state sets its visibility, so a recycled row does not keep another file's ring.
                updateFileDownloadState(bean);
                break;
            case "video":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.VISIBLE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                // Play is shown and fail hidden before updateVideoDownloadState runs, because that
                // method changes them only for state 6.
                chatItemVideoPlay.setVisibility(View.VISIBLE);
                chatItemVideoDownloadFail.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                String filePath = "";
                // The thumbnail URL is preferred; when it is empty, the message's file path is
                // loaded instead.
                if (!StringValidator.isEmpty((Object) bean.getThumbUrl())) {
                    filePath = bean.getThumbUrl();
                } else {
                    filePath = bean.getFilepath();
                }
                Glide.with(mContext).load(filePath).dontAnimate().override(AppUtils3.dp2px(mContext, 120f), AppUtils3.dp2px(mContext, 160f)).into(chatItemVideoImage);

                updateVideoDownloadState(bean);

                // Tapping play or the thumbnail behaves the same way:
                // ButtonUtils.isFastDoubleClick filters repeat taps per view id, and while the
                // fail icon shows, the tap does not open the video and only toasts when the
                // network is unavailable.
                chatItemVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick(view.getId())) {
                            return;
                        }
                        if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE) {
                            if (!AppUtils3.isNetworkAvailable(mContext)) {
                                AppUtils3.showToast(mContext, R.string.net_off);
                            }
                        } else {
                            onItemClickListener.onVideoClick(chatItemContentVideo, (Integer) itemView.getTag());
                            chatItemVideoPlay.setVisibility(View.VISIBLE);
                            chatItemVideoDownloadFail.setVisibility(View.GONE);
                        }
                    }
                });

                // Same handling as the play button, so the whole thumbnail is a tap target.
                chatItemVideoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick(view.getId())) {
                            return;
                        }
                        if (chatItemVideoDownloadFail.getVisibility() == View.VISIBLE) {
                            if (!AppUtils3.isNetworkAvailable(mContext)) {
                                AppUtils3.showToast(mContext, R.string.net_off);
                            }
                        } else {
                            onItemClickListener.onVideoClick(chatItemContentVideo, (Integer) itemView.getTag());
                            chatItemVideoPlay.setVisibility(View.VISIBLE);
                            chatItemVideoDownloadFail.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case "audio":
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentParent.setVisibility(View.VISIBLE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.VISIBLE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                //动态设置width
                ViewGroup.LayoutParams animParams = chatItemAudioContainer.getLayoutParams();
                // Bubble width grows linearly with voice length on top of the minimum, capped at
                // mMaxWidth. For
                // example, on a 1080 px screen mMaxWidth is 756 and mMinWidth is 162, so a 10 s
                // clip gives 756 / 60 * 10 = 126 and a width of 288.
                float width = mMaxWidth / 60f * bean.getVoiceTimeInt();
                // Clips of 48 s or more reach the cap: on a 1080 px screen, 162 + 756 / 60 * 48 =
                // 766.8, so the width is 756, while 47 s gives 754.2, stored as 754.
                animParams.width = (int) Math.min(mMinWidth + width, mMaxWidth);
                // The voice time is shown with a trailing double quote, e.g. 10 becomes 10".
                chatItemAudioDur.setText(bean.getVoiceTimeInt() + "\"");
                chatItemAudioContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The animation view, not the tapped container, is passed to the listener
                        // with the tagged position.
                        onItemClickListener.onAudioClick(chatItemAudioAnim, (Integer) itemView.getTag());
                    }
                });
                break;
            case "evaluate":
                // Evaluate rows hide the outer content view and show only the rating block;
                // setEvaluateState at the end may hide that block again when the evaluate type is
                // "0".
                chatItemContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.VISIBLE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);

                // Down sends 2 and up sends 1, the same values setEvaluateState reads as the
                // chosen rating; both pass the position captured at bind time, not the tag.
                chatItemEvaluateDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            // isEvaluateDone is read at tap time on the bound bean, so once that
                            // bean is marked done, further taps are ignored even before a rebind.
                            if (!bean.isEvaluateDone())
                                onItemClickListener.onEvaluateClick(v, position, 2);
                        }

                    }
                });

                chatItemEvaluateUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                            if (!bean.isEvaluateDone())
                                onItemClickListener.onEvaluateClick(v, position, 1);
                        }
                    }
                });

                setEvaluateState(bean);
                break;
            // Notice and evaluate-reply rows share the notice layout and show the message content
            // as its text.
            case "noti":
            case "evaluate_reply":
                chatItemContent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.VISIBLE);
                chatItemNotiText.setText(bean.getContent());
                break;
            default:
                // Unknown types hide every panel but leave the outer content view visible, as set
                // before the switch.
                chatItemContentParent.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                chatItemContentFile.setVisibility(View.GONE);
                chatItemContentVideo.setVisibility(View.GONE);
                chatItemContentAudio.setVisibility(View.GONE);
                chatItemLayoutContentEvaluate.setVisibility(View.GONE);
                chatItemLayoutContentNoti.setVisibility(View.GONE);
                break;
        }
    }

    public void setItemClick() {

    }
}
