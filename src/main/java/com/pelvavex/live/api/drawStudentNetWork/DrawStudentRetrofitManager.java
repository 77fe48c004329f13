/*
 * Gives the student lottery calls their own Retrofit client, separate from the live client, for
 * two POST endpoints whose JSON bodies the caller builds. getInstance creates the single instance
 * lazily. Each method sends the body through DrawStudentApi and unwraps the {code, msg, data}
 * answer with ZGLRetrofitManager.data, so a non-200 code arrives as ZGLApiException.
 */
package com.pelvavex.live.api.drawStudentNetWork;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.api.zgLiveNetWork.ZGLAPIConstants;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryBean;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryHistoryBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import unnamed.AppDomainConfig;

/**
 * 学生端抽奖接口（请求体为 JSON：roomId、ssoId 等），答复为 {code, msg, data}
 */
public class DrawStudentRetrofitManager {
    public static DrawStudentRetrofitManager sInstance;
    public DrawStudentApi mApi;

    public DrawStudentRetrofitManager() {
        // Uses the same host rule as ZGLRetrofitManager, but no interceptor client is set, so
        // these requests carry no room_num or uid parameters and no token header; room and user
        // come only from the body.
        String host = System.getProperty("app.base.url") != null || TextUtils.isEmpty(ZGLAPIConstants.HOST)
                ? AppDomainConfig.getBaseUrl() : ZGLAPIConstants.HOST;
        mApi = new Retrofit.Builder().baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DrawStudentApi.class);
    }

    public static synchronized DrawStudentRetrofitManager getInstance(Context context) {
        if (sInstance == null) {
            // Built on first call, and nothing in this class clears it, so the host read at that
            // moment stays in use afterwards.
            sInstance = new DrawStudentRetrofitManager();
        }
        return sInstance;
    }

    /**
     * 参与次数和待填地址的中奖数
     */
    public Observable<ZGLLotteryHistoryBean> getLotteryHistory(RequestBody body) {
        return ZGLRetrofitManager.data(mApi.getLotteryHistory(body));
    }

    /**
     * 房间的抽奖列表（drawStatus 为 0 时不按状态过滤）
     */
    public Observable<ZGLLotteryBean> liveDrawSimpleList(RequestBody body) {
        return ZGLRetrofitManager.data(mApi.liveDrawSimpleList(body));
    }

    /**
     * Retrofit builds this proxy; both paths resolve against the chosen host and the body is sent
     * as given.
     */
    public interface DrawStudentApi {
        @POST("live/draw/history")
        Observable<ZGLRetrofitManager.ZGLHttpResult<ZGLLotteryHistoryBean>> getLotteryHistory(@Body RequestBody body);

        @POST("live/draw/simple_list")
        Observable<ZGLRetrofitManager.ZGLHttpResult<ZGLLotteryBean>> liveDrawSimpleList(@Body RequestBody body);
    }
}
