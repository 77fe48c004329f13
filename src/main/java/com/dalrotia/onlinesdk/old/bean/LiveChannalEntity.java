/*
 * Holds the current live channel data as a wrapper object around a single CurrentChannalBean. The
 * wrapper and the bean only store and return values: no method computes, parses or checks
 * anything. Because every field is public, callers can read values directly as well as through the
 * getters. The bean keeps the vendor, room code, passwords, start and end times, lecturer scores,
 * stream URLs and auth key as plain strings.
 */
package com.dalrotia.onlinesdk.old.bean;

public class LiveChannalEntity {

    /**
     * Null until it is set, in which case getCurrent_channal returns null, so callers that reach
     * into the bean must check for null first.
     */
    public CurrentChannalBean current_channal;

    public CurrentChannalBean getCurrent_channal() {
        return current_channal;
    }

    public void setCurrent_channal(CurrentChannalBean current_channal) {
        this.current_channal = current_channal;
    }

    /**
     * One live channel record. Every field is a String and none is validated or converted, so
     * empty, null or malformed values pass through unchanged.
     */
    public static class CurrentChannalBean {

        public String channal_vendor;
        public String attach;
        public String room_code;
        public String date_id;
        /**
         * end_time and start_time stay unparsed strings, so any check of the live time window
         * needs the caller to parse both first.
         */
        public String end_time;
        /**
         * The three lecturer scores are strings, so adding, comparing or averaging them needs
         * parsing first, and each may be null when never set.
         */
        public String lecturer_score1;
        public String lecturer_score2;
        public String lecturer_score3;
        /**
         * room_password and student_password are separate fields, and only room_password has a
         * setter here.
         */
        public String room_password;
        public String my_standout5;
        public String my_standout4;
        public String student_password;
        public String my_standout3;
        public String room_record_id;
        public String start_time;
        public String my_standout2;
        public String my_standout1;
        public String platform;
        /**
         * Has a getter but no setter, as do attach, student_password, room_record_id and platform,
         * so its value changes only through a direct write to the public field.
         */
        public String authkey;
        /**
         * url_live_band and url_live_base are independent strings; neither is derived from the
         * other or from room_code.
         */
        public String url_live_band;
        public String url_live_base;

        public String getChannal_vendor() {
            return channal_vendor;
        }

        public void setChannal_vendor(String channal_vendor) {
            this.channal_vendor = channal_vendor;
        }

        public String getAttach() {
            return attach;
        }

        public String getRoom_code() {
            return room_code;
        }

        public void setRoom_code(String room_code) {
            this.room_code = room_code;
        }

        public String getDate_id() {
            return date_id;
        }

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLecturer_score1() {
            return lecturer_score1;
        }

        public void setLecturer_score1(String lecturer_score1) {
            this.lecturer_score1 = lecturer_score1;
        }

        public String getLecturer_score2() {
            return lecturer_score2;
        }

        public void setLecturer_score2(String lecturer_score2) {
            this.lecturer_score2 = lecturer_score2;
        }

        public String getLecturer_score3() {
            return lecturer_score3;
        }

        public void setLecturer_score3(String lecturer_score3) {
            this.lecturer_score3 = lecturer_score3;
        }

        public String getRoom_password() {
            return room_password;
        }

        public void setRoom_password(String room_password) {
            this.room_password = room_password;
        }

        public String getMy_standout5() {
            return my_standout5;
        }

        public void setMy_standout5(String my_standout5) {
            this.my_standout5 = my_standout5;
        }

        public String getMy_standout4() {
            return my_standout4;
        }

        public void setMy_standout4(String my_standout4) {
            this.my_standout4 = my_standout4;
        }

        public String getStudent_password() {
            return student_password;
        }

        public String getMy_standout3() {
            return my_standout3;
        }

        public void setMy_standout3(String my_standout3) {
            this.my_standout3 = my_standout3;
        }


        public String getRoom_record_id() {
            return room_record_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getMy_standout2() {
            return my_standout2;
        }

        public void setMy_standout2(String my_standout2) {
            this.my_standout2 = my_standout2;
        }

        public String getMy_standout1() {
            return my_standout1;
        }

        public void setMy_standout1(String my_standout1) {
            this.my_standout1 = my_standout1;
        }

        public String getPlatform() {
            return platform;
        }


        public String getAuthkey() {
            return authkey;
        }

        public String getUrl_live_band() {
            return url_live_band;
        }

        public void setUrl_live_band(String url_live_band) {
            this.url_live_band = url_live_band;
        }

        public String getUrl_live_base() {
            return url_live_base;
        }

        public void setUrl_live_base(String url_live_base) {
            this.url_live_base = url_live_base;
        }
    }
}
