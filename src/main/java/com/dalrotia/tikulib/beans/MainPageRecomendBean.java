/*
 * ObjectBox entity for one recommendation item: the primitive long sqlid is the stored id,
 * separate from the string id field, next to further string fields and an int use_id.
 */
package com.dalrotia.tikulib.beans;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class MainPageRecomendBean {

    /**
     * Starts at 0 for an unsaved item; the cursor passes it as the id to put and writes the
     * assigned id back through setSqlid.
     */
    @FieldAssignable
    public long sqlid;

    public String desc;
    public String id;
    public String pic;
    public String url;
    public String content_id;
    public String goods_spu_id;
    public int use_id;

    public String getContent_id() {
        return content_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoods_spu_id() {
        return goods_spu_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Turns both null and an empty pic into "", so this getter never returns null and the cursor
     * always writes the pic slot.
     */
    public String getPic() {
        if (!TextUtils.isEmpty(pic)) {
            return pic;
        }
        return "";
    }

    public long getSqlid() {
        return sqlid;
    }

    public String getUrl() {
        return url;
    }

    public int getUse_id() {
        return use_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoods_spu_id(String goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSqlid(long sqlid) {
        this.sqlid = sqlid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUse_id(int use_id) {
        this.use_id = use_id;
    }
}
