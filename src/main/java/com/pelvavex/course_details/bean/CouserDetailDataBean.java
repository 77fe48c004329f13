/*
 * Holds the full detail record of one course as a plain data object. It has public fields and
 * matching getters and setters, so callers can read and write either way, and no method checks or
 * converts anything. Nested lists carry package courses, feature texts, coupons and teacher
 * entries. The class is Serializable so an instance can be passed whole. Every object it
 * references must also be Serializable for that to work.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape. Adding, removing or
 * retyping a member therefore changes it, and instances serialized before the change can no longer
 * be read back.
 */
public class CouserDetailDataBean implements Serializable{

    public String id;
    public String title;
    public String subtitle;
    /**
     * Prices, counts and times in this class are all kept as strings. Any arithmetic or comparison
     * needs parsing first, and a missing or non-numeric value must be handled by the caller.
     */
    public String price;
    public String original_price;
    public String course_validity;
    public String course_monthly;
    public String lesson_num;
    public String introduction;
    public String goals;
    public String audiences;
    public String content;
    public String sale_num;
    public String image;
    /**
     * The is_* flags are strings, not booleans. Callers compare text, and the accepted values are
     * not fixed anywhere in this class.
     */
    public String is_buy;
    public String is_package;
    public String is_expired;
    public String is_favorite;
    public String package_numbers;
    public String qq;
    public String information_tel;
    public String information_link;
    public String status;
    public String complimentary_book;
    public String materials_number;
    public String price_description;
    public String agge_type;
    /**
     * is_spike_status, spikeprice, start_time, end_time and com_time are separate fields with no
     * link between them in this class. Nothing here keeps the price consistent with the status or
     * the time window.
     */
    public String is_spike_status;
    public String spikeprice;
    public String start_time;
    public String end_time;
    public String com_time;
    public String old_preferential;
    /**
     * feature is declared as List, while course_features and coupon below are declared as
     * ArrayList. Their setters accept only an ArrayList, and a deserializer must build that
     * concrete type.
     */
    public List<String> feature;
    /**
     * Elements are PackageBean, which is Serializable. The whole list therefore survives Java
     * serialization as long as the list object itself is serializable.
     */
    public List<PackageBean> courses_in_package;
    public ArrayList<String> course_features;
    public ArrayList<String >coupon;
    /**
     * A single object rather than a list. Serializing this bean needs Cou_lists, TeacherInfoEntity
     * and Agge_Package to be Serializable whenever these fields are non-null.
     */
    public Cou_lists cou_lists;
    public List<TeacherInfoEntity> teacherinfos;
    public List<Agge_Package> agge_package;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getGoals() {
        return goals;
    }

    public String getAudiences() {
        return audiences;
    }

