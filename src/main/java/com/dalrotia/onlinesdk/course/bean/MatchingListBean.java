/*
 * Describes a two-level list of entries under a url: each ListBeanX groups entries under a
 * path_name, and each ListBean holds a button name, coding, platform keys, QR link, contact and
 * group details. All three types are Serializable. Their data sits in public fields with matching
 * accessors that store and return values unchanged, with no parsing or defaults.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;
import java.util.List;

public class MatchingListBean implements Serializable {

    /**
     * The outer level of the nesting. Each element has its own list field that holds the entries.
     */
    public List<ListBeanX> list;
    public String url;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A static nested class, so it can be built and serialized without an enclosing
     * MatchingListBean. Its list field has the same name as the outer one but holds ListBean
     * entries.
     */
    public static class ListBeanX implements Serializable {


        public String path_name;
        public List<ListBean> list;

        public String getPath_name() {
            return path_name;
        }

        public void setPath_name(String path_name) {
            this.path_name = path_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry under a path. expired and every other scalar field are kept as raw strings, so
         * any comparison or date handling happens outside this class.
         */
        public static class ListBean implements Serializable{

            public String button_name;
            public String coding;
            public String ios_key;
            public String android_key;
            public String qr_link;
            public String qq;
            public String expired;
            public String key;
            public String system_order;
            public String name;
            /**
             * Java serialization of a ListBean also writes this list and its elements. The list
             * implementation and each QQAndWXBean placed in it must therefore be serializable, or
             * writing fails with NotSerializableException.
             */
            public List<QQAndWXBean> add_group;

            public String getButton_name() {
                return button_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public String getCoding() {
                return coding;
            }

            public void setCoding(String coding) {
                this.coding = coding;
            }

            public String getIos_key() {
                return ios_key;
            }

            public void setIos_key(String ios_key) {
                this.ios_key = ios_key;
            }

            public String getAndroid_key() {
                return android_key;
            }

            public void setAndroid_key(String android_key) {
                this.android_key = android_key;
            }

            public String getQr_link() {
                return qr_link;
            }

            public void setQr_link(String qr_link) {
                this.qr_link = qr_link;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getExpired() {
                return expired;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getSystem_order() {
                return system_order;
            }

            public void setSystem_order(String system_order) {
                this.system_order = system_order;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<QQAndWXBean> getAdd_group() {
                return add_group;
            }

            public void setAdd_group(List<QQAndWXBean> add_group) {
                this.add_group = add_group;
            }


        }
    }
}
