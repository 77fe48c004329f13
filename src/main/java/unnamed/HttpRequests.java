/*
 * Builds living-room requests on one shared OkHttpClient. Each post method appends its path to the
 * app's base URL and sends the given form, while get fetches any URL. Every method returns an
 * Observable that runs the call synchronously on subscription and emits the raw response body.
 * Nothing is sent until something subscribes, and the subscriber's scheduler decides the thread.
 * The Context parameters are not used.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 直播间接口：每个方法返回一次请求的原始响应体，订阅时才发出请求（线程由调用方的 transformer 决定）。
 */
public class HttpRequests {
    /**
     * Shared so every call reuses one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Observable<ResponseBody> get(Context context, String url) {
        return call(new Request.Builder().url(url).build());
    }

    public static Observable<ResponseBody> request(Context context, String url) {
        return get(context, url);
    }

    public static Observable<ResponseBody> postLessonInfo(Context context, FormBody.Builder builder) {
        return post("livingroom/lesson_info", builder);
    }

    public static Observable<ResponseBody> postLiveRoom(Context context, FormBody.Builder builder) {
        return post("livingroom/live_room", builder);
    }

    public static Observable<ResponseBody> postMessage(Context context, FormBody.Builder builder) {
        return post("livingroom/message", builder);
    }

    public static Observable<ResponseBody> postEvaluate(Context context, FormBody.Builder builder) {
        return post("livingroom/evaluate", builder);
    }

    public static Observable<ResponseBody> postRobMicro(Context context, FormBody.Builder builder) {
        return post("livingroom/rob_micro", builder);
    }

    public static Observable<ResponseBody> postRoomLog(Context context, FormBody.Builder builder) {
        return post("livingroom/room_log", builder);
    }

    public static Observable<ResponseBody> sendGift(Context context, FormBody.Builder builder) {
        return post("livingroom/gift", builder);
    }

    public static Observable<ResponseBody> postFormBody(Context context, FormBody.Builder builder) {
        // Posts the form to livingroom/exit.
        return post("livingroom/exit", builder);
    }

    private static Observable<ResponseBody> post(String path, FormBody.Builder builder) {
        return call(new Request.Builder().url(AppDomainConfig.getBaseUrl() + path).post(builder.build()).build());
    }

    private static Observable<ResponseBody> call(Request request) {
        // The body is emitted unread, and the subscriber must read and close it. An IOException
        // from execute reaches the subscriber as onError, while an HTTP error status still emits
        // its body.
        return Observable.fromCallable(() -> client.newCall(request).execute().body());
    }
}
