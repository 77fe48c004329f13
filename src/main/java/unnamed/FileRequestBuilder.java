/*
 * Fluent builder that collects a URL, tag, headers, a file and its media type. build passes them,
 * with the inherited params, to a FileRequest and returns that request's build result.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

public class FileRequestBuilder extends RequestBuilderBase {

    public File file;
    public MediaType mediaType;

    public RequestBuilderBase setFile(File file) {
        this.file = file;
        return this;
    }

    public RequestBuilderBase setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public FileRequestBuilder addHeader(String key, String value) {
        // The headers map is created lazily and keeps insertion order. setHeaders replaces the
        // whole map, so later addHeader calls write into the map that was supplied.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    @Override
    public FileRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public FileRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public FileRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public RequestCall build() {
        return new FileRequest(url, tag, params, headers, file, mediaType).build();
    }
}
