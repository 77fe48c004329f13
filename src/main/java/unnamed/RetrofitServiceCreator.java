/*
 * Builds a Retrofit instance that returns raw scalar bodies and uses it to create service proxies.
 * initBaseUrl must run before createService, because retrofit is null until then.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitServiceCreator implements ApiServiceCreator {
    public Retrofit retrofit;

    public RetrofitServiceCreator() {
    }

    @Override
    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    @Override
    public void initBaseUrl(String baseUrl, OkHttpClient okHttpClient) {
        // Each call replaces the instance, while services created earlier keep using the old one.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())//请求接口返回数据时候，不再需要实体类了，直接返回原始类型如String，将返回数据转化为String类型
                .client(okHttpClient)
                .build();
    }
}
