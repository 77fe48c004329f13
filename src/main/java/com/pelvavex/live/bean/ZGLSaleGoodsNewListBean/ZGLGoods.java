/*
 * Holds one goods item of a live sale list as Gson parses it. It nests an optional ZGLActivity and
 * a ZGLCountRoomIdOrder, and carries picture lists, price bounds, a display price string and
 * publish and sell-out times. Every value is stored as sent, so boxed numbers and nested objects
 * are null whenever their JSON key is absent. The getters and setters only read and write the
 * public fields, so any consistency between related fields must come from the server.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGLGoods
{
	/**
	 * Null when the goods has no activity key. Callers must check it before reading activity
	 * prices or skus.
	 */
	@SerializedName("activity")
	public ZGLActivity activity;
	@SerializedName("hoursNumber")
	public Integer hoursNumber;
	/**
	 * Both picture lists hold strings as sent, and each is null rather than empty when its key is
	 * missing.
	 */
	@SerializedName("promotePictures")
	public List<String> promotePictures;
	@SerializedName("minPrice")
	public Integer minPrice;
	@SerializedName("name")
	public String name;
	@SerializedName("goodsId")
	public Integer goodsId;
	@SerializedName("maxPrice")
	public Integer maxPrice;
	/**
	 * A string parsed on its own, not computed from minPrice or maxPrice here.
	 */
	@SerializedName("displayPrice")
	public String displayPrice;
	/**
	 * Parsed separately from the allOrderCount and paidOrderCount fields of this class, and
	 * nothing here keeps the two sets of counts in step.
	 */
	@SerializedName("countRoomIdOrder")
	public ZGLCountRoomIdOrder countRoomIdOrder;
	@SerializedName("systemSn")
	public String systemSn;
	@SerializedName("indicateType")
	public Integer indicateType;
	/**
	 * Raw time string, not converted here.
	 */
	@SerializedName("soldoutAt")
	public String soldoutAt;
	@SerializedName("owned")
	public Integer owned;
	@SerializedName("pictures")
	public List<String> pictures;
	@SerializedName("hasSpecification")
	public Integer hasSpecification;
	@SerializedName("sn")
	public String sn;
	@SerializedName("allOrderCount")
	public Integer allOrderCount;
	@SerializedName("paidOrderCount")
	public Integer paidOrderCount;
	/**
	 * The same key also appears in ZGLCountRoomIdOrder and ZGLCoupon. The values are not compared
	 * against each other.
	 */
	@SerializedName("spuId")
	public String spuId;
	@SerializedName("pubStatus")
	public Integer pubStatus;
	/**
	 * Raw time string, not converted here.
	 */
	@SerializedName("pubAwayAt")
	public String pubAwayAt;

	public ZGLActivity getActivity() {
		return activity;
	}

	public Integer getAllOrderCount() {
		return allOrderCount;
	}

	public ZGLCountRoomIdOrder getCountRoomIdOrder() {
		return countRoomIdOrder;
	}

	public String getDisplayPrice() {
		return displayPrice;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public Integer getHasSpecification() {
		return hasSpecification;
	}

	public Integer getHoursNumber() {
		return hoursNumber;
	}

	public Integer getIndicateType() {
		return indicateType;
	}

	public Integer getMaxPrice() {
		return maxPrice;
	}

	public Integer getMinPrice() {
		return minPrice;
	}

	public String getName() {
		return name;
	}

	public Integer getOwned() {
		return owned;
	}

	public Integer getPaidOrderCount() {
		return paidOrderCount;
	}

	public List<String> getPictures() {
		return pictures;
	}

	public List<String> getPromotePictures() {
		return promotePictures;
	}

	public String getPubAwayAt() {
		return pubAwayAt;
	}

	public Integer getPubStatus() {
		return pubStatus;
	}

	public String getSn() {
		return sn;
	}

	public String getSoldoutAt() {
		return soldoutAt;
	}

	public String getSpuId() {
		return spuId;
	}

	public String getSystemSn() {
		return systemSn;
	}

	public void setActivity(ZGLActivity activity) {
		this.activity = activity;
	}

	public void setAllOrderCount(Integer allOrderCount) {
		this.allOrderCount = allOrderCount;
	}

	public void setCountRoomIdOrder(ZGLCountRoomIdOrder countRoomIdOrder) {
		this.countRoomIdOrder = countRoomIdOrder;
	}

	public void setDisplayPrice(String displayPrice) {
		this.displayPrice = displayPrice;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public void setHasSpecification(Integer hasSpecification) {
		this.hasSpecification = hasSpecification;
	}

	public void setHoursNumber(Integer hoursNumber) {
		this.hoursNumber = hoursNumber;
	}

	public void setIndicateType(Integer indicateType) {
		this.indicateType = indicateType;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(Integer minPrice) {
		this.minPrice = minPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwned(Integer owned) {
		this.owned = owned;
	}

	public void setPaidOrderCount(Integer paidOrderCount) {
		this.paidOrderCount = paidOrderCount;
	}

	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}

	public void setPromotePictures(List<String> promotePictures) {
		this.promotePictures = promotePictures;
	}

	public void setPubAwayAt(String pubAwayAt) {
		this.pubAwayAt = pubAwayAt;
	}

	public void setPubStatus(Integer pubStatus) {
		this.pubStatus = pubStatus;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSoldoutAt(String soldoutAt) {
		this.soldoutAt = soldoutAt;
	}

	public void setSpuId(String spuId) {
		this.spuId = spuId;
	}

	public void setSystemSn(String systemSn) {
		this.systemSn = systemSn;
	}
}
