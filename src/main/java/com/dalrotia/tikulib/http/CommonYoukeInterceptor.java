/*
 * Adds an auth-code header plus version and platform data to each request before it is sent
 * through OkHttp. GET URLs gain version, platform and the device API level as query parameters.
 * POST requests go through rebuildPostRequest, and other methods pass through untouched. No sign
 * is computed here, and any exception while rebuilding is printed, after which the original
 * request is sent.
 */
package com.dalrotia.tikulib.http;

import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.LogUtils2;
import unnamed.StringUtils;

/**
 * - 将公共参数加入到URL的查询参数里
 */
public class CommonYoukeInterceptor implements Interceptor {

    private Request rebuildRequest(Request request) {
        try {
            if ("POST".equals(request.method())) {
                // 对于 POST 请求，将公共参数加入到表单中
                request = rebuildPostRequest(request);
            } else if ("GET".equals(request.method())) {
                // 对于 GET 请求，将公共参数加入到 URL 的查询参数中
                request = rebuildGetRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils2.log("requestUrl: " + request.url().toString());

        return request;
    }

    private Request rebuildGetRequest(Request request) {
        String url = request.url().toString();
        int index = url.lastIndexOf("?");
        StringBuilder uBuilder = new StringBuilder(url);
        // The last '?' decides whether the first added pair starts the query or extends one that
        // is already there.
        if (index == -1) {
            uBuilder.append("?");
            uBuilder.append("version").append("=").append(SystemUtils.getSdkVersion());
        } else {
            uBuilder.append("&");
            uBuilder.append("version").append("=").append(SystemUtils.getSdkVersion());
        }
        uBuilder.append("&").append("platform").append("=").append("Android");
        // system carries the device's Android API level from Build.VERSION.SDK_INT.
        uBuilder.append("&").append("system").append("=").append(android.os.Build.VERSION.SDK_INT);
        // An empty auth code is sent as an empty auth-code header rather than left out.
        return request.newBuilder().addHeader("auth-code", StringUtils.isEmpty(LoginUtils.getAuthCode()) ? "" : LoginUtils.getAuthCode()).url(uBuilder.toString()).build();
    }

    private Request rebuildPostRequest(Request request) {

        Map<String, Object> params = new HashMap<>();
        RequestBody body = request.body();
        // A POST with any body returns here with only the auth-code header added and its body
        // unchanged.
        if (request.body() != null) {
            return request.newBuilder().addHeader("auth-code", StringUtils.isEmpty(LoginUtils.getAuthCode()) ? "" : LoginUtils.getAuthCode()).method(request.method(), request.body()).build();
        }

        if (body instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            // 把原来的参数添加到新的构造器
            int formBodySize = formBody == null ? 0 : formBody.size();
            for (int i = 0; i < formBodySize; i++) {
                bodyBuilder.add(formBody.name(i), formBody.value(i));
                params.put(formBody.name(i), formBody.value(i));
            }
            bodyBuilder.add("version", SystemUtils.getSdkVersion());
            bodyBuilder.add("platform", "Android");
            body = bodyBuilder.build();
        } else if (body instanceof MultipartBody) {
            return request.newBuilder().addHeader("auth-code", StringUtils.isEmpty(LoginUtils.getAuthCode()) ? "" : LoginUtils.getAuthCode()).build();
        } else {
            try {
                // With a null body this branch sends a form holding just version and platform.
                body = new FormBody.Builder().add("version", SystemUtils.getSdkVersion()).add("platform", "Android").build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The rebuilt body replaces the original while the request keeps its method.
        return request.newBuilder().addHeader("auth-code", StringUtils.isEmpty(LoginUtils.getAuthCode()) ? "" : LoginUtils.getAuthCode()).method(request.method(), body).build();
    }

    /**
     * No lock is held through chain.proceed, so requests through one instance may be sent
     * concurrently.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = rebuildRequest(chain.request());
        Response response = chain.proceed(request);
        return response;
    }

}
