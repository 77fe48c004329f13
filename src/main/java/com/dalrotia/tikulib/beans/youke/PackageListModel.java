/*
 * Represents one entry of a package list: numeric ids and counters, text for name, intro, image
 * and online time, and int codes for course type, class status and interaction type. It can be
 * built empty and filled through setters, or built whole with the twelve-argument constructor.
 * toString renders every field.
 */
package com.dalrotia.tikulib.beans.youke;

public class PackageListModel {

    /**
     * Under the no-argument constructor all int fields default to 0, so a real 0 cannot be told
     * apart from an unset value.
     */
    public int id;
    public int template_id;
    public String name;
    public String intro;
    /**
     * img and online_time hold text as given. Nothing here parses a time or checks a link.
     */
    public String img;
    public int hour;
    public int level_count;
    public String online_time;
    public int cos_id;
    public int course_type;
    public int class_status;
    public int interaction_type;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not. A null string prints inside
        // the quotes, so with only id=3 and name="A" set, the output starts PackageListModel{id=3,
        // template_id=0, name='A', intro='null', img='null'.
        return "PackageListModel{" +
                "id=" + id +
                ", template_id=" + template_id +
                ", name='" + name + '\'' +
                ", intro='" + intro + '\'' +
                ", img='" + img + '\'' +
                ", hour=" + hour +
                ", level_count=" + level_count +
                ", online_time='" + online_time + '\'' +
                ", cos_id=" + cos_id +
                ", course_type=" + course_type +
                ", class_status=" + class_status +
                ", interaction_type=" + interaction_type +
                '}';
    }

    /**
     * Arguments arrive in field order, with runs of adjacent ints (hour, level_count, then cos_id,
     * course_type, class_status, interaction_type). A swapped pair therefore compiles without
     * error and shows up only in the data.
     */
    public PackageListModel(int id, int template_id, String name, String intro, String img, int hour, int level_count, String online_time, int cos_id, int course_type, int class_status, int interaction_type) {
        this.id = id;
        this.template_id = template_id;
        this.name = name;
        this.intro = intro;
        this.img = img;
        this.hour = hour;
        this.level_count = level_count;
        this.online_time = online_time;
        this.cos_id = cos_id;
        this.course_type = course_type;
        this.class_status = class_status;
        this.interaction_type = interaction_type;
    }

    /**
     * Leaves every string null and every int 0 until setters run.
     */
    public PackageListModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getLevel_count() {
        return level_count;
    }

    public void setLevel_count(int level_count) {
        this.level_count = level_count;
    }

    public String getOnline_time() {
        return online_time;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public int getCos_id() {
        return cos_id;
    }

    public void setCos_id(int cos_id) {
        this.cos_id = cos_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getClass_status() {
        return class_status;
    }

    public void setClass_status(int class_status) {
        this.class_status = class_status;
    }

    public int getInteraction_type() {
        return interaction_type;
    }

    public void setInteraction_type(int interaction_type) {
        this.interaction_type = interaction_type;
    }
}
