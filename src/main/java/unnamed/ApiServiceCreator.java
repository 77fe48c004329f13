/*
 * A contract for giving a base url and an OkHttp client, and for creating service instances.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface ApiServiceCreator {
    <T> T createService(Class<T> serviceClass);

    void initBaseUrl(String baseUrl, OkHttpClient okHttpClient);
}
