/*
 * Pairs a room id with a dataInfo string. Gson fills both from the JSON keys in their annotations
 * and leaves dataInfo as an unparsed string.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

public class ZGLMqttSalePromotionParams
{
	@SerializedName("dataInfo")
	public String dataInfo;

	@SerializedName("roomId")
	public String roomId;

	public String getDataInfo() {
		return dataInfo;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setDataInfo(String dataInfo) {
		this.dataInfo = dataInfo;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
}
