/*
 * Describes the section a video belongs to through id, title, name, description and level, set by
 * setters, by the full constructor or by the masked constructor that forwards to it. The
 * ColumnInfo names give four of the fields section_ columns, so when the object is embedded in a
 * row they do not clash with other id, title, name or description columns. level has no ColumnInfo
 * and keeps its plain name.
 */
package com.pelvavex.mini.model.data;

import androidx.room.ColumnInfo;
import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The album section (专辑) a video belongs to.
 */
public class SectionInfo implements Serializable {
    @ColumnInfo(name = "section_id")
    private int id;

    @ColumnInfo(name = "section_title")
    private String title;

    @ColumnInfo(name = "section_name")
    private String name;

    @ColumnInfo(name = "section_description")
    private String description;

    private int level;

    public SectionInfo() {
    }

    public SectionInfo(int id, String title, String name, String description, int level) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.description = description;
        this.level = level;
    }

    /** Each set bit of mask (bit i for argument i) replaces that argument with its default. */
    public SectionInfo(int id, String title, String name, String description, int level, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 + 4) replaces title and name with null and keeps id, description and
        // level. The marker is never read.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : description,
                (mask & 16) != 0 ? 0 : level);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
