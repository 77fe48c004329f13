/*
 * Runs a one-to-one chat screen: it reads the peer id, group id and starting sequence from a Uri,
 * loads history into a reversed RecyclerView, and sends text, image, video, file, audio and
 * evaluation messages through the data manager. Each outgoing message is added to the adapter as a
 * sending row first, and a callback that holds the fragment softly later marks it sent or failed.
 * Incoming messages, file download events and camera results arrive as EventBus events and are
 * matched to rows by message id, URL or local path. A class-over flag or a blocked-chat notice
 * stops the send, camera, album, file, voice and evaluate buttons.
 */
package com.pelvavex.live.imcskit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.MediaInfo;
import com.pelvavex.live.imcs.bean.MediaTypeEnum;
import com.pelvavex.live.imcs.bean.MsgDiscInfo;
import com.pelvavex.live.imcs.bean.OIMCurCSerBean;
import com.pelvavex.live.imcs.bean.OIMEvaluateEnabledBean;
import com.pelvavex.live.imcs.bean.OIMEvaluateModelBean;
import com.pelvavex.live.imcs.bean.OIMFileDownloadBean;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgBuilder;
import com.pelvavex.live.imcs.bean.OIMMsgContent;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSessionTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.imcs.dao.ZGLMsgDiscDaoUtil;
import com.pelvavex.live.imcs.util.OIMDataManager;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLMediaUtils;
import com.pelvavex.live.imcs.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.pelvavex.live.imcs.util.permission.PermissionManager;
import com.pelvavex.live.imcs.util.permission.RequestPermissionCallback;
import com.pelvavex.live.imcskit.OIMCSKitSDK;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.adapter.ChatAcceptViewHolder;
import com.pelvavex.live.imcskit.adapter.ChatAdapter;
import com.pelvavex.live.imcskit.adapter.ChatSendViewHolder;
import com.pelvavex.live.imcskit.audio.OIMAudioRecorderButton;
import com.pelvavex.live.imcskit.audio.OIMMediaPlayerManager;
import com.pelvavex.live.imcskit.bean.IMImage;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.util.KitConstants;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.pelvavex.live.imcskit.util.PhotoUtils;
import com.pelvavex.live.imcskit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imcskit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imcskit.view.emotion.Emotions;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.AnimImageLoader;
import unnamed.PanelItem;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.AppUtils3;
import unnamed.EditFocusChangeListener;
import unnamed.Result2;
import unnamed.KeyboardStateListener;
import unnamed.EventBus2;
import unnamed.PanelChangeListener;
import unnamed.StringValidator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.PanelHelper;

/**
 * 聊天模块
 */
public class ChatFragment extends BaseFragment {

    public static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * Session Uri given to setUri; its targetId, group_id and lastSeq query parameters and its
     * last path segment decide who the peer is, where history starts and which send mode applies.
     */
    public Uri mUri;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Message list view; the layout manager is reversed, so adapter position 0 sits at the bottom
     * of the screen and scrollBottom scrolls to it.
     */
    public AutoHidePanelRecyclerView chatList;
    public EditText editText;
    /**
     * 拍摄
     */
    public LinearLayout btnCamera;
    public ImageView btnMore;
    /**
     * Voice bubble that currently shows the playing animation, or null when nothing plays;
     * together with mLastType it lets openAudio reset the old bubble to its still image when
     * another bubble is tapped.
     */
    public View mLastAnimView;

    /**
     * 相册
     */
    public LinearLayout btnAlbum;
    /**
     * 评价
     */
    public LinearLayout btnEvaluate;
    /**
     * 文件
     */
    public LinearLayout btnFile;
    public PanelSwitchLayout mPanelSwitchLayout;

    public ImageView btnEmotion;
    public TextView btnSend;
    public ImageView btnVoice;

    /**
     * Adapter whose row objects are changed in place by send callbacks and EventBus handlers,
     * which then redraw one row or the whole list.
     */
    public ChatAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public String group_id;
    /**
     * Peer user id from the Uri; getCurCSer replaces it with the serving agent's id when the
     * server reports a different agent.
     */
    public String userToId;
    /**
     * Info for the logged-in user in this group, looked up in setUri; its avatar is stamped on
     * every outgoing row and on own-side history rows.
     */
    public OIMUserInfo userFrom;
    public OIMUserInfo userTo;
    /**
     * Last Uri path segment, compared with the PRIVATE, BATCH and GROUP send-type descriptions to
     * choose the session mode in setUri, onSuccess, onEventBus and the reconnect listener.
     */
    public String lastPathSegment;
    /**
     * History cursor passed to getSessionHistoryMsg; processDataList moves it to the seq of each
     * kept message, so a pull-to-refresh continues from the last one, and a reconnect resets it to
     * 0 before a full reload.
     */
    public long mLastSeq = 0L;
    /**
     * Main-thread handler for delayed work: the 300 ms agent lookup, the 200 ms progress redraws
     * and the 1 s batch notification. It is created at the end of initWidget, and
     * removeCallbacksAndMessages(null) in several places cancels everything pending on it at once.
     */
    public Handler mHandler;

    public static final String INTENT_KEY_URI = "key_uri";
    /**
     * Empty unless getCurCSer found a different serving agent; then it holds the notice text that
     * history loading shows as a local row, and on the agent side disableSendMsg uses it to refuse
     * every send.
     */
    public String chatApplyFailedDesc = "";
    public OIMAudioRecorderButton mRecorderButton;

    /**
     * Keyboard and panel switching helper, built once in onActivityCreated; hookOnBackPressed and
     * the voice button use it to close an open panel.
     */
    public PanelHelper mHelper;
    /**
     * Cached class-over result; set to true only by isClassOver when the listener reports the
     * class as over on the first check.
     */
    public boolean mIsClassOver = false;

    /**
     * 网络监听广播
     */
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;

    /**
     * Wall-clock time in milliseconds when initNet ran; the reconnect listener ignores
     * connectivity broadcasts that arrive within 10 seconds of it.
     */
    public long mFirstInSeq;

    public OnChatDetailListener mListener;
    /**
     * True until isClassOver runs once, so the listener is asked about the class state a single
     * time per fragment.
     */
    public boolean mIsFirstIn = true;

    /**
     * 选择文件请求码
     */
    public static final int REQUEST_CODE_FILE = 1101;

    /**
     * Stores the session Uri in the arguments under INTENT_KEY_URI; init reads it back and hands
     * it to setUri after the widgets and handler exist.
     */
    public static ChatFragment newInstance(Uri uri) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable(INTENT_KEY_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.oim_fragment_chat;
    }

    /**
     * 对话详情的回调监听
     */
    public interface OnChatDetailListener {
        /**
         * 头像点击回调
         *
         * @param id 用户id
         */
        void onHeaderClick(String id);

        /**
         * 链接点击回调
         *
         * @param url 用户点击的链接
         * @return 是否拦截点击
         */
        boolean onLinkClickIntercepted(String url);

        /**
         * 客服组id对应的课程是否结束了
         *
         * @param group_id 客服组id
         * @return 课程是否已结束
         */
        boolean isClassOver(String group_id);

        /**
         * 老师切换
         *
         * @param group_id    客服组id
         * @param newUserId   新老师的id
         * @param teacherName 新老师的名字
         */
        void hasSwitchedNew(String group_id, String newUserId, String teacherName);
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    /**
     * Returning true makes onDestroyView unregister this fragment from the default EventBus;
     * onEventBus receives the events while registered.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Binds views, then runs initWidget (listeners, adapter, mHandler), initNet (connectivity
     * receiver) and only then setUri, because setUri may post to mHandler and toggles btnEvaluate.
     * Pending send callbacks kept in the shared list are repointed to this instance so their
     * results update the new screen.
     */
    @Override
    public void init(View view) {
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        chatList = (AutoHidePanelRecyclerView) view.findViewById(R.id.recycler_view);
        editText = (EditText) view.findViewById(R.id.edit_text);

        btnMore = (ImageView) view.findViewById(R.id.btn_more);
        btnEmotion = (ImageView) view.findViewById(R.id.btn_emotion);
        btnSend = (TextView) view.findViewById(R.id.btn_send);
        btnCamera = (LinearLayout) view.findViewById(R.id.btn_camera);
        btnEvaluate = (LinearLayout) view.findViewById(R.id.btn_evaluate);
        btnFile = (LinearLayout) view.findViewById(R.id.btn_file);
        btnAlbum = (LinearLayout) view.findViewById(R.id.btn_album);
        mPanelSwitchLayout = (PanelSwitchLayout) view.findViewById(R.id.panel_switch_layout);

        btnVoice = (ImageView) view.findViewById(R.id.btn_voice);
        mRecorderButton = (OIMAudioRecorderButton) view.findViewById(R.id.btn_record);

        initWidget();
        initNet();

        // setUri is skipped when no Uri was passed, leaving group_id, userToId and both user infos
        // null.
        if (getArguments() != null) {
            if (getArguments().getParcelable(INTENT_KEY_URI) != null) {
                setUri((Uri) getArguments().getParcelable(INTENT_KEY_URI));
            }
        }

        // Callbacks stay in KitConstants.sCallbackImpList until their send succeeds or fails;
        // setContext swaps their soft reference to this fragment so a result arriving after the
        // screen was recreated redraws the current list.
        if (!StringValidator.isEmpty(KitConstants.sCallbackImpList)) {
            for (OIMCallbackImp callbackImp : KitConstants.sCallbackImpList) {
                callbackImp.setContext(this);
            }
        }

        // Each refreshed user is cached under user id followed by group id, then the whole list is
        // redrawn so avatars and names update; onDestroyView clears this listener.
        OIMCSSDK.getInstance().innerSetRefreshUserDataListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserDataItem(OIMUserInfo userInfo) {
                KitConstants.sUserInfoSyncMap.put(userInfo.getUser_id() + userInfo.getGroup_id(), userInfo);
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshUserData() {
            }
        });
        //腾讯 X5 内核(TBS)初始化
        OIMCSKitSDK.initTbs();
    }

    /**
     * Blocks sending only on the agent side and only when chatApplyFailedDesc has text, and shows
     * that text as a toast; on the student side a switch notice does not block anything, so the
     * student keeps chatting with the new agent.
     */
    private boolean disableSendMsg() {

        boolean disable = ZGLIMConstants.IS_AGENT && !StringValidator.isEmpty((Object) chatApplyFailedDesc);
        if (disable) {
            AppUtils3.showToastText(getActivity(), chatApplyFailedDesc);
        }
        return disable;
    }

    /**
     * 获取语音消息播放状态对应的图片资源
     *
     * @param type     左则or右则
     * @param isAnimOn 动画开or关
     * @return 图片资源id
     */
    private int getBitmapRes(int type, boolean isAnimOn) {
        // Type 1 is the other party's side and gets the left-hand image; any other type gets the
        // right-hand image, animated or still depending on isAnimOn.
        if (1 == type) {
            return isAnimOn ? R.mipmap.oim_audio_volume_left_anim : R.mipmap.oim_audio_volume_left;
        } else {
            return isAnimOn ? R.mipmap.oim_audio_volume_right_anim : R.mipmap.oim_audio_volume_right;
        }
    }

