/*
 * Bundles a room id and an ssoId, which the single constructor sets together. ssoId is a primitive
 * int, so it is never null, and both values can be changed later through the setters.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

public class ZGLSaleBody
{
	public String roomId;
	public int ssoId;

	public ZGLSaleBody(String roomId, int ssoId) {
		this.roomId = roomId;
		this.ssoId = ssoId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public int getSsoId() {
		return ssoId;
	}

	public void setSsoId(int ssoId) {
		this.ssoId = ssoId;
	}

}
