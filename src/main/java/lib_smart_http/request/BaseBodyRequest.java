/*
 * Base for requests that send a body, always built as a POST. When upJson has supplied a JSON
 * string, the parameters go onto the query string and the JSON becomes the body; otherwise the
 * parameters are sent as a form body.
 */
package lib_smart_http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 带请求体的请求：设置了 json 时发送 json，否则把参数作为表单发送。
 */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {
    protected String json;

    public BaseBodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        // Passing null switches back to form mode.
        this.json = json;
        return (R) this;
    }

    @Override
    protected Request.Builder generateRequest(HttpUrl.Builder urlBuilder) {
        RequestBody body;
        if (json != null) {
            // With a JSON body the parameters cannot be form fields, so they are added to the
            // query after any global parameters already on urlBuilder.
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            // With no parameters this is an empty form body, still sent as a POST.
            body = form.build();
        }
        return new Request.Builder().url(urlBuilder.build()).post(body);
    }
}
