/*
 * Turns an HTTP response body into an ApiResult for an RxJava map step, choosing a path from the
 * Type given at construction. When that type is parameterized with an ApiResult raw type, the body
 * is first read as ApiOnLineClassResult to check its code, and only then parsed whole into the
 * target type with a plain Gson; when the final type is not a List and the data type is String,
 * the raw text becomes the data. Otherwise parseJson reads code, data and msg with JSONObject, and
 * data is decoded by the configured Gson into the data class. Both parsing branches close the body
 * in a finally block.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Function;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import lib_smart_http.api.ApiOnLineClassResult;
import lib_smart_http.model.ApiResult;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResultConverter<T> implements Function<ResponseBody, ApiResult<T>> {
    public Gson gson;
    public Type type;

    public ApiResultConverter(Type type) {
        // Skips final, transient and static fields and writes nulls out; this instance only
        // decodes data on the non-parameterized path, while the parameterized path builds a plain
        // new Gson.
        gson = new GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .create();

        this.type = type;
    }


    @Override
    public ApiResult<T> apply(ResponseBody responseBody) {
        ApiResult apiResult = new ApiResult();
        apiResult.setCode(-1);//默认非0

        if (type instanceof ParameterizedType) {//带类型的对象
            // The raw type must be ApiResult or a subclass; otherwise nothing is read and the
            // result keeps code -1 with an error message.
            if (ApiResult.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {//判断是否可分配
                Type type1 = ((ParameterizedType) type).getActualTypeArguments()[0];
                Class dataType = GenericTypes.getTypeArgument(type1, 0);
                Class finalType = GenericTypes.getTypeArgument(type, 0);

                try {
                    String json = responseBody.string();
                    // The raw body becomes the data only when the final type is not a List and the
                    // data type is String; any other combination goes through Gson.
                    if (List.class.isAssignableFrom(finalType) || !dataType.equals(String.class)) {
                        Gson gson2 = new Gson();
                        ApiOnLineClassResult apiOnLineClassResult = gson2.fromJson(json,ApiOnLineClassResult.class);
                        // A non-zero code short-circuits: only its code and msg are copied, and
                        // the data is never decoded into the target type.
                        if (apiOnLineClassResult.getCode() == 0) {
                            ApiResult baseInfo = gson2.fromJson(json, type);
                            if (baseInfo != null) {
                                // A successful parse replaces the default result object entirely,
                                // including its code.
                                apiResult = baseInfo;
                            } else {
                                apiResult.setMsg("json is null");
                            }

                        } else {
                            apiResult.setMsg(apiOnLineClassResult.getMsg());
                            apiResult.setCode(apiOnLineClassResult.getCode());
                        }

                    } else {
                        apiResult.setData(json);
                        apiResult.setCode(0);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any read or parse failure on this path ends with code 5001 and a fixed
                    // message.
                    apiResult.setMsg("服务器数据异常");
                    apiResult.setCode(5001);
                } finally {
                    responseBody.close();
                }
            } else {
                apiResult.setMsg("ApiResult.class.isAssignableFrom(cls) err!!");
            }
        } else {//无泛型
            try {
                String json = responseBody.string();
                Class dataType = GenericTypes.getTypeArgument(type, 0);
                if (dataType.equals(String.class)) {
                    // parseJson fills apiResult in place and returns it, so parsed and apiResult
                    // are the same object; an empty body gives null.
                    ApiResult parsed = parseJson(json, apiResult);
                    if (parsed != null) {
                        // The whole body text, not only its data field, becomes the data,
                        // overwriting what parseJson stored.
                        parsed.setData(json);
                    } else {
                        apiResult.setMsg("json is null");
                        return apiResult;
                    }
                } else {
                    ApiResult parsed = parseJson(json, apiResult);
                    if (parsed != null) {
                        if (parsed.getData() != null) {
                            // parseJson stored data as text, so it is re-read here into the data
                            // class with the configured Gson.
                            String dataJson = parsed.getData().toString();
                            parsed.setData(gson.fromJson(dataJson, dataType));
                        } else {
                            parsed.setMsg("ApiResult's data is null");
                        }

                    } else {
                        apiResult.setMsg("json is null");
                        return apiResult;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Failures on this path carry the exception message. A code 0 already parsed
                // becomes 5001; any other code is kept.
                apiResult.setMsg(e.getMessage());
                if (apiResult.getCode() == 0) {
                    apiResult.setCode(5001);
                }
            } finally {
                responseBody.close();
            }
        }
        return apiResult;
    }

    /**
     * 把json转成apiResult
     */
    private ApiResult parseJson(String json, ApiResult apiResult) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(json);
        // Each key is optional; a missing key leaves the earlier value, so a body without code
        // keeps the default -1.
        if (jsonObject.has("code")) {
            apiResult.setCode(jsonObject.getInt("code"));
        }
        if (jsonObject.has("data")) {
            // getString turns a nested object or array into its JSON text, which the later Gson
            // step then reads.
            apiResult.setData(jsonObject.getString("data"));
        }
        if (jsonObject.has("msg")) {
            apiResult.setMsg(jsonObject.getString("msg"));
        }
        return apiResult;
    }
}
