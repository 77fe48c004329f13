package com.dalrotia.cp_banner.bean;

/**
 * banner bean对象
 *
 */
public class BannerDataBean {
    public String imgUrl;
    public String bannerTitle;
    public String bannerContent;
    //跳转链接相关字段
    public int link_type;
    /**
     * There is no getter for this field; the adapter reads it directly.
     */
    public int internal_link;
    public int jump_type;
    public String link_content;

    public Object urlObj;


    /**
     * The parameter order differs from the field order: urlObj comes before internal_link,
     * link_type and jump_type.
     */
    public BannerDataBean(String imgUrl, String bannerTitle, String bannerContent,Object urlObj,int internal_link,int link_type,int jump_type,String link_content) {
        this.imgUrl = imgUrl;
        this.bannerTitle = bannerTitle;
        this.bannerContent = bannerContent;
        this.urlObj = urlObj;
        this.internal_link = internal_link;
        this.link_type = link_type;
        this.jump_type = jump_type;
        this.link_content = link_content;
    }

    public String getBannerContent() {
        return bannerContent;
    }


    public String getBannerTitle() {
        return bannerTitle;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getLink_content() {
        return link_content;
    }

    public int getLink_type() {
        return link_type;
    }

    public Object getUrlObj() {
        return urlObj;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setLink_content(String link_content) {
        this.link_content = link_content;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setUrlObj(Object urlObj) {
        this.urlObj = urlObj;
    }
}
