/*
 * Models one sale coupon and derives its type text, button label, button color and sort order.
 * Equality and hashing use only id. The label depends on coupon_status, the clock and the stock
 * map that ZGLSaleCouponHttpBean stores in ZGLConstants.sCurCouponStock, so it can change between
 * calls even when this object does not. getClickBgColor reuses getClickDesc and maps the resulting
 * string to a color resource.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class ZGLSaleCouponInfoBean extends ZGLSaleTypeParentBean {
    public String id;
    public String name;
    public int couponMoney;
    public int type;//1.优惠券 2.无门槛优惠券
    public int withAmount;
    public int quota;
    public int times;
    public int limitTimes;
    public int status;
    public String token;
    public String shopId;
    public int used;
    public int issueStatus;//是否可以领取  1==可以领取
    public int[] goodsIdAll;//sku信息
    public String validStartTime;
    public String validEndTime;
    public int coupon_status;//0未领取 1已领取 2未使用 3已使用

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZGLSaleCouponInfoBean.class != obj.getClass()) {
            return false;
        }
        return id.equals(((ZGLSaleCouponInfoBean) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ZGLSaleCouponInfoBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getPrice() {
        return ZGLUtils.getPriceFormat(couponMoney);
    }

    /**
     * Type 2 yields the no-threshold label, type 1 a threshold built from withAmount, and any
     * other type an empty string.
     */
    public String getTypeDesc() {
        if (type == 2) {
            return "无门槛券";
        } else if (type == 1) {
            return String.format("满%s元", ZGLUtils.getPriceFormat(withAmount));
        }
        return "";
    }

    public boolean isGoodsIdArrayOne() {
        // A single group id is exposed only when used is 2 and goodsIdAll holds exactly one entry;
        // otherwise getGoodsGroupId returns 0.
        return (used == 2 && goodsIdAll != null && goodsIdAll.length == 1);
    }

    public int getGoodsGroupId() {
        return isGoodsIdArrayOne() ? goodsIdAll[0] : 0;
    }

    public boolean isHasExpired() {
        try {
            //转为long
            long meLong = ZGLUtils.getTimeLong(validEndTime);

            // The current time is printed as digits running from year down to second, so the
            // parsed number grows with time and can be compared numerically with the value
            // ZGLUtils.getTimeLong returns for validEndTime.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

            //获取当前时间
            Date curTime = new Date(System.currentTimeMillis());
            long curLong = Long.parseLong(sdf.format(curTime));

            //当前时间>结束时间   ——》过期
            if (curLong > meLong) {
                return true;
            }
        } catch (Exception ignored) {
        }
        // If either conversion throws, the coupon is treated as not expired.
        return false;
    }

    public String getId() {
        return id;
    }

    //1.没领取：活动id同规则下，无可用券  ：已抢光
    //2.没领取：活动id同规则下，有可用券  ：马上领   yellow
    //3.已领取：没使用，没过期            ：马上使用  yellow
    //4.已领取：没使用，已过期            ：失效     black
    //5.已领取：已使用                  ：已使用    black
    public String getClickDesc(Context context) {
        if (null == context) {
            return "";
        }
        String strTmp = "";
        if (coupon_status == 0 || coupon_status == 1) {
            strTmp = context.getString(R.string.zgl_coupon_status_desc_get);
            //需要去判断库存
            if (ZGLConstants.sCurCouponStock != null && ZGLConstants.sCurCouponStock.containsKey(id)) {
                try {
                    // A stock of 0 or less switches the label to the sold-out text. A missing map
                    // or missing id keeps the get-coupon text. A null value fails unboxing, the
                    // catch swallows the error, and the get-coupon text also stays.
                    int stock = ZGLConstants.sCurCouponStock.get(id);
                    if (stock <= 0) {
                        return context.getString(R.string.zgl_coupon_status_desc_none);
                    }
                } catch (Exception ignore) {
                }
            }
        } else if (coupon_status == 2) {
            strTmp = context.getString(R.string.zgl_coupon_status_desc_touse);
            // A status-2 coupon whose end time has passed shows the invalid text instead of the
            // use-now text.
            if (isHasExpired()) {
                strTmp = context.getString(R.string.zgl_coupon_status_desc_invalid);
            }
        } else if (coupon_status == 3) {
            strTmp = context.getString(R.string.zgl_coupon_status_desc_used);
        }
        return strTmp;
    }

    public int getClickBgColor(Context context) {
        if (null == context) {
            return R.color.ZGLcolorAccent;
        }

        String desc = getClickDesc(context);

        // Colors are chosen by comparing the label text, so they follow the same status, stock and
        // expiry rules. For example, an expired status-2 coupon gets color_99999a and an unexpired
        // one gets color_FF8F68. A status outside 0 to 3 gives an empty label and falls through to
        // the accent color.
        if (context.getString(R.string.zgl_coupon_status_desc_get).equals(desc)) {
            return R.color.ZGLcolorAccent;
        } else if (context.getString(R.string.zgl_coupon_status_desc_none).equals(desc)) {
            return R.color.color_99999a;
        } else if (context.getString(R.string.zgl_coupon_status_desc_invalid).equals(desc)) {
            return R.color.color_99999a;
        } else if (context.getString(R.string.zgl_coupon_status_desc_used).equals(desc)) {
            return R.color.color_99999a;
        } else if (context.getString(R.string.zgl_coupon_status_desc_touse).equals(desc)) {
            return R.color.color_FF8F68;
        }

        return R.color.ZGLcolorAccent;
    }

    /**
     * Between two coupons, an expired status-2 coupon sorts after one that is not. In all other
     * cases, including items that are not coupons, the parent's order is kept.
     */
    @Override
    public int compareTo(ZGLSaleTypeParentBean saleTypeParentBean) {
        int rank = super.compareTo(saleTypeParentBean);

        if (!(saleTypeParentBean instanceof ZGLSaleCouponInfoBean)) {
            return rank;
        }

        //过期的放后面
        boolean meExpired = coupon_status == 2 && isHasExpired();
        boolean otherExpired = ((ZGLSaleCouponInfoBean) saleTypeParentBean).coupon_status == 2 && ((ZGLSaleCouponInfoBean) saleTypeParentBean).isHasExpired();
        // A side counts as expired only when its coupon_status is 2 and its end time has passed;
        // when both sides agree, the parent's rank is returned unchanged.
        if (meExpired != otherExpired) {
            rank = meExpired ? 1 : -1;
        }

        return rank;
    }
}
