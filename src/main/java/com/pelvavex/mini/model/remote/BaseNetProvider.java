package com.pelvavex.mini.model.remote;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.pelvavex.mini.App;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.model.remote.exception.ApiException;

import java.net.Proxy;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import unnamed.AppDomainConfig;
import unnamed.HttpHeaderUtils;
import kotlin.Metadata;
import unnamed.NetProvider;
import unnamed.NullChecks;
import unnamed.RequestHandler;
import unnamed.SecondClassConfig;
import unnamed.SpUtils2;
import unnamed.SslConfig;

@Metadata(d1 = {"\u0000`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u0000 \"2\u00020\u0001:\u0002\"#B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J \u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\u0015H\u0016J\u0010\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\u0015\u0010\u001a\u001a\n\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001bH\u0016\u00a2\u0006\u0002\u0010\u001dJ\b\u0010\u001e\u001a\u00020\u001fH\u0016J\b\u0010 \u001a\u00020\u0011H\u0016J\b\u0010!\u001a\u00020\u0011H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0005\u001a\u00020\u00068BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006$"}, d2 = {"Lcom/pelvavex/mini/model/remote/BaseNetProvider;", "Lcom/pelvavex/mini/helper/network/NetProvider;", "mContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "traceId", "", "getTraceId", "()Ljava/lang/String;", "addHeader", "Lokhttp3/Request;", "chain", "Lokhttp3/Interceptor$Chain;", "token", "url", "Lokhttp3/HttpUrl;", "configConnectTimeoutSecs", "", "configCookie", "Lcom/franmontiel/persistentcookiejar/PersistentCookieJar;", "configHandler", "Lcom/pelvavex/mini/helper/network/RequestHandler;", "configHttps", "", "builder", "Lokhttp3/OkHttpClient$Builder;", "configInterceptors", "", "Lokhttp3/Interceptor;", "()[Lokhttp3/Interceptor;", "configLogEnable", "", "configReadTimeoutSecs", "configWriteTimeoutSecs", "Companion", "HeaderHandler", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class BaseNetProvider implements NetProvider
{
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context mContext;
    public static final long connectTimeoutSecs = 20L;
    public static final long readTimeoutSecs = 180L;
    public static final long writeTimeoutSecs = 30L;
    @org.jetbrains.annotations.NotNull()
    public static final Companion Companion = new Companion();
    
    public BaseNetProvider(@org.jetbrains.annotations.NotNull()
    android.content.Context mContext) {
        super();
        this.mContext = mContext;
    }
    
    private final java.lang.String getTraceId() {
        return UUID.randomUUID().toString();
    }
    
    @java.lang.Override()
    public long configConnectTimeoutSecs() {
        return connectTimeoutSecs;
    }
    
    @java.lang.Override()
    public long configReadTimeoutSecs() {
        return readTimeoutSecs;
    }
    
    @java.lang.Override()
    public long configWriteTimeoutSecs() {
        return writeTimeoutSecs;
    }
    
    @java.lang.Override()
    public void configHttps(@org.jetbrains.annotations.NotNull()
    okhttp3.OkHttpClient.Builder builder) {
        SslConfig.SslParams sslParams = SslConfig.getSslSocketFactory();
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        if ("Official".equals(AppDomainConfig.getEnvironment())) {
            builder.proxy(Proxy.NO_PROXY);
        }
    }
    
    @java.lang.Override()
    public boolean configLogEnable() {
        return false;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public RequestHandler configHandler() {
        return new HeaderHandler();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.franmontiel.persistentcookiejar.PersistentCookieJar configCookie() {
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public okhttp3.Interceptor[] configInterceptors() {
        return null;
    }
    
    /**
     * 添加参数
     *
     * @param chain chain
     * @param token token
     * @param url   url
     * @return Request
     */
    private final Request addHeader(Interceptor.Chain chain, java.lang.String token, okhttp3.HttpUrl url) {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("AccessToken", token);
        builder.header("Device", "android");
        builder.header("AppVersion", HttpHeaderUtils.INSTANCE.getAppVersion());
        builder.header("PhoneModel", HttpHeaderUtils.INSTANCE.getPhoneModel());
        builder.header("OsVersion", HttpHeaderUtils.INSTANCE.getOsVersion());
        builder.header("DeviceIdfaImei", HttpHeaderUtils.INSTANCE.getDeviceId());
        java.lang.String userId = SpUtils2.INSTANCE.getString("sp_current_user_id", "");
        builder.header("UserOnlyId", userId == null ? "" : userId);
        if (AccountUtils.INSTANCE.getUserInfoLiveData().getValue() != null) {
            java.lang.String path = url.url().getPath();
            if (!path.contains("thirdPartyLogin") && !path.contains("bindTel")) {
                if (AccountUtils.INSTANCE.getUserId() <= 0) {
                    builder.header("loginType", "2");
                } else {
                    UserInfoVo userInfo = AccountUtils.INSTANCE.getUserInfo();
                    builder.header("loginType", String.valueOf(userInfo.getLoginType()));
                }
            } else {
                builder.header("loginType", "1");
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        builder.header("Timestamp", String.valueOf(currentTimeMillis));
        builder.header("appid", HttpHeaderUtils.INSTANCE.getAppId());
        builder.header("sign", HttpHeaderUtils.INSTANCE.getSign(chain.request(), currentTimeMillis));
        // only the "mini" flavor pins secondClassId to 133, also as a query parameter
        if (!"institution".equals("mini")) {
            builder.header("secondClassId", String.valueOf(SecondClassConfig.INSTANCE.getSecondClassId()));
            return builder.url(url).build();
        }
        builder.header("secondClassId", "133");
        return builder.url(url.newBuilder().addQueryParameter("secondClassId", "133").build()).build();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final long getConnectTimeoutSecs() {
            return connectTimeoutSecs;
        }
        
        public final long getReadTimeoutSecs() {
            return readTimeoutSecs;
        }
        
        public final long getWriteTimeoutSecs() {
            return writeTimeoutSecs;
        }
    }
    
    public final class HeaderHandler implements RequestHandler {
        
        public HeaderHandler() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public okhttp3.Request handleRequest(@org.jetbrains.annotations.NotNull()
        okhttp3.Request request, @org.jetbrains.annotations.NotNull()
        okhttp3.Interceptor.Chain chain) {
            okhttp3.HttpUrl url = chain.request().url();
            java.lang.String token = AccountUtils.INSTANCE.getToken();
            return addHeader(chain, token, url);
        }
        
        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public okhttp3.Response handleResponse(@org.jetbrains.annotations.NotNull()
        okhttp3.Response response, @org.jetbrains.annotations.NotNull()
        okhttp3.Interceptor.Chain chain) throws java.io.IOException {
            if (401 == response.code()) {
                synchronized (AccountUtils.INSTANCE) {
                    if (AccountUtils.INSTANCE.getUserId() != 0) {
                        if (AccountUtils.INSTANCE.isLogin()) {
                            AccountUtils.INSTANCE.logout();
                        }
                        App.Companion.getApp().intentToLogin();
                    }
                }
                response.close();
                throw new ApiException("\u767b\u5f55\u5df2\u8fc7\u671f,\u8bf7\u91cd\u65b0\u767b\u5f55!");
            }
            ApiException exception;
            if (403 == response.code()) {
                exception = new ApiException("\u7981\u6b62\u8bbf\u95ee!");
            } else if (404 == response.code()) {
                exception = new ApiException("\u94fe\u63a5\u9519\u8bef");
            } else if (503 != response.code() && 502 != response.code()) {
                if (response.code() > 300) {
                    ResponseBody body = response.body();
                    java.lang.String bodyText = body.string();
                    if (NullChecks.INSTANCE.isNullOrEmpty(bodyText)) {
                        exception = new ApiException("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef!");
                    } else {
                        exception = new ApiException(bodyText);
                    }
                } else {
                    exception = null;
                }
            } else {
                exception = new ApiException("\u670d\u52a1\u5668\u5347\u7ea7\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff5e");
            }
            if (!NullChecks.INSTANCE.isNull(exception)) {
                response.close();
                throw exception;
            }
            return response;
        }
    }
}
