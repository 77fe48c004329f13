/*
 * A plain data holder with a getter and setter for each of its nineteen fields and no logic of its
 * own. The no-argument constructor leaves every String null and every long 0. Because checked here
 * is a String while CourseItemBeanGen uses a boolean, copying a value between the two needs an
 * explicit conversion.
 */
package com.pelvavex.kernel_course.db.entity;

/**
 * A lesson video or material saved for offline use, with its download state.
 */
public class DownEntityGen {

    private String id;
    private String cid_id;
    private String classId;
    private String courseId;
    private String title;
    private String c_type;
    private String isRecorded;
    private String url;
    private String sdPath;
    private String m3u8Path;
    private String pwd;
    private String qrCode;
    /**
     * Kept as text, unlike downSize and progress_Size, so it must be parsed before any comparison
     * or arithmetic with them.
     */
    private String size;
    private long downSize;
    private long progress_Size;
    private long speed;
    /**
     * A String here, not a boolean, so comparing it means matching text.
     */
    private String checked;
    private String download_status;
    private long timestamp;

    public DownEntityGen() {
    }

    /**
     * Takes the fields in their declared order. The long parameters downSize, progress_Size and
     * speed are adjacent and have the same type, as are long runs of String parameters, so a
     * swapped argument still compiles. Callers must therefore keep the order exactly.
     */
    public DownEntityGen(String id, String cid_id, String classId, String courseId, String title, String c_type, String isRecorded, String url, String sdPath, String m3u8Path, String pwd, String qrCode, String size, long downSize, long progress_Size, long speed, String checked, String download_status, long timestamp) {
        this.id = id;
        this.cid_id = cid_id;
        this.classId = classId;
        this.courseId = courseId;
        this.title = title;
        this.c_type = c_type;
        this.isRecorded = isRecorded;
        this.url = url;
        this.sdPath = sdPath;
        this.m3u8Path = m3u8Path;
        this.pwd = pwd;
        this.qrCode = qrCode;
        this.size = size;
        this.downSize = downSize;
        this.progress_Size = progress_Size;
        this.speed = speed;
        this.checked = checked;
        this.download_status = download_status;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid_id() {
        return cid_id;
    }

    public void setCid_id(String cid_id) {
        this.cid_id = cid_id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public String getIsRecorded() {
        return isRecorded;
    }

    public void setIsRecorded(String isRecorded) {
        this.isRecorded = isRecorded;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSdPath() {
        return sdPath;
    }

    public void setSdPath(String sdPath) {
        this.sdPath = sdPath;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getDownSize() {
        return downSize;
    }

    public void setDownSize(long downSize) {
        this.downSize = downSize;
    }

    public long getProgress_Size() {
        return progress_Size;
    }

    public void setProgress_Size(long progress_Size) {
        this.progress_Size = progress_Size;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getDownload_status() {
        return download_status;
    }

    public void setDownload_status(String download_status) {
        this.download_status = download_status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
