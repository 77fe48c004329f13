/*
 * Holds two display strings, a total and a size, for a header row in a multi-type list. Its item
 * type 3 keeps it apart from DownloadInfo (1) and DownloadPackage (2).
 */
package com.dalrotia.onlinesdk.download.online_download.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DownloadHeader implements MultiItemEntity {


    public String total;
    public String size;

    public DownloadHeader(String total,String size){
        this.total=total;
        this.size=size;
    }


    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
