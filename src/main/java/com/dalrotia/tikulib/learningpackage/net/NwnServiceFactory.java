/*
 * Hands out API service objects cached per base URL. The first request for a URL builds a new
 * NwnRetrofitClient and stores the service it creates, and later requests return the stored
 * object.
 */
package com.dalrotia.tikulib.learningpackage.net;

import com.dalrotia.tikulib.http.HttpConstants;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;

import java.util.HashMap;

public class NwnServiceFactory{

    public static final HashMap<String, Object> ApiServiceUrlMap = new HashMap<>();

    public static final <T> T getApiService(String url, Class<T> clazz) {
        // The cache key is the URL alone, so a later call with the same URL but another interface
        // gets the first service back, and the unchecked cast below then fails where it is used.
        if (ApiServiceUrlMap.get(url) == null) {
            NwnRetrofitClient retrofitClient = getClient(url);
            ApiServiceUrlMap.put(url, retrofitClient.createService(clazz));
        }
        return (T) ApiServiceUrlMap.get(url);
    }

    public static final NwnRetrofitClient getClient(String url) {
        NwnRetrofitClient retrofitClient = new NwnRetrofitClient(url);
        return retrofitClient;
    }

    public static final TikuServices getTiKuApiV2() {
        return getApiService(HttpConstants.APP_BASE_URL, TikuServices.class);
    }

    public static final PelvavexLearnPackageServices getLearnPackageApi() {
        return getApiService(HttpConstants.APP_LEARN_BASE_URL, PelvavexLearnPackageServices.class);
    }
}
