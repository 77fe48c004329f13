/*
 * An OkHttp interceptor that adds a fixed set of shared parameters (appid, version, cms_version,
 * platform, channel) plus a sign value to outgoing requests, and then attaches an SSO token header
 * when one is set. intercept hands each request to decorateRequest, which picks a path by HTTP
 * method. GET requests get the parameters appended to the query string. POST form bodies are
 * rebuilt with extra fields, other non-multipart POST bodies are reparsed as JSON and
 * reserialized, and anything else passes through. Parameter values come from
 * SdkGlobals.getUiParams(), read afresh on every use.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {


    /**
     * These parameter names are shared by the GET, form and JSON paths, so renaming one changes
     * the key sent on all of them.
     */
    public final String appIdKey = "appid";
    public final String versionKey = "version";
    public final String cmsVersionKey = "cms_version";
    public final String platformKey = "platform";
    public final String channelKey = "channel";
    public final String formatKey = "format";
    public final String signKey = "sign";


    /**
     * This Gson only serializes the rebuilt JSON map; parseJsonMap parses with its own configured
     * instance.
     */
    public Gson gson = new Gson();

    /**
     * Because the method is synchronized, the lock is held through chain.proceed as well, so
     * requests through one instance run one at a time, network wait included.
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request newRequest = decorateRequest(request);

        Response response = chain.proceed(newRequest);

        return response;
    }


    /**
     * 创建新的　request
     */
    private Request decorateRequest(Request request) {
        // Any exception from the rewriting falls back to an unmodified copy, including the
        // NullPointerException thrown when getUiParams() returns null. The token header below can
        // still be added to that copy.
        Request newRequest;
        try {
            if ("POST".equals(request.method())) {
                newRequest = addParamsToBody(request);
            } else if ("GET".equals(request.method())) {
                newRequest = appendParamsToUrl(request);
            } else {
                newRequest = request.newBuilder().build();
            }
        } catch (Exception e) {
            newRequest = request.newBuilder().build();
        }
        // The header step runs after the method branch and after the fallback, so it applies to
        // every method. OkHttp's addHeader adds another value rather than replacing an existing
        // header of that name.
        if (SdkGlobals.getUiParams()!=null&&SdkGlobals.getUiParams().ssoToken!=null) {
            newRequest = newRequest.newBuilder().addHeader("x-dalrotia-sso-gateway-token", SdkGlobals.getUiParams().ssoToken).build();
        }
        return newRequest;
    }

    private Request appendParamsToUrl(Request request) {
        //利用StringBuilder拼接公共参数
        String url = request.url().toString();
        StringBuilder sb = new StringBuilder(url);
        // The result is -1 when the URL has no query yet.
        int hasParam = url.lastIndexOf("?");

        // Without a query, "?" is followed at once by "&", giving e.g. "/p?&appid=...". The empty
        // piece this creates is skipped when the pairs are split below.
        if (hasParam == -1) {
            sb.append("?");
        }
        sb.append("&");
        sb.append(appIdKey).append("=").append(SdkGlobals.getUiParams().appid);
        sb.append("&");
        sb.append(versionKey).append("=").append(SdkGlobals.getUiParams().version);
        sb.append("&");
        sb.append(cmsVersionKey).append("=").append(SdkGlobals.getUiParams().cms_version);
        sb.append("&");
        sb.append(platformKey).append("=").append("Android");
        sb.append("&");
        sb.append(channelKey).append("=").append(SdkGlobals.getUiParams().changel);

        try {
            String oldUrl = sb.toString();
            // Signing starts just past the "?", whose index is url.length() when this method added
            // it and hasParam otherwise. So the caller's query pairs are signed together with the
            // five shared ones. Example: "/p?a=1" yields "a=1&appid=...&channel=...".
            String targetUrl = oldUrl.substring((hasParam == -1 ? url.length() : hasParam) + 1);

            String[] params = targetUrl.split("&");

            Map<String, Object> paramsMap = new HashMap<>();
            for (String param : params) {
                if (param.isEmpty()) {
                    continue;
                }
                // A piece with no "=" leaves pair[1] out of range. The catch then leaves sign and
                // format off while the shared parameters stay. A key repeated in the query keeps
                // only its last value in the signed map.
                String[] pair = param.split("=");
                paramsMap.put(pair[0], pair[1]);
            }

            String sign = SignatureUtils2.sign(paramsMap);
            // sign and format are appended after signing, so neither one is part of the signed
            // map.
            sb.append("&");
            sb.append(signKey).append("=").append(sign);
            sb.append("&");
            sb.append(formatKey).append("=").append("form");

        } catch (Exception e) {
            //签名失败时不追加sign与format
        }

        return request.newBuilder().url(sb.toString())
                .build();
    }

    /**
     * The runtime type of the body picks the path. decorateRequest only calls this for POST, so
     * the method kept at the end is always POST.
     */
    private Request addParamsToBody(Request request) throws IOException {
        //两种请求：
        // 1.KV键值对类型:addFormParams
        // 2.Json数据类型:addJsonParams

        request.url();
        RequestBody newRequestBody = null;

        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            //非multipart/form-data请求；
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
//            申明Map集合，集合key存参数名，value存参数值
            Map<String, Object> paramsMap = new HashMap<>();
            // paramsMap mirrors the copied fields so addFormParams can tell which shared keys the
            // caller already set. A repeated field name is copied twice into the builder but
            // appears once in the map, with its last value.
            int size = formBody == null ? 0 : formBody.size();

            for (int i = 0; i < size; i++) {
                formBuilder.add(formBody.name(i), formBody.value(i));
                paramsMap.put(formBody.name(i), formBody.value(i));
            }
//            添加公共Form参数
            addFormParams(formBuilder, paramsMap);
            newRequestBody = formBuilder.build();
        } else if (requestBody instanceof MultipartBody) {
            //请求是上传文件表单（multipart/form-data请求）
            return request.newBuilder().build();
        } else if (requestBody instanceof RequestBody) {
            // Every other non-null body is treated as JSON: it is written into a ByteBufferSink,
            // read back as text, and parsed into a map of its top-level fields.
            ByteBufferSink bbk = new ByteBufferSink();
            requestBody.writeTo(bbk);
            String bodyJson = bbk.toText();
//            添加公共Json参数
            Map<String, Object> paramsMap = new HashMap<>();
            HashMap<String, Object> map = parseJsonMap(bodyJson);
            addJsonParams(map);

            String bodyJsonResult = gson.toJson(map);
            // The rebuilt body always carries the JSON media type and is sent with POST, whatever
            // content type the original body had.
            newRequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    bodyJsonResult);

            return request.newBuilder()
                    .post(newRequestBody)
                    .build();
        } else {
            // A null body fails every instanceof test and reaches this branch, which builds a form
            // holding only the shared parameters, format and sign.
            try {
                FormBody.Builder formBuilder = new FormBody.Builder();
                Map<String, Object> paramsMap = new HashMap<>();
                addFormParams(formBuilder, paramsMap);
                newRequestBody = formBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return request.newBuilder()
                .method(request.method(), newRequestBody)
                .build();
    }

    /**
     * 添加公共请求参数
     */
    private void addFormParams(FormBody.Builder builder, Map<String, Object> paramsMap) {
        // Each shared key is added only when the caller did not supply it, so caller values win.
        // The map gets the same entry so that the signature covers it.
        if (!paramsMap.containsKey(appIdKey)) {
            builder.add(appIdKey, SdkGlobals.getUiParams().appid);
            paramsMap.put(appIdKey, SdkGlobals.getUiParams().appid);
        }
        if (!paramsMap.containsKey(versionKey)) {
            builder.add(versionKey, SdkGlobals.getUiParams().version);
            paramsMap.put(versionKey, SdkGlobals.getUiParams().version);
        }

        if (!paramsMap.containsKey(cmsVersionKey)) {
            builder.add(cmsVersionKey, SdkGlobals.getUiParams().cms_version);
            paramsMap.put(cmsVersionKey, SdkGlobals.getUiParams().cms_version);
        }

        if (!paramsMap.containsKey(platformKey)) {
            builder.add(platformKey, "Android");
            paramsMap.put(platformKey, "Android");
        }

        if (!paramsMap.containsKey(channelKey)) {
            // The + "" turns the channel into a String, so a null changel is sent as the text
            // "null".
            builder.add(channelKey, SdkGlobals.getUiParams().changel + "");
            paramsMap.put(channelKey, SdkGlobals.getUiParams().changel + "");
        }
        // format and sign are always added, even when the caller sent them. The sign is computed
        // over the caller's fields plus the five shared ones, without format.
        builder.add(formatKey, "form");
        builder.add(signKey, SignatureUtils2.sign(paramsMap));
    }

    /**
     * This follows the same rule as addFormParams on a parsed JSON map: fill in only the missing
     * shared keys, then store a sign computed over the whole map. Unlike the form and GET paths,
     * it adds no format field.
     */
    private void addJsonParams(HashMap map) {

        if (!map.containsKey(appIdKey)) {
            map.put(appIdKey, SdkGlobals.getUiParams().appid);
        }
        if (!map.containsKey(versionKey)) {
            map.put(versionKey, SdkGlobals.getUiParams().version);
        }

        if (!map.containsKey(cmsVersionKey)) {
            map.put(cmsVersionKey, SdkGlobals.getUiParams().cms_version);
        }

        if (!map.containsKey(platformKey)) {
            map.put(platformKey, "Android");
        }

        if (!map.containsKey(channelKey)) {
            map.put(channelKey, SdkGlobals.getUiParams().changel + "");
        }
        String sign = SignatureUtils2.sign(map);
        map.put(signKey, sign);
    }

    /**
     * json字符串转化为Map集合
     */
    private HashMap<String, Object> parseJsonMap(String json) {
        // The custom deserializer keeps each top-level value as its JsonElement instead of
        // converting it to Java types. As a result, a number such as 1 is written back as 1 rather
        // than 1.0 when the map is serialized again.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<HashMap<String, Object>>() {
                                     }.getType(),
                        new JsonDeserializer<HashMap<String, Object>>() {
                            @Override
                            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                                HashMap<String, Object> treeMap = new HashMap<>();

                                // getAsJsonObject throws for a JSON array or primitive body, and
                                // that exception ends in decorateRequest's catch.
                                JsonObject jsonObject = json.getAsJsonObject();
                                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                                for (Map.Entry<String, JsonElement> entry : entrySet) {
                                    treeMap.put(entry.getKey(), entry.getValue());
                                }

                                return treeMap;
                            }
                        }).create();
        // Gson returns null for an empty body. The null map then fails in addJsonParams, which
        // also ends with the unmodified request.
        HashMap<String, Object> myMap = gson.fromJson(json,
                new TypeToken<HashMap<String, Object>>() {
                }.getType());

        return myMap;
    }
}
