/*
 * Holds the activity block of one sale goods entry, as Gson parses it. Each field is filled from
 * the JSON key named in its SerializedName, so renaming a Java field is harmless, but changing an
 * annotation string stops that field from being filled. Numbers are boxed Integers, so a key the
 * server leaves out stays null, and unboxing it to an int throws NullPointerException. Start and
 * end times are kept as raw strings and are not parsed here. The getters and setters only read and
 * write the public fields.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGLActivity
{
	@SerializedName("title")
	public String title;
	@SerializedName("hasSpecification")
	public Integer hasSpecification;
	/**
	 * Both price bounds are stored as sent, and nothing here checks that minActivityPrice is at
	 * most maxActivityPrice.
	 */
	@SerializedName("maxActivityPrice")
	public Integer maxActivityPrice;
	@SerializedName("startTime")
	public String startTime;
	/**
	 * Each element is a ZGLSkus parsed from the skus array. The field is null when the key is
	 * absent and an empty list when the array is empty.
	 */
	@SerializedName("skus")
	public List<ZGLSkus> skus;
	@SerializedName("minActivityPrice")
	public Integer minActivityPrice;
	@SerializedName("promotionPrice")
	public Integer promotionPrice;
	@SerializedName("stock")
	public Integer stock;
	@SerializedName("orderStockTotal")
	public Integer orderStockTotal;
	@SerializedName("endTime")
	public String endTime;
	@SerializedName("activityId")
	public Integer activityId;

	public Integer getActivityId() {
		return activityId;
	}

	public String getEndTime() {
		return endTime;
	}

	public Integer getHasSpecification() {
		return hasSpecification;
	}

	public Integer getMaxActivityPrice() {
		return maxActivityPrice;
	}

	public Integer getMinActivityPrice() {
		return minActivityPrice;
	}

	public Integer getOrderStockTotal() {
		return orderStockTotal;
	}

	public Integer getPromotionPrice() {
		return promotionPrice;
	}

	public List<ZGLSkus> getSkus() {
		return skus;
	}

	public String getStartTime() {
		return startTime;
	}

	public Integer getStock() {
		return stock;
	}

	public String getTitle() {
		return title;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setHasSpecification(Integer hasSpecification) {
		this.hasSpecification = hasSpecification;
	}

	public void setMaxActivityPrice(Integer maxActivityPrice) {
		this.maxActivityPrice = maxActivityPrice;
	}

	public void setMinActivityPrice(Integer minActivityPrice) {
		this.minActivityPrice = minActivityPrice;
	}

	public void setOrderStockTotal(Integer orderStockTotal) {
		this.orderStockTotal = orderStockTotal;
	}

	public void setPromotionPrice(Integer promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setSkus(List<ZGLSkus> skus) {
		this.skus = skus;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
