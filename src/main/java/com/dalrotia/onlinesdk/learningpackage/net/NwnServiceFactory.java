/*
 * Creates Retrofit service proxies and caches them in a static map keyed by base URL alone. The
 * first request for a URL builds a new client and service; later requests for that URL return the
 * cached object, cast to the requested type.
 */
package com.dalrotia.onlinesdk.learningpackage.net;

import java.util.HashMap;

public class NwnServiceFactory {
    // 按baseUrl缓存已创建的服务实例
    public static final HashMap<String, Object> ApiServiceUrlMap = new HashMap<String, Object>();

    public static final <T> T getApiService(String servicesUrl, Class<T> service) {
        if (ApiServiceUrlMap.get(servicesUrl) == null) {
            NwnRetrofitClient retrofitClient = getClient(servicesUrl);
            ApiServiceUrlMap.put(servicesUrl, retrofitClient.createService(service));
        }
        return (T) ApiServiceUrlMap.get(servicesUrl);
    }

    public static final NwnRetrofitClient getClient(String servicesUrl) {
        return new NwnRetrofitClient(servicesUrl);
    }

    /**
     * Reads APP_BASE_URL on every call. After changeServer a different URL builds and caches a new
     * service, while the old entry stays in the map.
     */
    public static final TikuServices getTiKuApiV2() {
        return getApiService(NwnHttpConstants.APP_BASE_URL, TikuServices.class);
    }
}
