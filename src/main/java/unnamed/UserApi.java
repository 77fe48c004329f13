/*
 * Declares the Retrofit endpoints for user accounts: verification codes, several kinds of login,
 * password and phone changes, reading and updating the profile, avatar upload, study-center areas,
 * chat signatures, single sign-on and push-token registration. Every method returns an RxJava
 * Single, mostly of BaseJson wrapping the payload, while the push-token calls return BaseData.
 * Relative paths resolve against the Retrofit base URL. The single sign-on calls and the Direct
 * push-token calls use absolute URLs, so they go to that host instead. Request bodies are either
 * prebuilt RequestBody objects or Gson JsonObject and JsonArray values.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvavex.mini.model.data.AddressShopEntity;
import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.ImSigInfo;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.model.data.MisStudyCenterEntity;
import com.pelvavex.mini.model.data.SsoInfo;
import com.pelvavex.mini.model.data.TeacherStudyCenterEntity;
import com.pelvavex.mini.model.data.UserInfoVo;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * In a multipart request the single Part must carry its own form name and content type,
     * because the annotation gives neither.
     */
    @Multipart
    @POST("app/short/appUser/updateHeadImg")
    @NotNull
    Single<BaseJson<String>> uploadHeadImage(@Part @NotNull MultipartBody.Part part);

    @GET("app/short/userProject/count")
    @NotNull
    Single<BaseJson<String>> getColumnCount();

    @GET("app/auth/foruser/sendValidateCode")
    @NotNull
    Single<BaseJson<String>> sendValidateCode(@Query("phone") @NotNull String phone);

    /**
     * Like the other auth calls here, the body is an opaque RequestBody whose JSON fields the
     * caller builds.
     */
    @POST("app/auth/foruser/quickLogin")
    @NotNull
    Single<BaseJson<LoginInfo>> quickLogin(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/updatePassword")
    @NotNull
    Single<BaseJson<String>> updatePassword(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/login")
    @NotNull
    Single<BaseJson<LoginInfo>> login(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/updateTelphone")
    @NotNull
    Single<BaseJson<LoginInfo>> updateTelephone(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/forgetPassword")
    @NotNull
    Single<BaseJson<String>> forgetPassword(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/checkValidateCode")
    @NotNull
    Single<BaseJson<String>> checkValidateCode(@Body @NotNull RequestBody requestBody);

    /**
     * Takes no parameters, so the POST is sent with an empty body.
     */
    @POST("app/auth/foruser/logout")
    @NotNull
    Single<BaseJson<String>> logout();

    @GET("app/short/appUser/findServiceId")
    @NotNull
    Single<BaseJson<String>> getServiceId();

    @POST("app/auth/foruser/thirdPartyLogin")
    @NotNull
    Single<BaseJson<LoginInfo>> thirdPartyLogin(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/bindThirdParty")
    @NotNull
    Single<BaseJson<Object>> bindThirdParty(@Body @NotNull RequestBody requestBody);

    /**
     * Unlike the other logins, visitor login returns the user profile directly instead of
     * LoginInfo.
     */
    @POST("app/auth/foruser/visitorLogin")
    @NotNull
    Single<BaseJson<UserInfoVo>> visitorLogin(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/bindTel")
    @NotNull
    Single<BaseJson<LoginInfo>> bindTel(@Body @NotNull RequestBody requestBody);

    @POST("app/auth/foruser/loginByOneKeyToken")
    @NotNull
    Single<BaseJson<LoginInfo>> loginByOneKeyToken(@Body @NotNull JsonObject jsonObject);

    @GET("app/short/userAddress/getAreaName")
    @NotNull
    Single<BaseJson<AddressShopEntity>> getAreaName(@Query("adcode") @NotNull String adcode);

    /**
     * The empty path makes the request go to the base URL itself.
     */
    @GET("")
    @NotNull
    Single<BaseJson<UserInfoVo>> getUserInfo();

    @POST("app/short/appUser/updateUserInfo")
    @NotNull
    Single<BaseJson<String>> updateUserInfo(@Body @NotNull RequestBody requestBody);

    @GET("app/short/orgAddress/getAreaList")
    @NotNull
    Single<BaseJson<List<TeacherStudyCenterEntity>>> getAreaList(@Query("areaId") @NotNull String areaId);

    /**
     * misAccount goes in the URL query, while the area list is sent as the JSON array body.
     */
    @POST("app/short/learningCenter/bindMisAndAreaId")
    @NotNull
    Single<BaseJson<Object>> bindMisToAreaId(@Query("misAccount") @NotNull String misAccount, @Body @NotNull JsonArray jsonArray);

    @GET("app/short/learningCenter/queryArea")
    @NotNull
    Single<BaseJson<MisStudyCenterEntity>> queryStudyCenterArea();

    @GET("app/short/im/getUserSig")
    @NotNull
    Single<BaseJson<ImSigInfo>> getImSig();

    /**
     * Both single sign-on calls take a JsonObject and return SsoInfo and differ only in host; the
     * caller decides which one is used.
     */
    @POST("https://sso.portal.example/user/login")
    @NotNull
    Single<BaseJson<SsoInfo>> loginSsoAlt(@Body @NotNull JsonObject jsonObject);

    @POST("https://sso.t.portal.example/user/login")
    @NotNull
    Single<BaseJson<SsoInfo>> loginSso(@Body @NotNull JsonObject jsonObject);

    @POST("push/token")
    @NotNull
    Single<BaseData> registerPushToken(@Body @NotNull JsonObject jsonObject);

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "push/token", hasBody = true)
    @NotNull
    Single<BaseData> unregisterPushToken(@Body @NotNull JsonObject jsonObject);

    /**
     * Same path as registerPushToken, but given as an absolute URL with its own host and port, so
     * the base URL is not used.
     */
    @POST("http://203.0.113.10:8029/push/token")
    @NotNull
    Single<BaseData> registerPushTokenDirect(@Body @NotNull JsonObject jsonObject);

    @HTTP(method = "DELETE", path = "http://203.0.113.10:8029/push/token", hasBody = true)
    @NotNull
    Single<BaseData> unregisterPushTokenDirect(@Body @NotNull JsonObject jsonObject);
}
