/*
 * Hands out API service instances, creating each one on its first request and reusing it
 * afterwards. Each getter reads its base URL from HttpConstants at call time. After changeServer,
 * the next call builds and caches a service for the new URL, while entries for old URLs stay in
 * the map.
 */
package com.dalrotia.tikulib.http;

import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;

import java.util.HashMap;

/**
 * Caches one service per base URL and service class (in Local mode several bases share one URL).
 */
public class RetrofitServiceFactory {

    public static final HashMap<String, Object> ApiServiceUrlMap = new HashMap<>();

    public static PelvavexServices getNormalApi() {
        return getApiService(HttpConstants.APP_BASE_URL, PelvavexServices.class);
    }

    public static PelvavexLearnPackageServices getLearnPackageApi() {
        return getApiService(HttpConstants.APP_LEARN_BASE_URL, PelvavexLearnPackageServices.class);
    }

    public static PelvavexYoukeService getYoukeApi() {
        return getApiService(HttpConstants.APP_YOUKE_BASE_URL, PelvavexYoukeService.class);
    }

    public static PelvavexYoukeNewService getYouKeNewApi() {
        return getApiService(HttpConstants.APP_YOUKE_NEW_BASE_URL, PelvavexYoukeNewService.class);
    }

    public static PelvavexYoukeNewService getStudyRecord() {
        return getApiService(HttpConstants.APP_IIP_STUDY_RECORD, PelvavexYoukeNewService.class);
    }

    public static <T> T getApiService(String baseUrl, Class<T> cls) {
        // The key is the base URL and class name joined with no separator, so the same class under
        // two equal URLs resolves to one entry.
        if (ApiServiceUrlMap.get(baseUrl + cls.getName()) == null) {
            RetrofitClient retrofitClient = new RetrofitClient(baseUrl);
            ApiServiceUrlMap.put(baseUrl + cls.getName(), retrofitClient.createService(cls));
        }

       // Unchecked cast of the stored object; each entry this method puts came from createService
       // for the class named in its key.
       return (T)ApiServiceUrlMap.get(baseUrl + cls.getName());
    }
}
