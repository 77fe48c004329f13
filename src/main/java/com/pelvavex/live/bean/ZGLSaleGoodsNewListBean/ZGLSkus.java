/*
 * Holds one SKU entry that Gson fills from the JSON keys named in the annotations. Every field is
 * boxed, so an absent key leaves it null.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

public class ZGLSkus {
    @SerializedName("price")
    public Integer price;

    @SerializedName("skuId")
    public String skuId;

    @SerializedName("stock")
    public Integer stock;

    @SerializedName("preferentialType")
    public Integer preferentialType;

    @SerializedName("promotionPrice")
    public Integer promotionPrice;

    @SerializedName("reducePrice")
    public Integer reducePrice;

}
