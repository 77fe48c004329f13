/*
 * Runs a one-to-one private chat screen: setUri reads the target id and room from a Uri, resolves
 * both users and loads message history page by page into a reversed RecyclerView, where index 0 is
 * the newest message at the bottom. Outgoing text and images are posted on EventBus as code 1903
 * and handled in onEventBus, which stamps the message and sends text over HTTP through
 * OKPmRetrofitManager. OIMCallbackImp then moves the message's send state to 5 on success or 4 on
 * failure. Code 1800 events carry pushed messages, which are inserted at the bottom after checking
 * they belong to this conversation. init must run before setUri, because loading history uses
 * chatAdapter.
 */
package com.pelvavex.live.imcskit.pm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.quanoto.base.base.BaseFragment;
import com.quanoto.image.activity.PhotoFullActivity;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.OIMCode;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.bean.OKPmMqttBean;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.view.ZGLFixedList;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.adapter.PmChatAdapter;
import com.pelvavex.live.imcskit.bean.IMImage;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.bean.OKPmChatListBean;
import com.pelvavex.live.imcskit.bean.OKPmPostBean;
import com.pelvavex.live.imcskit.bean.OKPmPostResultBean;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.pelvavex.live.imcskit.util.PhotoUtils;
import com.pelvavex.live.imcskit.view.AutoHidePanelRecyclerView;
import com.pelvavex.live.imcskit.view.emotion.EmotionPagerView;
import com.pelvavex.live.imcskit.view.emotion.Emotions;
import com.rd.PageIndicatorView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;
import unnamed.PanelItem;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.EditFocusChangeListener;
import unnamed.KeyboardStateListener;
import unnamed.PanelChangeListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.PanelHelper;

/**
 * Send states used on MessageInfo: 3 is set when a send starts or is retried, 5 on success and 4
 * on error; a 1903 event carrying state 4 is treated as a retry.
 */
