/*
 * Creates API service instances and caches them by base URL, so repeated lookups for one URL
 * return the same object.
 */
package unnamed;

import java.util.HashMap;

public class ServiceLocator2 {

    // ==================================================================
    //                            Static Methods
    // ==================================================================
    public static ApiServiceCreator getServiceFactory(String url) {
        // Each call builds a new RetrofitBuilder; only getService caches what the builders create.
        return new RetrofitBuilder(url);
    }

    public static ExamApiService getPrimaryService() {
        return getService(ApiUrls.apiUrl, ExamApiService.class);
    }

    public static ExamApiService getSecondaryService() {
        return getService(ApiUrls.iipServiceUrl, ExamApiService.class);
    }

    public static <T> T getService(String url, Class<T> serviceClazz) {
        // The cache key is the URL alone, so one object is kept per URL regardless of
        // serviceClazz; the first class requested for a URL decides what is stored and returned
        // later.
        Object service = serviceCache.get(url);
        if (service == null) {
            service = getServiceFactory(url).createService(serviceClazz);
            serviceCache.put(url, service);
        }
        return (T) service;
    }

    // ==================================================================
    //                           Static Fields
    // ==================================================================
    public static final HashMap<String, Object> serviceCache = new HashMap<>();
}