    public String getContent() {
        return content;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getImage() {
        return image;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_package() {
        return is_package;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public String getPackage_numbers() {
        return package_numbers;
    }

    public String getQq() {
        return qq;
    }

    public String getInformation_tel() {
        return information_tel;
    }

    public String getInformation_link() {
        return information_link;
    }

    public String getStatus() {
        return status;
    }

    public String getComplimentary_book() {
        return complimentary_book;
    }

    public String getMaterials_number() {
        return materials_number;
    }

    public String getPrice_description() {
        return price_description;
    }

    public String getAgge_type() {
        return agge_type;
    }

    public String getIs_spike_status() {
        return is_spike_status;
    }

    public String getSpikeprice() {
        return spikeprice;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCom_time() {
        return com_time;
    }

    public String getOld_preferential() {
        return old_preferential;
    }

    /**
     * Getters for collections return the stored reference itself. Changes made through the
     * returned list show up in this bean.
     */
    public List<String> getFeature() {
        return feature;
    }

    public List<PackageBean> getCourses_in_package() {
        return courses_in_package;
    }

    public ArrayList<String> getCourse_features() {
        return course_features;
    }

    public ArrayList<String> getCoupon() {
        return coupon;
    }

    public Cou_lists getCou_lists() {
        return cou_lists;
    }

    public List<TeacherInfoEntity> getTeacherinfos() {
        return teacherinfos;
    }

    public List<Agge_Package> getAgge_package() {
        return agge_package;
    }


    /**
     * Setters store the argument as given, with no null or format check. A null here stays null
     * and prints as 'null' in toString.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public void setAudiences(String audiences) {
        this.audiences = audiences;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setPackage_numbers(String package_numbers) {
        this.package_numbers = package_numbers;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setInformation_tel(String information_tel) {
        this.information_tel = information_tel;
    }

    public void setInformation_link(String information_link) {
        this.information_link = information_link;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setComplimentary_book(String complimentary_book) {
        this.complimentary_book = complimentary_book;
    }

    public void setMaterials_number(String materials_number) {
        this.materials_number = materials_number;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

    public void setAgge_type(String agge_type) {
        this.agge_type = agge_type;
    }

    public void setIs_spike_status(String is_spike_status) {
        this.is_spike_status = is_spike_status;
    }

    public void setSpikeprice(String spikeprice) {
        this.spikeprice = spikeprice;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCom_time(String com_time) {
        this.com_time = com_time;
    }

    public void setOld_preferential(String old_preferential) {
        this.old_preferential = old_preferential;
    }

    /**
     * Stores the caller's list without copying it. Later changes to that list are seen through
     * this bean.
     */
    public void setFeature(List<String> feature) {
        this.feature = feature;
    }

    public void setCourses_in_package(List<PackageBean> courses_in_package) {
        this.courses_in_package = courses_in_package;
    }

    public void setCourse_features(ArrayList<String> course_features) {
        this.course_features = course_features;
    }

    public void setCoupon(ArrayList<String> coupon) {
        this.coupon = coupon;
    }

    public void setCou_lists(Cou_lists cou_lists) {
        this.cou_lists = cou_lists;
    }

    public void setTeacherinfos(List<TeacherInfoEntity> teacherinfos) {
        this.teacherinfos = teacherinfos;
    }

    public void setAgge_package(List<Agge_Package> agge_package) {
        this.agge_package = agge_package;
    }


    /**
     * Builds a one-line dump in an order that differs from the field declarations. For example,
     * feature and courses_in_package appear right after complimentary_book. String fields are
     * wrapped in single quotes, while lists and objects print through their own toString, so a
     * null title shows as title='null' but a null feature shows as feature=null.
     */
    @Override
    public String toString() {
        return "CouserDetailDataBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", price='" + price + '\'' +
                ", original_price='" + original_price + '\'' +
                ", course_validity='" + course_validity + '\'' +
                ", course_monthly='" + course_monthly + '\'' +
                ", lesson_num='" + lesson_num + '\'' +
                ", introduction='" + introduction + '\'' +
                ", goals='" + goals + '\'' +
                ", audiences='" + audiences + '\'' +
                ", content='" + content + '\'' +
                ", sale_num='" + sale_num + '\'' +
                ", image='" + image + '\'' +
                ", is_buy='" + is_buy + '\'' +
                ", is_package='" + is_package + '\'' +
                ", is_expired='" + is_expired + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                ", package_numbers='" + package_numbers + '\'' +
                ", qq='" + qq + '\'' +
                ", information_tel='" + information_tel + '\'' +
                ", information_link='" + information_link + '\'' +
                ", status='" + status + '\'' +
                ", complimentary_book='" + complimentary_book + '\'' +
                ", feature=" + feature +
                ", courses_in_package=" + courses_in_package +
                ", materials_number='" + materials_number + '\'' +
                ", price_description='" + price_description + '\'' +
                ", course_features=" + course_features +
                ", coupon=" + coupon +
                ", cou_lists=" + cou_lists +
                ", teacherinfos=" + teacherinfos +
                ", agge_type='" + agge_type + '\'' +
                ", agge_package=" + agge_package +
                ", is_spike_status='" + is_spike_status + '\'' +
                ", spikeprice='" + spikeprice + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", com_time='" + com_time + '\'' +
                ", old_preferential='" + old_preferential + '\'' +
                '}';
    }
}
