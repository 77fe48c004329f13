/*
 * Builds one Retrofit client for the live service and wraps each ZGLApi endpoint in an Observable.
 * The constructor picks the host once, adds an interceptor that stamps each request with the
 * current room number, user id and token, and creates the ZGLApi proxy. getInstance keeps that
 * single instance until reset clears it. Most wrappers pass the raw {code, msg, data} answer
 * through data, which emits only the data of a 200 answer and turns other codes into
 * ZGLApiException. done does the same for answers whose data is typed Object, and
 * getPlaybackInfoFile and getHttpDNS hand back the raw Call or Response.
 */
package com.pelvavex.live.api.zgLiveNetWork;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLBannedTimeBean;
import com.pelvavex.live.bean.ZGLCallTurnBean;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLChatPmListBean;
import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLAnswerBean;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLHttpDNS;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLPageBean;
import com.pelvavex.live.bean.ZGLPmPostBean;
import com.pelvavex.live.bean.ZGLPostResultBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLSaleCouponHttpBean;
import com.pelvavex.live.bean.ZGLSaleCouponPostBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLSaleBody;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLSaleGoodsNewListHttpInfo;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLScModeHttpBean;
import com.pelvavex.live.bean.ZGLScStateHttpBean;
import com.pelvavex.live.bean.ZGLSensitiveVersionBean;
import com.pelvavex.live.bean.ZGLSensitiveWordsInfoBean;
import com.pelvavex.live.bean.ZGLServerTimeBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.bean.ZGLUserLiveBean;
import com.pelvavex.live.bean.ZGLVideoUrlBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.bean.ZGLWbCurBean;
import com.pelvavex.live.bean.ZGLWbListDetailBean;
import com.pelvavex.live.util.ZGLConstants;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import unnamed.AppDomainConfig;

/**
 * 直播接口：每个请求带上当前房间号和登录用户；答复为 {code, msg, data}，code 200 时取出 data
 */
public class ZGLRetrofitManager {
    /**
     * Created lazily by getInstance and set back to null by reset.
     */
    public static ZGLRetrofitManager sInstance;
    /**
     * Proxy for ZGLApi; each call made through it passes the interceptor added in the constructor.
     */
    public ZGLApi mApi;

    /**
     * The host is the one resetEnvTest set, unless the app runs against the local server that
     * AppDomainConfig names.
     */
    public ZGLRetrofitManager() {
        // The host is read only here, so a later change to ZGLAPIConstants.HOST takes effect only
        // after reset. The local server is chosen whenever the app.base.url system property
        // exists, whatever its value, and also when HOST is null or empty. Retrofit rejects a base
        // url that does not end in a slash, so whichever source wins must supply one.
        String host = System.getProperty("app.base.url") != null || TextUtils.isEmpty(ZGLAPIConstants.HOST)
                ? AppDomainConfig.getBaseUrl() : ZGLAPIConstants.HOST;
        // Runs for each request, including those with a full @Url. It reads ZGLConstants at send
        // time, not at construction, so a room or login change applies to the next request without
        // rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Both parameters are appended even when unset, as empty strings. For example,
                // with sCurRoomNum "123" and no user id, live/config goes out as
                // live/config?room_num=123&uid=.
                Request.Builder builder = request.newBuilder().url(request.url().newBuilder()
                        .addQueryParameter("room_num", ZGLConstants.sCurRoomNum == null ? "" : ZGLConstants.sCurRoomNum)
                        .addQueryParameter("uid", ZGLConstants.sCurSSOID == null ? "" : ZGLConstants.sCurSSOID).build());
                // The header is left out entirely when the token is null or empty, rather than
                // sent blank.
                if (!TextUtils.isEmpty(ZGLConstants.ssoToken)) {
                    builder.header("token", ZGLConstants.ssoToken);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // The Gson converter turns JSON answers into the declared bean types, and the RxJava2
        // adapter lets ZGLApi methods return Observable; without either, Retrofit refuses those
        // method signatures.
        mApi = new Retrofit.Builder().baseUrl(host).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ZGLApi.class);
    }

