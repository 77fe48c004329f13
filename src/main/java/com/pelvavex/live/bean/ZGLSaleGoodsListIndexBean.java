/*
 * Indexes one goods entry in a room's sale list, with its reminder state, announcement status and
 * priority rank. Equality and hashing use goods_id only, and the natural order sorts by rank in
 * ascending order.
 */
package com.pelvavex.live.bean;

import java.util.Objects;

public class ZGLSaleGoodsListIndexBean implements Comparable<ZGLSaleGoodsListIndexBean>{
    public String id;
    public String room_id;
    public String goods_id;//商品
    public int remind_status;//2已设置
    public String remind_at;
    public int status;//:公告0关闭1开启
    public int rank;//优先级
    public String updater_name;
    public String updated_at;
    public String create_name;
    public String created_at;

    /**
     * Fields other than goods_id and rank stay null or 0 when the bean is built this way.
     */
    public ZGLSaleGoodsListIndexBean(String goods_id, int rank) {
        this.goods_id = goods_id;
        this.rank = rank;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZGLSaleGoodsListIndexBean.class != obj.getClass()) {
            return false;
        }
        return goods_id.equals(((ZGLSaleGoodsListIndexBean) obj).goods_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goods_id);
    }

    public boolean isReminded() {
        // Only the value 2 means a reminder is set; any other value, including the default 0,
        // means no reminder.
        return 2 == remind_status;
    }

    /**
     * Returns -1 when this rank is lower, 0 when the ranks are equal, and 1 otherwise.
     */
    @Override
    public int compareTo(ZGLSaleGoodsListIndexBean student) {
        int rank = 1;
        if (this.rank < student.rank) {
            rank = -1;
        } else if (this.rank == student.rank) {
            rank = 0;
        }
        return rank;
    }
}
