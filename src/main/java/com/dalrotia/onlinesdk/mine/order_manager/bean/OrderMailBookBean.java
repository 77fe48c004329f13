/*
 * Carries a pair of strings, bookName and bookNum, as a Parcelable so that lists of it can be
 * written with writeTypedList and rebuilt through CREATOR, as OrderDetailBean does.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMailBookBean implements Parcelable {
    public String bookName;
    public String bookNum;

    /**
     * Reads bookName then bookNum, the same order writeToParcel writes them; swapping either side
     * would swap the two values.
     */
    public OrderMailBookBean(Parcel in) {
        bookName = in.readString();
        bookNum = in.readString();
    }

    public static final Creator<OrderMailBookBean> CREATOR = new Creator<OrderMailBookBean>() {
        @Override
        public OrderMailBookBean createFromParcel(Parcel in) {
            return new OrderMailBookBean(in);
        }

        @Override
        public OrderMailBookBean[] newArray(int size) {
            return new OrderMailBookBean[size];
        }
    };

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookNum() {
        return bookNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookName);
        dest.writeString(bookNum);
    }

    /**
     * No file descriptors are held, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
