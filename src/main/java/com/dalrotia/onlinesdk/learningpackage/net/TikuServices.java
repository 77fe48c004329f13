/*
 * Declares two form-encoded POST calls served from APP_BASE_URL. Because their bodies are
 * FormBody, NwnCommonInterceptor appends appid, product, format and a sign computed over these
 * fields.
 */
package com.dalrotia.onlinesdk.learningpackage.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TikuServices {

    /**
     * product is sent by the caller here and appended again by the interceptor.
     */
    @FormUrlEncoded
    @POST(NwnHttpConstants.ZXING_QR)
    Call<String> zxingScan(@Field("userId") String userId,
                           @Field("url") String url,
                           @Field("product") int product,
                           @Field("phone") String phone);

    @FormUrlEncoded
    @POST(NwnHttpConstants.APP_UPDATE)
    Call<String> appUpdate(@Field("platform") String platform, @Field("user_id") String user_id, @Field("version") String version, @Field("store") String store);

}
