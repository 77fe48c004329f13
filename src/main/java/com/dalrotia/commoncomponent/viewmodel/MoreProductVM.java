package com.dalrotia.commoncomponent.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.dalrotia.cp_product.net.DataRequest;

import java.util.HashMap;

import io.reactivex.Single;
import org.json.JSONObject;
import unnamed.ApiConfig;

/**
 * The "more" page of a component: its title, the page it shows (page_id, shop_id, station_id in
 * the request params), and the lookup of a single product component by id. Answers are the raw
 * {code, message, data} bodies.
 */
public class MoreProductVM extends ViewModel {

    private final ObservableField<String> title = new ObservableField<>("");
    private final HashMap<String, String> requestParams = new HashMap<>();

    public ObservableField<String> title() {
        return title;
    }

    public HashMap<String, String> requestParams() {
        return requestParams;
    }

    /** The page's components ({list: [...]}). */
    public Single<String> loadMoreProduct() {
        return new DataRequest().getProductList(ApiConfig.baseUrl + "/apiv3/visitor/page", requestParams, new JSONObject(), true);
    }

    /** One product component ({type 9, detail: {...}}). */
    public Single<String> loadProductDetail(int productId) {
        HashMap<String, String> params = new HashMap<>(requestParams);
        params.put("id", String.valueOf(productId));
        return new DataRequest().getProductList(ApiConfig.baseUrl + "/apiv3/visitor/product/detail", params, new JSONObject(), true);
    }
}
