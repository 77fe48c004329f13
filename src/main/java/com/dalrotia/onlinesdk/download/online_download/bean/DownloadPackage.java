/*
 * Groups DownloadInfo entries under a package name and an optional URL for a multi-type list. Its
 * item type 2 separates package rows from plain download rows (1) and headers (3).
 */
package com.dalrotia.onlinesdk.download.online_download.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class DownloadPackage implements MultiItemEntity{
    public String name;
    public String url;
    /**
     * Starts as an empty list, so a new package can be added to right away. It becomes null only
     * if setDownloadInfos is passed null.
     */
    public ArrayList<DownloadInfo> downloadInfos=new ArrayList<>();

    public DownloadPackage(String name){
        this.name=name;
    }

    public ArrayList<DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadInfos(ArrayList<DownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
