package com.pelvavex.live.biz.live.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentConstants;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentProgressSubscriber;
import com.pelvavex.live.api.drawStudentNetWork.DrawStudentRetrofitManager;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.bean.ZGLWbCurBean;
import com.pelvavex.live.bean.ZGLWbListDetailBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;
import com.pelvavex.live.bean.lotterybean.LotteryHistoryBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryHistoryBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLRxRetryWithDelay;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBarMorePortView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * Portrait player screen for both live and playback rooms; it loads whiteboard data and the "more"
 * sheet, and releases the shared latches as each load step ends.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    public static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    public BottomSheetDialog mBottomSheetDialogBarMore;
    //更多弹框
    public ZGLBarMorePortView barMorePortView;
    public LinearLayout mWbViewNone;
    /**
     * Released once per finished whiteboard load step in live mode, and at once when the room is
     * not live, so a waiter does not block on a request that is never made.
     */
    public CountDownLatch mCountDownLatchLiveWb;

    public String mIntentPwd;
    public ZGLEnumVideoType mLiveType;

    //直播的白板数据
    public WhiteBoardView mWbView;
    /**
     * While false, wbCurDetail sends no request.
     */
    public boolean mCurRoomModeWb;
    public ZGLWbTitleView mWbTitleRightView;

    //回放的白板数据
    public ZGLPlaybackBean mPlayBackBean;
    /**
     * Filled with downloadable resource URLs from the wbr file; it must be created before
     * wbPlaybackDownloadWbr runs.
     */
    public List<String> mWbPlaybackResBeanList;


    /**
     * 底部更多弹框白板抽奖历史记录
     */
    private void updateLotteryHistoryView() {
        Integer ssoId;
        try {
            // Integer.valueOf throws on a null or non-numeric SSO id, so no request can be built;
            // the lottery entries are hidden and the sheet opens without one.
            ssoId = Integer.valueOf(ZGLConstants.sCurSSOID);
        } catch (Exception e) {
            barMorePortView.mLinearLayoutLottery.setVisibility(View.GONE);
            barMorePortView.mViewLineLottery.setVisibility(View.GONE);
            mWbTitleRightView.mIvMoreNewLottery.setVisibility(View.GONE);
            mBottomSheetDialogBarMore.show();
            return;
        }

        LotteryHistoryBean lotteryHistoryBean = new LotteryHistoryBean(ZGLConstants.sCurRoomNum, ssoId);
        Gson gsonLottery = new Gson();
        String lotteryHistoryBeanJson = gsonLottery.toJson(lotteryHistoryBean);
        RequestBody bodyPC = RequestBody.Companion.create(lotteryHistoryBeanJson, DrawStudentConstants.MEDIA_TYPE_JSON);

        DrawStudentRetrofitManager.getInstance(getContext()).getLotteryHistory(bodyPC)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DrawStudentProgressSubscriber<ZGLLotteryHistoryBean>(getContext()) {
                    @Override
                    public void onComplete() {
                        // The sheet is opened on completion, after onResponse has set the lottery
                        // entries, so it never shows stale visibility.
                        mBottomSheetDialogBarMore.show();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        //不显示入口
                        barMorePortView.mLinearLayoutLottery.setVisibility(View.GONE);
                        barMorePortView.mViewLineLottery.setVisibility(View.GONE);
                        mWbTitleRightView.mIvMoreNewLottery.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLLotteryHistoryBean bean) {
                        // The counts are boxed and compared with > 0 below, so a null count would
                        // throw on unboxing; a missing bean or count hides every lottery entry
                        // instead.
                        if (bean == null || bean.getJoinCnt() == null || bean.getNeedWriteAddressCnt() == null) {
                            //不显示入口
                            barMorePortView.mLinearLayoutLottery.setVisibility(View.GONE);
                            barMorePortView.mViewLineLottery.setVisibility(View.GONE);
                            mWbTitleRightView.mIvMoreNewLottery.setVisibility(View.GONE);
                            return;
                        }

                        //更多列表赋值
                        barMorePortView.mLinearLayoutLottery.setVisibility(bean.getJoinCnt() > 0 ? View.VISIBLE : View.GONE);
                        barMorePortView.mViewLineLottery.setVisibility(bean.getJoinCnt() > 0 ? View.VISIBLE : View.GONE);
                        barMorePortView.mLotteryMore.setVisibility(bean.getNeedWriteAddressCnt() > 0 ? View.VISIBLE : View.GONE);

                        //标题栏的新抽奖标识
                        mWbTitleRightView.mIvMoreNewLottery.setVisibility(bean.getNeedWriteAddressCnt() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }




    /**
     * 判断当前白板内容能否横向滑动
     */
    private boolean wbCanScrollHorizontally() {
        boolean canScrollHorizontally = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            // A positive x range means the content is wider than the view; a missing view or range
            // counts as not scrollable.
            if (wbPoint != null && wbPoint.x > 0) {
                canScrollHorizontally = true;
            }
        }
        return canScrollHorizontally;
    }

    /**
     * 判断当前白板内容能否纵向滑动
     */
    private boolean wbCanScrollVertically() {
        boolean canScrollVertically = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            // A positive y range means the content is taller than the view; a missing view or
            // range counts as not scrollable.
            if (wbPoint != null && wbPoint.y > 0) {
                canScrollVertically = true;
            }
        }
        return canScrollVertically;
    }

    /**
     * 获取当前白板文件数据
     *
     * @param version 版本
     */
    private void wbCur(final long base_sequence, final int version) {
        ZGLLogUtils.eas(TAG, "wbCur " + base_sequence + "," + version);
        // Live rooms fetch the current sequence from the server with delayed retries; playback
        // rooms insert it from the locally held index instead. Other room types do nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.LIVE");

                ZGLRetrofitManager.
                        getInstance(getActivity())
                        .getWbCur(String.valueOf(version))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new ZGLRxRetryWithDelay())
                        .subscribe(new ZGLProgressSubscriber<ZGLWbCurBean>(getActivity()) {
                            @Override
                            public boolean onError(int errCode, String msg) {
                                ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbCur 当前白板数据请求异常 " + errCode + ":" + msg);
                                return true;
                            }

                            @Override
                            public void onResponse(ZGLWbCurBean wbCurBean) {
                                if (wbCurBean == null) {
                                    ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbCur 当前白板数据为空");
                                    return;
                                }

                                ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbCur 白板数据:" + wbCurBean.toString());
                                // The sequence returned by the server, not the caller's version,
                                // is what gets downloaded; the caller's base sequence and version
                                // are passed through unchanged.
                                ZGLPlayerPortraitFragment.this.wbDownloadFile(base_sequence, wbCurBean.getSequence(), true, version);
                            }
                        });
            } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.PLAYBACK");
                wbInsertFileByIndex(base_sequence, version);
            }
        }
    }

    /**
     * 获取调用接口获取当前版本白板数据
     */
    private void wbCurDetail() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Non-live rooms have no current whiteboard to fetch, so the latch is released right
            // away.
            if (mLiveType != ZGLEnumVideoType.LIVE) {
                if (mCountDownLatchLiveWb != null) {
                    mCountDownLatchLiveWb.countDown();
                }
                return;
            }

            if (!mCurRoomModeWb) {
                return;
            }
            if (!AppUtils3.isNetworkAvailable(getActivity())) {
                return;
            }

            ZGLLogUtils.eas(TAG, "wbCurDetail()");

            ZGLRetrofitManager
                    .getInstance(getActivity())
                    .getWbDetailByCur()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLWbListDetailBean>(getActivity()) {
                        @Override
                        public boolean onError(int errCode, String msg) {
                            if (mCountDownLatchLiveWb != null) {
                                mCountDownLatchLiveWb.countDown();
                            }
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLWbListDetailBean wbListDetailBean) {
                            if (wbListDetailBean != null) {
                                //当前版本数据获取成功，进行目前版本数据初始化
                                ZGLPlayerPortraitFragment.this.wbDownloadFile(0L, wbListDetailBean.getFile_url(), true, wbListDetailBean.getLiveVersion());
                            }

                            // Released even when the response is null, and on error as well, so
                            // the waiter is not held by a missing detail.
                            if (mCountDownLatchLiveWb != null) {
                                mCountDownLatchLiveWb.countDown();
                            }
                        }
                    });
        }
    }


    /**
     * 根据page_id获取白板文件信息
     *
     * @param baseSequence 动态的sequence
     * @param pageId       白板的文件ID，pagesId
     * @param version      版本
     */
    private void wbDownloadFileByPageId(final long baseSequence, final String pageId, final int version) {
        ZGLLogUtils.eas(TAG, "wbDownloadFileByPageId page_id " + pageId);

        // An empty page id sends no request.
        if (StringValidator.isEmpty(pageId)) {
            return;
        }

        if (getActivity() != null && !getActivity().isFinishing()) {
            ZGLRetrofitManager.
                    getInstance(getActivity())
                    .getWbDetailByPageId(pageId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new ZGLRxRetryWithDelay())
                    .subscribe(new ZGLProgressSubscriber<ZGLWbListDetailBean>(getActivity()) {
                        @Override
                        public boolean onError(int errCode, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLWbListDetailBean wbListDetailBean) {
                            if (wbListDetailBean != null) {
                                ZGLPlayerPortraitFragment.this.wbDownloadFile(baseSequence, wbListDetailBean.getFile_url(), true, version);
                            }
                        }
                    });
        }
    }

    /**
     * 初始化白板数据
     */
    private void wbInit() {
        ZGLLogUtils.eas(TAG, "wbInit");
        // Only live rooms load the whiteboard list; other types release the latch and return.
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            if (mCountDownLatchLiveWb != null) {
                mCountDownLatchLiveWb.countDown();
            }
            return;
        }

        ZGLRetrofitManager.
                getInstance(getActivity())
                .getWbList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLWbBean>(getActivity()) {
                    @Override
                    public boolean onError(int errCode, String msg) {
                        ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "白板数据请求异常 " + msg);
                        // The toast and leaving the room happen only while the activity is alive;
                        // the cast assumes the host is ZGLLiveActivity.
                        if (ZGLPlayerPortraitFragment.this.getActivity() != null
                                && !ZGLPlayerPortraitFragment.this.getActivity().isFinishing()) {
                            AppUtils3.showToast(ZGLPlayerPortraitFragment.this.getActivity(), "白板数据请求异常 " + msg);
                            ((ZGLLiveActivity) ZGLPlayerPortraitFragment.this.getActivity()).onBackAction();
                        }
                        // The latch is released on failure too, after any exit has begun.
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLWbBean wbBean) {
                        ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbInit success");
                        // The list result is processed before the latch is released, so a thread
                        // waiting on it sees the whiteboard already set up.
                        ZGLPlayerPortraitFragment.this.wbProcessListResult(wbBean);
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                    }
                });
    }

    /**
     * 切换时选择是否隐藏空白界面
     */
    private void wbOpen(boolean open) {
        // Opening the whiteboard hides the empty placeholder; closing it shows the placeholder
        // again.
        mWbViewNone.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    /**
     * 回放下载字体文件
     */
    private void wbPlaybackDownloadFont() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Every return past the activity check releases the playback latch, whether a font exists,
        // is cached, or cannot be fetched.
        if (mPlayBackBean == null) {
            processCountDownLatchPlayback();
            return;
        }

        final String board_font = mPlayBackBean.getBoard_font();
        if (StringValidator.isEmpty(board_font)) {
            processCountDownLatchPlayback();
            return;
        }

        final File saveFile = ZGLUtils.wbGetFontUrlFile(getActivity(), board_font);
        // A zero-length file is treated as not cached and is downloaded again.
        if (saveFile != null && saveFile.exists() && saveFile.length() > 0) {
            //本地存在字体文件
            ZGLLogUtils.eas(TAG, "wbGetFontUrlFile " + board_font + " 本地存在 " + saveFile.getAbsolutePath());
            // The cached font is announced with the same event as a freshly saved one, so
            // listeners need not know where it came from.
            EventBus2.post(new Result2(129, saveFile.getAbsolutePath()));
            processCountDownLatchPlayback();
            return;
        }

        // With no network the font is skipped and the latch released, so playback goes on with the
        // default font.
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            processCountDownLatchPlayback();
            return;
        }

        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(board_font);
        call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call, 1) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                boolean writeResponseBodyToDisk = ZGLUtils.writeResponseBodyToDisk(saveFile, response.body());
                if (writeResponseBodyToDisk) {
                    ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFont " + board_font + " 保存成功 " + saveFile.getAbsolutePath());
                    EventBus2.post(new Result2(129, saveFile.getAbsolutePath()));
                } else {
                    ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFont " + board_font + " 保存失败");
                }
                // The latch is released whether or not the write succeeded; on failure no font
                // event is posted.
                ZGLPlayerPortraitFragment.this.processCountDownLatchPlayback();
            }

            @Override
            public void onFailure(int code, String msg) {
                ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFont " + board_font + " 接口失败");
                ZGLPlayerPortraitFragment.this.processCountDownLatchPlayback();
            }
        });
    }

    /**
     * 回放下载wbr资源文件，并收集可下载的资源地址
     */
    private void wbPlaybackDownloadWbr() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mPlayBackBean == null) {
            processCountDownLatchPlayback();
            return;
        }

        final String wbResource_url = mPlayBackBean.getWbResource_url();
        if (StringValidator.isEmpty(wbResource_url)) {
            processCountDownLatchPlayback();
            return;
        }

        //wbr 文件下载
        final File saveFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbResource_url);
        if (saveFile != null && saveFile.exists() && saveFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbr文件已存在，直接使用");
            // On the cached path the latch is released before the resource lines are read, while
            // the download path releases it only after reading, so a waiter here may run before
            // mWbPlaybackResBeanList is filled.
            processCountDownLatchPlayback();
            //处理资源文件
            try {
                BufferedReader fileReader = new BufferedReader(new FileReader(saveFile));
                String tempString;
                // Each line is parsed as one JSON resource; lines that parse to null or are not
                // downloadable are skipped, and an exception stops reading but keeps the URLs
                // already added.
                while ((tempString = fileReader.readLine()) != null) {
                    ZGLWbPlaybackResBean resourceBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                    if (resourceBean != null && resourceBean.canDownload()) {
                        mWbPlaybackResBeanList.add(resourceBean.getUrl());
                    }
                }
                fileReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(wbResource_url);
            call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbPlaybackDownloadWbr getPlaybackInfoFile onSuccess");
                    boolean writeResponseBodyToDisk = ZGLUtils.writeResponseBodyToDisk(saveFile, response.body());
                    if (writeResponseBodyToDisk) {
                        ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbPlaybackDownloadWbr write success");
                        //处理资源文件
                        try {
                            BufferedReader fileReader = new BufferedReader(new FileReader(saveFile));
                            String tempString;
                            while ((tempString = fileReader.readLine()) != null) {
                                ZGLWbPlaybackResBean resourceBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                                if (resourceBean != null && resourceBean.canDownload()) {
                                    ZGLPlayerPortraitFragment.this.mWbPlaybackResBeanList.add(resourceBean.getUrl());
                                }
                            }
                            fileReader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbPlaybackDownloadWbr write fail");
                    }
                    // Released after reading the resource lines, or after a failed write with
                    // nothing added.
                    ZGLPlayerPortraitFragment.this.processCountDownLatchPlayback();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbPlaybackDownloadWbr getPlaybackInfoFile onFailure " + msg);

                    ZGLPlayerPortraitFragment.this.processCountDownLatchPlayback();
                }
            });
        }
    }

}
