/*
 * Caches Retrofit service instances in a static map so each key is created once and then reused.
 * The plain key is the base URL, optionally followed by a suffix; services built by a custom
 * creator get "-json" appended. The suffix only keeps cache entries apart; services are still
 * built from the base URL alone.
 */
package unnamed;

import java.util.HashMap;

public class ServiceGenerator {
    public static final HashMap<String, Object> serviceCache = new HashMap<>();

    /**
     * The first call for a base URL fixes the service class stored under it, so each key must
     * always be used with the same interface.
     */
    public static <T> T getService(String baseUrl, Class<T> serviceClass) {
        if (serviceCache.get(baseUrl) == null) {
            serviceCache.put(baseUrl, new RetrofitBuilder(baseUrl).createService(serviceClass));
        }
        return (T) serviceCache.get(baseUrl);
    }

    public static <T> T getService(String baseUrl, String suffix, Class<T> serviceClass) {
        String key;
        if (suffix == null) {
            key = baseUrl;
        } else {
            key = baseUrl + suffix;
        }
        if (serviceCache.get(key) == null) {
            serviceCache.put(key, new RetrofitBuilder(baseUrl).createService(serviceClass));
        }
        return (T) serviceCache.get(key);
    }

    public static <T> T getServiceWithCreator(String baseUrl, String suffix, ServiceCreator serviceCreator, Class<T> serviceClass) {
        String key;
        if (suffix == null) {
            // With base "A" and suffix "B" the key is "AB-json", so it never collides with the
            // plain "AB" entry.
            key = baseUrl + "-json";
        } else {
            key = baseUrl + suffix + "-json";
        }
        if (serviceCache.get(key) == null) {
            serviceCache.put(key, serviceCreator.createRetrofit(baseUrl).createService(serviceClass));
        }
        return (T) serviceCache.get(key);
    }

    /**
     * getApiService and getService below return this same cached instance.
     */
    public static ApiService getDefaultService() {
        return getService(ApiConfig.BASE_URL, ApiService.class);
    }

    public static ApiService getApiService() {
        return getDefaultService();
    }

    public static ApiService getService() {
        return getDefaultService();
    }

    public interface ServiceCreator {
        ApiServiceCreator createRetrofit(String baseUrl);
    }
}
