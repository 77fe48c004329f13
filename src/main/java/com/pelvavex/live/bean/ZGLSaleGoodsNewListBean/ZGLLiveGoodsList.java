/*
 * Represents one entry of a live room's goods list as Gson parses it, holding goods or coupon data
 * according to type, plus status and reminder fields. Identity rests on id alone: equals and
 * hashCode both use it, so two entries with the same id match in sets, maps and list lookups
 * whatever their other fields. Ordering comes from the compareTo override of
 * ZGLSaleTypeParentBean, which sorts by remindAt.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;
import com.pelvavex.live.bean.ZGLSaleTypeParentBean;
import com.pelvavex.live.util.ZGLUtils;

import java.util.Objects;

public class ZGLLiveGoodsList extends ZGLSaleTypeParentBean
{
	@SerializedName("newRank")
	public Integer newRank;
	@SerializedName("coupon")
	public ZGLCoupon coupon;
	@SerializedName("id")
	public Integer id;
	@SerializedName("goods")
	public ZGLGoods goods;
	@SerializedName("type")//1:商品 , 2:优惠券
	public Integer type;
	@SerializedName("status")
	public Integer status;
	@SerializedName("roomId")
	public String roomId;
	@SerializedName("remindStatus")
	public Integer remindStatus;
	@SerializedName("remark")
	public String remark;
	@SerializedName("remindAt")
	public String remindAt;
	/**
	 * These are Integer objects meant to be matched against getType(). Use GOODS.equals(getType())
	 * so a null type gives false instead of throwing.
	 */
	public Integer GOODS = 1;
	public Integer COUPON = 2;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Requires an exact class match, so a subclass instance never equals this one even when
		// the ids match.
		if (obj == null || ZGLLiveGoodsList.class != obj.getClass())
			return false;
		ZGLLiveGoodsList wlBean = (ZGLLiveGoodsList) obj;
		// This object's id must be non-null, or this line throws NullPointerException. A null id
		// only on the other object just gives false.
		return getId().equals(wlBean.getId());
	}

	public ZGLCoupon getCoupon() {
		return coupon;
	}

	public ZGLGoods getGoods() {
		return goods;
	}

	public Integer getId() {
		return id;
	}

	public Integer getNewRank() {
		return newRank;
	}

	public String getRemark() {
		return remark;
	}

	public String getRemindAt() {
		return remindAt;
	}

	public Integer getRemindStatus() {
		return remindStatus;
	}

	public String getRoomId() {
		return roomId;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// Hashes only id, in line with equals. A null id hashes to 31.
		return Objects.hash(getId());
	}

	public void setCoupon(ZGLCoupon coupon) {
		this.coupon = coupon;
	}

	/**
	 * 按remindAt时间倒序，解析失败时返回0
	 */
	@Override
	public int compareTo(ZGLSaleTypeParentBean o) {
        // A later remindAt sorts first. Equal times return 0, and so does an exception, which
        // includes a failed cast of o to ZGLLiveGoodsList. For example A later than B gives
        // A.compareTo(B) = -1 and B.compareTo(A) = 1.
        try {
            // The argument's time is passed first to Long.compare, which is what puts larger
            // remindAt values earlier.
            return Long.compare(ZGLUtils.getTimeLong(((ZGLLiveGoodsList)o).getRemindAt()), ZGLUtils.getTimeLong(getRemindAt()));
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
	public void setId(Integer id) {
		this.id = id;
	}
	public void setGoods(ZGLGoods goods) {
		this.goods = goods;
	}

	public void setNewRank(Integer newRank) {
		this.newRank = newRank;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRemindAt(String remindAt) {
		this.remindAt = remindAt;
	}

	public void setRemindStatus(Integer remindStatus) {
		this.remindStatus = remindStatus;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}


}
