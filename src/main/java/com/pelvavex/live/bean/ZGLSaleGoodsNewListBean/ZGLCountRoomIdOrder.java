/*
 * Carries order counts for one spu, parsed by Gson from the countRoomIdOrder object of a ZGLGoods
 * entry. Nothing here ties paidOrderCount to allOrderCount or to the size of userOrderList, so
 * each is taken as sent.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGLCountRoomIdOrder
{
	@SerializedName("allOrderCount")
	public Integer allOrderCount;
	@SerializedName("spuId")
	public String spuId;
	@SerializedName("paidOrderCount")
	public Integer paidOrderCount;
	/**
	 * Elements are ZGLUserOrderList objects, and the field stays null if the key is missing.
	 */
	@SerializedName("userOrderList")
	public List<ZGLUserOrderList> userOrderList;

	public Integer getAllOrderCount() {
		return allOrderCount;
	}

	public Integer getPaidOrderCount() {
		return paidOrderCount;
	}

	public String getSpuId() {
		return spuId;
	}

	public List<ZGLUserOrderList> getUserOrderList() {
		return userOrderList;
	}

	public void setAllOrderCount(Integer allOrderCount) {
		this.allOrderCount = allOrderCount;
	}

	public void setPaidOrderCount(Integer paidOrderCount) {
		this.paidOrderCount = paidOrderCount;
	}

	public void setSpuId(String spuId) {
		this.spuId = spuId;
	}

	public void setUserOrderList(List<ZGLUserOrderList> userOrderList) {
		this.userOrderList = userOrderList;
	}
}
