/*
 * Fluent builder that gathers a URL, HTTP method, body, headers, cache key and tag, then passes
 * all of them to a TextRequest whose buildCall produces the Call2. Each setter returns this so
 * calls can be chained.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpRequestBuilder extends RequestBuilderBase {

    public String url;
    public String method;
    public RequestBody body;

    public HttpRequestBuilder(String url) {
        this.url = url;
    }

    public HttpRequestBuilder method(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder body(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    public Call2 build() {
        // Fields are read at this moment, so setters must be called before build; a null method or
        // body is passed on as is.
        return new TextRequest(body, method, url, cacheKey, tag, converter, headers).buildCall();
    }

    @Override
    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        // Replaces the map outright, discarding headers added earlier through addHeader.
        this.headers = headers;
        return this;
    }

    @Override
    public HttpRequestBuilder setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    @Override
    public HttpRequestBuilder addHeader(String key, String value) {
        if (headers == null) {
            // The map is created on the first added header; LinkedHashMap keeps insertion order,
            // and a repeated key overwrites the earlier value.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    @Override
    public HttpRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
