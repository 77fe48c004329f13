/*
 * Keeps the search state a page sets (keyword, product component id, goods source, search box) and
 * turns it into a search request. getKeyWords/setKeyWords and getKeyword/setKeyword read and write
 * the same keyWords field, so either pair gives the same value. search() with no arguments asks
 * for page "1" of type "0"; the two-argument form copies the current fields into fresh params on
 * each call, so later changes only affect later requests.
 */
package com.dalrotia.commoncomponent.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.dalrotia.cp_product.net.DataRequest;
import com.dalrotia.data.bean.SearchBean;

import java.util.HashMap;

import io.reactivex.Single;
import org.json.JSONObject;
import unnamed.ApiConfig;

/**
 * A product search: the page title, the product component searched in, the keyword and the search
 * box it came from. search() answers a product component ({code, message, data}) of the results.
 */
public class SearchVM extends ViewModel {

    /**
     * Public and also returned by getTitle: both give the same ObservableField.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    private int productComponentId;
    private String keyWords = "";
    /**
     * Held for the page; search() does not put it into the request.
     */
    private SearchBean searchBean;
    /**
     * Sent as "0" until setGoodsFrom is called.
     */
    private int goodsFrom;

    public ObservableField<String> getTitle() {
        return title;
    }

    public int getProductComponentId() {
        return productComponentId;
    }

    public void setProductComponentId(int productComponentId) {
        this.productComponentId = productComponentId;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyword() {
        return keyWords;
    }

    public void setKeyword(String keyword) {
        this.keyWords = keyword;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(SearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public void setGoodsFrom(int goodsFrom) {
        this.goodsFrom = goodsFrom;
    }

    public Single<String> search() {
        return search("1", "0");
    }

    /** type "1" searches today's lives, "0" products. */
    public Single<String> search(String page, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyWords);
        params.put("product_component_id", String.valueOf(productComponentId));
        params.put("goods_from", String.valueOf(goodsFrom));
        params.put("type", type);
        DataRequest request = new DataRequest();
        // page must be decimal digits: "2" gives pageIndex 2, while "" or "two" throws
        // NumberFormatException here, before any request is made.
        request.pageIndex = Integer.parseInt(page);
        return request.getProductList(ApiConfig.baseUrl + "/apiv3/visitor/product/search", params, new JSONObject(), false);
    }
}
