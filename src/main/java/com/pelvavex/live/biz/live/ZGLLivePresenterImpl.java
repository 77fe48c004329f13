/*
 * Drives the live-room screen by fetching room, stream, user, video and playback data through the
 * shared ZGLRetrofitManager, then handing each result to the attached view or publishing it as a
 * numbered Result2 event on EventBus2. Every network callback returns early when isViewActive is
 * false. Some responses also write global flags in ZGLConstants (current room number, ban states)
 * that other code can read. Calls cascade: getStuState ends by calling getRoomState, and
 * getVideoUrl starts an HTTP DNS request after its first response. setCallServerTopicByParseHost
 * resolves a host on a worker thread and hands the first address to ZGLMqttManager.
 */
package com.pelvavex.live.biz.live;

import android.content.Context;
import android.os.Handler;

import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLHttpDNS;
import com.pelvavex.live.bean.ZGLMqttBanIntervalBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLUserLiveBean;
import com.pelvavex.live.bean.ZGLVideoUrlBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.Response;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.ThreadPoolUtils;
import unnamed.StringValidator;

/**
 * Presenter for the live room. Each request runs on an io thread and delivers its result on the
 * main thread to the view or, as Result2 events, through EventBus.
 */
public class ZGLLivePresenterImpl extends BasePresenter<ZGLLiveContract.View> implements ZGLLiveContract.Presenter {

    /**
     * The context goes to BasePresenter; getContext() later supplies it to every
     * ZGLRetrofitManager lookup and progress subscriber.
     */
    public ZGLLivePresenterImpl(Context context) {
        super(context);
    }

    /**
     * The response arrives as an encrypted string: it is decrypted with encrypt_key, parsed into
     * ZGLPlaybackBean with Gson and shown. An empty response and a failed parse each report code
     * 0, with different fixed messages.
     */
    @Override
    public void getPlaybackInfo(Map<String, String> params, final String encrypt_key) {
        ZGLRetrofitManager.getInstance(getContext())
                .getPlaybackInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<String>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        // The view may have been detached while the request ran; both branches
                        // return true.
                        if (!isViewActive()) {
                            return true;
                        }
                        getView().onRequestError(0, message);
                        return true;
                    }

