/*
 * Top-level holder for the sale goods list response. Gson fills room from the room key and
 * liveGoodsList from the liveGoodsList key, and leaves either field null when its key is missing.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGLSaleGoodsNewListHttpInfo
{
	@SerializedName("room")
	public ZGLRoom room;
	@SerializedName("liveGoodsList")
	public List<ZGLLiveGoodsList> liveGoodsList;

	public List<ZGLLiveGoodsList> getLiveGoodsList() {
		return liveGoodsList;
	}

	public ZGLRoom getRoom() {
		return room;
	}

	public void setLiveGoodsList(List<ZGLLiveGoodsList> liveGoodsList) {
		this.liveGoodsList = liveGoodsList;
	}

	public void setRoom(ZGLRoom room) {
		this.room = room;
	}
}