public class PmChatFragment extends BaseFragment {
    /**
     * Only the image tap does anything; the other callbacks are empty.
     */
    public PmChatAdapter.onItemClickListener itemClickListener = new PmChatAdapter.onItemClickListener() {

        @Override
        public void onLongClickText(View v, int position) {

        }

        @Override
        public void onLongClickImage(View view, int position) {

        }

        @Override
        public void onImageClick(View view, int position) {
            // Images are rebuilt from the whole list on each tap, so the result follows the
            // current list order, newest first.
            IMImage[] images = getImage();
            if (images.length == 0) {
                return;
            }
            // The tapped message is matched by both big-image URL and message id; a text message
            // or an image without a URL gives -1 and nothing opens.
            int index = getIndex(chatAdapter.getMessageInfoList().get(position), images);
            if (index == -1) {
                return;
            }
            if (!images[index].check()) {
                return;
            }
            // The viewer gets URLs oldest first, so the index is mirrored. For example, with 3
            // images and the newest tapped (index 0), the reversed list has it at 3 - 1 - 0 = 2.
            String[] urls = IMImage.getImagePath(images);
            if (urls != null && urls.length > 0) {
                ArrayList<String> result = new ArrayList<>(Arrays.asList(urls));
                Collections.reverse(result);
                int index_i = result.size() - 1 - index;
                PhotoFullActivity.start(getActivity(), index_i, result, true);
            }
        }

        @Override
        public void onHeaderClick(int position) {

        }

        @Override
        public void onLongClickItem(View v, int position) {

        }
    };
    /**
     * Paging cursor for history: "0" asks for the newest page, and after that it holds the pm_id
     * of the oldest loaded message.
     */
    public String mLastId = "0";
    /**
     * Caps input at 500 characters. It replaces any filters the EditText already had, not adds to
     * them.
     */
    private void addInputFilter(EditText messageInput) {
        int maxLen = 500;
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLen);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = lengthFilter;
        messageInput.setFilters(filters);
    }
    /**
     * Collects the image messages that have a big-image URL, in list order, as IMImage items whose
     * id is the message id; an empty list or no such images gives an empty array, not null.
     */
    private IMImage[] getImage() {
        if (chatAdapter.getMessageInfoList().size() == 0) {
            return new IMImage[0];
        }
        List<MessageInfo> image_result = new ArrayList<>();
        for (MessageInfo msg : chatAdapter.getMessageInfoList()) {
            if (TextUtils.equals(msg.getFileType(), "image") && !TextUtils.isEmpty(msg.getBigImageUrl())) {
                image_result.add(msg);
            }
        }
        if (image_result.size() == 0) {
            return new IMImage[0];
        }
        IMImage[] result = new IMImage[image_result.size()];
        for (int i = 0, j = image_result.size(); i < j; i++) {
            MessageInfo imageMsg = image_result.get(i);
            IMImage img = new IMImage(0, imageMsg.getBigImageUrl(), imageMsg.getWidth(), imageMsg.getHeight());
            img.setId(imageMsg.getMsgId());
            result[i] = img;
        }
        return result;
    }
    /**
     * Linear search; returns the first image whose URL and id both equal the message's, or -1 for
     * a null message, an empty array or no match.
     */
    private int getIndex(MessageInfo messageInfo, IMImage[] images) {
        if (messageInfo == null) {
            return -1;
        }
        if (images == null || images.length == 0) {
            return -1;
        }
        for (int i = 0, j = images.length; i < j; i++) {
            if (TextUtils.equals(images[i].getUrl(), messageInfo.getBigImageUrl()) &&
                    TextUtils.equals(messageInfo.getMsgId(), images[i].getId())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * 判断是否存在推送消息
     */
    private boolean hasContains(String messageId) {
        // Locks on the class object, so every instance shares one lock. An id seen among the last
        // 20 returns true; otherwise it is recorded and false is returned. An empty id is also
        // recorded and always gives false.
        synchronized (PmChatFragment.class) {
            if (StringValidator.isEmpty((Object)messageId)== false) {
                if (mFixedList.contains(messageId)) {
                    return true;
                } else {
                    mFixedList.add(messageId);
                }
            } else {
                mFixedList.add(messageId);
            }
            return false;
        }
    }
    /**
     * Holds the last 20 message ids for the duplicate check in hasContains.
     */
    public ZGLFixedList<String> mFixedList = new ZGLFixedList<>(20);
    /**
     * Sends only the text content. A non-null response reports success with a null message, a null
     * response reports error 500, and a transport error passes its code and message to the
     * callback.
     */
    private void httpPostPmMsg(MessageInfo messageInfo, final OIMCallbackImp callbackImp) {
        // With no network the callback gets an error with an empty description, so the message
        // moves to the failed state without a second toast.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            if (callbackImp != null) {
                callbackImp.onError(0, null);
            }
            return;
        }
        // Content goes through PmUtils.getEditContent before sending; the recipient and room come
        // from setUri.
        OKPmPostBean mBean = new OKPmPostBean(userToId, PmUtils.getEditContent(messageInfo.getContent()), userRoomNum);
        OKPmRetrofitManager.getInstance(getContext())
                .postChatPmMsg(mBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new OIMProgressSubscriber<OKPmPostResultBean>(getContext()) {

                    @Override
                    public void onResponse(OKPmPostResultBean bean) {
                        if (bean != null) {
                            if (callbackImp != null) {
                                callbackImp.onSuccess(null);
                            }
                        } else {
                            if (callbackImp != null) {
                                callbackImp.onError(500, "接口返回空异常");
                            }
                        }
                    }

                    @Override
                    public boolean onError(int code, String message) {
                        if (callbackImp != null) {
                            callbackImp.onError(code, message);
                        }
                        return true;
                    }
                });
    }
    /**
     * Wires input, send, photo and list behavior and creates mHandler. init calls it, and it must
     * finish before setUri or any send, since those use chatAdapter and mHandler.
     */
    private void initWidget() {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only entry only shows a toast. Otherwise the raw,
                // untrimmed text is sent.
                if (StringValidator.isEmpty((Object) editText.getText().toString().trim()) == true) {
                    AppUtils3.showToast(getActivity(), "请输入发送内容");
                } else {
                    btnSend.setVisibility(View.VISIBLE);

                    MessageInfo info = new MessageInfo();

                    info.setContent(editText.getText().toString());

                    info.setFileType(OIMMsgTypeEnum.TEXT.getDesc());

                    // The message is not added to the list here; onEventBus picks up the 1903
                    // event, stamps it and sends it.
                    EventBus2.post(new Result2(1903, info));

                    editText.setText("");
                }
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and album buttons differ only in the mode number passed to
                // PhotoUtils. Both route the chosen file through sendImageMessage, and a null file
                // gives a toast.
                PhotoUtils.getPhoto(getActivity(), 1, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File paramFile) {
                        if (paramFile == null) {
                            AppUtils3.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(paramFile.getAbsolutePath());
                    }

                    @Override
                    public void onVideo(File videoPath) {

                    }
                });
            }
        });
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.getPhoto(getActivity(), 2, new PhotoUtils.OnPhotoCallback() {
                    @Override
                    public void onPhoto(File paramFile) {
                        if (paramFile == null) {
                            AppUtils3.showToast(getActivity(), "图片选取失败");
                            return;
                        }
                        sendImageMessage(paramFile.getAbsolutePath());
                    }

                    @Override
                    public void onVideo(File videoPath) {

                    }
                });
            }
        });
        // Applied after the TextWatcher is attached; the filter stops text beyond 500 characters
        // from being entered at all.
        addInputFilter(editText);

        //初始化消息列表
        chatAdapter = new PmChatAdapter(messageInfoList);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom. That is why new
        // messages are inserted at index 0 and older history pages are appended at the end.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        chatList.setHasFixedSize(true);
        chatList.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) chatList.getItemAnimator()).setSupportsChangeAnimations(false);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Pending callbacks on the adapter's handler are dropped when a drag starts. When
                // scrolling stops they are dropped again and the whole list is rebound.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackground(null);
        smartRefreshLayout.setRefreshHeader((RefreshHeader) header);
        // Load-more is off; pulling down triggers the refresh listener, which fetches the next
        // older page with loadMessages(true).
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMessages(true);
            }
        });
        //instance the handler
        mHandler = new Handler();
    }
    /**
     * Backing list shared with chatAdapter; it is changed in place, so each change is followed by
     * a notify call.
     */
    public List<MessageInfo> messageInfoList = new ArrayList<>();
    public PmChatAdapter chatAdapter;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Set only by setUri from the Uri's targetId and roomNum query parameters; every request and
     * every push check filters on these two.
     */
    public String userToId;
    public String userRoomNum;
    /**
     * Compared against the batch send type in onEventBus; when equal, pushed messages are ignored.
     */
    public String lastPathSegment;
    public Uri mUri;
    /**
     * userTo is the other party and userFrom is the local user; avatars for incoming and outgoing
     * messages are taken from them.
     */
    public OIMUserInfo userTo;
    public OIMUserInfo userFrom;
    /**
     * With loadMore false, the cursor and list are reset and the newest page is fetched. With
     * true, the cursor becomes the pm_id of the last, oldest item. Without network, both refresh
     * indicators are finished; a first load then shows a retry view, and a page load shows a
     * toast.
     */
    private void loadMessages(final boolean loadMore) {
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
            if (!loadMore) {
                showNoNetView();
                setErrorClickListner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMessages(false);
                    }
                });
            } else {
                AppUtils3.showToast(getActivity(), R.string.net_off);
            }
            return;
        }
        // The list is cleared and notified before the request, so a failed first load leaves the
        // screen empty.
        if (loadMore == false) {
            mLastId = "0";
            messageInfoList.clear();
            chatAdapter.notifyDataSetChanged();
        } else {
            //获取第一条的id
            if (messageInfoList != null && messageInfoList.size() != 0) {
                // The last list item is the oldest one because new items go in at index 0; if the
                // list is empty, the cursor keeps its previous value.
                MessageInfo userMsg = messageInfoList.get(messageInfoList.size() - 1);
                mLastId = String.valueOf(userMsg.getPm_id());
            }
        }
        // An empty cursor means there is nothing to request, so the refresh indicators are just
        // stopped.
        if (StringValidator.isEmpty((Object)mLastId) == true) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        } else {
            OKPmRetrofitManager.getInstance(getContext())
                    .getChatPmHistory(userToId, mLastId, userRoomNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OIMProgressSubscriber<List<OKPmMqttBean>>(getActivity()) {

                        @Override
                        public void onComplete() {
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onResponse(List<OKPmMqttBean> list) {
                            // Each bean may expand into several MessageInfo items, appended in
                            // order after the existing items.
                            if (list != null && StringValidator.isEmpty(list) == false) {
                                showNormalContent();
                                for (OKPmMqttBean bean : list) {
                                    List<MessageInfo> messages = PmUtils.processChatPmList(bean);
                                    // Sets the avatar of the sender on each message of this page.
                                    for (MessageInfo info : messages) {
                                        // Type 2 marks messages from the local user, as set for
                                        // outgoing messages in onEventBus, so they get userFrom's
                                        // avatar and all others get userTo's.
                                        info.setHeader(info.getType() == 2 ? userFrom.getAvatar() : userTo.getAvatar());
                                    }
                                    messageInfoList.addAll(messages);
                                }
                                chatAdapter.notifyDataSetChanged();
                                // The first bean's id is reported as read, so the response is
                                // taken to put the newest message first.
                                markMessageHasRead(String.valueOf(list.get(0).id));
                                if (!loadMore) { //如果不刷新,滑到底部
                                    scrollBottom();
                                }
                            } else {
                                if (!loadMore) {
                                    showEmptyView();
                                }
                            }
                        }

                        @Override
                        public boolean onError(int code, String msg) {
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                            return true;
                        }
                    });
        }
    }
    /**
     * Posts event 1901 with this conversation, so other screens can update their list, and then
     * reports msgId as read to the server. Results and errors of the read call are ignored.
     */
    private void markMessageHasRead(String msgId) {
        EventBus2.post(new Result2(1901, new OKPmChatListBean(userToId, userRoomNum)));
        OKPmRetrofitManager.getInstance(getContext())
                .postChatPmRead(userToId, msgId, userRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(getActivity()) {

                    @Override
                    public void onResponse(Object object) {
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }
    public static final String TAG = PmChatFragment.class.getSimpleName();
    /**
     * Entry point that must follow init. If targetId or roomNum is missing, or either user cannot
     * be resolved, it shows a toast and finishes the host activity without loading anything.
     */
    public void setUri(Uri uri) {
        mUri = uri;
        userToId = mUri.getQueryParameter("targetId");
        userRoomNum = mUri.getQueryParameter("roomNum");
        if (StringValidator.isEmpty((Object)userToId) == true || StringValidator.isEmpty((Object)userRoomNum) ==  true) {
            AppUtils3.showToast(getActivity(), getString(R.string.oim_userinfo_not_found));
            getActivity().finish();
            return;
        }
        userTo = OIMCSSDK.getInstance().getUserInfoPm(userToId, userRoomNum);
        // The local user is looked up by the shared USER_ID within the same room.
        userFrom = KitUtils.getUserInfo(ZGLIMConstants.USER_ID, userRoomNum);
        if (userTo == null || userFrom == null) {
            AppUtils3.showToast(getActivity(), getString(R.string.oim_userinfo_not_found));
            getActivity().finish();
            return;
        }
        lastPathSegment = mUri.getLastPathSegment();
        OIMLogUtils.e(TAG, "setUri targetId " + userToId + ", roomNum " + userRoomNum + ",path " + mUri.getPath() + "," + lastPathSegment);
        // Starts the first load only after both users are set, since the response handler reads
        // their avatars.
        loadMessages(false);
    }
    /**
     * Backspace for the emotion panel: removes one whole emotion token or one character before the
     * cursor. It does nothing at cursor 0 or on empty text.
     */
    public void delEditTextContent() {
        int cursor = editText.getSelectionStart();
        if (cursor > 0) {
            String str = editText.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                String s = str.substring(0, cursor);
                // Only text before the cursor is scanned, and the loop keeps the last match, so
                // only the token nearest the cursor counts.
                Pattern patternCheckEm = Pattern.compile("face_\\d*.png");

                Matcher matcher = patternCheckEm.matcher(s);
                int start = 0;
                int del = -1;
                while (matcher.find()) {
                    start = matcher.start();
                    del = matcher.end();
                }

                if (del != cursor) {//光标前不是表情，只删一个字符
                    start = cursor - 1;
                } else {//光标前是表情，整个删除
                    cursor = del;
                }
                // For example, with "hiface_12.png" and the cursor at 13, the last match ends at
                // 13, so characters 2 to 13 are removed. With "face_1.pngab" and the cursor at 12,
                // the match ends at 10, so only character 11 is removed.
                editText.getEditableText().delete(start, cursor);
            }
        }
    }
    public LinearLayout btnCamera, btnAlbum;
    public PanelHelper mHelper;
    public PanelSwitchLayout mPanelSwitchLayout;
    public AutoHidePanelRecyclerView chatList;
    public EditText editText;
    public ImageView btnMore;
    public ImageView btnEmotion;
    public TextView btnSend;
    /**
     * Created in initWidget; it runs the repeating progress refresh in OIMCallbackImp, and
     * recycleHandler clears it.
     */
    public Handler mHandler;

    /**
     * Per-message send callback, bound to the MessageInfo it updates. It first checks that the
     * fragment is still reachable and its activity is present and not finishing, and ignores the
     * callback otherwise.
     */
    public class OIMCallbackImp implements OIMCallback.OnSendMsgCallback {

        /**
         * The fragment is held through a SoftReference, so a pending request does not keep it
         * strongly reachable.
         */
        public SoftReference<PmChatFragment> mReference;

        public MessageInfo messageInfo;

        public OIMCallbackImp(PmChatFragment PmChatMainFragment, MessageInfo messageInfo) {
            mReference = new SoftReference<>(PmChatMainFragment);
            this.messageInfo = messageInfo;
        }

        @Override
        public void onSuccess(OIMMsg message) {
            if (mReference.get() == null) {
                return;
            }
            if (mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            // The progress loop is stopped before the state changes, or a queued tick would set
            // the message back to 3.
            mReference.get().recycleHandler();
            mReference.get().refreshSendState(5, messageInfo);
            // Event 1902 is posted only after a successful send.
            EventBus2.post(new Result2(1902));
        }

        @Override
        public void onError(int code, String desc) {
            if (mReference.get() == null) {
                return;
            }
            if (mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().recycleHandler();
            // sendMessageError shows a toast only when desc is non-empty, so the no-network path,
            // which passes null, marks the message failed without a second message.
            mReference.get().sendMessageError(code, desc);
            mReference.get().refreshSendState(4, messageInfo);
        }


        @Override
        public void onProgress(String msgId, int progress) {
            if (mReference.get() == null) {
                return;
            }
            if (mReference.get().getActivity() == null) {
                return;
            }
            if (mReference.get().getActivity().isFinishing()) {
                return;
            }
            mReference.get().refreshSendState(3, messageInfo);
            // Re-posts itself every 2200 ms, setting state 3 each time, until onSuccess or onError
            // clears mHandler. Because mHandler is shared, clearing it stops the loops for all
            // pending sends.
            mReference.get().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReference.get().refreshSendState(3, messageInfo);
                    mReference.get().mHandler.postDelayed(this, 2200);
                }
            }, 2200);
        }
    }
    /**
     * Changes the message in place and rebinds the whole list, since the item's position is not
     * tracked.
     */
    private void refreshSendState(int state, MessageInfo messageInfo) {
        messageInfo.setSendState(state);
        chatAdapter.notifyDataSetChanged();
    }
    private void recycleHandler() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stamps a new time, sets state 3 and resends with a new callback. Only text is resent; for
     * image and other types the message stays in state 3.
     */
    private void reTrySendMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        messageInfo.setTime(System.currentTimeMillis() + "");
        messageInfo.setSendState(3);
        chatAdapter.notifyDataSetChanged();
        OIMCallbackImp callbackImp = new OIMCallbackImp(this, messageInfo);
        switch (messageInfo.getFileType()) {
            case "text":
                httpPostPmMsg(messageInfo, callbackImp);
                break;
            case "image":
            default:
                break;
        }
    }
    /**
     * Position 0 is the bottom in the reversed layout. The second scroll after 200 ms also aligns
     * the item's top edge and rebinds the list.
     */
    private void scrollBottom() {
        chatList.scrollToPosition(0);
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(0, 0);
                chatAdapter.notifyDataSetChanged();
            }
        }, 200);
    }
    /**
     * Checks the file decodes as a bitmap and records its pixel size before posting event 1903. An
     * empty path or a file that cannot be decoded gives a toast and nothing is sent.
     */
    private void sendImageMessage(String path) {
        if (StringValidator.isEmpty((Object)path)== true) {
            AppUtils3.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setFilepath(path);
        info.setFileType("image");
        // Decodes the full image just to read its size; the bitmap is not kept.
        Bitmap bitmap = BitmapFactory.decodeFile(info.getFilepath());
        if (bitmap == null) {
            AppUtils3.showToast(getActivity(), "读取图片信息异常");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        info.setWidth(width);
        info.setHeight(height);
        EventBus2.post(new Result2(1903, info));
    }
    /**
     * Text is added to the adapter and shown at the bottom before the HTTP post, so it appears in
     * state 3 straight away. Images reach this point but are not added or sent.
     */
    private void sendMessageByCallBack(OIMCallbackImp callbackImp, MessageInfo info) {
        if (callbackImp == null || info == null) {
            return;
        }
        switch (info.getFileType()) {
            case "text":
                chatAdapter.add(info);
                scrollBottom();
                httpPostPmMsg(info, callbackImp);
                break;
            case "image":
                break;
            default:
                break;
        }
    }

    /**
     * Returning true registers this fragment for EventBus, which is how onEventBus receives codes
     * 1800 and 1903.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Code 1800 brings a pushed message and code 1903 a message to send
     * or retry; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result) {
        switch (result.getCode()) {
            case 1800:
                if (OIMSendTypeEnum.BATCH.getDesc().equals(lastPathSegment)) {
                    return;
                }
                OIMMsg message = (OIMMsg) result.getData();
                if (message == null) {
                    return;
                }
                OIMMsgBody body = message.getBody();
                if (body != null) {
                    OKPmMqttBean pmMqttBean = ZGLParseUtils.parseObjectByGson(body.getExt(), OKPmMqttBean.class);
                    // Only bodies whose msg_from is "10000" and whose ext parses as OKPmMqttBean
                    // are treated as private messages.
                    if (pmMqttBean != null && "10000".equals(body.getMsg_from())) {
                        // Sender, recipient and room must all match this conversation. The
                        // sender id may carry "im-", as in PmUtils.
                        if (TextUtils.equals(String.valueOf(pmMqttBean.msg_from).replaceAll("im-", ""), userToId)
                                && TextUtils.equals(body.getMsg_to(), userFrom.getUser_id())
                                && TextUtils.equals(pmMqttBean.room_num, userRoomNum)) {
                            OIMLogUtils.e(TAG, String.format("KitConstants.EventCode.Code_New_Msg doing msg_from:%s, msg_to:%s, room_num:%s", pmMqttBean.msg_from, body.getMsg_to(), pmMqttBean.room_num));
                            List<MessageInfo> messages = PmUtils.processChatPmList(pmMqttBean);
                            // Each item is marked as incoming (type 1) with state 5 and gets the
                            // push body's id, room and pm_id, so later history paging uses the
                            // pm_id as cursor.
                            if (StringValidator.isEmpty(messages) == false && messages != null && messages.size() > 0) {
                                for (MessageInfo info : messages) {
                                    info.setMsgId(body.getMsg_id());
                                    info.setSendState(5);
                                    info.setType(1);
                                    info.setPm_room_num(pmMqttBean.room_num);
                                    info.setPm_id(String.valueOf(pmMqttBean.id));
                                    if (userTo != null) {
                                        info.setHeader(userTo.getAvatar());
                                    }
                                }

                                // Inserted at index 0 so they appear at the bottom. The list then
                                // scrolls down and the pushed id is marked read.
                                messageInfoList.addAll(0, messages);

                                chatAdapter.notifyDataSetChanged();
                                scrollBottom();
                                markMessageHasRead(String.valueOf(pmMqttBean.id));
                            }
                        }
                    }
                }
                break;
            case 1903:
                MessageInfo messageInfo = (MessageInfo) result.getData();
                // A failed message (state 4) is resent unchanged apart from its time. Any other
                // message gets a time-based id, the local avatar, state 3 and type 2 (outgoing)
                // before it is sent.
                if (messageInfo.getSendState() == 4) {
                    reTrySendMessage(messageInfo);
                } else {

                    OIMCallbackImp callbackImp = new OIMCallbackImp(this, messageInfo);

                    messageInfo.setMsgId(System.currentTimeMillis() + "");

                    messageInfo.setHeader(userFrom.getAvatar());

                    messageInfo.setTime(System.currentTimeMillis() + "");

                    messageInfo.setSendState(3);

                    messageInfo.setType(2);

                    sendMessageByCallBack(callbackImp, messageInfo);
                }
                break;
            default:

                break;
        }
    }
    /**
     * Logs every error. The toast uses OIMCode's text for the code, or desc if that is empty, for
     * example "500:接口返回空异常" for a null send response.
     */
    private void sendMessageError(int code, String desc) {
        OIMLogUtils.e(TAG, "发送消息错误处理 onError " + code + ",message:" + desc);
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        String reason = OIMCode.getCodeDesc(getActivity(), code);
        if (StringValidator.isEmpty((Object)reason)) {
            reason = desc;
        }
        AppUtils3.showToast(getActivity(), code + ":" + reason);
    }
    @Override
    public boolean setLoadAlways() {
        return false;
    }
    /**
     * Gives the panel helper first claim on the back press; this returns false when no helper has
     * been built.
     */
    public boolean hookOnBackPressed() {
        return mHelper != null && mHelper.handleBackPressed();
    }
    @Override
    public int getContentViewId() {
        return R.layout.oim_fragment_chat_pm;
    }

    /**
     * Binds views from the layout and then calls initWidget, so the widgets exist before listeners
     * are attached.
     */
    @Override
    public void init(View view) {
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout_pm);
        chatList = (AutoHidePanelRecyclerView) view.findViewById(R.id.recycler_view_pm);
        editText = (EditText) view.findViewById(R.id.edit_text);
        btnMore = (ImageView) view.findViewById(R.id.btn_more);
        btnEmotion = (ImageView) view.findViewById(R.id.btn_emotion);
        btnSend = (TextView) view.findViewById(R.id.btn_send);
        btnCamera = view.findViewById(R.id.btn_camera);
        btnAlbum = view.findViewById(R.id.btn_album);
        mPanelSwitchLayout = (PanelSwitchLayout) view.findViewById(R.id.panel_switch_layout);
        initWidget();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built only once per fragment instance; the listeners scroll to the bottom when the input
        // gets focus or when the input, more or emotion button is clicked.
        if (mHelper == null) {
            mHelper = new PanelHelper.Builder(this)
                    .addKeyboardStateListener((KeyboardStateListener) (show, height) ->
                            android.util.Log.d(TAG, "系统键盘是否可见 : " + show + " 高度为：" + height))
                    .addEditFocusChangeListener((EditFocusChangeListener) (view, hasFocus) -> {
                        android.util.Log.d(TAG, "输入框是否获得焦点 : " + hasFocus);
                        if (hasFocus) {
                            scrollBottom();
                        }
                    })
                    .addViewClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            if (id == R.id.edit_text) {
                                scrollBottom();
                            } else if (id == R.id.btn_more) {
                                scrollBottom();
                            } else if (id == R.id.btn_emotion) {
                                scrollBottom();
                            }
                            android.util.Log.d(TAG, "点击了View : " + v);
                        }
                    })
                    .addPanelChangeListener(new PanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            android.util.Log.d(TAG, "唤起系统输入法");
                            // The emotion button's selected state shows whether the emotion panel
                            // is the one open; showing the keyboard or hiding all panels clears
                            // it.
                            btnEmotion.setSelected(false);
                        }
                        @Override
                        public void onNone() {
                            android.util.Log.d(TAG, "隐藏所有面板");
                            btnEmotion.setSelected(false);
                        }
                        @Override
                        public void onPanel(PanelItem panel) {
                            android.util.Log.d(TAG, "唤起面板 : " + panel);
                            if (panel instanceof PanelView) {
                                btnEmotion.setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }
                        }
                        @Override
                        public void onPanelSizeChange(PanelItem panel, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            android.util.Log.d(TAG, "面板大小改变 : " + panel);
                            if (panel instanceof PanelView) {
                                if (((PanelView) panel).getId() == R.id.panel_emotion) {
                                    EmotionPagerView emotionPagerView = getView().findViewById(R.id.view_pager);
                                    AppUtils3.dpToPx(getContext(), 30.0F);
                                    emotionPagerView.buildEmotionViews((PageIndicatorView) getView()
                                                    .findViewById(R.id.pageIndicatorView),
                                            editText, Emotions.getEmotions(), width, height * 2);
                                    RelativeLayout re = getView().findViewById(R.id.container_del);
                                    re.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            delEditTextContent();
                                        }
                                    });

                                }
                            }
                        }
                    })
                    .setLogEnabled(false)
                    .setContentScrollEnabled(true)

                    .build();
        }
        // Runs on every onActivityCreated and needs chatList from init.
        chatList.setPanelSwitchHelper(mHelper);
    }
}