    /**
     * Row click handlers from the adapter; each one reads the row from getMessageInfoList by the
     * given adapter position, so pos must refer to the list as it currently stands.
     */
    public ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int pos) {
            // Avatar taps do nothing without a listener; with one, the row's user id is passed on.
            if (mListener != null) {
                String userId = chatAdapter.getMessageInfoList().get(pos).getUserId();
                OIMLogUtils.e(TAG, "onHeaderClick userId " + userId);

                mListener.onHeaderClick(userId);
            }
        }

        @Override
        public void onImageClick(View view, int pos) {
            openImage(pos);
        }

        @Override
        public void onVideoClick(View view, int pos) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(pos);
            openVideo(pos, messageInfo);
        }

        @Override
        public void onFileClick(View file, int pos) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(pos);
            openFile(messageInfo);
        }

        @Override
        public void onAudioClick(View view, int pos) {
            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(pos);
            openAudio(view, messageInfo);
        }

        @Override
        public void onEvaluateClick(View view, int pos, int level) {
            postEvaluateReply(pos, level);
        }

        @Override
        public void onLongClickImage(View view, int pos) {

        }

        @Override
        public void onLongClickItem(View view, int pos) {

        }

        @Override
        public void onLongClickText(View view, int pos) {

        }

        // The listener decides whether a tapped link is consumed; without a listener false is
        // returned, leaving the link to the adapter.
        @Override
        public boolean onTextLinkClick(String url) {
            if (mListener != null) {
                return mListener.onLinkClickIntercepted(url);
            } else {
                return false;
            }
        }
    };

    /**
     * 列表中所有可预览的图片和视频
     */
    private List<IMImage> getImage() {
        // Collects previewable media in list order: rows typed image or video that have a local
        // path or a large URL. The local path wins over the URL; the IMImage kind is 0 for images
        // and 1 for videos, and the id carries the message id so getIndex can match a tapped row.
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<IMImage> imgs = new ArrayList<>();
        for (MessageInfo messageInfo : chatAdapter.getMessageInfoList()) {
            if (!TextUtils.equals(messageInfo.getFileType(), TYPE_IMG) && !TextUtils.equals(messageInfo.getFileType(), TYPE_VIDEO)
                    || TextUtils.isEmpty(messageInfo.getBigImageUrl()) && TextUtils.isEmpty(messageInfo.getFilepath())) {
                continue;
            }
            String url = !StringValidator.isEmpty((Object) messageInfo.getFilepath()) ? messageInfo.getFilepath() : messageInfo.getBigImageUrl();
            IMImage imImage = new IMImage(!TextUtils.equals(messageInfo.getFileType(), TYPE_IMG) ? 1 : 0, url, messageInfo.getWidth(), messageInfo.getHeight());
            imImage.setId(messageInfo.getMsgId());
            imgs.add(imImage);
        }
        return imgs;
    }

    /**
     * Uses the same filter as getImage, so index i here and in getImage refer to the same row;
     * openImage relies on that to convert a getImage index into a position in this list.
     */
    private List<MessageInfo> getImageMessageInfo() {
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new ArrayList<>();
        }
        ArrayList<MessageInfo> infos = new ArrayList<>();
        for (MessageInfo messageInfo : chatAdapter.getMessageInfoList()) {
            if (!TextUtils.equals(messageInfo.getFileType(), TYPE_IMG) && !TextUtils.equals(messageInfo.getFileType(), TYPE_VIDEO)
                    || TextUtils.isEmpty(messageInfo.getBigImageUrl()) && TextUtils.isEmpty(messageInfo.getFilepath())) {
                continue;
            }
            infos.add(messageInfo);
        }
        return infos;
    }

    /**
     * Finds a row among the collected media by message id plus a URL equal to either its large URL
     * or its local path; returns -1 for a null row, an empty list or no match.
     */
    private int getIndex(MessageInfo messageInfo, List<IMImage> imgs) {
        if (messageInfo == null) {
            return -1;
        }
        if (imgs != null && imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                if (TextUtils.equals(messageInfo.getMsgId(), imgs.get(i).getId())
                        && (TextUtils.equals(imgs.get(i).getUrl(), messageInfo.getBigImageUrl())
                        || TextUtils.equals(imgs.get(i).getUrl(), messageInfo.getFilepath()))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Opens the full-screen viewer at the tapped item. The list is reversed before opening, so the
     * index is mirrored: with 5 media rows and the tapped one at index 1, the reversed list holds
     * it at 5 - 1 - 1 = 3, which is passed as the start position.
     */
    private void openImage(int pos) {
        List<IMImage> imgs = getImage();
        List<MessageInfo> imageMessageInfo = getImageMessageInfo();
        if (imgs.size() == 0) {
            return;
        }
        int index = getIndex(chatAdapter.getMessageInfoList().get(pos), imgs);
        // A tapped row that is not previewable, for example an image with neither path nor URL,
        // has no index and opens nothing.
        if (index == -1) {
            return;
        }
        //选中当前对象图片在相册的index
        Collections.reverse(imageMessageInfo);
        int index2 = imageMessageInfo.size() - 1 - index;
        OIMPhotoFullActivity.open(getActivity(), index2, imageMessageInfo, true);
    }

    /**
     * Toggles voice playback. Tapping the bubble that is already animating pauses the player and
     * resets that bubble; tapping a different bubble pauses, resets the previous bubble with
     * mLastType, animates the new one and plays it, preferring the local path over the URL.
     */
    private void openAudio(View viewItem, MessageInfo messageInfo) {

        if (viewItem == null || messageInfo == null) {

            AppUtils3.showToastText(getActivity(), "语音信息读取异常");
            return;
        }
        if (mLastAnimView != null) {
            // Same view as before means a second tap on the playing message, which acts as stop.
            if (mLastAnimView == viewItem) {
                //同一个动画
                OIMMediaPlayerManager.pause();
                AnimImageLoader.with(getActivity()).load((ImageView) viewItem, getBitmapRes(messageInfo.getType(), false), null);
                mLastAnimView = null;
                return;
            }
            OIMMediaPlayerManager.pause();
            // The previous bubble may belong to the other side, so its own saved type picks the
            // still image rather than the new message's type.
            AnimImageLoader.with(getActivity()).load((ImageView) mLastAnimView, getBitmapRes(mLastType, false), null);

        }
        AnimImageLoader.with(getActivity()).load((ImageView) viewItem, getBitmapRes(messageInfo.getType(), true), null);
        String url;
        if (!StringValidator.isEmpty((Object) messageInfo.getFilepath())) {
            url = messageInfo.getFilepath();
        } else {
            url = messageInfo.getBigImageUrl();
        }
        // When playback ends on its own, the bubble goes back to its still image and the tracked
        // view is cleared, so the next tap starts playback again.
        OIMMediaPlayerManager.playSound(getActivity(), url, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                AnimImageLoader.with(getActivity()).load((ImageView) viewItem, getBitmapRes(messageInfo.getType(), false), null);
                mLastAnimView = null;

            }
        });
        // Saved after playback starts so the next tap can tell whether it hits the same bubble and
        // which side image to restore.
        mLastAnimView = viewItem;
        mLastType = messageInfo.getType();

    }

    /**
     * Opens a file in the in-app reader. A row with a local path, which was sent from this device,
     * opens that file if it exists. Otherwise the download table is checked by URL: a finished
     * record with a non-empty file opens it; a finished record whose file is missing or empty is
     * deleted and downloaded again; an unfinished record is deleted only if its file is missing,
     * and the download screen opens in both cases.
     */
    private void openFile(final MessageInfo messageInfo) {

        if (messageInfo == null) {
            AppUtils3.showToastText(getActivity(), "文件信息读取异常");
            return;
        }

        if (!StringValidator.isEmpty((Object) messageInfo.getFilepath())) {
            //发送过程文件选择
            File file = new File(messageInfo.getFilepath());
            if (file.exists()) {
                QbSdk.openFileReader(getActivity(), messageInfo.getFilepath(), null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                    }
                });
            } else {
                AppUtils3.showToastText(getActivity(), "文件本地不存在");
            }
        } else {

            // Rows without a local path use the large URL both as the download address and as the
            // key into the download table.
            String url = messageInfo.getBigImageUrl();
            String name = messageInfo.getName();
            OIMLogUtils.e(TAG, String.format("文件地址：%s 文件名称：%s", url, name));
            if (StringValidator.isEmpty((Object) url)) {
                AppUtils3.showToastText(getActivity(), "文件地址不存在");
                return;
            }

            OIMFileDownloadDaoUtil downloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
            OIMFileDownloadBean fileDownloadBean = downloadDaoUtil.queryByUrl(url);
            if (fileDownloadBean != null) {
                OIMLogUtils.e(TAG, "文件DB存储存在");
                File file = new File(fileDownloadBean.getFilePath());
                if (fileDownloadBean.isDownloaded()) {
                    if (file.exists() && file.length() > 0) {
                        OIMLogUtils.e(TAG, "文件本地存在 " + fileDownloadBean.getFilePath());

                        QbSdk.openFileReader(getActivity(), fileDownloadBean.getFilePath(), null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                            }
                        });

                    } else {

                        OIMLogUtils.e(TAG, "文件本地不存在 ");
                        downloadDaoUtil.delete(fileDownloadBean);
                        toDownloadFile(messageInfo);
                    }
                } else {
                    // A partial file on disk keeps its table record before the download screen
                    // opens; only a record whose file vanished is removed.
                    if (!file.exists()) {
                        downloadDaoUtil.delete(fileDownloadBean);
                    }
                    toDownloadFile(messageInfo);
                }
            } else {
                toDownloadFile(messageInfo);
            }
        }
    }

    /**
     * Side type of the bubble in mLastAnimView, 1 for the other party and anything else for own
     * messages; openAudio uses it to pick the still image when another bubble is tapped.
     */
    public int mLastType = 1;

    private void openVideo(int pos, final MessageInfo messageInfo) {

        if (messageInfo == null) {
            AppUtils3.showToastText(getActivity(), "视频信息读取异常");
            return;
        }
        OIMLogUtils.e(TAG, "openVideo: " + messageInfo.toString());
        if (!StringValidator.isEmpty((Object) messageInfo.getFilepath())) {
            //发送过程文件选择
            File file = new File(messageInfo.getFilepath());
            if (file.exists()) {
                openImage(pos);
                return;
            }
        }

        String url = messageInfo.getBigImageUrl();
        String name = messageInfo.getName();
        OIMLogUtils.e(TAG, String.format("视频地址：%s 视频名称：%s", url, name));

        if (StringValidator.isEmpty((Object) url)) {
            AppUtils3.showToastText(getActivity(), "视频地址不存在");
            return;
        }

        OIMFileDownloadDaoUtil downloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
        OIMFileDownloadBean fileDownloadBean = downloadDaoUtil.queryByUrl(url);

        if (fileDownloadBean != null) {
            OIMLogUtils.e(TAG, "视频DB存储存在");
            File file = new File(fileDownloadBean.getFilePath());
            if (fileDownloadBean.isDownloaded()) {

                // A record counts as downloaded only when its file also exists with a length above
                // 0; an empty file is treated like a missing one and the record is dropped.
                if (file.exists() && file.length() > 0) {
                    OIMLogUtils.e(TAG, "视频本地存在 " + fileDownloadBean.getFilePath());
                    openImage(pos);
                } else {
                    OIMLogUtils.e(TAG, "视频本地不存在 ");
                    downloadDaoUtil.delete(fileDownloadBean);
                    KitUtils.toDownloadVideo(getActivity(), messageInfo);
                }

            } else {

                if (!file.exists()) {
                    downloadDaoUtil.delete(fileDownloadBean);
                }
                KitUtils.toDownloadVideo(getActivity(), messageInfo);
            }
        } else {
            KitUtils.toDownloadVideo(getActivity(), messageInfo);
        }
    }

    /**
     * Opens the download screen for a file row, but only when the network is available; offline it
     * shows the net-off toast and does nothing else.
     */
    private void toDownloadFile(MessageInfo messageInfo) {
        if (messageInfo == null) {
            AppUtils3.showToastText(getActivity(), "资源信息不全，读取失败");
            return;
        }
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        OIMFileDownloadActivity.open(getActivity(), messageInfo);
    }


    /**
     * Resends a failed row in place: the row gets a new time, state 3 and a redraw, then a new
     * outgoing message is built from its type and content with true as the second sendMsg
     * argument, where first sends pass false. The row keeps its msgId, so the new callback can
     * still find it in onSuccess.
     */
    private void reTrySendMessage(MessageInfo messageInfo) {
        if (isClassOver()) {
            return;
        }
        if (disableSendMsg()) {
            return;
        }
        if (messageInfo == null) {
            return;
        }
        messageInfo.setTime("" + System.currentTimeMillis());
        messageInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();
        // The callback holds this same row object, so the states it sets show up directly in the
        // list.
        OIMCallbackImp imp = new OIMCallbackImp(this, messageInfo);

        switch (messageInfo.getFileType()) {
            case TYPE_TEXT:
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, group_id, messageInfo.getContent(), ""), true, imp);
                break;
            case TYPE_IMG:
                File imgfile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, group_id, imgfile, null), true, imp);
                break;
            case TYPE_FILE:
                File fielfile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, group_id, fielfile, null), true, imp);
                break;
            case TYPE_VIDEO:
                File videofile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createVideoMsg(OIMSessionTypeEnum.P2P, userToId, group_id, videofile, null), true, imp);
                break;
            case TYPE_VOICE:
                File voicefile = new File(messageInfo.getFilepath());
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createAudioMsg(OIMSessionTypeEnum.P2P, userToId, group_id, voicefile, null), true, imp);
                break;
            case TYPE_EVALUATE:
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createEvaluateMsg(OIMSessionTypeEnum.P2P, userToId, group_id, messageInfo.getEvaluateType(), null), true, imp);
                break;
        }
    }

    /**
     * 发起评价
     */
    private void sendEvaluateMessage() {
        // Two-step flow: first asks whether an evaluation may be started, keyed by the student id,
        // which is the peer on the agent side and the current user otherwise. A reply_count of 0
        // adds a local failure notice instead; any other count fetches the evaluation model and
        // sends it through sendNewMsg as an evaluate row.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        showLoading();
        OIMRetrofitManager.getInstance(getActivity())
                .getEvaluateEnabled(group_id, ZGLIMConstants.IS_AGENT ? userToId : ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMEvaluateEnabledBean>(getActivity()) {
                    @Override
                    public void onResponse(OIMEvaluateEnabledBean response) {
                        handleEvaluateEnabled(response);
                    }

                    @Override
                    public boolean onError(int code, String message) {
                        // The subscriber can report after the fragment is detached; without an
                        // activity there is nothing to update, so the error is just consumed.
                        if (getActivity() == null) {
                            return true;
                        }
                        dismissLoading();
                        AppUtils3.showToastText(getActivity(), String.format("获取是否允许发起评价的接口失败(%s)", message));

                        return true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    private void handleEvaluateEnabled(OIMEvaluateEnabledBean result) {

                        if (getActivity() == null) {
                            return;
                        }
                        if (result != null) {
                            int reply_count = result.getReply_count();
                            // Zero replies means no evaluation is allowed yet; the user sees a
                            // local notice row and no message goes to the server.
                            if (reply_count == 0) {

                                String desc = getString(R.string.oim_evaluate_msg_failed);

                                sendNotiMessage(desc);

                            } else {

                                // The second request shows its own loading state, which its
                                // onComplete dismisses.
                                showLoading();
                                OIMRetrofitManager.getInstance(getActivity())
                                        .getEvaluateModel(group_id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new OIMProgressSubscriber<OIMEvaluateModelBean>(getActivity()) {
                                            @Override
                                            public void onResponse(OIMEvaluateModelBean response) {
                                                // The model must carry an item list, because the
                                                // evaluate row renders those items as the choices.
                                                if (response != null && response.getItem() != null) {
                                                    MessageInfo messageInfo = new MessageInfo();
                                                    messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
                                                    messageInfo.setFileType(TYPE_EVALUATE);
                                                    messageInfo.setEvaluateDesc("");
                                                    messageInfo.setEvaluateType(response.getType());
                                                    messageInfo.setEvaluateItems(response.getItem());
                                                    sendNewMsg(messageInfo);
                                                } else {
                                                    AppUtils3.showToastText(getActivity(), "评价模型返回为空");
                                                }
                                            }

                                            @Override
                                            public boolean onError(int code, String message) {
                                                AppUtils3.showToastText(getActivity(), String.format("获取评价模型接口失败(%s)", message));
                                                return true;
                                            }

                                            @Override
                                            public void onComplete() {
                                                super.onComplete();
                                                dismissLoading();
                                            }
                                        });
                            }
                        } else {
                            AppUtils3.showToastText(getActivity(), "获取是否允许发起评价接口异常(result==null)");
                        }
                    }
                });
    }

    /**
     * Adds a local-only notice row of type "noti" on the user's side, already in sent state 5, so
     * it shows no sending indicator; nothing reaches the server. Its msgId is the current time in
     * milliseconds, and offline the notice is skipped with a toast.
     */
    private void sendNotiMessage(String desc) {

        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
        messageInfo.setFileType("noti");
        messageInfo.setMsgId("" + System.currentTimeMillis());
        messageInfo.setHeader(userFrom.getAvatar());
        messageInfo.setTime("" + System.currentTimeMillis());
        messageInfo.setSendState(5);
        messageInfo.setType(2);
        messageInfo.setContent(desc);
        chatAdapter.add(messageInfo);
        scrollBottom();
    }

    /**
     * 发送消息的回调，以软引用持有 Fragment；
     * init 时会对 sCallbackImpList 中未完成的回调调用 setContext(this) 替换引用
     */
    public static class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {

        /**
         * Soft reference to the screen, so a pending send does not keep a closed fragment strongly
         * reachable; every callback returns early when the fragment, its activity, or a finishing
         * activity is found.
         */
        public SoftReference<ChatFragment> mReference;
        /**
         * The adapter row being sent; the callback changes its state, upload percent and msgId
         * directly.
         */
        public MessageInfo messageInfo;

        /**
         * Repoints a pending callback to a new fragment instance; init calls it for every callback
         * left in the shared list.
         */
        public void setContext(ChatFragment fragment) {
            mReference = new SoftReference<>(fragment);
        }

        public OIMCallbackImp(ChatFragment fragment, MessageInfo messageInfo) {
            mReference = new SoftReference<>(fragment);
            this.messageInfo = messageInfo;
        }

        /**
         * On success: all pending handler work is cancelled, including delayed progress redraws,
         * the row is marked sent (5), and the temporary msgId, the send time or the local file
         * path, is swapped for the server id so evaluation replies and lookups can match it.
         * Private chats then post event 1802 at once, batch chats after one second.
         */
        @Override
        public void onSuccess(OIMMsg msgBody) {

            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }

            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);

            ChatFragment fragment = mReference.get();
            // Matches by the temporary msgId still held by the row; only the first match is
            // renamed, and the loop stops there.
            for (int i = 0; i < fragment.chatAdapter.getMessageInfoList().size(); i++) {
                MessageInfo messageInfo1 = fragment.chatAdapter.getMessageInfoList().get(i);
                if (TextUtils.equals(messageInfo.getMsgId(), messageInfo1.getMsgId())) {
                    messageInfo1.setMsgId(msgBody.getBody().getMsg_id());
                    break;
                }
            }

            if (OIMSendTypeEnum.PRIVATE.getDesc().equals(fragment.lastPathSegment)) {
                EventBus2.post(new Result2(1802));
            } else if (OIMSendTypeEnum.BATCH.getDesc().equals(fragment.lastPathSegment)) {
                // The delayed post goes through mHandler, so anything that clears that handler
                // within the second also drops this notification.
                fragment.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus2.post(new Result2(1802));
                    }
                }, 1000);
            }
            //移除当前的回调
            KitConstants.sCallbackImpList.remove(this);
        }

        /**
         * On failure: pending handler work is cancelled, a toast shows the code and message when
         * the message is non-empty, and the row becomes state 4, which makes a later sendNewMsg on
         * it take the retry path.
         */
        @Override
        public void onError(int i, String s) {

            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }

            mReference.get().recycleHandler();
            mReference.get().sendMessageError(i, s);
            mReference.get().refreshSendState(4, messageInfo);
            //移除当前的回调
            KitConstants.sCallbackImpList.remove(this);
        }

        /**
         * Stores the upload percent on the row and redraws it as sending, then posts the same
         * redraw again 200 ms later; those delayed redraws are dropped when success or error
         * clears the handler.
         */
        @Override
        public void onProgress(String filepath, int progress) {
            if (mReference.get() == null || mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            messageInfo.setFileUploadPercent(progress);
            mReference.get().refreshSendState(3, messageInfo);

            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                }
            }, 200);
        }
    }

    /**
     * Sets the state on the given row, then redraws. Rows other than file and video redraw the
     * whole list. File and video rows look up the first row with the same local path and a file or
     * video type, copy state and percent onto it and redraw only that row; videos go through
     * updateVideoSendState on the send holder, files through notifyItemChanged. Without a local
     * path nothing is redrawn.
     */
    private void refreshSendState(int tat, MessageInfo info) {
        info.setSendState(tat);
        if (!info.getFileType().equals(TYPE_FILE) && !info.getFileType().equals(TYPE_VIDEO)) {
            chatAdapter.notifyDataSetChanged();
        } else {
            String filepath = info.getFilepath();
            int progress = info.getFileUploadPercent();

            OIMLogUtils.e(TAG, "refreshSendState onProgress " + filepath + "," + progress);
            if (!StringValidator.isEmpty((Object) info.getFilepath())) {
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);

                    if (filepath.equals(messageInfo1.getFilepath())
                            && (messageInfo1.getFileType().equals(TYPE_FILE) || messageInfo1.getFileType().equals(TYPE_VIDEO))) {
                        messageInfo1.setSendState(tat);
                        messageInfo1.setFileUploadPercent(progress);
                        OIMLogUtils.e(TAG, "refreshSendState onProgress index " + i);

                        // The holder is null when the row is off screen; then only the row data
                        // changes.
                        RecyclerView.ViewHolder holders = chatList.findViewHolderForAdapterPosition(i);
                        if (holders != null) {
                            try {
                                if (!messageInfo1.getFileType().equals(TYPE_FILE) && messageInfo1.getFileType().equals(TYPE_VIDEO)) {
                                    ((ChatSendViewHolder) holders).updateVideoSendState(messageInfo1);
                                } else {
                                    chatAdapter.notifyItemChanged(i);
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Cancels every runnable and message pending on mHandler, including other rows' delayed
     * progress redraws, the batch notification and the initial agent lookup.
     */
    private void recycleHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * The code and message are always logged; the toast appears only when the server gave a
     * message text.
     */
    private void sendMessageError(int code, String msg) {
        OIMLogUtils.e(TAG, "发送消息错误处理 onError " + code + ",message:" + msg);

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        AppUtils3.showToastText(getActivity(), code + ":" + msg);

    }

    /**
     * Posts event 1801 with the peer id for the unread badge, then reports the conversation as
     * read up to the current time; the server's answer and any error are ignored.
     */
    private void markMessageHasRead() {
        //通知更新未读小红点
        EventBus2.post(new Result2(1801, userToId));

        OIMDataManager.getInstance(getActivity()).markMsgRead(group_id, userToId, System.currentTimeMillis(), new OIMCallback.OnHttpCallback() {

            @Override
            public void onResponse(Object response) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * The listener is asked only on the first call; if it reports the class over, the flag is
     * cached and a notice row is added once. Later calls return the cached flag, so a class found
     * open at the first check stays open for this fragment's life, and with no listener it never
     * counts as over.
     */
    private boolean isClassOver() {

        if (mIsFirstIn) {
            mIsFirstIn = false;
            if (mListener != null && mListener.isClassOver(group_id)) {
                mIsClassOver = true;
                sendNotiMessage(getResources().getString(R.string.oim_class_over));
                return true;
            }
        }

        return mIsClassOver;
    }

    /**
     * Shared entry for text, media, file and evaluation sends. A row already in state 4 goes to
     * retry; any other row gets a callback, a temporary msgId equal to the current time, the
     * user's avatar, a time stamp, sending state 3 and own-side type 2, and is then added and sent
     * by sendMessageByCallBack.
     */
    private void sendNewMsg(MessageInfo messageInfo) {
        //发送失败的消息走重试
        if (messageInfo.getSendState() == 4) {
            reTrySendMessage(messageInfo);
            return;
        }
        OIMCallbackImp imp = new OIMCallbackImp(this, messageInfo);

        messageInfo.setMsgId("" + System.currentTimeMillis());
        messageInfo.setHeader(this.userFrom.getAvatar());
        messageInfo.setTime("" + System.currentTimeMillis());
        messageInfo.setSendState(3);
        messageInfo.setType(2);

        sendMessageByCallBack(imp, messageInfo);

    }


    /**
     * Each branch adds the row to the adapter and scrolls to the bottom before sending, so the
     * user sees it at once. Image, video, file and audio rows replace the time-based msgId with
     * the local file path, which refreshSendState and onSuccess use to find them again.
     */
    private void sendMessageByCallBack(OIMCallbackImp imp, MessageInfo messageInfo) {

        if (imp == null || messageInfo == null) {
            return;
        }
        File file;
        switch (messageInfo.getFileType()) {
            case TYPE_TEXT:
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, userToId, group_id, messageInfo.getContent(), ""), false, imp);
                break;
            case TYPE_IMG:
                file = new File(messageInfo.getFilepath());

                // Using the path as msgId also lets getIndex and the viewer match a freshly sent
                // image before the server id arrives.
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, userToId, group_id, file, ""), false, imp);


                break;
            case TYPE_VIDEO:
                file = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createVideoMsg(OIMSessionTypeEnum.P2P, userToId, group_id, file, ""), false, imp);
                // Only this branch adds its callback to the shared list, so after the screen is
                // recreated init repoints only pending video sends to the new fragment.
                KitConstants.sCallbackImpList.add(imp);
                break;
            case TYPE_FILE:
                file = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createFileMsg(OIMSessionTypeEnum.P2P, userToId, group_id, file, ""), false, imp);
                break;
            case TYPE_VOICE:
                file = new File(messageInfo.getFilepath());
                messageInfo.setMsgId(messageInfo.getFilepath());
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createAudioMsg(OIMSessionTypeEnum.P2P, userToId, group_id, file, ""), false, imp);
                break;
            case TYPE_EVALUATE:
                messageInfo.setSendState(3);
                chatAdapter.add(messageInfo);
                scrollBottom();
                OIMDataManager.getInstance(getActivity()).sendMsg(OIMMsgBuilder.createEvaluateMsg(OIMSessionTypeEnum.P2P, userToId, group_id, messageInfo.getEvaluateType(), ""), false, imp);
                break;
        }
    }


    /**
     * Submits the chosen level for the evaluation row at position, using that row's server msgId.
     * On success the row value is set, the visible holder is updated through the side-specific
     * holder class, type 1 using the accept holder and others the send holder, and the stored
     * message record is updated so reloaded history shows the reply.
     */
    private void postEvaluateReply(int position, int betterValue) {
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        showLoading();

        // The try covers the synchronous part only: a position outside the list fails while the
        // request is being built and shows a toast, while request errors go to onError.
        try {
            OIMRetrofitManager.getInstance(getActivity())
                    .postEvaluateReply(ZGLIMConstants.USER_ID, chatAdapter.getMessageInfoList().get(position).getMsgId(), String.valueOf(betterValue))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OIMProgressSubscriber(getActivity()) {
                        //成功后，刷新本地消息列表中等同指定评价流水id的数据，还有数据库中的记录
                        @Override
                        public void onResponse(Object response) {

                            MessageInfo messageInfo = chatAdapter.getMessageInfoList().get(position);
                            messageInfo.setEvaluateValue(String.valueOf(betterValue));

                            RecyclerView.ViewHolder holders = chatList.findViewHolderForAdapterPosition(position);
                            if (holders != null) {
                                if (messageInfo.getType() == 1) {
                                    ((ChatAcceptViewHolder) holders).setEvaluateState(messageInfo);
                                } else {
                                    ((ChatSendViewHolder) holders).setEvaluateState(messageInfo);
                                }
                            }

                            ZGLMsgAllDaoUtil allDaoUtil = ZGLMsgAllDaoUtil.getInstance(getActivity());

                            // The stored record is found by the same server msgId; if it is
                            // missing, only the on-screen row shows the new value.
                            OIMMsgContent oimMsgContent = allDaoUtil.queryByMsgId(messageInfo.getMsgId());
                            if (oimMsgContent != null) {
                                oimMsgContent.setReply(new OIMMsgContent.EvaluateInfo(String.valueOf(betterValue)));
                                allDaoUtil.updateMsg(oimMsgContent);
                            }
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return super.onError(code, message);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            AppUtils3.showToastText(getActivity(), String.format("评价异常(%s)", e.toString()));
        }
    }

    /**
     * With the reversed layout position 0 is the bottom row; the list scrolls at once and again
     * after 500 ms with zero offset, so it stays at the bottom after the panel or keyboard
     * finishes resizing the list.
     */
    private void scrollBottom() {
        chatList.scrollToPosition(0);
        //拉动到最底部需要一定延迟
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 500);
    }

    /**
     * Wires the input bar: non-blank text swaps the more button for send, and each action button
     * first checks class-over and the blocked state. It then builds the reversed list, the
     * adapter, a pull-to-refresh header that loads older history, and creates mHandler last.
     */
    private void initWidget() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Whitespace-only text counts as empty, so spaces alone never show the send
                // button.
                if (charSequence.length() > 0
                        && !TextUtils.isEmpty(charSequence.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    btnSend.setVisibility(View.GONE);
                    btnMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isFastClick runs first, so a rapid double tap does not send the same text twice
                // or trigger the class-over notice twice.
                if (AppUtils3.isFastClick() || isClassOver() || disableSendMsg()) {
                    return;
                }
                String content = editText.getText().toString();

                // The buttons are reset here because clearing the text below also triggers
                // onTextChanged, which leaves the same state.
                btnMore.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);

                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
                messageInfo.setContent(content);
                messageInfo.setFileType(OIMMsgTypeEnum.TEXT.getDesc());
                sendNewMsg(messageInfo);
                editText.setText("");
                // Typing exactly "open log", ignoring surrounding spaces, turns on logging; the
                // text is still sent as a normal message first.
                if ("open log".equals(content.trim())) {
                    OIMLogUtils.setLogEnabled(true);
                }
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isClassOver() || disableSendMsg()) {
                    return;
                }
                // When the camera, audio and storage permission check does not pass, the plain
                // camera screen opens; when it passes, the detailed one opens. Captures come back
                // as events 1809 and 1810.
                if (!PermissionManager.checkPermissionsGranted(ChatFragment.this.getActivity(),
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    OIMCameraViewActivity.open(getActivity());
                } else {
                    OIMCameraViewDetailActivity.open(getActivity());
                }
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isClassOver() || disableSendMsg()) {
                    return;
                }
                // A picked photo is sent as an image, a picked video as a video; a null result
                // shows a toast, and after a send hookOnBackPressed closes any open panel.
                PhotoUtils.getPhoto(ChatFragment.this.getActivity(), 3, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File photo) {
                        if (photo == null) {
                            AppUtils3.showToastText(ChatFragment.this.getActivity(), "图片选取失败");
                        } else {
                            sendImageMessage(photo.getAbsolutePath());
                            hookOnBackPressed();
                        }
                    }

                    @Override
                    public void onVideo(File video) {
                        if (video == null) {
                            AppUtils3.showToastText(ChatFragment.this.getActivity(), "视频选取失败");
                        } else {
                            sendVideoMessage(video.getAbsolutePath());
                            hookOnBackPressed();
                        }
                    }
                });
            }
        });

        btnFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isClassOver() || disableSendMsg()) {
                    return;
                }
                // The storage permission is requested before the system file chooser opens; the
                // chosen file comes back in onActivityResult with REQUEST_CODE_FILE.
                PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .perform(getActivity(), new RequestPermissionCallback() {
                            @Override
                            public void onGranted() {
                                KitUtils.chooseFile(ChatFragment.this, REQUEST_CODE_FILE);
                            }

                            @Override
                            public void onDenied() {
                                AppUtils3.showToastText(getActivity(), "无权限");
                            }
                        });
            }
        });

        btnVoice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isClassOver() || disableSendMsg()) {
                    return;
                }
                // The selected state means voice mode: the text box is hidden, the record button
                // is shown and any open panel is closed; deselecting brings the text box back.
                boolean selected = btnVoice.isSelected();
                btnVoice.setSelected(!selected);
                if (!btnVoice.isSelected()) {
                    editText.setVisibility(View.VISIBLE);
                    mRecorderButton.setVisibility(View.GONE);
                } else {
                    editText.setVisibility(View.GONE);
                    mRecorderButton.setVisibility(View.VISIBLE);
                    mHelper.handleBackPressed();
                }
            }
        });

        mRecorderButton.setFinishRecorderCallBack(new OIMAudioRecorderButton.AudioFinishRecorderCallBack() {
            @Override
            public void onFinish(float seconds, String filePath) {
                OIMLogUtils.e(TAG, "audio setFinishRecorderCallBack " + filePath);
                // The recorded file is sent as an audio message; its voice time is read from the
                // file's media info in sendAudioMessage.
                sendAudioMessage(0, filePath);
            }
        });
        btnEvaluate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isClassOver() || disableSendMsg()) {
                    return;
                }
                //发送评价
                sendEvaluateMessage();
            }
        });

        // userFrom is still null at this point in init because setUri runs later, so setUri
        // repeats this visibility check once the user info is known.
        if (userFrom != null && !userFrom.isRolStudent() && btnEvaluate != null) {
            btnEvaluate.setVisibility(View.VISIBLE);
        }

        //字数限制
        addInputFilter(editText);

        chatAdapter = new ChatAdapter(getActivity());

        // Reversed layout plus stack-from-end keeps short lists pinned to the bottom and puts
        // position 0 there.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);

        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) chatList.getItemAnimator()).setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int state) {
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackground(null);

        smartRefreshLayout.setRefreshHeader((RefreshHeader) classicsHeader);
        // Only pull-down is enabled; it loads older history through loadMessages(true), which
        // appends rows.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });
        // Created last; setUri, called after initWidget, posts the agent lookup on this handler.
        mHandler = new Handler();
    }

    //输入框字数限制
    private static final int INPUT_TEXT_LENGTH_MAX = 500;

    /**
     * Replaces any filters already on the field with a single length limit, so at most 500
     * characters can be typed or pasted.
     */
    private void addInputFilter(EditText editText) {
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(INPUT_TEXT_LENGTH_MAX);
        editText.setFilters(new InputFilter[]{lengthFilter});
    }

    /**
     * Reads targetId, group_id and lastSeq and finishes the activity when the current user id,
     * peer id or group id is empty. lastSeq goes through Long.parseLong, so the Uri must carry a
     * numeric value. Private chats need both user infos and look up the serving agent after 300
     * ms; batch chats need only the sender; group chats are refused.
     */
    public void setUri(Uri uri) {
        this.mUri = uri;
        userToId = mUri.getQueryParameter("targetId");
        group_id = mUri.getQueryParameter("group_id");
        if (StringValidator.isEmpty((Object) ZGLIMConstants.USER_ID)) {
            AppUtils3.showToast(getActivity(), R.string.im_userid_current_null);
            getActivity().finish();
            return;
        }
        if (StringValidator.isEmpty((Object) userToId)) {
            AppUtils3.showToastText(getActivity(), "参数异常(用户id不能为空)");
            getActivity().finish();
            return;
        }
        if (StringValidator.isEmpty((Object) group_id)) {
            AppUtils3.showToastText(getActivity(), "参数异常(客服组id不能为空)");
            getActivity().finish();
            return;
        }

        // userTo may be null here; only the private branch below requires it.
        userTo = KitUtils.getUserInfo(userToId, group_id);

        mLastSeq = Long.parseLong(mUri.getQueryParameter("lastSeq"));
        userFrom = KitUtils.getUserInfo(ZGLIMConstants.USER_ID, group_id);
        lastPathSegment = mUri.getLastPathSegment();

        OIMLogUtils.e(TAG, "setUri isAgent:" + ZGLIMConstants.IS_AGENT + ", targetId " + userToId + ", group_id:" + group_id + ", lastSeq " + mLastSeq + ",path " + mUri.getPath() + "," + lastPathSegment);
        if (OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {

            if (userTo == null || userFrom == null) {
                AppUtils3.showToastText(getActivity(), getString(R.string.oim_userinfo_not_found));
                getActivity().finish();
                return;
            }
            // The agent lookup finishes the activity when offline or on failure, and in all other
            // cases ends by loading history.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCurCSer();
                }
            }, 300);
        } else if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
            if (userFrom == null) {
                AppUtils3.showToastText(getActivity(), getString(R.string.oim_userinfo_not_found));
                getActivity().finish();
                return;
            }
        } else if (OIMSendTypeEnum.GROUP.getDesc().equals(lastPathSegment)) {
            AppUtils3.showToastText(getActivity(), "群聊暂未支持");
            getActivity().finish();
            return;
        }
        // The evaluate button appears for agents and for users who are not students, once the user
        // info is known.
        if ((ZGLIMConstants.IS_AGENT || (userFrom != null && !userFrom.isRolStudent())) && btnEvaluate != null) {
            btnEvaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server which agent now serves this student. The student id is the peer on the agent
     * side and the current user otherwise, with the agent id the other way round. Offline or a
     * failed request finishes the activity; every answer, changed or not, ends in a full history
     * load.
     */
    private void getCurCSer() {
        if (getActivity() == null) {
            return;
        }
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        showLoading();
        OIMRetrofitManager.getInstance(getActivity())
                .getCurCSerInfo(group_id, ZGLIMConstants.IS_AGENT ? userToId : ZGLIMConstants.USER_ID, ZGLIMConstants.IS_AGENT ? ZGLIMConstants.USER_ID : userToId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMCurCSerBean>(getActivity()) {

                    @Override
                    public void onResponse(OIMCurCSerBean bean) {
                        handleCurCSer(bean);
                    }

                    @Override
                    public boolean onError(int code, String message) {
                        if (getActivity() == null) {
                            return true;
                        }
                        AppUtils3.showToastText(getActivity(), "获取当前正通话的客服信息接口失败");
                        getActivity().finish();
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    private void handleCurCSer(OIMCurCSerBean bean) {

                        if (getActivity() == null) {
                            return;
                        }
                        if (bean != null && !StringValidator.isEmpty((Object) bean.getAgent_id())) {
                            // switched is true when nothing changed: for a student the serving
                            // agent equals the peer, for an agent it equals the current user.
                            boolean switched;
                            if (!ZGLIMConstants.IS_AGENT) {
                                switched = TextUtils.equals(userToId, bean.getAgent_id());
                            } else {
                                switched = TextUtils.equals(ZGLIMConstants.USER_ID, bean.getAgent_id());
                            }

                            // On a change the peer becomes the serving agent. A student gets a
                            // notice naming the old and new teacher by role and name, and the
                            // listener is told; an agent gets a notice that the student is
                            // chatting with someone else, which then blocks sending through
                            // disableSendMsg.
                            if (!switched) {
                                userToId = bean.getAgent_id();
                                // The old name and role are read before userTo is replaced,
                                // because the notice names both teachers.
                                String leavy_teacher_nick_name = userTo.getName();
                                String leavy_teacher_job_name = userTo.getRoleName();

                                userTo = KitUtils.getUserInfo(userToId, group_id);
                                if (!ZGLIMConstants.IS_AGENT) {
                                    if (userTo == null) {
                                        chatApplyFailedDesc = String.format("%s%s正忙，已为你切换至%s%s", leavy_teacher_job_name, leavy_teacher_nick_name, "", "");
                                    } else {
                                        chatApplyFailedDesc = String.format("%s%s正忙，已为你切换至%s%s", leavy_teacher_job_name, leavy_teacher_nick_name, userTo.getRoleName(), userTo.getName());
                                        if (mListener != null) {
                                            mListener.hasSwitchedNew(group_id, userToId, userTo.getName());
                                        }
                                    }
                                } else {
                                    if (userTo == null) {
                                        chatApplyFailedDesc = "该学员正与其他老师聊天，不能同时聊天";
                                    } else {
                                        chatApplyFailedDesc = String.format("该学员正与%s%s聊天，不能同时聊天", userTo.getRoleName(), userTo.getName());
                                    }
                                }
                                loadMessages(false);
                            } else {
                                loadMessages(false);
                            }
                        } else {
                            loadMessages(false);
                        }
                    }
                });

    }

    /**
     * isMore false replaces the whole list and is used on entry and after a reconnect; true
     * appends older messages from pull-to-refresh. Both start from mLastSeq. On error the spinner
     * or refresh header is stopped and any blocked or switch notice is still shown.
     */
    private void loadMessages(final boolean isMore) {
        OIMDataManager.getInstance(getActivity()).getSessionHistoryMsg(group_id, userToId, mLastSeq, isMore, new OIMCallback.OnHttpCallback<List<OIMMsgBody>>() {
            @Override
            public void onResponse(List<OIMMsgBody> response) {
                processDataList(response, isMore);
            }

            @Override
            public void onError(int code, String message) {
                OIMLogUtils.d(TAG, "获取聊天记录异常：code：" + code + "message:" + message);
                if (isMore) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    dismissLoading();
                }
                mHandler.removeCallbacksAndMessages(null);
                if (!StringValidator.isEmpty((Object) chatApplyFailedDesc)) {
                    sendNotiMessage(chatApplyFailedDesc);
                }

            }
        });
    }

    /**
     * Turns server bodies into rows: picks the side from the sender, maps each message type to row
     * fields, drops empty texts, unknown types and, on the student side, evaluation replies, then
     * maps send_state 0, 1, 2 to 5, 4, 3. A full load clears and refills the list and scrolls
     * down; a load of more appends.
     */
    private synchronized void processDataList(List<OIMMsgBody> msgBodies, boolean isMore) {
        // Pending delayed work is cancelled first, including the initial agent lookup if it had
        // not run yet.
        mHandler.removeCallbacksAndMessages(null);

        // A null list means the server had nothing; for a pull-to-refresh the user is told there
        // are no more messages.
        if (msgBodies == null) {
            OIMLogUtils.e(TAG, "msgbody : null ");
            if (isMore) {
                smartRefreshLayout.finishRefresh();
                AppUtils3.showToastText(getActivity(), "没有更多消息了");
            } else {
                dismissLoading();
            }
            return;
        } else {
            OIMLogUtils.e(TAG, "msgBodies : " + msgBodies.size());
        }

        List<MessageInfo> tmpList = new ArrayList<>();
        for (OIMMsgBody msgBody : msgBodies) {
            if (msgBody == null || msgBody.getMsg_content() == null) {
                continue;
            }
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setUserId(msgBody.getMsg_from(), msgBody.getgroup_id());
            messageInfo.setMsgId(msgBody.getMsg_id());

            // On the agent side only the peer's rows get an avatar and display name, preferring
            // the remark; on the student side only the user's own rows do. The other side's rows
            // get type 2 or 1 without a header.
            if (ZGLIMConstants.IS_AGENT) {
                if (TextUtils.equals(msgBody.getMsg_from(), userToId)) {
                    messageInfo.setType(1);
                    messageInfo.setHeader(userTo.getAvatar());
                    if (!StringValidator.isEmpty((Object) userTo.getRemark())) {
                        messageInfo.setToName(userTo.getRemark());
                    } else {
                        messageInfo.setToName(userTo.getName());
                    }
                } else {
                    messageInfo.setType(2);
                }
            } else {
                if (TextUtils.equals(msgBody.getMsg_from(), ZGLIMConstants.USER_ID)) {
                    messageInfo.setType(2);
                    messageInfo.setHeader(userFrom.getAvatar());
                    if (!StringValidator.isEmpty((Object) userFrom.getRemark())) {
                        messageInfo.setToName(userFrom.getRemark());
                    } else {
                        messageInfo.setToName(userFrom.getName());
                    }
                } else {
                    messageInfo.setType(1);
                }
            }

            int msgType = msgBody.getMsg_type();
            if (msgType == OIMMsgTypeEnum.TEXT.getType()) {
                if (TextUtils.isEmpty(msgBody.getMsg_content().msg) || TextUtils.isEmpty(msgBody.getMsg_content().msg.trim())) {
                    continue;
                }
                messageInfo.setContent(msgBody.getMsg_content().msg);
                messageInfo.setFileType(TYPE_TEXT);
                messageInfo.setSendState(5);
            } else if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {
                // Without a thumbnail URL the local send path is used for both thumbnail and large
                // image, so images sent from this device still show.
                String filepath = msgBody.getMsg_content().getSendFilePath();
                String thumbUrl = msgBody.getMsg_content().getThumb_url();
                String bigImageUrl = msgBody.getMsg_content().url;
                if (StringValidator.isEmpty((Object) thumbUrl)) {
                    thumbUrl = msgBody.getMsg_content().getSendFilePath();
                    bigImageUrl = msgBody.getMsg_content().getSendFilePath();
                }
                // Name, size and extension come from the local file when a send path exists,
                // otherwise from the server content.
                if (!StringValidator.isEmpty((Object) filepath)) {
                    MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.FILE);
                    if (mediaInfo != null) {
                        messageInfo.setName(mediaInfo.name);
                        messageInfo.setSize(mediaInfo.size);
                        messageInfo.setMimeType(mediaInfo.ext);
                    }
                } else {
                    messageInfo.setName(msgBody.getMsg_content().getName());
                    messageInfo.setSize(msgBody.getMsg_content().getSize());
                    messageInfo.setMimeType(msgBody.getMsg_content().getExt());
                }
                messageInfo.setSendState(5);
                messageInfo.setFileType(TYPE_IMG);
                messageInfo.setThumbUrl(thumbUrl);
                messageInfo.setBigImageUrl(bigImageUrl);
                messageInfo.setFilepath(filepath);
                messageInfo.setHeight(msgBody.getMsg_content().getH());
                messageInfo.setWidth(msgBody.getMsg_content().getW());

            } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {
                // If the URL is empty the local path stands in for it. Otherwise, with no local
                // path, the download table is reconciled: records whose file is missing, or
                // finished but empty, are deleted, and an unfinished record with a file on disk
                // marks the row as paused (6) with its percent.
                String bigImageUrl = msgBody.getMsg_content().getUrl();
                String filepath = msgBody.getMsg_content().getSendFilePath();

                if (StringValidator.isEmpty((Object) bigImageUrl)) {
                    bigImageUrl = msgBody.getMsg_content().getSendFilePath();
                } else if (StringValidator.isEmpty((Object) filepath)) {
                    OIMFileDownloadDaoUtil downloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getActivity());
                    OIMFileDownloadBean fileDownloadBean = downloadDaoUtil.queryByUrl(bigImageUrl);
                    if (fileDownloadBean != null) {
                        OIMLogUtils.e(TAG, "文件DB存储存在");
                        File file = new File(fileDownloadBean.getFilePath());
                        if (fileDownloadBean.isDownloaded()) {
                            if (file.exists() && file.length() > 0) {
                                OIMLogUtils.e(TAG, "文件本地存在 " + fileDownloadBean.getFilePath());
                            } else {
                                OIMLogUtils.e(TAG, "文件本地不存在 ");
                                downloadDaoUtil.delete(fileDownloadBean);
                            }
                        } else {
                            if (!file.exists()) {
                                downloadDaoUtil.delete(fileDownloadBean);
                            } else {
                                messageInfo.setFileDownloadState(6);
                                // Percent from bytes: 2,500 of 10,000 bytes gives 2500 * 100 /
                                // 10000 = 25, cast to int after float math.
                                messageInfo.setFileDownloadPercent((int) (fileDownloadBean.getDownloadedLength() * 100f / fileDownloadBean.getTotalLength()));
                            }
                        }
                    }
                }

                messageInfo.setSendState(5);
                messageInfo.setFileType(TYPE_FILE);
                messageInfo.setThumbUrl(bigImageUrl);
                messageInfo.setBigImageUrl(bigImageUrl);
                messageInfo.setFilepath(filepath);
                if (!StringValidator.isEmpty((Object) filepath)) {
                    MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.FILE);
                    if (mediaInfo != null) {
                        messageInfo.setName(mediaInfo.name);
                        messageInfo.setSize(mediaInfo.size);
                        messageInfo.setMimeType(mediaInfo.ext);
                    }
                } else {
                    messageInfo.setName(msgBody.getMsg_content().getName());
                    messageInfo.setSize(msgBody.getMsg_content().getSize());
                    messageInfo.setMimeType(msgBody.getMsg_content().getExt());
                }
            } else if (msgType == OIMMsgTypeEnum.VIDEO.getType()) {
                String bigImageUrl = msgBody.getMsg_content().getUrl();
                String filepath = msgBody.getMsg_content().getSendFilePath();

                messageInfo.setSendState(5);
                messageInfo.setFileType(TYPE_VIDEO);
                messageInfo.setBigImageUrl(bigImageUrl);
                // Video rows use the cover URL as thumbnail and the video URL as the large URL,
                // which the download events match on.
                messageInfo.setThumbUrl(msgBody.getMsg_content().getCover_url());
                messageInfo.setFilepath(filepath);
                if (!StringValidator.isEmpty((Object) filepath)) {
                    MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.AV);
                    if (mediaInfo != null) {
                        messageInfo.setName(mediaInfo.name);
                        messageInfo.setSize(mediaInfo.size);
                        messageInfo.setMimeType(mediaInfo.ext);
                    }
                } else {
                    messageInfo.setName(msgBody.getMsg_content().getName());
                    messageInfo.setSize(msgBody.getMsg_content().getSize());
                    messageInfo.setMimeType(msgBody.getMsg_content().getExt());
                }
            } else if (msgType == OIMMsgTypeEnum.AUDIO.getType()) {
                String bigImageUrl = msgBody.getMsg_content().getUrl();
                String filepath = msgBody.getMsg_content().getSendFilePath();

                messageInfo.setSendState(5);
                messageInfo.setFileType(TYPE_VOICE);
                messageInfo.setBigImageUrl(bigImageUrl);
                // Audio rows keep the URL in both fields; openAudio plays the local path first and
                // falls back to the large URL.
                messageInfo.setThumbUrl(bigImageUrl);
                messageInfo.setFilepath(filepath);

                if (!StringValidator.isEmpty((Object) filepath)) {
                    MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(new File(filepath), MediaTypeEnum.AV);
                    if (mediaInfo != null) {
                        messageInfo.setName(mediaInfo.name);
                        messageInfo.setSize(mediaInfo.size);
                        messageInfo.setMimeType(mediaInfo.ext);
                        messageInfo.setVoiceTime(mediaInfo.duration);
                    }
                } else {
                    messageInfo.setName(msgBody.getMsg_content().getName());
                    messageInfo.setSize(msgBody.getMsg_content().getSize());
                    messageInfo.setMimeType(msgBody.getMsg_content().getExt());
                    messageInfo.setVoiceTime(msgBody.getMsg_content().getDur());
                }

            } else if (msgType == OIMMsgTypeEnum.EVALUATE.getType()) {
                messageInfo.setSendState(5);
                messageInfo.setFileType(TYPE_EVALUATE);
                messageInfo.setEvaluateDesc("");
                messageInfo.setEvaluateType(msgBody.getMsg_content().getType());
                messageInfo.setEvaluateItems(msgBody.getMsg_content().getItems());

                // A reply already stored with the evaluation shows its chosen value.
                if (msgBody.getMsg_content().getReply() != null) {
                    messageInfo.setEvaluateValue(msgBody.getMsg_content().getReply().getValue());
                }
            } else if (msgType == OIMMsgTypeEnum.EVALUATE_Reply.getType()) {
                // Evaluation replies appear only on the agent side, as a row with a fixed replied
                // text.
                if (!ZGLIMConstants.IS_AGENT) {
                    continue;
                }
                messageInfo.setContent(getString(R.string.oim_evaluate_replied));
                messageInfo.setFileType(TYPE_EVALUATE_REPLY);
                messageInfo.setSendState(5);
            } else {
                // Unknown types are skipped and never added.
                messageInfo.setFileType("UNKNOW");
                continue;
            }

            // The row time holds the message seq, not a clock time.
            messageInfo.setTime(msgBody.getMsg_seq() + "");
            // send_state 0 maps to sent (5), 1 to failed (4) and 2 to sending (3); other values
            // keep the state set above.
            if (msgBody.getSend_state() == 0) {
                messageInfo.setSendState(5);
            } else if (msgBody.getSend_state() == 1) {
                messageInfo.setSendState(4);
            } else if (msgBody.getSend_state() == 2) {
                messageInfo.setSendState(3);
            }

            tmpList.add(messageInfo);
            // Advanced on every kept message, so after the loop the cursor is the seq of the last
            // kept body.
            mLastSeq = msgBody.getMsg_seq();
        }
        OIMLogUtils.e(TAG, "tmpList: " + tmpList.size());

        // More rows are appended without scrolling, leaving the view where the user pulled.
        if (isMore) {
            smartRefreshLayout.finishRefresh();
            chatAdapter.addAll(tmpList);
        } else {
            dismissLoading();
            chatAdapter.clear();
            chatAdapter.addAll(tmpList);
            scrollBottom();
            // After a full reload the blocked or switch notice is added below the history.
            if (!StringValidator.isEmpty((Object) chatApplyFailedDesc)) {
                sendNotiMessage(chatApplyFailedDesc);
            }
        }
        // Posts event 1801 with the conversation id built from group, peer and user to clear the
        // unread count.
        EventBus2.post(new Result2(1801, ZGLUtils.generateId(group_id, userToId, ZGLIMConstants.USER_ID)));

    }


    /**
     * Row type strings stored in MessageInfo's file type; the switches and filters in this class
     * match on them, and the local notice type "noti" matches none of them.
     */
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_IMG = "image";
    private static final String TYPE_FILE = "file";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_VOICE = "audio";
    private static final String TYPE_EVALUATE = "evaluate";
    private static final String TYPE_EVALUATE_REPLY = "evaluate_reply";

    /**
     * Runs on the main thread for every posted result, and the code chooses the case. The download
     * cases find the first file or video row whose large URL equals the event data, set its
     * download state, 9 on start, 7 on progress, 8 on done, 6 on failure, plus its percent, and
     * redraw that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        int code = result.getCode();

        switch (code) {
            // 收到新消息
            case 1800: {
                // Batch screens ignore incoming messages.
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                    return;
                }
                OIMMsg response = (OIMMsg) result.getData();
                if (response == null) {
                    return;
                }
                OIMMsgBody messageResp = response.getBody();
                if (messageResp == null) {
                    return;
                }
                // Messages from the sender id "10000" are dropped here.
                if ("10000".equals(messageResp.getMsg_from())) {
                    return;
                }

                OIMLogUtils.e(TAG, "KitConstants.EventCode.Code_New_Msg doing");

                // Only messages whose id built from group, sender and receiver equals this
                // screen's id built from group, peer and user are shown; others are left untouched
                // here.
                if (TextUtils.equals(ZGLUtils.generateId(group_id, userToId, ZGLIMConstants.USER_ID), ZGLUtils.generateId(messageResp.getgroup_id(), messageResp.getMsg_from(), messageResp.getMsg_to()))) {

                    OIMMsgContent msg_content = messageResp.getMsg_content();
                    if (msg_content == null) {
                        return;
                    }

                    int msgType = messageResp.getMsg_type();

                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setMsgId(messageResp.getMsg_id());
                    messageInfo.setUserId(messageResp.getMsg_from(), messageResp.getgroup_id());
                    messageInfo.setTime(String.valueOf(messageResp.getMsg_seq()));

                    // Side rules match processDataList: the peer is type 1 for agents, the user's
                    // own messages are type 2 for students, and only own-side rows get the avatar.
                    if (ZGLIMConstants.IS_AGENT) {
                        if (TextUtils.equals(messageResp.getMsg_from(), userToId)) {
                            messageInfo.setType(1);
                        } else {
                            messageInfo.setType(2);
                            messageInfo.setHeader(userFrom.getAvatar());
                        }
                    } else {
                        if (TextUtils.equals(messageResp.getMsg_from(), ZGLIMConstants.USER_ID)) {
                            messageInfo.setType(2);
                            messageInfo.setHeader(userFrom.getAvatar());
                        } else {
                            messageInfo.setType(1);
                        }
                    }

                    if (msgType == OIMMsgTypeEnum.TEXT.getType()) {
                        if (TextUtils.isEmpty(msg_content.msg) || TextUtils.isEmpty(msg_content.msg.trim())) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_TEXT);
                        messageInfo.setContent(msg_content.msg);
                    } else if (msgType == OIMMsgTypeEnum.IMAGE.getType()) {
                        // Each type requires its key field, thumbnail, URL or evaluation type,
                        // before a row is built; a message without it is ignored entirely,
                        // including the read mark and storage.
                        if (TextUtils.isEmpty(msg_content.getThumb_url())) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_IMG);
                        messageInfo.setThumbUrl(msg_content.getThumb_url());
                        messageInfo.setBigImageUrl(msg_content.getUrl());
                        messageInfo.setHeight(msg_content.getH());
                        messageInfo.setWidth(msg_content.getW());
                    } else if (msgType == OIMMsgTypeEnum.FILE.getType()) {
                        if (TextUtils.isEmpty(msg_content.url)) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_FILE);
                        messageInfo.setName(msg_content.getName());
                        messageInfo.setSize(msg_content.size);
                        messageInfo.setThumbUrl(msg_content.url); // the download's key and address, as a file from the history has them
                        messageInfo.setBigImageUrl(msg_content.url);
                        messageInfo.setMimeType(msg_content.ext);

                    } else if (msgType == OIMMsgTypeEnum.VIDEO.getType()) {
                        if (TextUtils.isEmpty(msg_content.url)) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_VIDEO);
                        messageInfo.setThumbUrl(msg_content.getCover_url());
                        messageInfo.setBigImageUrl(msg_content.getUrl());
                        messageInfo.setName(msg_content.name);
                        messageInfo.setSize(msg_content.size);
                        messageInfo.setMimeType(msg_content.ext);
                    } else if (msgType == OIMMsgTypeEnum.AUDIO.getType()) {
                        if (TextUtils.isEmpty(msg_content.url)) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_VOICE);
                        messageInfo.setBigImageUrl(msg_content.getUrl());
                        messageInfo.setName(msg_content.name);
                        messageInfo.setSize(msg_content.size);
                        messageInfo.setMimeType(msg_content.ext);
                        messageInfo.setVoiceTime(msg_content.getDur());
                    } else if (msgType == OIMMsgTypeEnum.EVALUATE.getType()) {
                        if (TextUtils.isEmpty(msg_content.getType())) {
                            return;
                        }
                        messageInfo.setFileType(TYPE_EVALUATE);
                        messageInfo.setEvaluateDesc("");
                        messageInfo.setEvaluateItems(msg_content.getItems());
                        messageInfo.setEvaluateType(msg_content.getType());

                        if (msg_content.getReply() != null) {
                            messageInfo.setEvaluateValue(msg_content.getReply().getValue());
                        }
                    } else if (msgType == OIMMsgTypeEnum.EVALUATE_Reply.getType()) {

                        // A reply needs the referenced msgId and a value and is handled only on
                        // the agent side: a notice row is added, the matching evaluation row gets
                        // the value, and the stored record is updated. The row is updated only
                        // when the record is found in storage.
                        if (StringValidator.isEmpty((Object) messageResp.getRef_msgid()) || msg_content.getReply() == null || StringValidator.isEmpty((Object) msg_content.getReply().getValue())) {
                            return;
                        }

                        if (!ZGLIMConstants.IS_AGENT) {
                            return;
                        }

                        messageInfo.setFileType(TYPE_EVALUATE_REPLY);
                        sendNotiMessage(getString(R.string.oim_evaluate_replied));

                        ZGLMsgAllDaoUtil allDaoUtil = ZGLMsgAllDaoUtil.getInstance(getActivity());
                        OIMMsgContent oimMsgContent = allDaoUtil.queryByMsgId(messageResp.getRef_msgid());

                        if (oimMsgContent != null) {

                            if (!StringValidator.isEmpty(chatAdapter.getMessageInfoList())) {
                                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                                    MessageInfo info = chatAdapter.getMessageInfoList().get(i);
                                    if (info.getFileType().equals(TYPE_EVALUATE) && messageResp.getRef_msgid().equals(info.getMsgId())) {
                                        info.setEvaluateValue(msg_content.getReply().getValue());
                                        chatAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }

                            oimMsgContent.setReply(new OIMMsgContent.EvaluateInfo(String.valueOf(msg_content.getReply().getValue())));

                            allDaoUtil.updateMsg(oimMsgContent);
                        }
                    } else {
                        return;
                    }

                    //评价回复不显示
                    if (msgType != OIMMsgTypeEnum.EVALUATE_Reply.getType()) {
                        // Live rows are added as sent, since they came from the server.
                        messageInfo.setSendState(5);
                        chatAdapter.add(messageInfo);
                        scrollBottom();
                    }

                    // Each displayed incoming message also marks the conversation read and posts
                    // the unread event.
                    markMessageHasRead();

                    //更新当前seq值
                    ZGLMsgDiscDaoUtil discDaoUtil = ZGLMsgDiscDaoUtil.getInstance(getActivity());
                    // Keeps a per-conversation seq record: a new one starts with both seq fields
                    // equal to this message's seq, an existing one only has msg_seq_from moved to
                    // it.
                    List<MsgDiscInfo> tmpList = discDaoUtil.queryById(ZGLUtils.generateId(group_id, userToId, ZGLIMConstants.USER_ID));
                    if (tmpList == null || tmpList.size() == 0) {
                        discDaoUtil.insertMsg(new MsgDiscInfo(ZGLUtils.generateId(group_id, userToId, ZGLIMConstants.USER_ID), messageResp.getMsg_seq(), messageResp.getMsg_seq()));
                    } else {
                        MsgDiscInfo msgDiscInfo = tmpList.get(0);
                        msgDiscInfo.setMsg_seq_from(messageResp.getMsg_seq());
                        discDaoUtil.updateMsg(msgDiscInfo);
                    }

                    //消息入库
                    ZGLMsgDaoUtil.getInstance(getActivity()).insertMsgOnly(response);

                }
            }
            break;
            // 发送新消息
            case 1803:
                // Another screen can post a row to send through this chat; a row in state 4 is
                // retried rather than sent anew.
                MessageInfo messageInfo = (MessageInfo) result.getData();
                sendNewMsg(messageInfo);
                break;
            // 文件下载完成
            case 1805: {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                OIMLogUtils.e(TAG, "Code_FileD_Suc ");

                // String.valueOf turns null data into the text "null", which passes the empty
                // check and then matches no row.
                String fileUrl = String.valueOf(result.getData());
                String filename = String.valueOf(result.getMessage());
                if (StringValidator.isEmpty((Object) fileUrl)) {
                    return;
                }
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);

                    // Only the first row with that URL is updated; the loop stops after it.
                    if ((messageInfo1.getFileType().equals(TYPE_FILE) || messageInfo1.getFileType().equals(TYPE_VIDEO)) && fileUrl.equals(messageInfo1.getBigImageUrl())) {
                        messageInfo1.setFileDownloadState(8);
                        messageInfo1.setFileDownloadPercent(100);

                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            break;
            // 文件下载进度
            case 1807: {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                String fileUrl = String.valueOf(result.getData());
                String filename = result.getMessage();
                if (StringValidator.isEmpty((Object) fileUrl)) {
                    return;
                }
                OIMLogUtils.e(TAG, "Code_FileD_Progress " + fileUrl + "," + filename);
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);

                    if ((messageInfo1.getFileType().equals(TYPE_FILE) || messageInfo1.getFileType().equals(TYPE_VIDEO)) && fileUrl.equals(messageInfo1.getBigImageUrl())) {
                        messageInfo1.setFileDownloadState(7);
                        // The event message carries the percent as text, parsed with
                        // Integer.parseInt, so it must be a whole number.
                        messageInfo1.setFileDownloadPercent(Integer.parseInt(filename));

                        // Visible rows are updated through the holder directly instead of
                        // notifyItemChanged, using the accept holder for type 1 and the send
                        // holder otherwise.
                        RecyclerView.ViewHolder holders = chatList.findViewHolderForAdapterPosition(i);
                        if (holders != null) {
                            try {
                                if (messageInfo1.getType() == 1) {
                                    if (messageInfo1.getFileType().equals(TYPE_FILE)) {
                                        ((ChatAcceptViewHolder) holders).updateFileDownloadState(messageInfo1);
                                    } else if (messageInfo1.getFileType().equals(TYPE_VIDEO)) {
                                        ((ChatAcceptViewHolder) holders).updateVideoDownloadState(messageInfo1);
                                    }
                                } else {
                                    if (messageInfo1.getFileType().equals(TYPE_FILE)) {
                                        ((ChatSendViewHolder) holders).updateFileDownloadState(messageInfo1);
                                    } else if (messageInfo1.getFileType().equals(TYPE_VIDEO)) {
                                        ((ChatSendViewHolder) holders).updateVideoDownloadState(messageInfo1);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                }
            }
            break;
            // 文件下载开始
            case 1808: {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                OIMLogUtils.e(TAG, "Code_FileD_Start ");
                String fileUrl = String.valueOf(result.getData());
                if (StringValidator.isEmpty((Object) fileUrl)) {
                    return;
                }
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);

                    if ((messageInfo1.getFileType().equals(TYPE_FILE) || messageInfo1.getFileType().equals(TYPE_VIDEO)) && fileUrl.equals(messageInfo1.getBigImageUrl())) {
                        messageInfo1.setFileDownloadState(9);
                        messageInfo1.setFileDownloadPercent(0);

                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            break;
            // 文件下载失败
            case 1806: {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                OIMLogUtils.e(TAG, "Code_FileD_Fail ");
                String fileUrl = String.valueOf(result.getData());
                if (StringValidator.isEmpty((Object) fileUrl)) {
                    return;
                }
                for (int i = 0; i < chatAdapter.getMessageInfoList().size(); i++) {
                    MessageInfo messageInfo1 = chatAdapter.getMessageInfoList().get(i);

                    if ((messageInfo1.getFileType().equals(TYPE_FILE) || messageInfo1.getFileType().equals(TYPE_VIDEO)) && fileUrl.equals(messageInfo1.getBigImageUrl())) {
                        messageInfo1.setFileDownloadState(6);
                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            break;
            // 拍照完成
            case 1809:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A captured photo path arrives as the event data and is sent as an image; an
                // empty path is ignored.
                String filePath = String.valueOf(result.getData());
                if (!StringValidator.isEmpty((Object) filePath)) {
                    sendImageMessage(filePath);
                }
                break;
            // 录像完成
            case 1810:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Reuses the variable declared in the 1809 case, since both cases share the
                // switch's scope.
                filePath = String.valueOf(result.getData());
                if (!StringValidator.isEmpty((Object) filePath)) {
                    sendVideoMessage(filePath);
                }
                break;
        }
    }

    /**
     * Decodes the whole image only to learn its width and height; a file that does not decode is
     * rejected with a toast and nothing is sent.
     */
    private void sendImageMessage(String filePath) {
        if (StringValidator.isEmpty((Object) filePath)) {
            AppUtils3.showToastText(getActivity(), "读取图片信息异常");
            return;
        }

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
        messageInfo.setFilepath(filePath);
        messageInfo.setFileType(TYPE_IMG);
        Bitmap bitmap = BitmapFactory.decodeFile(messageInfo.getFilepath());
        if (bitmap == null) {
            AppUtils3.showToastText(getActivity(), "读取图片信息异常");
            return;
        }

        messageInfo.setWidth(bitmap.getWidth());
        messageInfo.setHeight(bitmap.getHeight());

        sendNewMsg(messageInfo);
    }

    /**
     * Name and size come from the file first; when media info is available it replaces the size
     * and adds the extension and voice time.
     */
    private void sendAudioMessage(int duration, String filePath) {
        if (StringValidator.isEmpty((Object) filePath)) {
            AppUtils3.showToastText(getActivity(), "读取文件信息异常");
            return;
        }
        File sendfile = new File(filePath);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
        messageInfo.setFilepath(filePath);
        messageInfo.setFileType(TYPE_VOICE);
        messageInfo.setName(sendfile.getName());
        messageInfo.setSize(sendfile.length());
        MediaInfo mediaInfo = ZGLMediaUtils.getMediaInfo(sendfile, MediaTypeEnum.AV);
        if (mediaInfo != null) {
            messageInfo.setSize(mediaInfo.size);
            messageInfo.setMimeType(mediaInfo.ext);
            messageInfo.setVoiceTime(mediaInfo.duration);
        }

        sendNewMsg(messageInfo);
    }

    /**
     * The extension is the text after the last dot, for example "/a/b/clip.mp4" gives "mp4"; the
     * row is then sent like any other video.
     */
    private void sendVideoMessage(String filePath) {
        if (StringValidator.isEmpty((Object) filePath)) {
            AppUtils3.showToastText(getActivity(), "读取文件信息异常");
            return;
        }
        File sendfile = new File(filePath);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
        messageInfo.setFilepath(filePath);
        messageInfo.setFileType(TYPE_VIDEO);
        messageInfo.setName(sendfile.getName());
        messageInfo.setSize(sendfile.length());
        try {
            messageInfo.setMimeType(filePath.substring(filePath.lastIndexOf(".") + 1));
        } catch (Exception e) {
        }
        sendNewMsg(messageInfo);
    }

    /**
     * Same as sendVideoMessage but typed as a file; onActivityResult calls it with the path
     * resolved from the chooser's Uri.
     */
    private void sendFileMessage(String filePath) {
        if (StringValidator.isEmpty((Object) filePath)) {
            AppUtils3.showToastText(getActivity(), "读取文件信息异常");
            return;
        }
        File sendfile = new File(filePath);
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserId(ZGLIMConstants.USER_ID, group_id);
        messageInfo.setFilepath(filePath);
        messageInfo.setFileType(TYPE_FILE);
        messageInfo.setName(sendfile.getName());
        messageInfo.setSize(sendfile.length());
        try {
            messageInfo.setMimeType(filePath.substring(filePath.lastIndexOf(".") + 1));
        } catch (Exception e) {
        }
        sendNewMsg(messageInfo);
    }

    /**
     * Registers a connectivity receiver on the activity; onDestroyView unregisters it.
     */
    private void initNet() {
        mFirstInSeq = System.currentTimeMillis();
        //重连监听网络
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetworkChangeReceiver, intentFilter);

        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean wifi) {
                OIMLogUtils.e(TAG, "onConnected");
                //防止进该页面与收到广播时间相对较近导致重复获取消息问题
                if ((System.currentTimeMillis() - mFirstInSeq > 10 * 1000) && OIMSendTypeEnum.PRIVATE.getDesc().equals(lastPathSegment)) {
                    mLastSeq = 0L;
                    loadMessages(false);
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds the panel helper once: focusing or tapping the text box, more or emotion button
     * scrolls to the bottom, panel changes update the emotion button's selected state, and a size
     * change of the emotion panel rebuilds its pages.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mHelper == null) {
            mHelper = new PanelHelper.Builder(this)
                    .addKeyboardStateListener(new KeyboardStateListener() {
                        @Override
                        public void onKeyboardShowing(boolean isShowing, int height) {
                            OIMLogUtils.d(TAG, "系统键盘是否可见 : " + isShowing + " 高度为：" + height);
                        }
                    })
                    .addEditFocusChangeListener(new EditFocusChangeListener() {
                        @Override
                        public void onFocusChange(View focusView, boolean hasFocus) {
                            OIMLogUtils.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                            if (hasFocus) {
                                scrollBottom();
                            }
                        }
                    })
                    .addViewClickListener(view -> {
                        int id = view.getId();
                        if (id == R.id.edit_text) {
                            scrollBottom();
                        } else if (id == R.id.btn_more) {
                            scrollBottom();
                        } else if (id == R.id.btn_emotion) {
                            scrollBottom();
                        }
                        OIMLogUtils.d(TAG, "点击了View : " + view);
                    })
                    .addPanelChangeListener(new PanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            OIMLogUtils.d(TAG, "唤起系统输入法");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onNone() {
                            OIMLogUtils.d(TAG, "隐藏所有面板");
                            btnEmotion.setSelected(false);
                        }

                        @Override
                        public void onPanel(PanelItem panel) {

                            OIMLogUtils.d(TAG, "唤起面板 : " + panel);


                            if (panel instanceof PanelView) {
                                btnEmotion.setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onPanelSizeChange(PanelItem panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            OIMLogUtils.d(TAG, "面板大小改变 : " + panelView);
                            if (panelView instanceof PanelView) {
                                int id = ((PanelView) panelView).getId();
                                if (id == R.id.panel_emotion) {
                                    EmotionPagerView mEmotionPagerView = getView().findViewById(R.id.view_pager);
                                    // The pages get the panel height minus 30 dp; at density 2 a
                                    // 300 px panel leaves 300 - 60 = 240 px for the emotion grid.
                                    final int space = AppUtils3.dip2px(getContext(), 30.0F);
                                    final int finalHeight = height - space;
                                    mEmotionPagerView.buildEmotionViews((PageIndicatorView) getView().findViewById(R.id.pageIndicatorView), editText, Emotions.getEmotions(), width, finalHeight);
                                }
                            }
                        }
                    })
                    .setLogEnabled(false)
                    .setContentScrollEnabled(true)
                    .build();
        }

        // Hands the helper to the list view, which also runs when the helper already existed.
        chatList.setPanelSwitchHelper(mHelper);
    }

    /**
     * Unregisters the event bus and network receiver, releases the shared media player and clears
     * the user-refresh listener; a receiver that was never registered throws, which is swallowed.
     */
    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        try {
            if (mNetworkChangeReceiver != null) {
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {
        }
        OIMMediaPlayerManager.release();
        OIMCSSDK.getInstance().innerSetRefreshUserDataListener(null);
        super.onDestroyView();
    }

    public void setListener(OnChatDetailListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Returns true when the helper consumed back, such as by closing an open panel; false when no
     * helper exists yet.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.handleBackPressed();
    }

    /**
     * Only a successful file chooser result with data is handled; the Uri is resolved to a path
     * and sent as a file, and any failure is just logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILE) {
                try {
                    Uri uri = data.getData();
                    final String path = KitUtils.getPath(getActivity(), uri);
                    OIMLogUtils.e(TAG, "file path " + path);
                    sendFileMessage(path);
                } catch (Exception e) {
                    OIMLogUtils.e(TAG, "文件选取异常");
                }
            }
        }
    }
}
