/*
 * Wraps a sale item with an integer type tag. Two beans are equal only when both the tag and the
 * items match. Ordering ignores the tag and defers entirely to the wrapped item's compareTo, such
 * as the coupon rule that moves expired coupons later.
 */
package com.pelvavex.live.bean;

import java.util.Objects;

public class ZGLSaleMulTypeBean implements Comparable<ZGLSaleMulTypeBean>{
    public int type;
    public ZGLSaleTypeParentBean object;

    public ZGLSaleMulTypeBean(int type, ZGLSaleTypeParentBean object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZGLSaleMulTypeBean.class != obj.getClass()) {
            return false;
        }
        ZGLSaleMulTypeBean bean = (ZGLSaleMulTypeBean) obj;
        return type == bean.type && object.equals(bean.object);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, object);
    }

    @Override
    public int compareTo(ZGLSaleMulTypeBean saleMulTypeBean) {
        return this.object.compareTo(saleMulTypeBean.object);
    }
}
