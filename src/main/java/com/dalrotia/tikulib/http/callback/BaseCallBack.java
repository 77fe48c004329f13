/*
 * Adapts Retrofit's Callback into one success path and one failure path for subclasses. onResponse
 * hands every response to dispatchResponse, which passes only HTTP 200 on to the subclass's
 * dispatchHttpSuccess and wraps any other status in an HttpException. onFailure separates
 * cancelled calls, which go to onCancel (empty by default), from real errors. Real errors go
 * through the private onFailed(call, throwable), which sorts the throwable into type 0, 1 or 2 and
 * passes it to doHandleError, which ends in the subclass's onFailed(code, message).
 */
package com.dalrotia.tikulib.http.callback;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dalrotia.net.ResponseException;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.NetUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.LogUtils2;

/**
 * 接口 返回处理，包括请求成功和请求失败(网络异常或者返回码不对)
 */

public abstract class BaseCallBack<T> implements Callback<T> {

    /**
     * Final, so subclasses cannot skip the status check; they customise dispatchHttpSuccess
     * instead.
     */
    @Override
    public final void onResponse(retrofit2.Call<T> call, Response<T> response) {
        dispatchResponse(call, response);
    }

    /**
     * A cancelled call also reports a throwable here, so isCanceled is checked first to keep
     * cancellation out of the error messages; a null call counts as a plain failure.
     */
    @Override
    public final void onFailure(retrofit2.Call<T> call, Throwable t) {
        if (call != null && call.isCanceled()) {
            onCancel(call, t);
        } else {
            onFailed(call, t);
        }
    }

    /**
     * @param call       请求
     * @param throwable  异常
     */

    public void onCancel(@NonNull retrofit2.Call<T> call, Throwable throwable) {
    }

    /**
     * Only status 200 counts as success, so a 201 or 204 reply still goes to onFailed wrapped in
     * an HttpException.
     */
    private void dispatchResponse(retrofit2.Call<T> call, Response<T> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {//HTTP_OK
            dispatchHttpSuccess(call, response);
        } else {
            onFailed(call, new HttpException(response));
        }
    }

    /**
     * Receives only 200 responses; each subclass parses the body and decides whether to call
     * onSuccess.
     */
    public abstract void dispatchHttpSuccess(retrofit2.Call<T> call, Response<T> response);

    public abstract void onSuccess(retrofit2.Call<T> call, int errorCode, String msg, String data);

    /**
     * Final sink for every failure, reached through doHandleError with code 0, 1 or 2 and a fixed
     * user-facing message.
     */
    public abstract void onFailed(int code, String errorMsg);


    /**
     * Checks run top-down, so a subtype must come before its parent: SSLHandshakeException is also
     * an SSLException and an IOException, and ConnectException is also a SocketException.
     * UnknownHostException, SocketException, and a ConnectException with no data connection give
     * type 0. A ConnectException while a data connection exists gives type 2, and everything else
     * gives type 1. The throwable is logged only after the handler has run.
     */
    @CallSuper
    private void onFailed(retrofit2.Call<T> call, Throwable throwable) {
        if (throwable instanceof ResponseException) {
            doHandleError(1);

        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 401) {
                doHandleError(1);
            } else if (exception.code() == 403) {
                doHandleError(1);
            } else if (exception.code() == 428) {
                doHandleError(1);
            } else {
                doHandleError(1);
            }

        } else if (throwable instanceof JSONException) {
            doHandleError(1);

        } else if (throwable instanceof UnknownHostException) {
            doHandleError(0);

        } else if (throwable instanceof NoRouteToHostException) {
            doHandleError(1);
        } else if (throwable instanceof ConnectException) {
            // The device's data connection decides the type: 2 when a connection exists, 0 when
            // none does.
            if (NetUtils.hasDataConnection(
                    TikuSdkUtil.getApplication())) { // 有网络
                doHandleError(2);
            } else {
                doHandleError(0);
            }
        } else if (throwable instanceof SocketException) {
            doHandleError(0);

        } else if (throwable instanceof SocketTimeoutException) {
            doHandleError(1);
        } else if (throwable instanceof FileNotFoundException) {
            doHandleError(1);
        } else if (throwable instanceof SSLHandshakeException) {
            doHandleError(1);
        } else if (throwable instanceof SSLException) {
            doHandleError(1);
        } else if (throwable instanceof IOException) {
            doHandleError(1);
        } else {
            doHandleError(1);
        }
        LogUtils2.log("http", "------->throwable:" + throwable);
    }


    /**
     * Any type other than 0, 1 or 2 falls back to the same code and message as type 1; being
     * public, it also lets callers raise one of these messages directly.
     */
    public void doHandleError(int type) {
        switch (type) {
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

    private void judgeTheConnect(String host, Throwable throwable) {
        try {
            Runtime runtime = Runtime.getRuntime();//获取当前程序的运行进对象
            Process process = runtime.exec("ping -c 3 -w 10 " + "www.baidu.com");//实例化Process类的对象
            process.waitFor();//调用进程等待方法
        } catch (Exception e) {//捕获异常
            e.printStackTrace();
        }
    }
}
