/*
 * Holds an order's full detail: the same summary fields as the order list entry, then recipient
 * contact details, book shipping state and a list of shipments. Each shipment (MainData) lists the
 * book strings it carries and links to an ExpressData record with carrier, dispatch time and
 * tracking number. The outer class and both nested classes are Serializable, so the whole graph
 * can be written as one object.
 */
package com.dalrotia.tikulib.beans.youke;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    /**
     * Fixed version stamp for Java serialization. Changing it makes previously serialized
     * OrderDetailBean data fail to read back with an InvalidClassException.
     */
    public static final long serialVersionUID = 4982021408176L;
    public String goods_id;
    public String goods_name;
    public String order_sn;
    public String order_id;
    public String create_time;
    public String price;
    public String time_section;
    public String chapter_num;
    public int order_status;

    /**
     * Receiver, phone and address describe where items are sent. They are plain strings and
     * nothing here checks their format.
     */
    public String receiver;
    public String phone;
    public String address;
    /**
     * An int rather than a boolean. It reads 0 until set, and no method here interprets its
     * values.
     */
    public int has_book;
    /**
     * un_mail_book and all_mail_book are string arrays that the getters return by reference. A
     * caller that edits a returned array changes this bean's contents.
     */
    public String[] un_mail_book;
    public String[] all_mail_book;
    /**
     * One entry per shipment. It is null until set, so readers should check it before iterating.
     */
    public List<MainData> mail_data;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime_section() {
        return time_section;
    }

    public void setTime_section(String time_section) {
        this.time_section = time_section;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHas_book() {
        return has_book;
    }

    public void setHas_book(int has_book) {
        this.has_book = has_book;
    }

    public String[] getUn_mail_book() {
        return un_mail_book;
    }

    public void setUn_mail_book(String[] un_mail_book) {
        this.un_mail_book = un_mail_book;
    }

    public String[] getAll_mail_book() {
        return all_mail_book;
    }

    public void setAll_mail_book(String[] all_mail_book) {
        this.all_mail_book = all_mail_book;
    }

    public List<MainData> getMail_data() {
        return mail_data;
    }

    public void setMail_data(List<MainData> mail_data) {
        this.mail_data = mail_data;
    }

    /**
     * As a non-static inner class, each MainData instance is tied to an enclosing OrderDetailBean,
     * and Java serialization writes that enclosing object along with it.
     */
    public class MainData implements Serializable{
        public static final long serialVersionUID = 49820214081L;

        public String[] mail_book;
        /**
         * Links this shipment's books to their carrier record. It stays null if never set.
         */
        public ExpressData express_data;

        public String[] getMail_book() {
            return mail_book;
        }

        public void setMail_book(String[] mail_book) {
            this.mail_book = mail_book;
        }

        public ExpressData getExpress_data() {
            return express_data;
        }

        public void setExpress_data(ExpressData express_data) {
            this.express_data = express_data;
        }

    }

    public class ExpressData implements Serializable{

        /**
         * Each of the three classes declares its own serialVersionUID, so changing one affects
         * only that class's serialized form.
         */
        public static final long serialVersionUID = 4982021408171L;

        public String logistics_compa;
        public String delivery_time;
        /**
         * The tracking number is kept as a string, which preserves any leading zeros.
         */
        public String courier_number;

        public String getLogistics_compa() {
            return logistics_compa;
        }

        public void setLogistics_compa(String logistics_compa) {
            this.logistics_compa = logistics_compa;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public void setCourier_number(String courier_number) {
            this.courier_number = courier_number;
        }
    }
}
