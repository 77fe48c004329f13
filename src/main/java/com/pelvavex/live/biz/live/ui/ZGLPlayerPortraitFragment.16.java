package com.pelvavex.live.biz.live.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanoto.base.adapter.BaseVPAdapter;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.bean.ZGLWbCurListData;
import com.pelvavex.live.bean.ZGLWbListDetailBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLPriorityThreadPoolUtils;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLQADialogView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.TreeMap;
import tv.zgtv.ZGVideoView;
import unnamed.AppUtils3;
import unnamed.HandlerUtils;
import unnamed.KeyboardUtils2;
import unnamed.StringValidator;

public class ZGLPlayerPortraitFragment extends BaseFragment implements
        ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public ZGVideoView mZgVideoView;
    public RelativeLayout mRoot;

    public int mTipCountChat = 0;
    public int mTipCountChatPm = 0;

    public boolean mIsPlayerRender;
    public boolean mIsFullScreen;

    public BaseVPAdapter mVpAdapter;
    public ZGLPlayerLandView mPlayerLandView;

    public WhiteBoardView mWbView;

    public HandlerUtils.WeakHandler mHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    public ZGLEnumVideoType mLiveType;
    public ZGLWbBean mWbBean;
    public String mIntentPwd;
    public boolean mIsPlayBackLocal;
    public List<String> mWbPlaybackFileBeanList;
    public List<String> mWbPlaybackResBeanList;
    public TreeMap<Integer, String> mWbPlaybackFileMap;
    public int mWbDownloadPriority;
    public ZGLPlayerCoverView mCoverView;
    public ZGLLivePresenterImpl mLivePresenter;
    public boolean mIsLiveOver;
    public boolean mHasStream;
    public ZGLPlayerManager mZGLPlayerManager;
    public String mRoomTitle;
    public ZGLInputView mFloatInputView;
    public boolean mIsPublicOn;
    public int mUrlIsException = 0;
    public Dialog mQADialog;
    public ZGLQADialogView mQADialogView;
    public ZGLBCInputBar mInputBar;
    public String mVideoOriUrl;
    public String mVideoUrl;
    public String mUrlCloud;
    public ZGLFloatView mFloatView;
    public boolean mIsFloating;
    public ZGLNoScrollViewPager mViewPager;
    public SlidingTabLayout mTabLayout;

    private void showQADialog(boolean isUrl) {
        showQADialog(isUrl, false);
    }

    private void showQADialog(boolean isUrl, boolean resetActionEnable) {
        // The dialog is built once and reused, but a new ZGLQADialogView with a new listener is
        // created on every call.
        if (mQADialog == null) {
            mQADialog = new AlertDialog.Builder(getActivity()).create();
            mQADialog.setCanceledOnTouchOutside(false);
            mQADialog.setCancelable(false);
        }
        mQADialogView = new ZGLQADialogView(getActivity());
        mQADialogView.setOnQADialogActionListener(new ZGLQADialogView.IQADialogActionListener() {
            @Override
            public void onClose() {
                dismissQADialog(false);
                if (mIsFullScreen) {
                    ZGLUtils.immerse(getActivity());
                }
            }

            @Override
            public void onMini() {
                dismissQADialog(true);
            }
        });

        if (resetActionEnable) {
            if (!isUrl) {
                mQADialogView.setActionType(1);
            }
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            mQADialog.show();
            // The content view is set after show() because AlertDialog installs its own layout
            // when first shown, which would replace a view set before.
            mQADialog.setContentView(mQADialogView);
            mQADialogView.setUrl(isUrl);
        }
    }

    public void showPublicChat(boolean isShow, ZGLTurnBean.TurnPushDataBean bc) {
        this.mIsPublicOn = isShow;

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            mInputBar.refreshInputViewState(0, mVpAdapter.getCount(), mIsPublicOn);
        }
    }

    @Override
    public void showStreamNo() {
        mHasStream = false;
        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        if (!mIsLiveOver) {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }
        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }
        }

        // Marked rendered even with no stream, so later calls such as startPipModeView will
        // refresh the render.
        mIsPlayerRender = true;
        mCoverView.setPlayerRendered();
        mPlayerLandView.getCoverView().setPlayerRendered();
    }

    @Override
    public void showStreamYes() {
        mHasStream = true;
        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);

        ZGLRetrofitManager.getInstance(getActivity()).getTeacherInfo(ZGLConstants.sCurRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLTeacherBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherBean result) {
                        if (result != null) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                // The response arrives later on the main thread, so the teacher id
                                // is stored only if the activity is still alive.
                                ZGLMqttManager.getInstance(getActivity()).setTeacherId(result.uuid);
                            }
                        }
                    }
                });

    }

    /**
     * When isKeep is false, no new message is counted and the current count is only shown again. A
     * zero count shows nothing.
     */
    public void showTipViewChat(boolean isKeep) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isKeep) {
                mTipCountChat++;
            }
            if (mTipCountChat > 0) {
                mTabLayout.showMsg(0, mTipCountChat);
                mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
            }
        }
    }

    public void showTipViewChatPm() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mTipCountChatPm = ZGLConstants.PM_UNREAD_COUNT;
            // A non-positive count returns without touching a badge that is already shown.
            if (mTipCountChatPm <= 0) return;
            mTabLayout.showMsg(1, mTipCountChatPm);
            mTabLayout.setMsgMargin(1, getLeftPadding(), 3);
        }
    }

    /**
     * Holds the fragment weakly so a pending thread does not keep it alive. toPlayLive runs on
     * this thread, not the main thread.
     */
    public static class ToPlayThread extends Thread {
        public WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public ToPlayThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<ZGLPlayerPortraitFragment>(activity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().toPlayLive();
            }
        }
    }

    @Override
    public void showVideoUrl(String hearVideo, String videoUrl, String roomNum) {
        this.mVideoOriUrl = hearVideo;
        this.mVideoUrl = videoUrl;
        this.mUrlCloud = roomNum;
        showLoading();
        // Each new URL starts another thread. Nothing here stops a thread started by an earlier
        // call.
        new ToPlayThread(this).start();
    }

    @Override
    public void showVideoUrlError() {
        ZGLConstants.sPlayerErrorDesc = "-13";
        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        if (mFloatView != null) {
            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        }
    }

    public void startFloatImpl() {
        try {
            // Set first, so mIsFloating stays true even if a later step throws and the catch
            // swallows it.
            mIsFloating = true;
            // Published to static fields so the float view and player manager can be reached after
            // the activity moves to the back.
            ZGLConstants.sFloatView = mFloatView;
            ZGLConstants.sPlayerManager = mZGLPlayerManager;
            mFloatView.startFloat();
            mFloatView.getCoverView().setMini(true);
            mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
            // The play button on the mini view is hidden for live rooms and shown for every other
            // video type.
            mFloatView.getCoverView().getMiniView().getIvPipPlay().setVisibility(mLiveType == ZGLEnumVideoType.LIVE ? View.GONE : View.VISIBLE);
            mFloatView.getCoverView().showInfoCover(true);

            if (mZgVideoView == null) {
                mZgVideoView = mZGLPlayerManager.getVideoView();
            }
            mZgVideoView.setMediaScreen(mFloatView.getContainer());
            mZgVideoView.refreshRender();

            ((ZGLLiveActivity) getActivity()).moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPipModeView() {
        mIsFloating = true;
        ZGLConstants.sFloatView = mFloatView;
        ZGLConstants.sPlayerManager = mZGLPlayerManager;
        mFloatView.getRootContainer().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.addView(mFloatView);

        mFloatView.getCoverView().setMini(true);
        mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
        mFloatView.getCoverView().showInfoCover(true);

        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        mZgVideoView.setMediaScreen(mFloatView.getContainer());
        // Refreshing is skipped until the player has rendered at least once.
        if (mIsPlayerRender) mZgVideoView.refreshRender();
    }

    /**
     * @param isShow    是否显示键盘
     * @param focusMode 为1时输入框先获取焦点
     */
    public boolean switchInputLayout(boolean isShow, int focusMode) {
        // INVISIBLE rather than GONE, so the like view keeps its space in the bar while the
        // keyboard is up.
        mInputBar.mLikeActionView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        if (isShow) {
            {
                mViewPager.getCurrentItem();

                mFloatInputView = mInputBar.getInputView(0, mIsPublicOn);
                // Already floating in mRoot, so nothing to do. The false return matches the
                // not-moved result of the hide branch.
                if (mFloatInputView.getParent() == mRoot) {
                    return false;
                }

                // A view can be added to only one parent, so it must be detached from the input
                // bar before addView on mRoot.
                if (mFloatInputView.getParent() != null) {
                    ((ViewGroup) mFloatInputView.getParent()).removeView(mFloatInputView);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mFloatInputView.setLayoutParams(params);
                mFloatInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
                mFloatInputView.reset();
                mRoot.addView(mFloatInputView);

                if (focusMode == 1) {
                    mFloatInputView.getEditText().requestFocus();
                    KeyboardUtils2.showKeyboard(getContext(), mFloatInputView.getEditText());
                } else {
                    KeyboardUtils2.showKeyboard(getContext(), mFloatInputView.getEditText());
                }

                if (ZGLEnumVideoType.LIVE == mLiveType) {
                    ZGLSoftKeyBoardListener.setListener(ZGLUtils.getActivity(getContext()), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                        @Override
                        public void keyBoardShow(int height) {
                        }

                        @Override
                        public void keyBoardHide(int height) {
                            // The panel is hidden only when the input view sits in the lower third
                            // of the screen. For example, on a 1920 px screen the threshold is
                            // 1280.
                            if ((int) mFloatInputView.getY() >
                                    AppUtils3.getScreenHeight(getContext()) * 2 / 3) {
                                hidePanelAndKeyboard();
                            }
                        }
                    });
                }
            }
        } else {
            // Moves the floating input view back into the bar. Returns true only when it was
            // re-added there. It stays detached when the bar already holds 3 or more children.
            if (mFloatInputView != null && mFloatInputView.getParent() == mRoot) {
                mRoot.removeView(mFloatInputView);
                mFloatInputView.setBCInputBar(true);
                if (mInputBar.mContainerInputView.getChildCount() < 3) {
                    mInputBar.addInputView(mFloatInputView);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Inserts the page background at time and, when updateCache is true, prefetches the
     * neighbouring pages. When updateCache is false it only makes sure the file is cached. Empty
     * URLs and no network return silently.
     */
    public void wbDownloadBg(final long time, final String bg_url, final boolean updateCache) {
        ZGLLogUtils.eas(TAG, "wbDownloadBg bg_url " + bg_url);
        if (StringValidator.isEmpty((Object) bg_url)) {
            return;
        }

        // Local playback reads the background from the downloaded package, with no network and no
        // neighbour prefetch.
        if (ZGLEnumVideoType.PLAYBACK == mLiveType && mIsPlayBackLocal && updateCache) {
            String localPath = ZGLDownLoaderManager.getInstance(getActivity()).getResPathByUrl(mIntentPwd, bg_url);
            ZGLLogUtils.eas(TAG, "wbDownloadBg localPath " + localPath);
            mWbView.insertImage(time, localPath);
            return;
        }

        final File targetFile = ZGLUtils.wbGetBgUrlFile(getActivity(), mIntentPwd, bg_url);
        if (targetFile != null && targetFile.exists() && targetFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 本地存在 " + targetFile.getAbsolutePath());
            // A prefetch (updateCache false) that finds the file already cached stops here without
            // inserting or chaining, so prefetching reaches only one neighbour on each side and
            // never recurses further.
            if (updateCache) {
                mWbView.insertImage(time, targetFile.getAbsolutePath());
                wbDownloadBgCache(bg_url);
            }
            return;
        }

        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            return;
        }

        // The page actually requested takes a fresh priority above every earlier one, and
        // neighbour prefetches take one below the current counter without advancing it. For
        // example, with the counter at 4, a requested page runs at 5 and the counter becomes 5,
        // then both of its neighbours are queued at 4.
        int priority = updateCache ? ++mWbDownloadPriority : mWbDownloadPriority - 1;
        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedInputStream input = null;
                BufferedOutputStream output = null;
                try {
                    connection = (HttpURLConnection) new URL(bg_url).openConnection();
                    input = new BufferedInputStream(connection.getInputStream());
                    output = new BufferedOutputStream(new FileOutputStream(targetFile), 8 * 1024);
                    byte[] buffer = new byte[8 * 1024];
                    // read returns -1 at end of stream. The loop also stops on 0.
                    for (int count; (count = input.read(buffer)) > 0; ) {
                        output.write(buffer, 0, count);
                    }
                    output.flush();
                    if (updateCache) {
                        // The insert is posted through mHandler instead of running on the pool
                        // thread that did the download.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mWbView.insertImage(time, targetFile.getAbsolutePath());
                                wbDownloadBgCache(bg_url);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The partial file is deleted because any non-empty file at this path is later
                    // treated as a complete cached copy.
                    if (targetFile != null) {
                        targetFile.delete();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    try {
                        if (input != null) input.close();
                        if (output != null) output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Prefetches the backgrounds one page before and one page after bg_url. It does nothing if the
     * URL is not found, and nothing for local playback.
     */
    public void wbDownloadBgCache(String bg_url) {
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            if (mWbBean == null) return;
            ZGLWbCurListData current = mWbBean.getCurrentBoardDataByBgUrl(bg_url);
            if (current == null) return;
            List<ZGLWbListDetailBean> page_list = current.getListBean().getPage_list();
            int index = current.getCurPos();
            // -1 means the current page was not located in the list.
            if (index == -1) return;
            int index_pre = index - 1;
            int index_after = index + 1;
            if (index_pre >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续前一个 " + index_pre);
                wbDownloadBg(0, page_list.get(index_pre).getUrl_background(), false);
            }
            if (index_after < page_list.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续后一个 " + index_after);
                wbDownloadBg(0, page_list.get(index_after).getUrl_background(), false);
            }
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            if (!mIsPlayBackLocal) {
                // indexOf finds the first match, so a URL listed twice prefetches around its first
                // occurrence.
                int i = mWbPlaybackResBeanList.indexOf(bg_url);
                if (i == -1) return;
                int j = i - 1;
                int m = i + 1;
                if (j >= 0) {
                    ZGLLogUtils.eas(TAG, "wbDownloadBg 下载前一个 " + j);
                    wbDownloadBg(0, mWbPlaybackResBeanList.get(j), false);
                }
                if (m < mWbPlaybackResBeanList.size()) {
                    ZGLLogUtils.eas(TAG, "wbDownloadBg 下载后一个 " + m);
                    wbDownloadBg(0, mWbPlaybackResBeanList.get(m), false);
                }
            }
        }
    }

    /**
     * Loads whiteboard data for page index at time. Prefetch calls pass updateCache false with
     * time and index 0, and only cache the file.
     */
    public void wbDownloadFile(final long time, final String file_url, final boolean updateCache, final int index) {
        ZGLLogUtils.eas(TAG, "wbDownloadFile file_url " + file_url);
        if (StringValidator.isEmpty((Object) file_url)) {
            return;
        }

        final File targetFile = ZGLUtils.wbGetFileUrlFile(getActivity(), mIntentPwd, mLiveType, file_url);
        //在线回放的文件已缓存到本地
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
            if (targetFile != null && targetFile.exists() && targetFile.length() > 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 本地存在 " + targetFile.getAbsolutePath());
                if (updateCache) {
                    ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile PLAYBACK " + targetFile.getAbsolutePath() + "," + time + "," + index);
                    mWbView.insertWhiteboardDataFromFileWithHandle(targetFile.getAbsolutePath(), index, time);
                    wbDownloadFileCache(file_url);
                }
                return;
            }
        }

        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            return;
        }

        // Same priority scheme as the background download: the requested file gets ++counter,
        // prefetched neighbours get counter - 1.
        int priority = updateCache ? ++mWbDownloadPriority : mWbDownloadPriority - 1;
        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedInputStream input = null;
                BufferedOutputStream output = null;
                try {
                    connection = (HttpURLConnection) new URL(file_url).openConnection();
                    input = new BufferedInputStream(connection.getInputStream());
                    output = new BufferedOutputStream(new FileOutputStream(targetFile), 8 * 1024);
                    byte[] buffer = new byte[8 * 1024];
                    for (int count; (count = input.read(buffer)) > 0; ) {
                        output.write(buffer, 0, count);
                    }
                    output.flush();
                    if (updateCache) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile downloaded " + targetFile.getAbsolutePath() + "," + time + "," + index);
                                mWbView.insertWhiteboardDataFromFileWithHandle(targetFile.getAbsolutePath(), index, time);

                                // Neighbour prefetching after a download happens only for online
                                // playback. Live boards fetch just the current file.
                                if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
                                    wbDownloadFileCache(file_url);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (targetFile != null) {
                        targetFile.delete();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    try {
                        if (input != null) input.close();
                        if (output != null) output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Online playback only: caches the whiteboard files listed just before and just after
     * file_url.
     */
    public void wbDownloadFileCache(String file_url) {
        if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            if (!mIsPlayBackLocal) {
                int i = mWbPlaybackFileBeanList.indexOf(file_url);
                if (i == -1) return;
                int j = i - 1;
                int m = i + 1;
                if (j >= 0) {
                    ZGLLogUtils.eas(TAG, "wbDownloadFile 下载前一个 " + j);
                    wbDownloadFile(0, mWbPlaybackFileBeanList.get(j), false, 0);
                }
                if (m < mWbPlaybackFileBeanList.size()) {
                    ZGLLogUtils.eas(TAG, "wbDownloadFile 下载后一个 " + m);
                    wbDownloadFile(0, mWbPlaybackFileBeanList.get(m), false, 0);
                }
            }
        }
    }

    /**
     * Local playback reads the file stored for this index. Online playback goes through
     * mWbPlaybackFileMap and the download path.
     */
    public void wbInsertFileByIndex(long time, int index) {
        ZGLLogUtils.e(TAG, "wbInsertFileByIndex " + time + "," + index);
        if (mIsPlayBackLocal) {
            final String localWbPath = ZGLDownLoaderManager.getInstance(getActivity()).getWbPathByIndex(mIntentPwd, index);
            ZGLLogUtils.e(TAG, "wbInsertFileByIndex: localWbPath " + localWbPath);
            // An empty local path means no file is stored for this index, so nothing is inserted.
            if (!StringValidator.isEmpty((Object) localWbPath)) {
                mWbView.insertWhiteboardDataFromFileWithHandle(localWbPath, index, time);
            }
        } else {
            //文件不够的情况下,要确保插入的是前一个文件
            try {
                // floorKey gives the greatest key not above index, so a page without its own file
                // uses the closest earlier file. With keys 0, 10 and 20, index 15 loads the file
                // at 10. An index below the smallest key yields null, and unboxing it throws; the
                // catch below swallows that and nothing is inserted.
                int targetIndex = mWbPlaybackFileMap.floorKey(index);
                ZGLLogUtils.e(TAG, "wbInsertFileByIndex floorKey " + targetIndex + ", wbPath:" + mWbPlaybackFileMap.get(targetIndex));
                // The requested index, not targetIndex, is passed on, so the whiteboard is told
                // the page being shown.
                wbDownloadFile(time, mWbPlaybackFileMap.get(targetIndex), true, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the board list and loads the current board's file, using the result's sequence as the
     * page index. A null or empty board list only logs.
     */
    public void wbProcessListResult(final ZGLWbBean result) {
        if (result != null && !StringValidator.isEmpty(result.getBoard_list())) {
            ZGLLogUtils.eas(TAG, "白板个数：" + result.toString());
            mWbBean = result;
            final ZGLWbCurListData wbCurDetailData = result.getCurrentBoardData();
            if (wbCurDetailData != null && wbCurDetailData.getDetailBean() != null) {
                // Posted so the download starts from the handler's thread rather than the
                // caller's.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        wbDownloadFile(0, wbCurDetailData.getDetailBean().getFile_url(), true, result.getSequence());
                    }
                });
            } else {
                ZGLLogUtils.eas(TAG, "getCurrentBoard null");
            }
        } else {
            ZGLLogUtils.eas(TAG, "白板数据为空");
        }
    }
}
