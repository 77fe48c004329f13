/*
 * Holds the full set of values for one course as a serializable data object. Each value sits in a
 * public field, and a plain getter and setter read or write that same field with no checks or
 * conversion. Most values, including prices, counts and yes/no flags, are strings; a few are typed
 * boolean or int, and nested data is held in lists or in other bean types. Nothing is derived or
 * validated here. toString joins most fields into one readable line.
 */
package com.pelvavex.course_details.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so serialization derives one from the class shape. Adding,
 * removing or retyping any field therefore makes copies serialized earlier fail to deserialize.
 * The runtime value of every non-transient field must also be serializable, or writing the object
 * throws NotSerializableException.
 */
public class CourseDataEntity implements Serializable {

    /**
     * Fields are public, so code may skip the accessors; both paths read and write the same
     * storage. String and object fields never set stay null, ints stay 0 and booleans stay false,
     * so readers must allow for null on any value that was not filled in.
     */
    public String id;
    public String title;
    /**
     * The element beans of this list are defined elsewhere. Its getter returns the list object
     * itself, so changes made through the returned list show up in this entity.
     */
    public List<Agge_Package> agge_package;
    public String audiences;
    public String com_time;
    public String complimentary_book;
    public String content;
    /**
     * Single nested object rather than a list. It stays null when absent, so callers must check it
     * before reading its members.
     */
    public Cou_lists cou_lists;
    public String count_down;
    /**
     * coupon and course_features are declared as ArrayList, not List, so setter callers must pass
     * an ArrayList or a subclass of it; a plain List will not compile.
     */
    public ArrayList<String> coupon;
    public ArrayList<String> course_features;
    public String course_monthly;
    public String course_validity;
    /**
     * Held as a List of PackageBean and printed in toString through each element's own toString.
     */
    public List<PackageBean> courses_in_package;
    /**
     * start_time, end_time and first_course_start_time are plain strings with no parsing here, so
     * any comparison or formatting must first turn them into a date type.
     */
    public String start_time;
    public String end_time;
    public List<String> feature;
    public String goals;
    public String image;
    public String information_link;
    public String information_tel;
    public String introduction;
    /**
     * is_buy, is_expired, is_favorite, is_package and is_spike_status are flags kept as strings,
     * so a check must compare text and guard against null rather than test a boolean.
     * is_have_image and is_have_video are real booleans, and is_win is an int.
     */
    public String is_buy;
    public String is_expired;
    public String is_favorite;
    public boolean is_have_image;
    public boolean is_have_video;
    public String is_package;
    public String is_spike_status;
    /**
     * As a primitive int, is_win reads 0 both when set to 0 and when never set.
     */
    public int is_win;
    public String lesson_num;
    public String materials_number;
    /**
     * Prices are strings, so arithmetic or sorting needs parsing first. Compared as text they
     * order by characters: for example "9" sorts after "10" because '9' is greater than '1'.
     */
    public String max_price;
    public String min_price;
    public String old_preferential;
    public String original_price;
    public String package_numbers;
    public String price;
    public String price_description;
    public String qq;


    public String qq_group;
    public String consultation;
    public String teach_type;
    public String miaosha_stock;
    /**
     * Declared as ArrayList, so setRelevant_list accepts only an ArrayList or a subclass, as with
     * coupon.
     */
    public ArrayList<RelevantListEntity> relevant_list;
    public String sale_num;
    public String share_host;
    /**
     * Single nested entity. It is printed bare in toString through its own toString, and stays
     * null when absent.
     */
    public ShitingVideoEntity shiting_video;
    public String spikeprice;
    public String spread_type;
    public String status;
    public String subtitle;
    /**
     * List of teacher entries. It is held by reference, so edits through getTeacherinfos change
     * this entity.
     */
    public List<TeacherInfoEntity> teacherinfos;
    public String agge_type;
    public String big_pic;
    public String first_course_start_time;
    public String exchange_score;
    public String tencent_group_id;
    /**
     * member_count and imdisabled are primitive ints, so an absent value reads as 0 and cannot be
     * told apart from a real 0.
     */
    public int member_count;
    public int imdisabled;

    /**
     * These accessors come before the field they use. Java resolves fields across the whole class
     * body, so the order has no effect.
     */
    public CourseMemberStudy getCourse_member_study() {
        return course_member_study;
    }

    /**
     * Stores the caller's reference, so later changes to that object show through this entity.
     */
    public void setCourse_member_study(CourseMemberStudy course_member_study) {
        this.course_member_study = course_member_study;
    }

    /**
     * Nested CourseMemberStudy record. It is the only field that toString below leaves out, so it
     * never appears in that output.
     */
    public  CourseMemberStudy  course_member_study;

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Agge_Package> getAgge_package() {
        return agge_package;
    }

