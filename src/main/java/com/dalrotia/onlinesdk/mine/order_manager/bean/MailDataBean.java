/*
 * One block of the order logistics list: optional express data, the mailed books, a show flag and
 * a shipped flag. OrderLogisticsInformationAdapter reads show and sets it to true when "see all"
 * is tapped. It is Parcelable: writeToParcel writes the fields one by one, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 订单物流信息里面的主体列表的数据
 */
public class MailDataBean implements Parcelable {
    public ExpressDataBean expressData;
    public List<OrderMailBookBean> mailBook;
    public boolean show;
    public boolean shipped;

    public MailDataBean(Parcel in) {
        // Passing ExpressDataBean's class loader lets the parcel find that class when reading it
        // back. A null written here reads back as null.
        expressData = in.readParcelable(ExpressDataBean.class.getClassLoader());
        // If writeTypedList was given null, createTypedArrayList returns null, so a null mailBook
        // stays null after the round trip.
        mailBook = in.createTypedArrayList(OrderMailBookBean.CREATOR);
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        show = in.readByte() != 0;
        shipped = in.readByte() != 0;
    }

    public static final Creator<MailDataBean> CREATOR = new Creator<MailDataBean>() {
        @Override
        public MailDataBean createFromParcel(Parcel in) {
            return new MailDataBean(in);
        }

        @Override
        public MailDataBean[] newArray(int size) {
            return new MailDataBean[size];
        }
    };

    public ExpressDataBean getExpressData() {
        return expressData;
    }

    public void setExpressData(ExpressDataBean expressData) {
        this.expressData = expressData;
    }

    public List<OrderMailBookBean> getMailBook() {
        return mailBook;
    }

    public void setMailBook(List<OrderMailBookBean> mailBook) {
        this.mailBook = mailBook;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShipped() {
        return shipped;
    }

    public void setShipped(boolean shipped) {
        this.shipped = shipped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(expressData,flags);
        dest.writeTypedList(mailBook);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeByte((byte) (shipped ? 1 : 0));
    }
}
