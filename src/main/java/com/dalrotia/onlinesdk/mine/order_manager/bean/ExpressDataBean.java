/*
 * Holds a shipment's courier number, delivery time and logistics company, and can be written to
 * and rebuilt from an Android Parcel. Parcel reads are positional, so the constructor and
 * writeToParcel must handle the three strings in the same order.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: expressData
 */
public class ExpressDataBean implements Parcelable {
    public String courierNumber;
    public String deliveryTime;
    public String logisticsCompany;

    /**
     * Reads in the order writeToParcel writes: courier number, delivery time, then company. Adding
     * a field means adding it at the same position in both methods.
     */
    public ExpressDataBean(Parcel in) {
        courierNumber = in.readString();
        deliveryTime = in.readString();
        logisticsCompany = in.readString();
    }

    public static final Creator<ExpressDataBean> CREATOR = new Creator<ExpressDataBean>() {
        @Override
        public ExpressDataBean createFromParcel(Parcel in) {
            return new ExpressDataBean(in);
        }

        @Override
        public ExpressDataBean[] newArray(int size) {
            return new ExpressDataBean[size];
        }
    };

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(courierNumber);
        parcel.writeString(deliveryTime);
        parcel.writeString(logisticsCompany);
    }


}
