/*
 * Represents one entry in a nested list of course lessons that a multi-type list adapter can show.
 * getItemType hands that adapter the itemType value it uses to pick a view type for each row. An
 * entry may hold child entries of the same class in list, so a tree of entries can be built. The
 * header flag, headType and selection state have setters and defaults, while most other fields are
 * read only through getters. Every value is a public field, so code can also write any of them
 * directly.
 */
package com.pelvavex.course_details.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * MultiItemEntity requires getItemType. Serializable covers the whole tree because children in
 * list are the same class, and with no serialVersionUID any field change alters the derived stream
 * identity.
 */
public class CourseMuluLessonsBean implements MultiItemEntity, Serializable {
    public String id;
    public String name;
    public String type;
    public String number;
    public String lesson_type;
    public String media_id;
    public String live_start_time;
    public String live_end_time;
    public String live_status;
    public String is_free;
    public String in_pack;
    public String learn_status;
    public String video_length;
    public String video_size;
    public String handout_id;
    public String material_size;
    public String material_type;
    public String answer_id;
    public String down_status;
    /**
     * Child entries of the same class. list must never lead back to an entry that contains it,
     * since toString prints children recursively and would not end.
     */
    public List<CourseMuluLessonsBean> list;
    /**
     * getItemType returns this value as is, so an entry that was never given a type reports 0.
     */
    public int itemType;
    public boolean isHead=false;//是否是头部
    public String headType="";//哪个阶段的类别
    public int old_or_new;
    public String replay;
    public String is_recorded;
    /**
     * Starts as "0" rather than null, unlike the other string flags, which start null until
     * assigned.
     */
    public String interact="0";



    public boolean  isSelected=false;//是否选中，多选的时候

    /**
     * The method and the field share the name isSelected. Java keeps method and field names apart,
     * so both compile.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getIs_recorded() {
        return is_recorded;
    }

    public void setIs_recorded(String is_recorded) {
        this.is_recorded = is_recorded;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    /**
     * This and most getters below have no matching setter. Their fields are still public and can
     * be assigned directly.
     */
    public int getOld_or_new() {
        return old_or_new;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public String getLive_end_time() {
        return live_end_time;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIn_pack() {
        return in_pack;
    }

    public String getLearn_status() {
        return learn_status;
    }

    public String getVideo_length() {
        return video_length;
    }

    public String getVideo_size() {
        return video_size;
    }

    public String getHandout_id() {
        return handout_id;
    }

    public String getMaterial_size() {
        return material_size;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public String getDown_status() {
        return down_status;
    }

    /**
     * Returns the child list itself, or null when the entry has no children; changes made through
     * it alter this entry.
     */
    public List<CourseMuluLessonsBean> getList() {
        return list;
    }

    /**
     * The multi-type adapter reads this value to choose the row layout, so it must be set before
     * the entry is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isHead() {
        return isHead;
    }

    public String getHeadType() {
        return headType;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setHeadType(String headType) {
        this.headType = headType;
    }

    public String getInteract() {
        return interact;
    }

    public void setInteract(String interact) {
        this.interact = interact;
    }

    /**
     * Changing itemType after the entry is displayed only takes effect once the adapter rebinds
     * that row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Leaves out itemType, headType and interact. list is printed through each child's own
        // toString, so the output grows with nesting depth.
        return "CourseMuluLessonsBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", number='" + number + '\'' +
                ", lesson_type='" + lesson_type + '\'' +
                ", media_id='" + media_id + '\'' +
                ", live_start_time='" + live_start_time + '\'' +
                ", live_end_time='" + live_end_time + '\'' +
                ", live_status='" + live_status + '\'' +
                ", is_free='" + is_free + '\'' +
                ", in_pack='" + in_pack + '\'' +
                ", learn_status='" + learn_status + '\'' +
                ", video_length='" + video_length + '\'' +
                ", video_size='" + video_size + '\'' +
                ", handout_id='" + handout_id + '\'' +
                ", material_size='" + material_size + '\'' +
                ", material_type='" + material_type + '\'' +
                ", answer_id='" + answer_id + '\'' +
                ", list=" + list +
                ", down_status='" + down_status + '\'' +
                ", isHead=" + isHead +
                ", old_or_new=" + old_or_new +
                ", replay='" + replay + '\'' +
                ", is_recorded='" + is_recorded + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
