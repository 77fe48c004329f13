/*
 * Holds one coupon as Gson parses it from the coupon object of a live goods entry, with each field
 * tied to the JSON key in its SerializedName. Amounts, counts and status flags are boxed Integers
 * that stay null when the server leaves them out, so check them for null before unboxing. The
 * validity start and end are plain strings, and no parsing or range check happens here. The
 * accessors only read and write the public fields.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

public class ZGLCoupon
{
	/**
	 * couponMoney and withAmount are stored independently, and no check relates one to the other.
	 */
	@SerializedName("couponMoney")
	public Integer couponMoney;
	@SerializedName("spuId")
	public String spuId;
	@SerializedName("used")
	public Integer used;
	@SerializedName("quota")
	public Integer quota;
	@SerializedName("validEndTime")
	public String validEndTime;
	/**
	 * takeCount, used, usedCount and quota are separate values taken as sent, and nothing here
	 * keeps the counts within quota.
	 */
	@SerializedName("takeCount")
	public Integer takeCount;
	@SerializedName("usedCount")
	public Integer usedCount;
	/**
	 * Opaque string kept exactly as received and returned unchanged by getToken.
	 */
	@SerializedName("token")
	public String token;
	@SerializedName("type")
	public Integer type;
	@SerializedName("couponId")
	public Integer couponId;
	@SerializedName("systemSn")
	public String systemSn;
	@SerializedName("name")
	public String name;
	@SerializedName("validStartTime")
	public String validStartTime;
	/**
	 * A boxed flag like the others: a missing key leaves null, not 0.
	 */
	@SerializedName("owned")
	public Integer owned;
	@SerializedName("withAmount")
	public Integer withAmount;
	@SerializedName("goodsId")
	public Integer goodsId;
	@SerializedName("receivedStatus")
	public Integer receivedStatus;
	@SerializedName("goodName")
	public String goodName;

	public Integer getCouponId() {
		return couponId;
	}

	public Integer getCouponMoney() {
		return couponMoney;
	}

	public String getGoodName() {
		return goodName;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public String getName() {
		return name;
	}

	public Integer getOwned() {
		return owned;
	}

	public Integer getQuota() {
		return quota;
	}

	public Integer getReceivedStatus() {
		return receivedStatus;
	}

	public String getSpuId() {
		return spuId;
	}

	public String getSystemSn() {
		return systemSn;
	}

	public Integer getTakeCount() {
		return takeCount;
	}

	public String getToken() {
		return token;
	}

	public Integer getType() {
		return type;
	}

	public Integer getUsed() {
		return used;
	}

	public Integer getUsedCount() {
		return usedCount;
	}

	public String getValidEndTime() {
		return validEndTime;
	}

	public String getValidStartTime() {
		return validStartTime;
	}

	public Integer getWithAmount() {
		return withAmount;
	}

	public void setCouponId(Integer couponId) {
		this.couponId = couponId;
	}

	public void setCouponMoney(Integer couponMoney) {
		this.couponMoney = couponMoney;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwned(Integer owned) {
		this.owned = owned;
	}

	public void setQuota(Integer quota) {
		this.quota = quota;
	}

	public void setReceivedStatus(Integer receivedStatus) {
		this.receivedStatus = receivedStatus;
	}

	public void setSpuId(String spuId) {
		this.spuId = spuId;
	}

	public void setSystemSn(String systemSn) {
		this.systemSn = systemSn;
	}

	public void setTakeCount(Integer takeCount) {
		this.takeCount = takeCount;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUsed(Integer used) {
		this.used = used;
	}

	public void setUsedCount(Integer usedCount) {
		this.usedCount = usedCount;
	}

	public void setValidEndTime(String validEndTime) {
		this.validEndTime = validEndTime;
	}

	public void setValidStartTime(String validStartTime) {
		this.validStartTime = validStartTime;
	}

	public void setWithAmount(Integer withAmount) {
		this.withAmount = withAmount;
	}
}
