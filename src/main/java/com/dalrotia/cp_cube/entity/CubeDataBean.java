/*
 * Plain data for one cube page: its grid items, plus the row and column counts CubeAdapter uses to
 * split the page into cells.
 */
package com.dalrotia.cp_cube.entity;

import java.util.ArrayList;
import java.util.List;

public class CubeDataBean {
    /**
     * The constructor replaces this default list with the list it is given. CubeAdapter compares
     * that list by reference, so passing a new list instance rebuilds the page's grid adapter.
     */
    public List<GridViewItemBean> dataList = new ArrayList<>();
    public int rows;  //行数
    public int cloumns;  //列数
    public int imgWidth;
    public int imgHeight;

    public CubeDataBean(List<GridViewItemBean> dataList, int rows, int cloumns, int imgWidth, int imgHeight) {
        this.dataList = dataList;
        this.rows = rows;
        this.cloumns = cloumns;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }


    /**
     * One grid cell; its index in dataList is the position passed to the item listener.
     */
    public static class GridViewItemBean {
        public String imgUrl;
        public String title;
        public Object urlObj;
        public int internal_link;
        public int link_type;
        public int jump_type;
        public String link_content;


        public GridViewItemBean(String imgUrl, String title, Object urlObj, int internal_link, int link_type, int jump_type, String link_content) {
            this.imgUrl = imgUrl;
            this.title = title;
            this.urlObj = urlObj;
            this.internal_link = internal_link;
            this.link_type = link_type;
            this.jump_type = jump_type;
            this.link_content = link_content;
        }

    }
}
