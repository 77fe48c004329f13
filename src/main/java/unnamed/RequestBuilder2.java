/*
 * A fluent builder that collects an id, tag, headers, url and media type, with each setter
 * returning this so calls can be chained. build hands all of them to a new OkHttpRequest and
 * returns the Request2 that it builds.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

public class RequestBuilder2 extends RequestBuilderBase
{
    public String url;
    public MediaType mediaType;

    public RequestBuilder2 setMediaType(MediaType mediaType)
    {
        this.mediaType = mediaType;
        return this;
    }

    public RequestBuilder2 setUrl(String url)
    {
        this.url = url;
        return this;
    }

    @Override
    public Request2 build()
    {
        return new OkHttpRequest(id, tag, params, headers, url, mediaType).build();
    }

    @Override
    public RequestBuilder2 setHeaders(Map<String, String> headers) {
        // Replaces the whole map, dropping headers added earlier with addHeader. Later addHeader
        // calls write into the map passed here.
        this.headers=headers;
        return this;
    }

    @Override
    public RequestBuilder2 setId(String id) {
        this.id=id;
        return this;
    }

    @Override
    public RequestBuilder2 addHeader(String key, String val) {
        // The map is created on first use as a LinkedHashMap, which keeps insertion order. A
        // repeated key overwrites the earlier value.
        if (this.headers== null) {
            this.headers = new LinkedHashMap<String, String>();
        }
        this.headers.put(key, val);
        return this;
    }

    @Override
    public RequestBuilder2 setTag(Object tag) {
        this.tag=tag;
        return this;
    }



}
