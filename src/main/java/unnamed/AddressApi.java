/*
 * A Retrofit interface whose methods each return an RxJava Single that emits one parsed answer or
 * an error. The list and add answers come wrapped in BaseJson, while update and delete answer with
 * BaseData. Update and add take a request body that the caller has already built.
 */
package unnamed;

import com.pelvavex.mini.model.data.AddressShopEntity;
import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CityBean;

import java.util.List;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's delivery addresses and the area codes to choose them from.
 */
public interface AddressApi {
    @GET("app/short/userAddress/list")
    Single<BaseJson<List<AddressShopEntity>>> fetchAddressShops();

    @POST("app/short/userAddress/update")
    Single<BaseData> updateAddress(@Body RequestBody body);

    @POST("app/short/userAddress/add")
    Single<BaseJson<AddressShopEntity>> addAddress(@Body RequestBody body);

    /**
     * parentCode and level go into the query string, and the areas come back as CityBean entries.
     */
    @GET("app/short/userAddress/areas")
    Single<BaseJson<List<CityBean>>> fetchCities(@Query("parentCode") String parentCode, @Query("level") int level);

    /**
     * uaid is sent as a query parameter even though the request is a POST.
     */
    @POST("app/short/userAddress/delete")
    Single<BaseData> deleteAddress(@Query("uaid") String uaid);
}
