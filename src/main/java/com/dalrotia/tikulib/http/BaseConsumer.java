/*
 * Turns a failure delivered through an RxJava Consumer into a code and a user message. accept
 * casts the item to Throwable and passes it to onFailed(Throwable). That method first skips
 * HttpExceptions whose request URL contains the url given at construction, then maps the exception
 * type to a way number. doHandleError turns that number into a code and a Chinese message for the
 * abstract onFailed(int, String). Subclasses implement that last method, and any override of
 * onFailed(Throwable) must call super.
 */
package com.dalrotia.tikulib.http;

import androidx.annotation.CallSuper;

import com.dalrotia.net.ResponseException;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.NetUtils;

import io.reactivex.functions.Consumer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

import unnamed.LogUtils2;

/**
 * 统一处理网络异常信息
 */
public abstract class BaseConsumer<T> implements Consumer<T> {


    /**
     * Substring matched against the failing request's URL; a match suppresses all handling and
     * logging for that failure. If it is null, contains throws inside the try, and handling
     * continues as if nothing matched.
     */
    public String url;

    public BaseConsumer(String url) {
        this.url = url;
    }

    @Override
    public void accept(T t) throws Exception {
        // Assumes T is a Throwable type; any other item type throws ClassCastException here.
        onFailed((Throwable) t);
    }

    public abstract void onFailed(int code, String msg);

    /**
     * 所有网络错误在此处理
     *
     * @param way 0 网络不给力 1 加载失败 2 服务器抢修 其他为加载失败
     */
    public void doHandleError(int way) {
        // Ways 0 and 2 each get their own code and message; way 1 and any other value both report
        // code 1 with the load-failed message.
        switch (way) {
            case 0:
                onFailed(0, "网络不给力，请检查你的网络设置");
                break;
            case 1:
                onFailed(1, "加载失败，请稍后重试");
                break;
            case 2:
                onFailed(2, "服务器好像出了点问题，正在全力抢修中...");
                break;
            default:
                onFailed(1, "加载失败，请稍后重试");
                break;
        }
    }

    /**
     * 异常处理总入口
     */
    @CallSuper
    public void onFailed(Throwable throwable) {
        //请求地址包含 url 时不处理
        try {
            // Only an HttpException whose raw response has a network response gets through this
            // chain; for any other throwable the cast or a null step throws, the trace is printed,
            // and handling goes on.
            String requestUrl = ((HttpException) throwable).response().raw().networkResponse().request().url().toString();
            if (requestUrl.contains(url)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (throwable instanceof ResponseException) {//错误码异常
            doHandleError(1);
        } else if (throwable instanceof HttpException) {//http请求异常
            int code = ((HttpException) throwable).code();
            // All HTTP status codes, including 401, 403 and 428, end in way 1.
            if (code == 401) {
                //会话过期
                doHandleError(1);
            } else if (code == 403) {
                doHandleError(1);
            } else if (code == 428) {
                doHandleError(1);
            } else {
                doHandleError(1);
            }
        } else if (throwable instanceof JSONException) {// json解析错误
            doHandleError(1);
        } else if (throwable instanceof UnknownHostException) {
            // An unresolvable host is reported as no network (way 0).
            doHandleError(0);
        } else if (throwable instanceof NoRouteToHostException) {
            // 没有路由 也就是服务器地址不存在
            doHandleError(1);
        } else if (throwable instanceof ConnectException) {
            // A refused connection counts as server trouble (way 2) while the device still has a
            // data connection, and as no network (way 0) otherwise.
            if (NetUtils.hasDataConnection(TikuSdkUtil.getApplication())) {
                doHandleError(2);
            } else {
                doHandleError(0);
            }
        } else if (throwable instanceof SocketException) {
            // ConnectException and NoRouteToHostException are subclasses of SocketException, so
            // they must stay checked above this branch or they would end here as way 0.
            doHandleError(0);
        } else if (throwable instanceof SocketTimeoutException) {
            // Socket连接/读取操作超时
            doHandleError(1);
        } else if (throwable instanceof FileNotFoundException) {
            // 未找到请求的文件
            doHandleError(1);
        } else if (throwable instanceof SSLHandshakeException) {
            // 握手异常
            doHandleError(1);
        } else if (throwable instanceof SSLException) {
            doHandleError(1);
        } else if (throwable instanceof IOException) {
            // SocketTimeoutException, FileNotFoundException and both SSL exceptions are
            // IOExceptions, so this branch only sees what the earlier checks leave.
            doHandleError(1);
        } else {
            doHandleError(1);
        }

        // Runs only when the url match did not return early, and after the subclass callback has
        // been called.
        LogUtils2.logWithTag("http", "------->throwable:" + throwable);
    }
}
