/*
 * Rewrites each outgoing POST and GET request before it is sent. It adds an Authorization header
 * carrying the login token, or an empty string when there is none, and appends the app's common
 * parameters plus a sign value computed by APPIDUtils.nwnSortMap. Form POST bodies are rebuilt
 * with appid, product, format and sign, and multipart bodies only get the header. GET URLs get
 * appid, product, format, version, platform and system, followed by a sign over every query
 * parameter. Requests with any other method pass through untouched.
 */
package com.dalrotia.tikulib.learningpackage.net;

import android.os.Build;
import android.text.TextUtils;

import com.dalrotia.tikulib.utils.APPIDUtils;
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
import unnamed.AppConfig;

/**
 * 带有token信息的拦截器
 */
public class NwnCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = rebuildRequest(request);
        return chain.proceed(request);
    }


    /**
     * Dispatches on the method name, and only exact "POST" and "GET" are rewritten.
     */
    private Request rebuildRequest(Request request) {
        try {
            if ("POST".equals(request.method())) {
                request = rebuildPostRequest(request);
            } else if ("GET".equals(request.method())) {
                request = rebuildGetRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils2.log("requestUrl: " + request.url().toString());
        return request;
    }

    private Request rebuildPostRequest(Request request) {
        Map<String, String> maps = new HashMap<>();
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            int formBodySize = formBody == null ? 0 : formBody.size();
            for (int i = 0; i < formBodySize; i++) {
                builder.add(formBody.name(i), formBody.value(i));
                maps.put(formBody.name(i), formBody.value(i));
            } //遍历原有data，添加参数

            // The sign covers only the original form fields, because appid, product, format and
            // sign are added after it is computed.
            String signStr = APPIDUtils.nwnSortMap(maps);
            builder.add("appid", AppConfig.getAppId());
            builder.add("product", String.valueOf(AppConfig.getProduct()));
            builder.add("format", "form");
            builder.add("sign", signStr);
            requestBody = builder.build();
        } else if (requestBody instanceof MultipartBody) {
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(LoginUtils.getToken()) ? LoginUtils.getToken() : "")
                    .build();
        } else {
            // A missing or empty body is replaced by a form body that holds only the common
            // parameters, signed over an empty map. Any other body, such as JSON, is kept.
            String signStr = "";
            try {
                signStr = APPIDUtils.nwnSortMap(maps);
                if (requestBody == null || requestBody.contentLength() == 0) {
                    requestBody = new FormBody.Builder()
                            .add("appid", AppConfig.getAppId())
                            .add("product", String.valueOf(AppConfig.getProduct()))
                            .add("format", "form")
                            .add("sign", signStr)
                            .build(); //增公共参数，验签
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A non-null body is reattached under the original method, so a rebuilt form body replaces
        // the old one.
        if (requestBody != null) {
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(LoginUtils.getToken()) ? LoginUtils.getToken() : "")
                    .method(request.method(), requestBody)
                    .build();
        } else {
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(LoginUtils.getToken()) ? LoginUtils.getToken() : "")
                    .build();
        }
    }

    private Request rebuildGetRequest(Request request) {
        String oldUrl = request.url().toString();
        int index = oldUrl.lastIndexOf("?");
        StringBuilder stringBuilder = new StringBuilder(oldUrl);
        // lastIndexOf decides the joiner: a URL with no "?" starts a query string, and a URL that
        // already has one gets "&".
        if (index == -1) {
            stringBuilder.append("?");
            stringBuilder.append("appid");
            stringBuilder.append("=");
            stringBuilder.append(AppConfig.getAppId());
        } else {
            stringBuilder.append("&");
            stringBuilder.append("appid");
            stringBuilder.append("=");
            stringBuilder.append(AppConfig.getAppId());
        }
        stringBuilder.append("&");
        stringBuilder.append("product");
        stringBuilder.append("=");
        stringBuilder.append(AppConfig.getProduct());
        stringBuilder.append("&");
        stringBuilder.append("format");
        stringBuilder.append("=");
        stringBuilder.append("form");
        // 添加版本号
        stringBuilder.append("&");
        stringBuilder.append("version");
        stringBuilder.append("=");
        stringBuilder.append(SystemUtils.getSdkVersion());
        stringBuilder.append("&");
        stringBuilder.append("platform");
        stringBuilder.append("=");
        stringBuilder.append("Android");
        stringBuilder.append("&");
        stringBuilder.append("system");
        stringBuilder.append("=");
        stringBuilder.append(Build.VERSION.SDK_INT);
        try {
            String url = stringBuilder.toString();
            // The map is rebuilt from the final URL text, so it holds the caller's own parameters
            // plus the six just added, as they appear in that text. A repeated key keeps its last
            // value.
            String paramsStr = url.substring(url.lastIndexOf("?") + 1, url.length());
            String[] ss = paramsStr.split("&");
            Map<String, String> params = new HashMap<>();
            for (String str : ss) {
                // The split limit of 2 keeps any later "=" inside the value. A pair with no "="
                // has no ss1[1], and the resulting exception skips the sign, so the URL is sent
                // unsigned.
                String[] ss1 = str.split("=", 2);
                params.put(ss1[0], ss1[1]);
            }
            //排序，签名
            String signStr = APPIDUtils.nwnSortMap(params);
            stringBuilder.append("&");
            stringBuilder.append("sign");
            stringBuilder.append("=");
            stringBuilder.append(signStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Authorization", TextUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken());
        request = builder.url(stringBuilder.toString()).build();
        return request;

    }
}
