// Stand-in for Umeng Share (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
