/*
 * Parcelable postal address for a user, holding the recipient, phone, province, city, district,
 * street detail and bookkeeping strings. Several getters replace a null or empty field with an
 * empty string or a fixed place name, while getDetailAddress and getProCityDist join the raw
 * fields into one display line. The Parcel constructor and writeToParcel move the same sixteen
 * strings in the same order, which lets CREATOR rebuild an instance from a Parcel.
 */
package com.dalrotia.onlinesdk.mine.address_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserAddress implements Parcelable {
    public String id;//用户地址 ID
    public String user_id;//用户 ID
    public String user_name;//用户名称
    public String address_id;
    public String address_name;//地址别名
    public String contact_phone;//联系电话
    public String is_default;//是否是默认地址 "0"否 "1"是
    public String province;
    public String city;
    public String district;//地区
    public String location_detail;//详细地址
    public String mail_zone;//邮政编码
    public String person_name;//收件人名称
    public String created;//创建时间
    public String updated;//更新时间
    public String sequence;//排序

    public String getAddress_id() {
        return address_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getCity() {
        if(TextUtils.isEmpty(province))return "北京市";
        return city;
    }

    public String getContact_phone() {
        // Empty-string fallbacks like this one let callers pass the result straight to setText or
        // join it without getting null.
        if(TextUtils.isEmpty(contact_phone))return "";
        return contact_phone;
    }

    public String getCreated() {
        return created;
    }

    /**
     * Joins province, city, district and location_detail, skipping null or empty parts and adding
     * no separator: "广东省", "深圳市", an empty district and "科技园1号" give "广东省深圳市科技园1号". It reads the
     * raw fields, not the defaulting getters, so an address with nothing set gives "".
     */
    public String getDetailAddress() {
        String detailAdd = "";
        if (!TextUtils.isEmpty(province)) {
            detailAdd += province;
        }
        if (!TextUtils.isEmpty(city)) {
            detailAdd +=  city;
        }
        if (!TextUtils.isEmpty(district)) {
            detailAdd += district;
        }
        if (!TextUtils.isEmpty(location_detail)) {
            detailAdd +=  location_detail;
        }
        return detailAdd;
    }

    public String getDistrict() {
        // When district is empty this returns a fixed district name, so the value shown may not be
        // the stored one.
        if(TextUtils.isEmpty(district))return "东城区";
        return district;
    }

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getLocation_detail() {
        if(TextUtils.isEmpty(location_detail))return "";
        return location_detail;
    }

    public String getMail_zone() {
        if(TextUtils.isEmpty(mail_zone))return "";
        return mail_zone;
    }

    public String getPerson_name() {
        if(TextUtils.isEmpty(person_name))return "";
        return person_name;
    }

    /**
     * Same joining as getDetailAddress, without location_detail.
     */
    public String getProCityDist(){
        String detailAdd = "";
        if (!TextUtils.isEmpty(province)) {
            detailAdd += province;
        }
        if (!TextUtils.isEmpty(city)) {
            detailAdd +=  city;
        }
        if (!TextUtils.isEmpty(district)) {
            detailAdd += district;
        }
        return detailAdd;
    }

    public String getProvince() {
        // Falls back to a fixed province name when empty; getDetailAddress and getProCityDist do
        // not use this fallback.
        if(TextUtils.isEmpty(province))return "北京";
        return province;
    }

    public String getSequence() {
        return sequence;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        if(TextUtils.isEmpty(user_name))return "";
        return user_name;
    }
    //是否为默认地址 0:非默认地址；1:默认地址
    public boolean isDefaultAddress(){
        // Null, or any text other than exactly "1", counts as not default.
        return TextUtils.equals(is_default,"1");
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }

    public void setMail_zone(String mail_zone) {
        this.mail_zone = mail_zone;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so adding, removing or reordering a field in only one of the two methods shifts every later
     * value into the wrong field.
     */
    public UserAddress(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        user_name = in.readString();
        address_id = in.readString();
        address_name = in.readString();
        contact_phone = in.readString();
        is_default = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        location_detail = in.readString();
        mail_zone = in.readString();

        person_name = in.readString();
        created = in.readString();
        updated = in.readString();
        sequence = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(address_id);
        dest.writeString(address_name);
        dest.writeString(contact_phone);
        dest.writeString(is_default);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(location_detail);
        dest.writeString(mail_zone);

        dest.writeString(person_name);
        dest.writeString(created);
        dest.writeString(updated);
        dest.writeString(sequence);
    }

    /**
     * Parcelable requires this public static CREATOR; newArray lets the framework allocate typed
     * arrays when it unparcels arrays of addresses.
     */
    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };
}
