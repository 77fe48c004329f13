/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. rebuildRequest picks a
 * POST or GET path by method and logs the final URL; any other method passes through unchanged.
 * POST form bodies are rebuilt with appid, product, format and a sign over the original fields.
 * Multipart bodies only gain an Authorization header, and other POST bodies get the common form
 * fields only when empty. GET requests get common query parameters appended, then a sign over the
 * whole query.
 */
package com.dalrotia.onlinesdk.learningpackage.net;

import android.os.Build;
import android.text.TextUtils;

import com.dalrotia.onlinesdk.util.AppUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.AppConfig;
import unnamed.AppInitializer;
import unnamed.LogUtils2;
import unnamed.SignUtils;

/**
 * @Desc 统一拦截器：
 * 1.在请求中统一加header
 * 2.在请求中统一加入公共参数
 */
public class NwnCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = rebuildRequest(request);
        Response response = chain.proceed(newRequest);
        return response;
    }

    private Request rebuildRequest(Request request) {
        // If either rebuild throws, request keeps its original value, so the call still proceeds
        // with the unmodified request.
        try {
            if ("POST".equals(request.method())) {
                request = rebuildPostRequest(request);
            } else if ("GET".equals(request.method())) {
                request = rebuildGetRequest(request);
            }
        } catch (Exception e) {

        }
        LogUtils2.log("requestUrl: " + request.url().toString());
        return request;
    }

    /**
     * POST请求参数重新构建
     * 1.拼加公共参数
     * 2.对参数进行签名
     * 3.设置header
     */
    private Request rebuildPostRequest(Request request) {
        RequestBody oldRequestBody = null;
        RequestBody newRequestBody = null;
        Map<String, String> params = new HashMap<String, String>();

        oldRequestBody = request.body();
        // Each field is copied in order to both the builder and params. The sign covers only these
        // original fields, because it is computed before appid, product and format are added. A
        // repeated name keeps every copy in the body but only its last value in params.
        if (oldRequestBody instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            int size = oldFormBody == null ? 0 : oldFormBody.size();
            for (int i = 0; i < size; i++) {
                bodyBuilder.add(oldFormBody.name(i), oldFormBody.value(i));
                params.put(oldFormBody.name(i), oldFormBody.value(i));
            }
            String sign = SignUtils.sign(params);
            bodyBuilder.add("appid", AppConfig.getAppId());
            bodyBuilder.add("product", String.valueOf(AppConfig.getProduct()));
            bodyBuilder.add("format", "form");
            bodyBuilder.add("sign", sign);
            newRequestBody = bodyBuilder.build();
        } else if (oldRequestBody instanceof MultipartBody) {
            // Multipart uploads are returned early: they get the Authorization header but no
            // common fields and no sign.
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(AppInitializer.getToken()) ? AppInitializer.getToken() : "")
                    .build();
        } else {
            try {
                // params is still empty here, so this sign covers no fields at all.
                String sign = SignUtils.sign(params);
                FormBody formBody = new FormBody.Builder()
                        .add("appid", AppConfig.getAppId())
                        .add("product", String.valueOf(AppConfig.getProduct()))
                        .add("format", "form")
                        .add("sign", sign)
                        .build();
                // The common form replaces the body only when there is none or it is zero-length.
                // A non-empty body, or one reporting -1 for unknown length, is kept and
                // newRequestBody stays null.
                if (oldRequestBody == null || oldRequestBody.contentLength() == 0) {
                    newRequestBody = formBody;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // addHeader appends rather than replaces, and an empty string is sent when no token is
        // stored.
        if (newRequestBody != null) {
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(AppInitializer.getToken()) ? AppInitializer.getToken() : "")
                    .method(request.method(), newRequestBody)
                    .build();
        } else {
            return request.newBuilder()
                    .addHeader("Authorization", !TextUtils.isEmpty(AppInitializer.getToken()) ? AppInitializer.getToken() : "")
                    .build();
        }
    }

    /**
     * GET请求参数重新构建
     * 1.拼加公共参数
     * 2.对参数进行签名
     */
    private Request rebuildGetRequest(Request request) {
        String oldUrl = request.url().toString();
        int index = oldUrl.lastIndexOf("?");
        StringBuilder newUrl = new StringBuilder(oldUrl);
        // Without a query the URL gains "?" and then "&". For example, "h/p" becomes
        // "h/p?&appid=…", while "h/p?x=1" becomes "h/p?x=1&appid=…".
        if (index == -1) {
            newUrl.append("?");
        }

        //参数拼接
        newUrl.append("&");
        newUrl.append("appid");
        newUrl.append("=");
        newUrl.append(AppConfig.getAppId());
        newUrl.append("&");
        newUrl.append("product");
        newUrl.append("=");
        newUrl.append(AppConfig.getProduct());
        newUrl.append("&");
        newUrl.append("format");
        newUrl.append("=");
        newUrl.append("form");
        newUrl.append("&");
        newUrl.append("version");
        newUrl.append("=");
        newUrl.append(AppUtil.getSdkVersion());
        newUrl.append("&");
        newUrl.append("platform");
        newUrl.append("=");
        newUrl.append("Android");
        newUrl.append("&");
        newUrl.append("system");
        newUrl.append("=");
        newUrl.append(Build.VERSION.SDK_INT);

        try {
            String requestUrl = newUrl.toString();
            // The query is cut out from just after the "?". With no "?" (index -1), the start is
            // oldUrl.length()+1, which skips the appended "?". For "h/p?x=1", index is 3 and the
            // text "x=1&appid=…" is split, with the empty segment from "?&" skipped below.
            requestUrl = requestUrl.substring((index == -1 ? oldUrl.length() : index) + 1, requestUrl.length());
            String[] params = requestUrl.split("&");
            Map<String, String> necessaryParams = new HashMap<String, String>();
            for (String param : params) {
                if (param.isEmpty()) {
                    continue;
                }
                // Limit 2 keeps any "=" inside a value. A segment with no "=" makes
                // nameAndValue[1] throw; the catch then sends the URL without a sign.
                String[] nameAndValue = param.split("=", 2);
                necessaryParams.put(nameAndValue[0], nameAndValue[1]);
            }
            // Values are signed as they appear in the URL text, without decoding, and include both
            // the original query and the common parameters.
            String sign = SignUtils.sign(necessaryParams);
            newUrl.append("&");
            newUrl.append("sign");
            newUrl.append("=");
            newUrl.append(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // newBuilder keeps the method, headers and body. GET requests get no Authorization header
        // here.
        Request newRequest = request.newBuilder()
                .url(newUrl.toString())
                .build();
        return newRequest;
    }

}
