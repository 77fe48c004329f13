/*
 * Holds the room object of the sale goods list response as Gson parses it: an integer id, a string
 * roomId and a flag field. promotionParams arrives as a plain string and is not parsed into
 * another object here.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

public class ZGLRoom
{
	/**
	 * The field name and the key string share this spelling, and the annotation must keep it for
	 * the value to be filled.
	 */
	@SerializedName("canCloseExlain")
	public Integer canCloseExlain;
	@SerializedName("id")
	public Integer id;
	@SerializedName("promotionParams")
	public String promotionParams;
	@SerializedName("roomId")
	public String roomId;

	public Integer getCanCloseExlain() {
		return canCloseExlain;
	}

	public Integer getId() {
		return id;
	}

	public String getPromotionParams() {
		return promotionParams;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setCanCloseExlain(Integer canCloseExlain) {
		this.canCloseExlain = canCloseExlain;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setPromotionParams(String promotionParams) {
		this.promotionParams = promotionParams;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
}
