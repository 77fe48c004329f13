package com.dalrotia.cp_product.communication;

import java.io.Serializable;

/**
 * From a "more" page (or a product component page) to the products view it hosts: carries the
 * title the products view shows in its own title row. A second-level page: its list shows the
 * search box when the component has searchshow.
 */
public class MoreToProductCommunication extends BaseProductCommuniaction {
    private String titleShow;

    public MoreToProductCommunication(Serializable id, Serializable moduleMark) {
        super(level2, id, moduleMark);
    }

    public String getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(String titleShow) {
        this.titleShow = titleShow;
    }
}
