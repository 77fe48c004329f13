/*
 * API client bound to one base URL whose intercept hook hands every call to a single static
 * NwnCommonInterceptor, shared by all instances since it holds no fields.
 */
package com.dalrotia.tikulib.learningpackage.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.ApiClient;

public class NwnRetrofitClient extends ApiClient {

    public final static Interceptor tokenizedInterceptor = new NwnCommonInterceptor();

    public NwnRetrofitClient(String url) {
        attchBaseUrl(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
         Response response = tokenizedInterceptor.intercept(chain);
         return response;
    }

}