    /**
     * Keeps the caller's list reference rather than a copy; the same holds for every collection
     * setter here.
     */
    public void setAgge_package(List<Agge_Package> agge_package) {
        this.agge_package = agge_package;
    }

    public String getAudiences() {
        return audiences;
    }

    public void setAudiences(String audiences) {
        this.audiences = audiences;
    }

    public String getCom_time() {
        return com_time;
    }

    public void setCom_time(String com_time) {
        this.com_time = com_time;
    }

    public String getComplimentary_book() {
        return complimentary_book;
    }

    public void setComplimentary_book(String complimentary_book) {
        this.complimentary_book = complimentary_book;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Cou_lists getCou_lists() {
        return cou_lists;
    }

    public void setCou_lists(Cou_lists cou_lists) {
        this.cou_lists = cou_lists;
    }

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    /**
     * Returns the live ArrayList, so a caller adding or removing coupons alters this entity
     * directly.
     */
    public ArrayList<String> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<String> coupon) {
        this.coupon = coupon;
    }

    public ArrayList<String> getCourse_features() {
        return course_features;
    }

    public void setCourse_features(ArrayList<String> course_features) {
        this.course_features = course_features;
    }

    public String getCourse_monthly() {
        return course_monthly;
    }

    public void setCourse_monthly(String course_monthly) {
        this.course_monthly = course_monthly;
    }

    public String getCourse_validity() {
        return course_validity;
    }

    public void setCourse_validity(String course_validity) {
        this.course_validity = course_validity;
    }

    public List<PackageBean> getCourses_in_package() {
        return courses_in_package;
    }

