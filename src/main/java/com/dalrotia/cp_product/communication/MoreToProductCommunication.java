package com.dalrotia.cp_product.communication;

import com.pelvavex.base.lib.communication.BaseCommunication;

import java.io.Serializable;

/**
 * From a "more" page (or a product component page) to the products view it hosts: carries the
 * title the products view shows in its own title row.
 */
public class MoreToProductCommunication extends BaseCommunication {
    private String titleShow;

    public MoreToProductCommunication(Serializable id, Serializable moduleMark) {
        super(id, moduleMark);
    }

    public String getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(String titleShow) {
        this.titleShow = titleShow;
    }
}