    /**
     * Synchronized so that two threads calling at once get one shared client instead of two.
     */
    public static synchronized ZGLRetrofitManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZGLRetrofitManager();
        }
        return sInstance;
    }

    /**
     * The next getInstance builds a new client on the current host.
     */
    public static synchronized void reset() {
        // Only drops the reference; anyone still holding the old instance keeps using its client
        // and host, and in-flight requests finish on it.
        sInstance = null;
    }

    /**
     * Envelope that Gson fills from each answer. A missing code field leaves 0, which data treats
     * like any other non-200 code and so reports as an error.
     */
    public static class ZGLHttpResult<T> {
        public int code;
        public String msg;
        public T data;
    }

    /**
     * Carries the server's code beside its message; ZGLProgressSubscriber.onError reads code to
     * pass it on.
     */
    public static class ZGLApiException extends RuntimeException {
        public int code;

        public ZGLApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Takes data out of a 200 answer; any other code becomes a ZGLApiException. An answer without
     * data completes without an item, as RxJava carries no null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> data(Observable<ZGLHttpResult<T>> observable) {
        // flatMap lets one answer become one item, an empty completion or an error. Traced
        // through: {code:200, data:{...}} emits the bean and completes; {code:200, data:null}
        // completes with no onNext; {code:401, msg:"x"} throws here, and the subscriber gets
        // onError(401, "x"). Transport failures never reach this function and arrive unchanged.
        return observable.flatMap(new Function<ZGLHttpResult<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(ZGLHttpResult<T> result) {
                // Only exactly 200 passes; other 2xx values such as 201 also fail.
                if (result.code != 200) {
                    throw new ZGLApiException(result.code, result.msg);
                }
                return result.data != null ? Observable.just(result.data) : Observable.<T>empty();
            }
        });
    }

    /**
     * Like data, but an answer without data gives an empty JsonObject.
     */
    private static Observable<Object> done(Observable<ZGLHttpResult<Object>> observable) {
        // Emptiness is checked after data, so a non-200 answer still errors, while a 200 answer
        // with null data emits one empty JsonObject and onResponse still runs once.
        return data(observable).defaultIfEmpty(new JsonObject());
    }

    /**
     * This wrapper and the plain ones after it pass the ZGLApi answer through data, so the caller
     * sees the bare bean or list, or only a completion when data is null.
     */
    public Observable<ZGLConfigBean> getConfig() {
        return data(mApi.getConfig());
    }

    public Observable<ZGLServerTimeBean> getServerTime() {
        return data(mApi.getServerTime());
    }

    public Observable<ZGLRoomStateBean> getRoomState() {
        return data(mApi.getRoomState());
    }

    public Observable<ZGLRoomInfoBean> getRoomInfo() {
        return data(mApi.getRoomInfo());
    }

    public Observable<ZGLRoomStreamBean> getRoomStream(String stream) {
        return data(mApi.getRoomStream(stream));
    }

    public Observable<ZGLVideoUrlBean> getVideoUrl(String stream, int type) {
        return data(mApi.getVideoUrl(stream, type));
    }

    public Observable<ZGLTeacherBean> getTeacherInfo(String room) {
        return data(mApi.getTeacherInfo(room));
    }

    public Observable<ZGLUserLiveBean> getUserLiveInfo(String uid) {
        return data(mApi.getUserLiveInfo(uid));
    }

    public Observable<ZGLUserBean> postLogin(Map<String, String> params) {
        return data(mApi.postLogin(params));
    }

    public Observable<ZGLPageBean<ZGLAnnounceBean>> getAnnounce(int page, int size, String order) {
        return data(mApi.getAnnounce(page, size, order));
    }

    public Observable<List<ZGLLiveFileBean>> getFiles() {
        return data(mApi.getFiles());
    }

    public Observable<ZGLPageBean<ZGLLiveQABean>> getQuestions(String page) {
        return data(mApi.getQuestions(page));
    }

    /**
     * Uses done, so a bare 200 answer still emits one item to the caller.
     */
    public Observable<Object> postQuestions(RequestBody body) {
        return done(mApi.postQuestions(body));
    }

    public Observable<List<ZGLSuggestTypeBean>> getSuggestType(int type) {
        return data(mApi.getSuggestType(type));
    }

    /**
     * content and type travel as URL-encoded query parameters even though the request is a POST.
     */
    public Observable<Object> postSuggest(String content, String type) {
        return done(mApi.postSuggest(content, type));
    }

    public Observable<List<ZGLOperationBean>> getOperationInfo() {
        return data(mApi.getOperationInfo());
    }

    public Observable<ZGLLikeBean> getLikeCount() {
        return data(mApi.getLikeCount());
    }

    public Observable<ZGLLikeBean> postLike(int count) {
        return data(mApi.postLike(count));
    }

    public Observable<ZGLEvaluateOrNot> getEvaluateOrNot() {
        return data(mApi.getEvaluateOrNot());
    }

    public Observable<Object> postEvaluate(int score, String content) {
        return done(mApi.postEvaluate(score, content));
    }

    public Observable<ZGLAnswerBean> getAnswerCur() {
        return data(mApi.getAnswerCur());
    }

    public Observable<ZGLAnswerBean> getAnswer(String topicId) {
        return data(mApi.getAnswer(topicId));
    }

    public Observable<ZGLSignInBean> getHandsEnabled() {
        return data(mApi.getHandsEnabled());
    }

    public Observable<ZGLSignInBean> getSignInNow() {
        return data(mApi.getSignInNow());
    }

    public Observable<ZGLSignInBean> getSignedIn() {
        return data(mApi.getSignedIn());
    }

    public Observable<List<ZGLSmallClassMemberBean>> getScMembers(int page) {
        return data(mApi.getScMembers(page));
    }

    /**
     * The three arguments go out unchanged as the last_id, progress_time and size query
     * parameters.
     */
    public Observable<ZGLPageBean<ZGLChatHistoryBean>> getChatHistory(String lastId, long progressTime, int size) {
        return data(mApi.getChatHistory(lastId, progressTime, size));
    }

    public Observable<ZGLSignInBean> postSignIn() {
        return data(mApi.postSignIn());
    }

    public Observable<ZGLCallTurnBean> getCallTurnInfo() {
        return data(mApi.getCallTurnInfo());
    }

    public Observable<ZGLBannedTimeBean> getBannedTime() {
        return data(mApi.getBannedTime());
    }

    public Observable<List<ZGLChatPmListBean>> getChatPmList() {
        return data(mApi.getChatPmList());
    }

    public Observable<List<ZGLMqttPmBean>> getChatPmHistory(String toId, String lastId) {
        return data(mApi.getChatPmHistory(toId, lastId));
    }

    /**
     * The Gson converter sends the bean as the JSON request body, and the answer is unwrapped to
     * ZGLPostResultBean.
     */
    public Observable<ZGLPostResultBean> postChatPmMsg(ZGLPmPostBean bean) {
        return data(mApi.postChatPmMsg(bean));
    }

    public Observable<Object> postChatPmRead(String toId, String id) {
        return done(mApi.postChatPmRead(toId, id));
    }

    public Observable<ZGLSensitiveVersionBean> getSensitiveVersion() {
        return data(mApi.getSensitiveVersion());
    }

    public Observable<List<ZGLSensitiveWordsInfoBean>> getSensitiveWords() {
        return data(mApi.getSensitiveWords());
    }

    public Observable<ZGLSignInBean> getPlaybackExist(String code) {
        return data(mApi.getPlaybackExist(code));
    }

    /**
     * Each map entry becomes a query parameter; Retrofit rejects a map holding a null key or
     * value. The data field is taken as a plain string.
     */
    public Observable<String> getPlaybackInfo(Map<String, String> params) {
        return data(mApi.getPlaybackInfo(params));
    }

    public Observable<String> getVideoPublicKey() {
        return data(mApi.getVideoPublicKey());
    }

    /**
     * Not passed through data: the caller gets an unexecuted Call, must execute or enqueue it, and
     * reads the raw body itself. The interceptor still adds room_num, uid and token.
     */
    public Call<ResponseBody> getPlaybackInfoFile(String url) {
        return mApi.getPlaybackInfoFile(url);
    }

    /**
     * Also not unwrapped: the Observable emits the Retrofit Response for any HTTP status, so the
     * caller checks isSuccessful and the body itself; only transport failures go to onError.
     */
    public Observable<Response<ZGLHttpDNS>> getHttpDNS(String host) {
        return mApi.getHttpDNS(host);
    }

    public Observable<ZGLWbBean> getWbList() {
        return data(mApi.getWbList());
    }

    public Observable<ZGLWbCurBean> getWbCur(String version) {
        return data(mApi.getWbCur(version));
    }

    /**
     * Shares its path with getWbDetailByPageId but sends no page_id parameter.
     */
    public Observable<ZGLWbListDetailBean> getWbDetailByCur() {
        return data(mApi.getWbDetailByCur());
    }

    public Observable<ZGLWbListDetailBean> getWbDetailByPageId(String pageId) {
        return data(mApi.getWbDetailByPageId(pageId));
    }

    /**
     * The sale service's full urls keep their path but go to the local server AppDomainConfig
     * names, when the app runs against it.
     */
    public static String local(String url) {
        // Without the app.base.url property the url is used as given. With it, only the raw path
        // survives: a url with path /api/goods/list and query a=1 becomes getBaseUrl() followed by
        // api/goods/list, so the scheme, host and query are dropped. The leading slash is cut
        // because the base url ends in one.
        if (System.getProperty("app.base.url") == null) {
            return url;
        }
        String path = java.net.URI.create(url).getRawPath();
        return AppDomainConfig.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public Observable<ZGLSaleGoodsNewListHttpInfo> getSaleGoodsList(String url, ZGLSaleBody body) {
        // The body bean becomes a JSON string and is sent, URL-encoded, in the single body query
        // parameter of a GET, not as a request body.
        return data(mApi.getSaleGoodsList(local(url), new Gson().toJson(body)));
    }

    public Observable<ZGLSaleCouponHttpBean> getSaleCouponRecvList(String url, String room, String user, String couponIds) {
        // room, user and coupon_ids go as query parameters, and the interceptor adds room_num and
        // uid beside them.
        return data(mApi.getSaleCouponRecvList(local(url), room, user, couponIds));
    }

    public Observable<ZGLSaleCouponPostBean> postSaleCoupon(String url, String room, String user, String phone, String couponToken, String sign) {
        // Every argument after url travels as a query parameter of this POST; a refused coupon
        // reaches the subscriber as ZGLApiException carrying the server's code and message.
        return data(mApi.postSaleCoupon(local(url), room, user, phone, couponToken, sign));
    }

    public Observable<ZGLScModeHttpBean> getScMode() {
        return data(mApi.getScMode());
    }

    public Observable<ZGLScStateHttpBean> getScState(String uid, String role) {
        return data(mApi.getScState(uid, role));
    }

    public Observable<ZGLScCountDownBean> getScCountDown() {
        return data(mApi.getScCountDown());
    }

    public Observable<List<ZGLSmallClassMemberBean>> getScDoingList() {
        return data(mApi.getScDoingList());
    }

    public Observable<List<ZGLSmallClassMemberBean>> getScWaitingList() {
        return data(mApi.getScWaitingList());
    }

    public Observable<List<ZGLSCEquipGetBean>> getSmallClassEquipState() {
        return data(mApi.getSmallClassEquipState());
    }

    public Observable<Object> postSmallClassEquipState(Map<String, ZGLSmallClassEquipPostBean> equip) {
        // Gson writes the map as one JSON object keyed by its keys, and the answer goes through
        // done.
        return done(mApi.postSmallClassEquipState(equip));
    }

    public interface ZGLApi {
        @GET("live/config")
        Observable<ZGLHttpResult<ZGLConfigBean>> getConfig();

        @GET("live/server_time")
        Observable<ZGLHttpResult<ZGLServerTimeBean>> getServerTime();

        @GET("live/room/state")
        Observable<ZGLHttpResult<ZGLRoomStateBean>> getRoomState();

        @GET("live/room/info")
        Observable<ZGLHttpResult<ZGLRoomInfoBean>> getRoomInfo();

        @GET("live/room/stream")
        Observable<ZGLHttpResult<ZGLRoomStreamBean>> getRoomStream(@Query("stream") String stream);

        @GET("live/room/video_url")
        Observable<ZGLHttpResult<ZGLVideoUrlBean>> getVideoUrl(@Query("stream") String stream, @Query("type") int type);

        @GET("live/room/teacher")
        Observable<ZGLHttpResult<ZGLTeacherBean>> getTeacherInfo(@Query("room") String room);

        @GET("live/user")
        Observable<ZGLHttpResult<ZGLUserLiveBean>> getUserLiveInfo(@Query("user") String uid);

        @POST("live/login")
        Observable<ZGLHttpResult<ZGLUserBean>> postLogin(@Body Map<String, String> params);

        @GET("live/announce")
        Observable<ZGLHttpResult<ZGLPageBean<ZGLAnnounceBean>>> getAnnounce(@Query("page") int page, @Query("size") int size, @Query("order") String order);

        @GET("live/files")
        Observable<ZGLHttpResult<List<ZGLLiveFileBean>>> getFiles();

        @GET("live/questions")
        Observable<ZGLHttpResult<ZGLPageBean<ZGLLiveQABean>>> getQuestions(@Query("page") String page);

        @POST("live/questions")
        Observable<ZGLHttpResult<Object>> postQuestions(@Body RequestBody body);

        @GET("live/suggest_type")
        Observable<ZGLHttpResult<List<ZGLSuggestTypeBean>>> getSuggestType(@Query("type") int type);

        @POST("live/suggest")
        Observable<ZGLHttpResult<Object>> postSuggest(@Query("content") String content, @Query("type") String type);

        @GET("live/operation")
        Observable<ZGLHttpResult<List<ZGLOperationBean>>> getOperationInfo();

        @GET("live/like")
        Observable<ZGLHttpResult<ZGLLikeBean>> getLikeCount();

        @POST("live/like")
        Observable<ZGLHttpResult<ZGLLikeBean>> postLike(@Query("count") int count);

        @GET("live/evaluate")
        Observable<ZGLHttpResult<ZGLEvaluateOrNot>> getEvaluateOrNot();

        @POST("live/evaluate")
        Observable<ZGLHttpResult<Object>> postEvaluate(@Query("score") int score, @Query("content") String content);

        @GET("live/answer/cur")
        Observable<ZGLHttpResult<ZGLAnswerBean>> getAnswerCur();

        @GET("live/answer")
        Observable<ZGLHttpResult<ZGLAnswerBean>> getAnswer(@Query("topic_id") String topicId);

        @GET("live/hands")
        Observable<ZGLHttpResult<ZGLSignInBean>> getHandsEnabled();

        @GET("live/sign_in/now")
        Observable<ZGLHttpResult<ZGLSignInBean>> getSignInNow();

        @GET("live/sign_in/done")
        Observable<ZGLHttpResult<ZGLSignInBean>> getSignedIn();

        @GET("live/sc/members")
        Observable<ZGLHttpResult<List<ZGLSmallClassMemberBean>>> getScMembers(@Query("page") int page);

        @GET("live/chat/history")
        Observable<ZGLHttpResult<ZGLPageBean<ZGLChatHistoryBean>>> getChatHistory(@Query("last_id") String lastId, @Query("progress_time") long progressTime, @Query("size") int size);

        @POST("live/sign_in")
        Observable<ZGLHttpResult<ZGLSignInBean>> postSignIn();

        @GET("live/call_turn")
        Observable<ZGLHttpResult<ZGLCallTurnBean>> getCallTurnInfo();

        @GET("live/banned_time")
        Observable<ZGLHttpResult<ZGLBannedTimeBean>> getBannedTime();

        @GET("live/pm/list")
        Observable<ZGLHttpResult<List<ZGLChatPmListBean>>> getChatPmList();

        @GET("live/pm/history")
        Observable<ZGLHttpResult<List<ZGLMqttPmBean>>> getChatPmHistory(@Query("to") String toId, @Query("last_id") String lastId);

        @POST("live/pm/send")
        Observable<ZGLHttpResult<ZGLPostResultBean>> postChatPmMsg(@Body ZGLPmPostBean bean);

        @POST("live/pm/read")
        Observable<ZGLHttpResult<Object>> postChatPmRead(@Query("to") String toId, @Query("id") String id);

        @GET("live/sensitive/version")
        Observable<ZGLHttpResult<ZGLSensitiveVersionBean>> getSensitiveVersion();

        @GET("live/sensitive/words")
        Observable<ZGLHttpResult<List<ZGLSensitiveWordsInfoBean>>> getSensitiveWords();

        @GET("live/playback/exist")
        Observable<ZGLHttpResult<ZGLSignInBean>> getPlaybackExist(@Query("code") String code);

        @GET("live/playback/info")
        Observable<ZGLHttpResult<String>> getPlaybackInfo(@QueryMap Map<String, String> params);

        @GET("live/playback/key")
        Observable<ZGLHttpResult<String>> getVideoPublicKey();

        @GET
        Call<ResponseBody> getPlaybackInfoFile(@Url String url);

        @GET("live/http_dns")
        Observable<Response<ZGLHttpDNS>> getHttpDNS(@Query("host") String host);

        @GET("live/wb/list")
        Observable<ZGLHttpResult<ZGLWbBean>> getWbList();

        @GET("live/wb/cur")
        Observable<ZGLHttpResult<ZGLWbCurBean>> getWbCur(@Query("version") String version);

        @GET("live/wb/detail")
        Observable<ZGLHttpResult<ZGLWbListDetailBean>> getWbDetailByCur();

        @GET("live/wb/detail")
        Observable<ZGLHttpResult<ZGLWbListDetailBean>> getWbDetailByPageId(@Query("page_id") String pageId);

        @GET
        Observable<ZGLHttpResult<ZGLSaleGoodsNewListHttpInfo>> getSaleGoodsList(@Url String url, @Query("body") String body);

        @GET
        Observable<ZGLHttpResult<ZGLSaleCouponHttpBean>> getSaleCouponRecvList(@Url String url, @Query("room") String room, @Query("user") String user, @Query("coupon_ids") String couponIds);

        @POST
        Observable<ZGLHttpResult<ZGLSaleCouponPostBean>> postSaleCoupon(@Url String url, @Query("room") String room, @Query("user") String user, @Query("phone") String phone, @Query("coupon_token") String couponToken, @Query("sign") String sign);

        @GET("live/sc/mode")
        Observable<ZGLHttpResult<ZGLScModeHttpBean>> getScMode();

        @GET("live/sc/state")
        Observable<ZGLHttpResult<ZGLScStateHttpBean>> getScState(@Query("user") String uid, @Query("role") String role);

        @GET("live/sc/count_down")
        Observable<ZGLHttpResult<ZGLScCountDownBean>> getScCountDown();

        @GET("live/sc/doing")
        Observable<ZGLHttpResult<List<ZGLSmallClassMemberBean>>> getScDoingList();

        @GET("live/sc/waiting")
        Observable<ZGLHttpResult<List<ZGLSmallClassMemberBean>>> getScWaitingList();

        @GET("live/sc/equip")
        Observable<ZGLHttpResult<List<ZGLSCEquipGetBean>>> getSmallClassEquipState();

        @POST("live/sc/equip")
        Observable<ZGLHttpResult<Object>> postSmallClassEquipState(@Body Map<String, ZGLSmallClassEquipPostBean> equip);
    }
}
