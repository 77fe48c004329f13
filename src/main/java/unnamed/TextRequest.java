/*
 * HTTP request whose body is either a given RequestBody or text/plain UTF-8 built from content.
 * getRequestBody picks or builds that body. createRequest sets the PUT, DELETE, HEAD or PATCH
 * method on the inherited builder and builds the OkHttp Request.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

public class TextRequest extends BaseHttpRequest {

    public RequestBody requestBody;

    public String method;

    public String content;

    /**
     * Shared by every instance; content is always sent as UTF-8 plain text.
     */
    public static MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain;charset=utf-8");

    public TextRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
        this.requestBody = requestBody;
        this.method = method;
        this.content = content;
    }

    @Override
    public Request createRequest(RequestBody requestBody) {
        // Uses the requestBody parameter, not the field. A method string other than the four below
        // is not set here, so the builder keeps whatever method it already had.
        if (method.equals("PUT")) {
            builder.put(requestBody);
        } else if (method.equals("DELETE")) {
            // DELETE may go with or without a body, depending on whether one was passed.
            if (requestBody == null) {
                builder.delete();
            } else {
                builder.delete(requestBody);
            }
        } else if (method.equals("HEAD")) {
            // HEAD sends no body, so any passed body is ignored.
            builder.head();
        } else if (method.equals("PATCH")) {
            builder.patch(requestBody);
        }
        return builder.build();
    }

    @Override
    public RequestBody getRequestBody() {
        // Only reports when neither a body nor content is given for a method OkHttp says needs a
        // body; the method still returns, possibly null.
        if (requestBody == null && TextUtils.isEmpty(content) && HttpMethod.requiresRequestBody(method)) {
            ErrorLog.report("requestBody and content can not be null in method:" + method);
        }
        if (requestBody == null && !TextUtils.isEmpty(content)) {
            // The built body is cached in the field, so later calls return the same object. For
            // example, content "hi" with no body gives a text/plain body of "hi".
            requestBody = RequestBody.create(TEXT_MEDIA_TYPE, content);
        }
        return requestBody;
    }
}
