/*
 * A mutable carrier for live-room entry data, made up of seven strings of ids and credentials plus
 * one boolean flag. The fields are public and are also wrapped by accessors that do no checking,
 * so reads and writes by either route see the same values. Every string stays null, and the flag
 * stays false, until it is set.
 */
package com.pelvavex.router.bean;

public class LivingRoomTransmitBean {
    public boolean isFrom19;
    public String livingRoomID;
    public String courseId;
    public String lessonId;
    public String cid;
    public String realKey;
    public String accId;
    public String token;

    public String getAccId() {
        return this.accId;
    }

    public String getCid() {
        return this.cid;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getLessonId() {
        return this.lessonId;
    }

    public String getLivingRoomID() {
        return this.livingRoomID;
    }

    public String getRealKey() {
        return this.realKey;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * The isFrom19()/setFrom19 pair names the bean property "from19", while the field itself is
     * named isFrom19. A tool that reads fields sees one name, and a tool that reads accessors sees
     * the other.
     */
    public boolean isFrom19() {
        return this.isFrom19;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFrom19(boolean isFrom19) {
        this.isFrom19 = isFrom19;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLivingRoomID(String livingRoomID) {
        this.livingRoomID = livingRoomID;
    }

    public void setRealKey(String realKey) {
        this.realKey = realKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Every field is written out, token and realKey included. A null string prints as 'null'
        // inside the quotes, for example livingRoomID='null'.
        return "LivingRoomTransmitBean{isFrom19=" + this.isFrom19 + ", livingRoomID='" + this.livingRoomID + '\'' + ", courseId='" + this.courseId + '\'' + ", lessonId='" + this.lessonId + '\'' + ", cid='" + this.cid + '\'' + ", realKey='" + this.realKey + '\'' + ", accId='" + this.accId + '\'' + ", token='" + this.token + '\'' + '}';
    }
}
