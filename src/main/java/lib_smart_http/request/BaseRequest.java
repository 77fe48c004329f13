/*
 * Base of the chained request builders. Setters collect the URL, headers, parameters and cache
 * options; buildRequest assembles an OkHttp request, call runs it, and execute turns the response
 * into the data payload while applying the shared in-memory cache. Subclasses decide only how
 * parameters are attached. The two static maps are shared by every request and both are guarded by
 * locking on CACHE.
 */
package lib_smart_http.request;

import android.text.TextUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ServerException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.model.HttpParams;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ApiResultConverter;
import unnamed.CallbackSubscriber;
import unnamed.GsonConverter;
import unnamed.HttpCallback;
import unnamed.ResultTypeToken;
import unnamed.SmartHttp;

/**
 * 请求的公共部分：地址、请求头、参数、缓存设置，以及发出请求并把结果解析成 data 的类型。
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    /** 各请求共用的结果缓存：cacheKey -> data 的 json */
    private static final Map<String, String> CACHE = new LinkedHashMap<>();
    /** cacheKey -> 写入缓存时的时间（毫秒），与 CACHE 一起在 CACHE 上同步 */
    private static final Map<String, Long> CACHE_SAVED_AT = new LinkedHashMap<>();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    /**
     * Defaults are no cache, no expiry (-1) and no key; caching of any kind also needs cacheKey
     * set.
     */
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1;
    protected String cacheKey;
    /**
     * Turns data into JSON for the cache and parses it back, and also supplies the JSON compared
     * in CACHEANDREMOTEDISTINCT mode.
     */
    protected GsonConverter diskConverter = new GsonConverter();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        // Null keys or values are skipped; a repeated key replaces the earlier value.
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheDiskConverter(GsonConverter converter) {
        this.diskConverter = converter;
        return (R) this;
    }

    /** GET 与 POST 的不同之处：如何带上参数 */
    protected abstract Request.Builder generateRequest(HttpUrl.Builder urlBuilder);

    protected Request buildRequest() {
        SmartHttp http = SmartHttp.getInstance();
        // A URL starting with http (which also covers https) is used as is; otherwise the base URL
        // is joined on by plain concatenation, so exactly one side must supply the joining slash,
        // as with a base ending in a slash plus user/info.
        String fullUrl = url.startsWith("http") || TextUtils.isEmpty(http.getBaseUrl()) ? url : http.getBaseUrl() + url;
        // HttpUrl.get throws on a malformed URL; since buildRequest runs inside call's callable,
        // that failure reaches the subscriber's onError.
        HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
        // Global parameters are added first, so they come before the request's own parameters in
        // the query.
        for (Map.Entry<String, String> entry : http.getParams().urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = generateRequest(urlBuilder);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header replaces any earlier value under the same name.
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected Observable<ResponseBody> call() {
        return Observable.fromCallable(() -> {
            // The call is synchronous and runs inside fromCallable, so nothing is sent until
            // subscription, and each subscription sends a new request.
            Response response = SmartHttp.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
            if (!response.isSuccessful()) {
                // A failed response is closed before throwing, and its HTTP status becomes the
                // ServerException code; a successful body is returned open for the converter to
                // read.
                response.close();
                throw new ServerException(response.code(), response.message());
            }
            return response.body();
        });
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        // Wraps the class in a ResultTypeToken so both overloads share the typed path below.
        return execute(new ResultTypeToken<ApiResult<T>, T>(clazz) {
        });
    }

    public <T> Observable<T> execute(ResultTypeToken<? extends ApiResult<T>, T> proxy) {
        Type type = proxy.getType();
        // The token's type must be parameterized, like ApiResult<User>. Its first argument, User,
        // is the data type used to parse cached JSON, and any other Type makes this cast fail.
        Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
        Observable<T> remote = call().map(new ApiResultConverter<T>(type)).map(result -> {
            // A nonzero code or a missing payload becomes a ServerException carrying the server's
            // code and message.
            if (result.getCode() != 0 || result.getData() == null) {
                throw new ServerException(result.getCode(), result.getMsg());
            }
            T data = result.getData();
            // Every mode except NO_CACHE writes successful data, including ONLYREMOTE, which never
            // reads it back here.
            if (cacheKey != null && cacheMode != CacheMode.NO_CACHE) {
                synchronized (CACHE) {
                    CACHE.put(cacheKey, diskConverter.toJson(data));
                    CACHE_SAVED_AT.put(cacheKey, System.currentTimeMillis());
                }
            }
            return data;
        });
        String cached = null;
        // The cache is read now, when execute is called, not at subscription, and only for the two
        // modes that can answer from it.
        if (cacheKey != null && (cacheMode == CacheMode.FIRSTCACHE || cacheMode == CacheMode.CACHEANDREMOTEDISTINCT)) {
            synchronized (CACHE) {
                cached = CACHE.get(cacheKey);
                Long savedAt = CACHE_SAVED_AT.get(cacheKey);
                // cacheTime 以秒计（如 86400 为一天），-1 表示不过期
                if (cacheTime >= 0 && savedAt != null && System.currentTimeMillis() - savedAt > cacheTime * 1000) {
                    // With cacheTime 60 and an entry saved 90000 ms ago, 90000 > 60000, so the
                    // entry is ignored and the network is used; the stale entry itself stays in
                    // the map.
                    cached = null;
                }
            }
        }
        if (cached != null) {
            // Parsing happens on the thread that calls execute, before the io scheduler applies.
            T cachedData = diskConverter.fromJson(cached, dataType);
            if (cacheMode == CacheMode.FIRSTCACHE) {
                // FIRSTCACHE with a usable entry answers from the cache alone and sends no
                // request.
                remote = Observable.just(cachedData);
            } else {
                final String cachedJson = cached;
                // Cached data is emitted first, then the network result only if its JSON differs
                // from the cached JSON. An identical response yields one emission, though the
                // network result has already rewritten the cache.
                remote = Observable.just(cachedData).concatWith(remote.filter(data -> !cachedJson.equals(diskConverter.toJson(data))));
            }
        }
        // The request and the cache write run on the io scheduler, and results arrive on the
        // Android main thread.
        return remote.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Disposable execute(HttpCallback<T> callback) {
        // Returns the Disposable so the caller can cancel the request, for example by handing it
        // to a presenter's addSubscription.
        return execute(new ResultTypeToken<ApiResult<T>, T>(callback.getType()) {
        }).subscribeWith(new CallbackSubscriber<T>(null, callback));
    }
}
