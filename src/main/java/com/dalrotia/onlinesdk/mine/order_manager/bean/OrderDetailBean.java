/*
 * Holds one order's detail record and lets it cross Android component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair: writeToParcel writes every field in one
 * fixed sequence and the constructor reads them back in that same sequence, so the two must always
 * be changed together. CREATOR is what the platform calls to rebuild an instance from a Parcel or
 * to size an array of them. The getters and setters only read and write the public fields, so
 * callers may use either route.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

import java.util.List;

/**
 * The only constructor takes a Parcel, so instances are built through CREATOR or by code that does
 * not call a constructor.
 */
public class OrderDetailBean implements Parcelable {
    /**
     * allMailBook and unMailBook share the OrderMailBookBean element type and are each parcelled
     * with its CREATOR, while mailData uses MailDataBean.CREATOR.
     */
    public List<OrderMailBookBean> allMailBook;
    public List<MailDataBean> mailData;
    public List<OrderMailBookBean> unMailBook;
    public String cargoName;
    public String channel;
    public String consignee;
    public String consigneeAddress;
    public String consigneePhone;
    public String consigneeRemark;
    public String createdAt;
    public String hasBook;
    public String goodsName;
    public String sn;
    public int status;
    public String systemSn;
    public boolean show;//是否显示详细数据
    public String spuId;//物品id
    public String sellPrice;//售价
    public String payMoney;//支付金额
    public String payAt;//支付时间
    public String addressId;//地址id
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt; this class gives its
     * values no meaning of its own.
     */
    public int isNeedAddress;//该物品是否需要收货地址
    public String display_sn;
    public String display_name;
    public UserAddress addressDefault;//默认地址
    public String updatedAt;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the
     * declaration order (goodsName comes before hasBook, and the three lists come right after
     * systemSn); a single read out of step hands every later field the wrong bytes.
     */
    public OrderDetailBean(Parcel in) {
        cargoName = in.readString();
        channel = in.readString();
        consignee = in.readString();
        consigneeAddress = in.readString();
        consigneePhone = in.readString();
        consigneeRemark = in.readString();
        createdAt = in.readString();
        goodsName = in.readString();
        hasBook = in.readString();
        sn = in.readString();
        status = in.readInt();
        systemSn = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so these lists may
        // be null after unparcelling just as before; an empty list comes back empty.
        allMailBook = in.createTypedArrayList(OrderMailBookBean.CREATOR);
        mailData = in.createTypedArrayList(MailDataBean.CREATOR);
        unMailBook = in.createTypedArrayList(OrderMailBookBean.CREATOR);
        // show travels as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        show = in.readByte() != 0;
        spuId = in.readString();
        sellPrice = in.readString();
        payMoney = in.readString();
        payAt = in.readString();
        addressId = in.readString();
        isNeedAddress = in.readInt();
        display_sn = in.readString();
        display_name = in.readString();
        // The UserAddress class loader is passed so the nested Parcelable's class can be found
        // when the parcel is read; a null addressDefault written by writeParcelable reads back as
        // null.
        addressDefault = in.readParcelable(UserAddress.class.getClassLoader());
        updatedAt = in.readString();
    }

    /**
     * Platform hook used to rebuild instances from a Parcel; newArray only allocates an array of
     * the requested size with every slot null.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    public String getHasBook() {
        return hasBook;
    }

    public void setHasBook(String hasBook) {
        this.hasBook = hasBook;
    }

    public UserAddress getAddressDefault() {
        return addressDefault;
    }

    public void setAddressDefault(UserAddress addressDefault) {
        this.addressDefault = addressDefault;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayAt() {
        return payAt;
    }

    public void setPayAt(String payAt) {
        this.payAt = payAt;
    }

    public String getDisplay_sn() {
        return display_sn;
    }

    public void setDisplay_sn(String display_sn) {
        this.display_sn = display_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getIsNeedAddress() {
        return isNeedAddress;
    }

    public void setIsNeedAddress(int isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public List<OrderMailBookBean> getAllMailBook() {
        return allMailBook;
    }

    public void setAllMailBook(List<OrderMailBookBean> allMailBook) {
        this.allMailBook = allMailBook;
    }

    public List<MailDataBean> getMailData() {
        return mailData;
    }

    public void setMailData(List<MailDataBean> mailData) {
        this.mailData = mailData;
    }

    public List<OrderMailBookBean> getUnMailBook() {
        return unMailBook;
    }

    public void setUnMailBook(List<OrderMailBookBean> unMailBook) {
        this.unMailBook = unMailBook;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeRemark() {
        return consigneeRemark;
    }

    public void setConsigneeRemark(String consigneeRemark) {
        this.consigneeRemark = consigneeRemark;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSystemSn() {
        return systemSn;
    }

    public void setSystemSn(String systemSn) {
        this.systemSn = systemSn;
    }

    /**
     * Each write here must match, in position and in type, a read in the Parcel constructor, so a
     * new field has to go into the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cargoName);
        dest.writeString(channel);
        dest.writeString(consignee);
        dest.writeString(consigneeAddress);
        dest.writeString(consigneePhone);
        dest.writeString(consigneeRemark);
        dest.writeString(createdAt);
        dest.writeString(goodsName);
        dest.writeString(hasBook);
        dest.writeString(sn);
        dest.writeInt(status);
        dest.writeString(systemSn);
        dest.writeTypedList(allMailBook);
        dest.writeTypedList(mailData);
        dest.writeTypedList(unMailBook);
        // The ternary turns the boolean into the byte that the constructor tests against zero.
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(spuId);
        dest.writeString(sellPrice);
        dest.writeString(payMoney);
        dest.writeString(payAt);
        dest.writeString(addressId);
        dest.writeInt(isNeedAddress);
        dest.writeString(display_sn);
        dest.writeString(display_name);
        // flags are passed through so the nested address is written under the same write flags as
        // this object.
        dest.writeParcelable(addressDefault, flags);
        dest.writeString(updatedAt);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
