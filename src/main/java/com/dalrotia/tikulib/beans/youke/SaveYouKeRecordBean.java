/*
 * Carries one lesson's study-progress record as public fields with getters and setters: course ids
 * and names, playback position, status flags held as text, an int jump value and an untyped
 * liveInfo. It implements Serializable, so a whole record can go through Java object
 * serialization.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;

public class SaveYouKeRecordBean implements Serializable {
    /**
     * Fixed so that serialized copies still load after fields change. Changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    public static final long serialVersionUID = 37700388638L;

    public String cid;
    public String course_structure_id;
    public String course_structure_name;
    public String course_type;
    public String current_position;
    public String device_source;
    public int hasPlayback;
    /**
     * is_complete and is_live are kept as text here, while StudyRecordListBean holds the same
     * flags as ints, so copying between the two needs a conversion.
     */
    public String is_complete;
    public String is_live;
    public String is_online;
    /**
     * Starts at -1, not 0, so a record whose jump value was never set can be told apart from one
     * set to 0.
     */
    public int jumpLive = -1;
    public String lid;
    /**
     * Typed as Object, so Java serialization of this bean throws NotSerializableException if the
     * value stored here is not itself Serializable.
     */
    public Object liveInfo;

    public String getCid() {
        return cid;
    }

    public String getCourse_structure_id() {
        return course_structure_id;
    }

    public String getCourse_structure_name() {
        return course_structure_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCurrent_position() {
        return current_position;
    }

    public String getDevice_source() {
        return device_source;
    }

    public int getHasPlayback() {
        return hasPlayback;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_online() {
        return is_online;
    }

    public int getJumpLive() {
        return jumpLive;
    }

    public String getLid() {
        return lid;
    }

    public Object getLiveInfo() {
        return liveInfo;
    }

    public String getType() {
        return type;
    }

    public int getlType() {
        return lType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourse_structure_id(String course_structure_id) {
        this.course_structure_id = course_structure_id;
    }

    public void setCourse_structure_name(String course_structure_name) {
        this.course_structure_name = course_structure_name;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCurrent_position(String current_position) {
        this.current_position = current_position;
    }

    public void setDevice_source(String device_source) {
        this.device_source = device_source;
    }

    public void setHasPlayback(int hasPlayback) {
        this.hasPlayback = hasPlayback;
    }

    public void setIs_complete(String isComplete) {
        this.is_complete = isComplete;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setJumpLive(int jumpLive) {
        this.jumpLive = jumpLive;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setLiveInfo(Object liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setType(String type) {

        this.type = type;
    }

    public void setlType(int lType) {
        this.lType = lType;
    }

    /**
     * Declared after the accessors, but type and lType are ordinary serialized fields like the
     * rest.
     */
    public String type;
    public int lType;
}