                    @Override
                    public void onResponse(String dataStr) {
                        if (!isViewActive()) {
                            return;
                        }
                        // Checked before decrypting, so unencrypt is only reached with a non-empty
                        // payload.
                        if (StringValidator.isEmpty((Object) dataStr)) {
                            getView().onRequestError(0, "获取回放信息接口失败");
                            return;
                        }
                        // encrypt_key is final so this anonymous subscriber can still read it
                        // after getPlaybackInfo has returned.
                        String dataJson = ZGLUtils.unencrypt(dataStr, encrypt_key);
                        ZGLLogUtils.e(ZGLLivePresenterImpl.class.getSimpleName(), "getPlaybackInfo: dataJson: " + dataJson);
                        // A null bean means the decrypted JSON could not be parsed into
                        // ZGLPlaybackBean.
                        ZGLPlaybackBean result = ZGLParseUtils.parseObjectByGson(dataJson, ZGLPlaybackBean.class);
                        if (result != null)
                            getView().showPlaybackInfo(result);
                        else {
                            getView().onRequestError(0, "解析回放实体结构失败");
                        }
                    }
                });
    }

    /**
     * On success, shows the room, caches its number, posts event 29 carrying the bean, then
     * schedules up to three one-second-delayed events chosen by the room's ban and ask flags.
     */
    @Override
    public void getRoomInfo() {
        ZGLRetrofitManager.getInstance(getContext())
                .getRoomInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomInfoBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        if (!isViewActive()) {
                            return true;
                        }
                        getView().onRequestError(0, message);
                        return true;
                    }

                    @Override
                    public void onResponse(final ZGLRoomInfoBean result) {
                        if (!isViewActive()) {
                            return;
                        }
                        // A null body is dropped without telling the view, unlike getRoomStream,
                        // which treats null as no stream.
                        if (result == null) {
                            return;
                        }
                        getView().showRoomInfo(result);

                        //缓存当前房间号
                        ZGLConstants.sCurRoomNum = result.room_num;
                        // sCurRoomNum is written before event 29 is posted.
                        EventBus2.post(new Result2(29, result));

                        //全员禁言
                        if (result.isBannedAll()) {
                            // The flag is set immediately, while event 27 is only posted one
                            // second later.
                            ZGLConstants.sBannedAll = true;
                            // new Handler() binds to the current thread's looper, the main thread
                            // here because of observeOn(mainThread). Each of the three delayed
                            // posts waits 1000 ms on its own, so when several apply they fire at
                            // about the same time.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus2.post(new Result2(27));
                                }
                            }, 1000);
                        }

                        //时间段禁言
                        if (result.isBannedTime()) {
                            // result is final, so the runnable builds the ban-interval JSON from
                            // result.banned_time when the delay fires, not when the response
                            // arrives.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus2.post(new Result2(32,
                                            ZGLParseUtils.parseToJson(new ZGLMqttBanIntervalBean(result.banned_time))));
                                }
                            }, 1000);
                        }

                        //提问
                        if (!result.isAskEnabled()) {
                            // Event 34 is posted only when asking is disabled; nothing is posted
                            // when it is enabled.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus2.post(new Result2(34));
                                }
                            }, 1000);
                        }
                    }
                });
    }

    /**
     * The only request here that checks connectivity first; offline it shows the net_off toast and
     * sends nothing, which also applies when getStuState calls it.
     */
    @Override
    public void getRoomState() {
        if (!AppUtils3.isNetworkConnected(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            return;
        }
        ZGLRetrofitManager.getInstance(getContext())
                .getRoomState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomStateBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        if (!isViewActive()) {
                            return true;
                        }
                        getView().onRequestError(0, message);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLRoomStateBean bean) {
                        if (!isViewActive()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        getView().showRoomStatus(bean);
                    }
                });
    }

    /**
     * Maps the response onto two view calls: a null bean or hasStream() returning false shows no
     * stream, otherwise shows stream.
     */
    @Override
    public void getRoomStream(String stream) {
        ZGLRetrofitManager.getInstance(getContext())
                .getRoomStream(stream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLRoomStreamBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        if (!isViewActive()) {
                            return true;
                        }
                        // This handler passes the server's code through, where the others pass 0.
                        getView().onRequestError(code, message);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLRoomStreamBean bean) {
                        if (!isViewActive()) {
                            return;
                        }
                        if (bean == null) {
                            getView().showStreamNo();
                            return;
                        }
                        if (bean.hasStream()) {
                            getView().showStreamYes();
                        } else {
                            getView().showStreamNo();
                        }
                    }
                });
    }

    /**
     * Checks whether the user may speak and then refreshes the room state. isPublic chooses which
     * permission is checked.
     */
    @Override
    public void getStuState(String uid, final boolean isPublic) {
        ZGLRetrofitManager.getInstance(getContext())
                .getUserLiveInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLUserLiveBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        if (!isViewActive()) {
                            return true;
                        }
                        getView().onRequestError(0, message);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLUserLiveBean result) {
                        if (!isViewActive()) {
                            return;
                        }
                        if (result == null) {
                            return;
                        }
                        // Private mode checks isSpeakingEnabled, sets sBannedOne and posts event
                        // 26; public mode checks isSpeakingPublicEnabled and posts event 99
                        // without setting a flag.
                        if (!isPublic) {
                            if (!result.isSpeakingEnabled()) {
                                ZGLConstants.sBannedOne = true;
                                EventBus2.post(new Result2(26));
                            }
                        } else {
                            if (!result.isSpeakingPublicEnabled()) {
                                //公聊禁言
                                EventBus2.post(new Result2(99));
                            }
                        }
                        // Reached for any non-null result, banned or not, and starts a second
                        // request; a null result skips it.
                        ZGLLivePresenterImpl.this.getRoomState();//刷新房间所有状态
                    }
                });
    }

    /**
     * Shows the video addresses. Without a host or format in the response, rtmp fills both of the
     * first two arguments; otherwise the host is resolved over HTTP DNS and its IP is put into the
     * format string for the second argument. Every DNS failure falls back to rtmp for both.
     */
    @Override
    public void getVideoUrl(String streamStr, int type) {
        ZGLRetrofitManager.getInstance(getContext())
                .getVideoUrl(streamStr, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLVideoUrlBean>(getContext()) {
                    @Override
                    public boolean onError(int code, String message) {
                        if (!isViewActive()) {
                            return true;
                        }
                        // Failures here go to showVideoUrlError rather than onRequestError, so the
                        // view handles video errors separately.
                        getView().showVideoUrlError();
                        return true;
                    }

                    @Override
                    public void onResponse(final ZGLVideoUrlBean resultUrl) {
                        if (!isViewActive()) {
                            return;
                        }
                        // resultUrl.rtmp serves as both the primary and secondary address in this
                        // fallback.
                        if (StringValidator.isEmpty((Object) resultUrl.getHost()) || StringValidator.isEmpty((Object) resultUrl.getFormat())) {
                            getView().showVideoUrl(resultUrl.rtmp, resultUrl.rtmp, resultUrl.cloud);
                            return;
                        }
                        // A plain Observer receives the full Retrofit Response, so HTTP status is
                        // not checked here and the body is read directly.
                        ZGLRetrofitManager.getInstance(ZGLLivePresenterImpl.this.getContext())
                                .getHttpDNS(resultUrl.getHost())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<ZGLHttpDNS>>() {
                                    // No Disposable is kept, so this request is never cancelled
                                    // from the presenter.
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Response<ZGLHttpDNS> resultDNS) {
                                        if (!isViewActive()) {
                                            return;
                                        }
                                        try {
                                            // Retrofit returns a null body for unsuccessful
                                            // responses; the resulting exception, like any other
                                            // in this block, goes to the catch and the rtmp
                                            // fallback.
                                            ZGLHttpDNS body = resultDNS.body();
                                            if (StringValidator.isEmpty((Object) body.getIP())) {
                                                getView().showVideoUrl(resultUrl.rtmp, resultUrl.rtmp, resultUrl.cloud);
                                            } else {
                                                String ipUrl = resultUrl.getFormat().replaceFirst("%s", body.getIP());
                                                getView().showVideoUrl(resultUrl.rtmp, ipUrl, resultUrl.cloud);
                                            }
                                        } catch (Exception e) {
                                            getView().showVideoUrl(resultUrl.rtmp, resultUrl.rtmp, resultUrl.cloud);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed DNS request still shows a playable address,
                                        // using rtmp for both slots.
                                        if (!isViewActive()) {
                                            return;
                                        }
                                        getView().showVideoUrl(resultUrl.rtmp, resultUrl.rtmp, resultUrl.cloud);
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                });
    }

    /**
     * Resolves the host from ZGLUtils.getHttpRtc() on a pooled thread, because a DNS lookup blocks
     * and Android forbids network calls on the main thread. The inner catch handles lookup
     * failures inside the task; the outer one handles failures while submitting it.
     */
    public void setCallServerTopicByParseHost() {
        try {
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String[] ipList = null;
                        // getAllByName either returns addresses or throws UnknownHostException,
                        // which the inner catch only logs.
                        InetAddress[] addresses = InetAddress.getAllByName(ZGLUtils.getHttpRtc());
                        if (addresses != null && addresses.length > 0) {
                            ipList = new String[addresses.length];
                            for (int i = 0; i < addresses.length; i++) {
                                ipList[i] = addresses[i].getHostAddress();
                            }
                        }
                        // Only index 0, the first address the resolver returned, is handed to the
                        // MQTT manager as the call-server topic.
                        ZGLMqttManager.getInstance(getContext()).setCallServerTopic(ipList[0]);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
