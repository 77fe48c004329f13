/*
 * Fetches the children of a picked cascading-filter item as the raw response text. load builds the
 * URL at once, with parent_id taken from select_id, followed by every entry of params as query
 * parameters. It then defers an empty JSON POST to the IO scheduler and delivers the body on the
 * main thread. One OkHttpClient is shared by all instances.
 */
package com.dalrotia.cp_filter.net;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiConfig;

/**
 * The requests of the cascading filter: the children of the picked item (select_id) of a filter
 * (id), answered as the raw body {code, message, data: {list: [{id, name, has_child}]}}.
 */
public class DataRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public Single<String> load(Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.parse(ApiConfig.BASE_URL + "apiv3/visitor/product/category/child").newBuilder()
                .addQueryParameter("parent_id", params.get("select_id"));
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        HttpUrl url = builder.build();
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx status fails the Single with the status code and message, and the
                // response is closed either way.
                if (!response.isSuccessful()) throw new RuntimeException(response.code() + " " + response.message());
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
