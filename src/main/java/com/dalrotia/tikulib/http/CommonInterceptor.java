/*
 * Adds shared parameters, a sign and an Authorization header to each request before it is sent
 * through OkHttp. intercept passes the request to rebuildRequest, which sends POST to
 * rebuildPostRequest and GET to rebuildGetRequest and leaves other methods as they are. GET URLs
 * gain appid, version, platform and channel, then a sign from APPIDUtils.sortMap over all query
 * pairs, then format. Form POST bodies get the same fields through rebuildRequestBody.
 */
package com.dalrotia.tikulib.http;

import com.dalrotia.tikulib.sdk.TikuSdkConfig;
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
import unnamed.StringUtils;

/**
 * - 将公共参数加入到URL的查询参数里
 */
public class CommonInterceptor implements Interceptor {

    private Request rebuildRequest(Request request) {
        try {
            // PUT, DELETE and any other method go through with no header or parameter added.
            if ("POST".equals(request.method())) {
                // 对于 POST 请求，将公共参数加入到表单中
                request = rebuildPostRequest(request);
            } else if ("GET".equals(request.method())) {
                // 对于 GET 请求，将公共参数加入到 URL 的查询参数中
                 request = rebuildGetRequest(request);
            }
        } catch (Exception e) {
            // The assignment above never happened, so request still holds the unmodified original
            // and is sent without the common parameters or header.
            e.printStackTrace();
        }
        LogUtils2.log("requestUrl: " + request.url().toString());

        return request;
    }

    private Request rebuildGetRequest(Request request) {
        String url = request.url().toString();
        // The last '?' decides how the first pair is joined: "a/b" becomes "a/b?appid=…" and
        // "a/b?x=1" becomes "a/b?x=1&appid=…".
        int index = url.lastIndexOf("?");
        StringBuilder uBuilder = new StringBuilder(url);
        if (index == -1) {
            uBuilder.append("?");
            uBuilder.append(APP_ID).append("=").append(TikuSdkConfig.getAppId());
        } else {
            uBuilder.append("&");
            uBuilder.append(APP_ID).append("=").append(TikuSdkConfig.getAppId());
        }
        uBuilder.append("&").append(VERSION).append("=").append(SystemUtils.getSdkVersion());
        uBuilder.append("&").append(PLATFORM).append("=").append("Android");
        uBuilder.append("&").append(CHANNEL).append("=").append(TikuSdkConfig.getChannel());
        try {
            String fullUrl = uBuilder.toString();
            String sign = "";
            // Takes everything after the last '?', so the sign covers the caller's query pairs
            // plus the four appended ones; a value containing '=' contributes only its text up to
            // the second '=', and a repeated key keeps its last value.
            String[] strings = fullUrl.substring(fullUrl.lastIndexOf("?") + 1, fullUrl.length()).split("&");
            Map<String, Object> paramsForSign = new HashMap<>();
            for (String s : strings) {
                String[] split = s.split("=");
                // A pair without "=" or with an empty value is signed with an empty value.
                paramsForSign.put(split[0], split.length > 1 ? split[1] : "");
            }
            // If sortMap throws, the empty catch below drops both sign and format, while the four
            // common parameters stay in the URL.
            sign = APPIDUtils.sortMap(paramsForSign);

            // sign and format are appended after the pairs were collected, so neither is part of
            // what was signed.
            uBuilder.append("&").append(SIGN).append("=").append(sign);
            uBuilder.append("&").append(FORMAT).append("=").append("form");
        } catch (Exception e) {
        }
        // An empty token is sent as an empty Authorization header, and addHeader keeps any
        // Authorization header already on the request, so the request may carry two.
        return request.newBuilder().addHeader("Authorization", StringUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken()).url(uBuilder.toString()).build();
    }

