package com.dalrotia.tikulib.beans.youke;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: the cached banner list (JSON) of the live class shop.
 */
@Entity
public class LiveBannerBean {
    @Id
    public Long id;
    public String banner;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
