/*
 * Holds one live session entry: start and end times, title, id, a status text and an int marker.
 */
package com.pelvavex.course_details.bean;

public class LatestLiveBean {

    /**
     * Both times are raw strings. Nothing here parses them or checks that start comes before end.
     */
    public String live_end_time;

    public String live_start_time;

    public String title;

    public String id;

    /**
     * The only int field. Its values are not defined in this class.
     */
    public int old_or_new;

    public String status;

    public String getId() {
        return id;
    }

    public String getLive_end_time() {
        return live_end_time;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public int getOld_or_new() {
        return old_or_new;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_end_time(String live_end_time) {
        this.live_end_time = live_end_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public void setOld_or_new(int old_or_new) {
        this.old_or_new = old_or_new;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * String fields print quoted, and the int old_or_new prints bare, for example old_or_new=1.
     */
    @Override
    public String toString() {
        return "LatestLiveBean{" +
                "live_end_time='" + live_end_time + '\'' +
                ", live_start_time='" + live_start_time + '\'' +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", old_or_new=" + old_or_new +
                ", status='" + status + '\'' +
                '}';
    }
}
