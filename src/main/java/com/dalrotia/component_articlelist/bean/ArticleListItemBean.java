/*
 * Holds one article row as plain public fields, each with a getter and setter that read or write
 * that field directly without checks, so a direct write and a setter call have the same effect.
 */
package com.dalrotia.component_articlelist.bean;

import java.util.List;

public class ArticleListItemBean {
    /**
     * Starts at 1 for every new instance and keeps that value until a setter or a direct write
     * replaces it, while the other int starts at 0 and the references start at null.
     */
    public int action = 1;//item点击的action

    public String article_id;//文章id
    public String title;//文章标题
    public int is_top;//顶部标识
    public String column_name;//专栏名字
    public String update_time;//最新发布时间
    public List<String> keywords;//关键词
    public String detail_url;//详情链接

    public int getAction() {
        return action;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getIs_top() {
        return is_top;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this bean, and
     * a null field comes back as null.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
