/*
 * Describes one course package: its id, a price string and the list of courses inside it. Each
 * course is a ListBean. Both types are Serializable, so a whole package, including its list, can
 * go through Java serialization. CouserDetailDataBean holds a list of these in courses_in_package.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;
import java.util.List;

public class PackageBean implements Serializable{

    public String package_course_id;
    /**
     * The package price is a string, separate from the prices of the single courses in list.
     * Nothing here sums or checks them against each other.
     */
    public String price;
    /**
     * Can be null when no courses are present. Callers should check before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getPackage_course_id() {
        return package_course_id;
    }

    public String getPrice() {
        return price;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPackage_course_id(String package_course_id) {
        this.package_course_id = package_course_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing PackageBean. It implements
     * Serializable so the list field above can be serialized.
     */
    public static class ListBean implements Serializable {
        public String is_spike_status;
        public String lesson_num;
        public String id;
        public String title;
        public String image;
        public String price;
        /**
         * Sits next to price with is_spike_status as a string flag. Which price applies is left to
         * the caller.
         */
        public String spikeprice;


        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_spike_status() {
            return is_spike_status;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public String getPrice() {
            return price;
        }

        public String getSpikeprice() {
            return spikeprice;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_spike_status(String is_spike_status) {
            this.is_spike_status = is_spike_status;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpikeprice(String spikeprice) {
            this.spikeprice = spikeprice;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
