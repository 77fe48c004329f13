package com.pelvavex.live.biz.live.ui;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerLandView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.HandlerUtils;
import unnamed.KeyboardUtils2;
import unnamed.StringValidator;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    public int mTipCountChat = 0;

    public String mIntentNickname, mIntentHook, mRandomKey;
    public String mIntentPwd, mIntentUid;
    public ZGLSerializableMap mIntentExtensions;
    public ZGLLivePresenterImpl mLivePresenter;

    public ZGLEnumVideoType mLiveType;
    public String mCurQNo;
    public SlidingTabLayout mTabLayout;
    public ZGLNoScrollViewPager mViewPager;
    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public ZGLAnnounceNewView mAnnounceNewView;

    public ZGLPlaybackBean mPlayBackBean;
    public ZGLPlayerLandView mPlayerLandView;
    public ZGLPlayerBackChatView mPlayerBackChatView;
    /***
     * 回放文件
     */
    public TreeMap<Integer, String> mWbPlaybackFileMap;
    public List<String> mWbPlaybackFileBeanList;

    /**
     * 获取wbx文件（本地已有则直接使用，否则下载），逐行解析出回放资源地址
     */
    private void wbPlaybackDownloadWbx() {
        // Returns before touching the latch when the activity is gone or finishing.
        if (null == getActivity() || getActivity().isFinishing())
            return;
        if (null == mPlayBackBean) {
            // A missing bean or empty url still counts the latch down, so anything waiting on it
            // is not left blocked.
            processCountDownLatchPlayback();
            return;
        }
        String wbPlayUrl = mPlayBackBean.getWbPlay_url();
        if (StringValidator.isEmpty(wbPlayUrl)) {
            processCountDownLatchPlayback();
            return;
        }
        // A cached file is reused only when it is non-empty; a zero-length file counts as absent
        // and is downloaded again.
        File wbxWbrUrlFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbPlayUrl);
        if (null != wbxWbrUrlFile && wbxWbrUrlFile.exists() && wbxWbrUrlFile.length() > 0) {//文件已存在
            ZGLLogUtils.eas(TAG, "wbx文件已存在，直接使用");
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(wbxWbrUrlFile));
                String lineStr = null;
                // Each line is parsed as its own JSON object; lines that parse to null are skipped
                // and do not stop the loop.
                while (null != (lineStr = bufferedReader.readLine())) {
                    //将每一行解析成WbPlaybackResBean
                    ZGLWbPlaybackResBean zglWbPlaybackResBean = ZGLParseUtils.parseObjectByGson(lineStr, ZGLWbPlaybackResBean.class);
                    if (null != zglWbPlaybackResBean) {
                        // Keyed by idx, so a repeated idx keeps only the last url in the sorted
                        // map, while the list keeps every url in file order.
                        mWbPlaybackFileMap.put(zglWbPlaybackResBean.getIdx(), zglWbPlaybackResBean.getUrl());
                        mWbPlaybackFileBeanList.add(zglWbPlaybackResBean.getUrl());
                    }
                }
            } catch (Exception e) {
                // A read or parse error ends the loop early, but entries added before it stay in
                // the map and list, and the latch is still counted down below.
                e.printStackTrace();
            }
            processCountDownLatchPlayback();
        } else {//文件不存在
            //下载文件
            Call<ResponseBody> bodyCall = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(wbPlayUrl);
            // The call itself is passed in along with 1; success and failure both end in a latch
            // count-down.
            bodyCall.enqueue(new ZGLCallbackWithRetry<ResponseBody>(bodyCall, 1) {
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx getPlaybackInfoFile onFailure " + errorMessage);
                    processCountDownLatchPlayback();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx getPlaybackInfoFile onSuccess");
                    //写入文件
                    if (ZGLUtils.writeResponseBodyToDisk(wbxWbrUrlFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx write success");
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new FileReader(wbxWbrUrlFile));
                            String lineStr = null;
                            while (null != (lineStr = bufferedReader.readLine())) {
                                //将每一行解析成WbPlaybackResBean
                                ZGLWbPlaybackResBean zglWbPlaybackResBean = ZGLParseUtils.parseObjectByGson(lineStr, ZGLWbPlaybackResBean.class);
                                if (null != zglWbPlaybackResBean) {
                                    mWbPlaybackFileMap.put(zglWbPlaybackResBean.getIdx(), zglWbPlaybackResBean.getUrl());
                                    mWbPlaybackFileBeanList.add(zglWbPlaybackResBean.getUrl());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx write fail");
                    }
                    // Counted down whether or not the write succeeded, so a failed write leaves
                    // the map and list empty but still releases the latch.
                    processCountDownLatchPlayback();
                }
            });
        }
    }

    @Override
    public void answerCurNo(int rank) {
        // Stored before the delayed post so the dialog shown 2000 ms later reads the new question
        // number.
        this.mCurQNo = String.valueOf(rank);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showQADialog(true);
            }
        }, 2000);
    }

    @Override
    public void answerNo(int type) {
        // Type 1 dismisses the dialog and type 2 shows it with the second flag; any other type is
        // ignored.
        if (type == 1) {
            dismissQADialog(true);
        } else if (type == 2) {
            showQADialog(false, true);
        }
    }

    @Override
    public void answerYes(int type) {
        // Only type 1 has an effect; all other types are ignored.
        if (type == 1) {
            dismissQADialog(false);
        }
    }

    public void hideTipViewChat() {
        // The chat tip count goes back to zero along with the tab change.
        mTipCountChat = 0;
        mTabLayout.hideMsg(0);
    }

    public void hideTipViewChatPm() {
        mTabLayout.hideMsg(1);
    }

    public void dismissNewAnnounce(boolean isAutoHide) {
        if (null != mAnnounceNewView) {
            mAnnounceNewView.setVisibility(View.GONE);

            // The view is hidden every time, but the gone flag is set only the first time, so a
            // later call cannot change the isAutoHide value recorded earlier.
            if (!mAnnounceNewView.isGone())
                mAnnounceNewView.setGone(isAutoHide);
        }
    }

    public int getCurrentTabPosition() {
        return mViewPager.getCurrentItem();
    }

    public boolean hidePanelAndKeyboard() {
        // The return value of switchInputLayout(false, 0) decides the result; the keyboard is
        // hidden and true returned only when that value is true.
        boolean rawKbStateVisble = switchInputLayout(false, 0);
        if (rawKbStateVisble) {
            KeyboardUtils2.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.zgl_fragment_player_portrait;
    }

    /**
     * 下载公告同步数据文件
     */
    public void getAnnounceData() {
        ZGLLogUtils.eas(TAG, "下载公告同步数据");
        // Returns without any download or callback when the bean is missing or the activity is
        // gone.
        if (null == mPlayBackBean)
            return;
        if (null == getActivity() || getActivity().isFinishing())
            return;
        // The cache file name is fixed per mIntentPwd, so every playback with the same value
        // shares one announce_sync.db.
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "announce_sync.db");
        if (sqliteFile.exists() && sqliteFile.length() > 0) {
            //代表文件已经存在,之前已经下载过文件
            ZGLLogUtils.eas(TAG, "公告文件已存在，直接使用");
            actionAfterAnnounceDataSuc(sqliteFile.getAbsolutePath());
        } else {
            //查询同步数据文件
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getAnnounceSyncDBUrl())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The empty file is created before the response code is checked.
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Only HTTP 200 is treated as success; any other code, including other
                            // 2xx codes, takes the failure path.
                            if (null != response && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "公告同步数据--成功");
                                    actionAfterAnnounceDataSuc(sqliteFile.getAbsolutePath());
                                } else {
                                    ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                                    actionAfterAnnounceDataFail();
                                }
                            } else {
                                ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                                actionAfterAnnounceDataFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                            actionAfterAnnounceDataFail();
                        }

                        //公告同步数据获取失败
                        private void actionAfterAnnounceDataFail() {
                            if (null != mPlayerBackChatView) {
                                // Marks the announcements as local with a null path before showing
                                // the error view.
                                mPlayerBackChatView.setIsAnnounceLocal(true, null);
                                mPlayerBackChatView.getPlayBackAnnounceFragment().showErrorView();
                            }
                            processCountDownLatchPlayback();
                        }
                    });
        }
    }

    /**
     * getChatData 下载聊天同步数据文件
     */
    public void getChatData(final boolean isStartPlayer) {
        ZGLLogUtils.eas(TAG, "下载聊天同步数据");
        // Returns without any download or callback when the bean is missing or the activity is
        // gone.
        if (null == mPlayBackBean)
            return;
        if (null == getActivity() || getActivity().isFinishing())
            return;

        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "chat_sync.db");
        // An existing non-empty file is reused; otherwise the file is downloaded again.
        if (null != sqliteFile && sqliteFile.exists() && sqliteFile.length() > 0) {
            //代表文件已经存在,之前已经下载过文件
            ZGLLogUtils.eas(TAG, "聊天文件已存在，直接使用");
            actionAfterChatDataSuc(isStartPlayer, sqliteFile.getAbsolutePath());
        } else {
            //查询同步数据文件
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getChatSyncDBUrl())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The empty file is created before the response code is checked.
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (null != response && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--成功");
                                    actionAfterChatDataSuc(isStartPlayer, sqliteFile.getAbsolutePath());
                                } else {
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                    // A failed write passes the path of the file just written,
                                    // while HTTP or network failures below pass null, so the chat
                                    // view gets a path only when a file was created.
                                    actionAfterChatDataFail(sqliteFile.getAbsolutePath(), isStartPlayer);
                                }
                            } else {
                                ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                actionAfterChatDataFail(null, isStartPlayer);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                            actionAfterChatDataFail(null, isStartPlayer);
                        }

                        private void actionAfterChatDataFail(String chatSyncLocalPath, boolean isStartPlayer) {
                            // The latch is counted down before the views are updated.
                            processCountDownLatchPlayback();
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                                if (null != mPlayerBackChatView) {
                                    mPlayerBackChatView.setIsChatLocal(true, chatSyncLocalPath);
                                    mPlayerBackChatView.getPlayBackChatFragment().showErrorView();
                                }
                            } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                // For SC_PLAYBACK the failure is shown in the land view's chat
                                // fragment instead of the back chat view.
                                mPlayerLandView.setIsChatLocal(true, chatSyncLocalPath);
                                mPlayerLandView.getmScChatFragment().showErrorView();
                            }
                            // When this download was meant to start the player, playback still
                            // starts after a failure; only the chat panel shows the error.
                            if (isStartPlayer) {
                                showPlaybackInfo(mPlayBackBean, true);
                            }
                        }
                    });
        }
    }

    /**
     * 下载大厅聊天同步数据
     */
    public void getChatPublicData() {
        ZGLLogUtils.eas(TAG, "下载大厅聊天同步数据");
        // Returns without any download or callback when the bean is missing or the activity is
        // gone.
        if (null == mPlayBackBean)
            return;
        if (null == getActivity() || getActivity().isFinishing())
            return;
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "lobby_chat_sync.db");
        // An existing non-empty file is reused; otherwise the file is downloaded again.
        if (sqliteFile.exists() && sqliteFile.length() > 0) {
            //代表文件已经存在,之前已经下载过文件
            ZGLLogUtils.eas(TAG, "大厅聊天文件已存在，直接使用");
            actionAfterChatPublicDataSuc(sqliteFile.getAbsolutePath());
        } else {
            //查询同步数据文件
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getChatPublicSyncDBUrl())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // The empty file is created before the response code is checked.
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (null != response && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "大厅聊天同步数据--成功");
                                    actionAfterChatPublicDataSuc(sqliteFile.getAbsolutePath());
                                } else {
                                    ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                                    actionAfterChatPublicDataFail(sqliteFile.getAbsolutePath());
                                }
                            } else {
                                ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                                actionAfterChatPublicDataFail(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                            actionAfterChatPublicDataFail(null);
                        }

                        private void actionAfterChatPublicDataFail(String chatSyncLocalPath) {
                            processCountDownLatchPlayback();
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                                if (null != mPlayerBackChatView) {
                                    mPlayerBackChatView.setIsChatPublicLocal(true, chatSyncLocalPath);
                                    mPlayerBackChatView.getPlayBackChatPublicFragment().showErrorView();
                                }
                            } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                // Lobby chat in SC_PLAYBACK uses the same setIsChatLocal and chat
                                // fragment as ordinary chat; the land view has no separate lobby
                                // chat.
                                mPlayerLandView.setIsChatLocal(true, chatSyncLocalPath);
                                mPlayerLandView.getmScChatFragment().showErrorView();
                            }
                        }
                    });
        }
    }

    /**
     * exeGetPlaybackInfo  getPlaybackInfo
     *
     * @param randomKey key
     */
    public void exeGetPlaybackInfo(String randomKey) {
        Map<String, String> map = new HashMap<>();
        //添加用户
        map.put("account", mIntentPwd);
        map.put("uuid", mIntentUid);
        // The argument is sent as encry_key, while the presenter receives the field mRandomKey.
        map.put("encry_key", randomKey);
        map.put("time", ZGLUtils.curDate());
        // Nickname and hook are sent only when non-empty; otherwise the keys are left out
        // entirely.
        if (!StringValidator.isEmpty(mIntentNickname))
            map.put("nickname", mIntentNickname);
        if (!StringValidator.isEmpty(mIntentHook))
            map.put("hook", mIntentHook);
        //自定义字段
        if (null != mIntentExtensions && null != mIntentExtensions.getMap() && mIntentExtensions.getMap().size() > 0)
            map.putAll(mIntentExtensions.getMap());
        // The request runs through the presenter; the result reaches this fragment through the
        // view contracts it implements.
        mLivePresenter.getPlaybackInfo(map, mRandomKey);
    }

    /**
     * exePlayback
     */
    public void exePlayback() {
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            // For PLAYBACK nothing is set up or loaded unless the back chat view exists; video
            // types other than PLAYBACK and SC_PLAYBACK do nothing here.
            if (null != mPlayerBackChatView) {
                mPlayerBackChatView.setRoomTitle(mPlayBackBean.room_name);
                //设置回放房间号
                mPlayerBackChatView.getPlayBackChatFragment().setRoomCode(mIntentPwd);
                mPlayerBackChatView.getPlayBackChatPublicFragment().setRoomCode(mIntentPwd);

                getPlaybackData();
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // SC_PLAYBACK goes full screen first, then downloads chat with isStartPlayer true, so
            // the player starts only after the chat download finishes or fails.
            toFullScreenByClick();
            mPlayerLandView.getmScChatFragment().setRoomCode(mIntentPwd);
            getChatData(true);
        }
    }
}
