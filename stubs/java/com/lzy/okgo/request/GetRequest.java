// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members this app calls, on OkHttp 4.
package com.lzy.okgo.request;

public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
