package com.dalrotia.onlinesdk.course.bean;

/**
 * One entry of a course's handout list (/api/v2/course/map/handout): a PDF (type 2) or the title
 * row of its catalogue path (type 1, only the path as name).
 */
public class Handout {
    private int id;
    private int type = 1;
    private String name;
    private String size;
    private String url;
    private String path = "";
    private int package_id;
    private String pack_name;
    private int download_enable;
    private LessonOrderInfo lessonInfo;

    public Handout() {
    }

    public Handout(String path) {
        this.name = path;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getPack_name() {
        return pack_name;
    }

    public int getDownload_enable() {
        return download_enable;
    }

    /** The order info of the handout's package (made from package_id / pack_name when absent). */
    public LessonOrderInfo getLessonInfo() {
        if (lessonInfo == null) {
            lessonInfo = new LessonOrderInfo();
            lessonInfo.packageId = String.valueOf(package_id);
            lessonInfo.packageName = pack_name;
        }
        return lessonInfo;
    }
}
