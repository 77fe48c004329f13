/*
 * A plain entity that CourseItemBeanGenDao maps to the course_item table. id is the primary key.
 */
package com.pelvavex.kernel_course.db.entity;

/**
 * A course whose lessons were downloaded.
 */
public class CourseItemBeanGen {

    private String id;
    private String courseId;
    private String title;
    private String image;
    private String price;
    private String size;
    /**
     * Stored in a NOT NULL column, so a default-constructed entity saves this as 0 rather than
     * NULL.
     */
    private int down_num;
    private long down_size;
    private String courseStaue;
    /**
     * Saved as the integer 1 or 0, and read back as true for any non-zero value.
     */
    private boolean checked;
    private boolean first;

    public CourseItemBeanGen() {
    }

    /**
     * The parameters follow the table's column order, and CourseItemBeanGenDao.readEntity passes
     * cursor columns 0 to 10 in exactly this order. Several String parameters sit next to each
     * other, so swapping two of them still compiles, which means the order must be kept exactly.
     */
    public CourseItemBeanGen(String id, String courseId, String title, String image, String price, String size, int down_num, long down_size, String courseStaue, boolean checked, boolean first) {
        this.id = id;
        this.courseId = courseId;
        this.title = title;
        this.image = image;
        this.price = price;
        this.size = size;
        this.down_num = down_num;
        this.down_size = down_size;
        this.courseStaue = courseStaue;
        this.checked = checked;
        this.first = first;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public long getDown_size() {
        return down_size;
    }

    public void setDown_size(long down_size) {
        this.down_size = down_size;
    }

    public String getCourseStaue() {
        return courseStaue;
    }

    public void setCourseStaue(String courseStaue) {
        this.courseStaue = courseStaue;
    }

    /**
     * Named getChecked rather than isChecked because the DAO calls it by this name.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
