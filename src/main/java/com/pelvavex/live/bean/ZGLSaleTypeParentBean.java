/*
 * Serialisable base for sale entries, sortable by rank.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;

/**
 * 售卖条目父类
 */
public class ZGLSaleTypeParentBean implements Comparable<ZGLSaleTypeParentBean>, Serializable {
    public int rank;
    //提醒时间
    public String remind_at;

    /**
     * rank 大的排前面
     */
    @Override
    public int compareTo(ZGLSaleTypeParentBean o) {
        // The arguments are swapped so higher ranks sort first: ranks 1, 5, 3 sort to 5, 3, 1.
        return Integer.compare(o.rank, rank);
    }
}
