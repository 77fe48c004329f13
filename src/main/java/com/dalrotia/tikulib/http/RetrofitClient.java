/*
 * Builds an API client for one base URL and sends each request through one of two interceptors
 * that all clients share. The choice is made once at construction, by whether the base equals the
 * current youke base.
 */
package com.dalrotia.tikulib.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.ApiClient;

public class RetrofitClient extends ApiClient {
    public boolean isYoukeUrl;

    public static final Interceptor tokenizedInterceptor = new CommonInterceptor(); // 这是拦截器
    public static final Interceptor youkeInterceptor = new CommonYoukeInterceptor(); // 这是拦截器

    public RetrofitClient(String baseUrl) {
        // Computed once and never updated, so after changeServer an already built client keeps the
        // interceptor it started with.
        isYoukeUrl = TextUtils.equals(HttpConstants.APP_YOUKE_BASE_URL, baseUrl);

        attchBaseUrl(baseUrl);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isYoukeUrl) {
            return tokenizedInterceptor.intercept(chain);
        } else {
            return youkeInterceptor.intercept(chain);
        }
    }
}
