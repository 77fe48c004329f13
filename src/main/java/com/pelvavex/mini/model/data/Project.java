/*
 * Holds one column's data as plain fields, filled either through the no-argument constructor and
 * setters or in one call through the full constructor; the masked constructor forwards to the full
 * one after swapping chosen arguments for defaults. Objects can be written through Java
 * serialization, and the ColumnInfo name on classId fixes that field's database column name.
 */
package com.pelvavex.mini.model.data;

import androidx.room.ColumnInfo;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A teacher's column (专栏 project) as the short-video api sends it, embedded in VideoEntity with the
 * prefix project_.
 */
public class Project implements Serializable {
    private String description;

    private int followNum;

    /**
     * Read through isAttended() and written through setAttended(), not through getIsAttended or
     * setIsAttended.
     */
    private boolean isAttended;

    private String groundImg;

    private String headImg;

    private int id;

    private String name;

    /**
     * With VideoEntity's prefix project_, this field's column becomes project_class_id rather than
     * project_classId.
     */
    @ColumnInfo(name = "class_id")
    private int classId;

    public Project() {
    }

    /**
     * Assigns every field exactly as given, with no checks, so null strings and zero ids are kept.
     */
    public Project(String description, int followNum, boolean isAttended, String groundImg, String headImg, int id, String name, int classId) {
        this.description = description;
        this.followNum = followNum;
        this.isAttended = isAttended;
        this.groundImg = groundImg;
        this.headImg = headImg;
        this.id = id;
        this.name = name;
        this.classId = classId;
    }

    /** Each set bit of mask (bit i for argument i) replaces that argument with its default. */
    public Project(String description, int followNum, boolean isAttended, String groundImg, String headImg, int id, String name, int classId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 65 (1 + 64) passes null for description and name and keeps the other six
        // arguments; mask 0 behaves exactly like the full constructor. The marker argument is
        // never read and only gives this constructor a signature of its own.
        this((mask & 1) != 0 ? null : description,
                (mask & 2) != 0 ? 0 : followNum,
                (mask & 4) != 0 ? false : isAttended,
                (mask & 8) != 0 ? null : groundImg,
                (mask & 16) != 0 ? null : headImg,
                (mask & 32) != 0 ? 0 : id,
                (mask & 64) != 0 ? null : name,
                (mask & 128) != 0 ? 0 : classId);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isAttended() {
        return isAttended;
    }

    public void setAttended(boolean isAttended) {
        this.isAttended = isAttended;
    }

    public String getGroundImg() {
        return groundImg;
    }

    public void setGroundImg(String groundImg) {
        this.groundImg = groundImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
