/*
 * Holds one ad entry with plain getters and setters. Room maps three fields to the prefixed
 * columns ad_id, ad_title and ad_content, and the rest to their field names. The masked
 * constructor fills defaults the way a Kotlin default-argument call does and then hands off to the
 * full constructor.
 */
package com.pelvavex.mini.model.data;

import androidx.room.ColumnInfo;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The ad line under a video: type 2 is a course (courseName, cid), others an album.
 */
public class AdInfo implements Serializable {
    /**
     * Room stores this in the column ad_id rather than id, so queries must use that name.
     */
    @ColumnInfo(name = "ad_id")
    private int id;

    @ColumnInfo(name = "ad_title")
    private String title;

    private String subTitle;

    private int type;

    private String url;

    @ColumnInfo(name = "ad_content")
    private String content;

    private String courseName;

    private int cid;

    public AdInfo() {
    }

    public AdInfo(int id, String title, String subTitle, int type, String url, String content, String courseName, int cid) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.url = url;
        this.content = content;
        this.courseName = courseName;
        this.cid = cid;
    }

    /** Each set bit of mask (bit i for argument i) replaces that argument with its default. */
    public AdInfo(int id, String title, String subTitle, int type, String url, String content, String courseName, int cid, int mask, DefaultConstructorMarker marker) {
        // Each argument is tested against its own bit. For example, mask 6 (bits 2 and 4) makes
        // title and subTitle null and keeps every other passed value. Mask 255 sets all eight
        // arguments to their defaults, which gives the same object as the empty constructor. The
        // marker argument is not read.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : subTitle,
                (mask & 8) != 0 ? 0 : type,
                (mask & 16) != 0 ? null : url,
                (mask & 32) != 0 ? null : content,
                (mask & 64) != 0 ? null : courseName,
                (mask & 128) != 0 ? 0 : cid);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