    private Request rebuildPostRequest(Request request) {
        // 特殊接口的不能重建
        String url = request.url().toString();
        // These two endpoints keep their body unchanged and gain only the Authorization header,
        // with no Referer and no common parameters.
        if (url.equals(HttpConstants.APP_IIP_STUDY_RECORD + "r/v1/trainee/save")) {
            return request.newBuilder().addHeader("Authorization", StringUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken()).method(request.method(), request.body()).build();
        }

        if (url.equals(HttpConstants.APP_YOUKE_NEW_BASE_URL + "youkenew/exam/setList")) {
            return request.newBuilder().addHeader("Authorization", StringUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken()).method(request.method(), request.body()).build();
        }

        RequestBody body = request.body();
        // Multipart bodies, handled in the next branch, are passed on with the two headers added
        // but no common parameters.
        if (body instanceof FormBody) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            Map<String, Object> params = new HashMap<>();
            // 把原来的参数添加到新的构造器
            int formBodySize = formBody == null ? 0 : formBody.size();
            for (int i = 0; i < formBodySize; i++) {
                bodyBuilder.add(formBody.name(i), formBody.value(i));
                // The map mirrors the form so rebuildRequestBody can skip keys already present and
                // sign over all fields; a repeated name keeps its last value in the map, while the
                // body keeps every copy.
                params.put(formBody.name(i), formBody.value(i));
            }
            // 添加公共参数
            rebuildRequestBody(bodyBuilder, params);
            body = bodyBuilder.build();
        } else if (body instanceof MultipartBody) {
            // 对于上传图片等不做处理
            return request.newBuilder().addHeader("Authorization", StringUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken()).addHeader("Referer", "https://questions.example/apiv3/").build();
        } else {
            try {
                // Any other body, including a null or non-form one, is replaced by a form holding
                // only the common fields, so its original content is dropped.
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                Map<String, Object> params = new HashMap<>();
                rebuildRequestBody(bodyBuilder, params);
                body = bodyBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the two special endpoints, this path also adds a fixed Referer header.
        return request.newBuilder().addHeader("Authorization", StringUtils.isEmpty(LoginUtils.getToken()) ? "" : LoginUtils.getToken()).addHeader("Referer", "https://questions.example/apiv3/").method(request.method(), body).build();
    }

    private void rebuildRequestBody(FormBody.Builder bodyBuilder, Map<String, Object> params) {
        // 公共参数
        if (!params.containsKey(APP_ID)) {
            bodyBuilder.add(APP_ID, TikuSdkConfig.getAppId());
            params.put(APP_ID, TikuSdkConfig.getAppId());
        }
        if (!params.containsKey(VERSION)) {
            bodyBuilder.add(VERSION, SystemUtils.getSdkVersion());
            params.put(VERSION, SystemUtils.getSdkVersion());
        }
        if (!params.containsKey(PLATFORM)) {
            bodyBuilder.add(PLATFORM, "Android");
            params.put(PLATFORM, "Android");
        }
        if (!params.containsKey(CHANNEL)) {
            bodyBuilder.add(CHANNEL, "" + TikuSdkConfig.getChannel());
            params.put(CHANNEL, "" + TikuSdkConfig.getChannel());
        }

        // format and sign are appended every time, even if the caller already sent them; the sign
        // is computed over params, which holds the caller's fields and the four common ones but
        // not this format value.
        bodyBuilder.add(FORMAT, "form");
        bodyBuilder.add(SIGN, APPIDUtils.sortMap(params));
    }

    /**
     * Requests sharing this interceptor instance are rebuilt and sent independently of each other.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = rebuildRequest(chain.request());
        Response response = chain.proceed(request);
        return response;
    }

    /**
     * Parameter names used by both the GET and POST paths.
     */
    public final String APP_ID = "appid";

    public final String VERSION = "version";

    public final String PLATFORM = "platform";

    public final String CHANNEL = "channel";

    public final String FORMAT = "format";

    public final String SIGN = "sign";

}