    public void setCourses_in_package(List<PackageBean> courses_in_package) {
        this.courses_in_package = courses_in_package;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<String> getFeature() {
        return feature;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInformation_link() {
        return information_link;
    }

    public void setInformation_link(String information_link) {
        this.information_link = information_link;
    }

    public String getInformation_tel() {
        return information_tel;
    }

    public void setInformation_tel(String information_tel) {
        this.information_tel = information_tel;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * A boolean getter takes the is prefix, which gives isIs_have_image. JavaBeans introspection
     * maps that name back to a property called is_have_image.
     */
    public boolean isIs_have_image() {
        return is_have_image;
    }

    public void setIs_have_image(boolean is_have_image) {
        this.is_have_image = is_have_image;
    }

    /**
     * Same pattern as isIs_have_image; the getter returns the raw boolean, false unless set.
     */
    public boolean isIs_have_video() {
        return is_have_video;
    }

    public void setIs_have_video(boolean is_have_video) {
        this.is_have_video = is_have_video;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getIs_spike_status() {
        return is_spike_status;
    }

    public void setIs_spike_status(String is_spike_status) {
        this.is_spike_status = is_spike_status;
    }

    /**
     * Returns the int as stored, with 0 when never set.
     */
    public int getIs_win() {
        return is_win;
    }

    public void setIs_win(int is_win) {
        this.is_win = is_win;
    }

    public String getLesson_num() {
        return lesson_num;
    }

    public void setLesson_num(String lesson_num) {
        this.lesson_num = lesson_num;
    }

    public String getMaterials_number() {
        return materials_number;
    }

    public void setMaterials_number(String materials_number) {
        this.materials_number = materials_number;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getOld_preferential() {
        return old_preferential;
    }

    public void setOld_preferential(String old_preferential) {
        this.old_preferential = old_preferential;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPackage_numbers() {
        return package_numbers;
    }

    public void setPackage_numbers(String package_numbers) {
        this.package_numbers = package_numbers;
    }

    /**
     * price, spikeprice, original_price and old_preferential all return raw strings. Any choice of
     * which one to show must be made by the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_description() {
        return price_description;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }



    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getTeach_type() {
        return teach_type;
    }

    public void setTeach_type(String teach_type) {
        this.teach_type = teach_type;
    }

    public String getMiaosha_stock() {
        return miaosha_stock;
    }

    public void setMiaosha_stock(String miaosha_stock) {
        this.miaosha_stock = miaosha_stock;
    }

    public ArrayList<RelevantListEntity> getRelevant_list() {
        return relevant_list;
    }

    public void setRelevant_list(ArrayList<RelevantListEntity> relevant_list) {
        this.relevant_list = relevant_list;
    }

    public String getSale_num() {
        return sale_num;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public String getShare_host() {
        return share_host;
    }

    public void setShare_host(String share_host) {
        this.share_host = share_host;
    }

    /**
     * Returns the nested entity itself, so null must be handled by the caller.
     */
    public ShitingVideoEntity getShiting_video() {
        return shiting_video;
    }

    public void setShiting_video(ShitingVideoEntity shiting_video) {
        this.shiting_video = shiting_video;
    }

    public String getSpikeprice() {
        return spikeprice;
    }

    public void setSpikeprice(String spikeprice) {
        this.spikeprice = spikeprice;
    }

    public String getSpread_type() {
        return spread_type;
    }

    public void setSpread_type(String spread_type) {
        this.spread_type = spread_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<TeacherInfoEntity> getTeacherinfos() {
        return teacherinfos;
    }

    public void setTeacherinfos(List<TeacherInfoEntity> teacherinfos) {
        this.teacherinfos = teacherinfos;
    }

    public String getAgge_type() {
        return agge_type;
    }

    public void setAgge_type(String agge_type) {
        this.agge_type = agge_type;
    }

    public String getBig_pic() {
        return big_pic;
    }

    public void setBig_pic(String big_pic) {
        this.big_pic = big_pic;
    }

    public String getFirst_course_start_time() {
        return first_course_start_time;
    }

    public void setFirst_course_start_time(String first_course_start_time) {
        this.first_course_start_time = first_course_start_time;
    }

    public String getExchange_score() {
        return exchange_score;
    }

    public void setExchange_score(String exchange_score) {
        this.exchange_score = exchange_score;
    }

    public String getTencent_group_id() {
        return tencent_group_id;
    }

    public void setTencent_group_id(String tencent_group_id) {
        this.tencent_group_id = tencent_group_id;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0.
     */
    public int getImdisabled() {
        return imdisabled;
    }

    public void setImdisabled(int imdisabled) {
        this.imdisabled = imdisabled;
    }

    @Override
    public String toString() {
        // Builds one line from each field except course_member_study, and a null prints as the
        // word null. Most strings are wrapped in single quotes, while lists, nested beans and a
        // few values (max_price, min_price, spread_type, agge_type) are printed bare. Some
        // non-string values (is_have_video, member_count, imdisabled) are also quoted. Nested
        // lists and beans add their own toString output, so the line can be long.
        return "CourseDataEntity{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", agge_package=" + agge_package +
                ", audiences='" + audiences + '\'' +
                ", com_time='" + com_time + '\'' +
                ", complimentary_book='" + complimentary_book + '\'' +
                ", content='" + content + '\'' +
                ", cou_lists=" + cou_lists +
                ", count_down='" + count_down + '\'' +
                ", coupon=" + coupon +
                ", course_features=" + course_features +
                ", course_monthly='" + course_monthly + '\'' +
                ", course_validity='" + course_validity + '\'' +
                ", courses_in_package=" + courses_in_package +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", feature=" + feature +
                ", goals='" + goals + '\'' +
                ", image='" + image + '\'' +
                ", information_link='" + information_link + '\'' +
                ", information_tel='" + information_tel + '\'' +
                ", introduction='" + introduction + '\'' +
                ", is_buy='" + is_buy + '\'' +
                ", is_expired='" + is_expired + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                ", is_have_image=" + is_have_image +
                ", is_have_video='" + is_have_video + '\'' +
                ", is_package='" + is_package + '\'' +
                ", is_spike_status='" + is_spike_status + '\'' +
                ", is_win=" + is_win +
                ", lesson_num='" + lesson_num + '\'' +
                ", materials_number='" + materials_number + '\'' +
                ", max_price=" + max_price +
                ", min_price=" + min_price +
                ", old_preferential='" + old_preferential + '\'' +
                ", original_price='" + original_price + '\'' +
                ", package_numbers='" + package_numbers + '\'' +
                ", price='" + price + '\'' +
                ", price_description='" + price_description + '\'' +
                ", qq='" + qq + '\'' +
                ", qq_group='" + qq_group + '\'' +

                ", consultation='" + consultation + '\'' +
                ", teach_type='" + teach_type + '\'' +
                ", miaosha_stock='" + miaosha_stock + '\'' +
                ", relevant_list=" + relevant_list +
                ", sale_num='" + sale_num + '\'' +
                ", share_host='" + share_host + '\'' +
                ", shiting_video=" + shiting_video +
                ", spikeprice='" + spikeprice + '\'' +
                ", spread_type=" + spread_type +
                ", status='" + status + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", teacherinfos=" + teacherinfos +
                ", agge_type=" + agge_type +
                ", big_pic='" + big_pic + '\'' +
                ", first_course_start_time='" + first_course_start_time + '\'' +
                ", exchange_score='" + exchange_score + '\'' +
                ", tencent_group_id='" + tencent_group_id + '\'' +
                ", member_count='" + member_count + '\'' +
                ", imdisabled='" + imdisabled + '\'' +
                '}';
    }






}
