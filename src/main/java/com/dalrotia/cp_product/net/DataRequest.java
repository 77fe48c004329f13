/*
 * Builds and sends the POST requests of a products view through one shared OkHttp client, and each
 * call returns the raw response body as a Single. getProductList adds paging to a URL the caller
 * gives. The other calls build their URL from the configured base plus a fixed path, with all
 * parameters in the query string and a JSON body. post runs each call on an I/O thread, delivers
 * on the main thread and turns a non-2xx answer into an error.
 */
package com.dalrotia.cp_product.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import com.dalrotia.cp_product.data.OptionCategoryEntity;
import com.google.gson.Gson;
import unnamed.ApiConfig;

/**
 * The requests of a products view. Each answer is the raw body {code, message, data}; the list is
 * read page by page, pageIndex being the next page to ask for (a refresh asks for page 1).
 */
public class DataRequest {

    /**
     * One client serves every instance, so all requests share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public int pageIndex = 1;
    public int pageSize = 20;

    public Single<String> getProductList(String url, Map<String, String> params, JSONObject body, boolean isRefresh) {
        // A refresh starts again from page 1; otherwise whatever pageIndex the caller left is
        // sent.
        if (isRefresh) pageIndex = 1;
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder()
                .addQueryParameter("page", String.valueOf(pageIndex))
                .addQueryParameter("page_size", String.valueOf(pageSize));
        // Caller parameters follow page and page_size in the query.
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return post(builder.build(), body);
    }

    public Single<String> queryIsBuy(Map<String, String> params) {
        return post(url("apiv3/visitor/product/buy/status", params), new JSONObject());
    }

    public Single<String> createOrder(Map<String, String> params) {
        return post(url("apiv3/visitor/product/order", params), new JSONObject());
    }

    /** Asks for the bought course, after the order's loadingTime (ms) has passed. */
    public Single<String> offerCourse(Map<String, String> params, long loadingTime) {
        // delaySubscription holds back the subscription itself, so the request is not built until
        // loadingTime ms after subscribing.
        return post(url("apiv3/visitor/product/course", params), new JSONObject())
                .delaySubscription(loadingTime, TimeUnit.MILLISECONDS);
    }

    /** The category tree of a product component's option, the user's added categories marked. */
    public Single<OptionCategoryEntity> loadOptionCategory(int productComponentId, int selectOptionId, int userId) {
        Map<String, String> params = new HashMap<>();
        params.put("product_component_id", String.valueOf(productComponentId));
        params.put("select_option_id", String.valueOf(selectOptionId));
        params.put("user_id", String.valueOf(userId));
        return post(url("apiv3/visitor/product/option/category", params), new JSONObject()).map(body -> {
            JSONObject json = new JSONObject(body);
            // A non-zero code becomes an error carrying the server's message.
            if (json.optInt("code") != 0) throw new RuntimeException(json.optString("message"));
            JSONObject data = json.optJSONObject("data");
            // A missing data object is parsed as {}, which gives an entity with no fields filled
            // from the server.
            return new Gson().fromJson(data == null ? "{}" : data.toString(), OptionCategoryEntity.class);
        });
    }

    /** Saves the user's added categories, in their order; the answer is not waited for. */
    public void saveSelectedOptions(int productComponentId, int selectOptionId, int userId, String phone, List<Integer> ids) {
        Map<String, String> params = new HashMap<>();
        params.put("product_component_id", String.valueOf(productComponentId));
        params.put("select_option_id", String.valueOf(selectOptionId));
        params.put("user_id", String.valueOf(userId));
        params.put("phone", phone);
        JSONObject body = new JSONObject();
        try {
            // The JSON array keeps the order of the list.
            body.put("ids", new JSONArray(ids));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // Subscribing starts the request; both callbacks are empty, so nothing is done with the
        // answer or with an error.
        post(url("apiv3/visitor/product/option/save", params), body).subscribe(s -> { }, e -> { });
    }

    private static HttpUrl url(String path, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.parse(ApiConfig.BASE_URL + path).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return builder.build();
    }

    private static Single<String> post(HttpUrl url, JSONObject body) {
        // fromCallable defers the work, so each subscription sends its own request.
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx status fails with the code and the status message. try-with-resources
                // closes the response in either case.
                if (!response.isSuccessful()) throw new RuntimeException(response.code() + " " + response.message());
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
