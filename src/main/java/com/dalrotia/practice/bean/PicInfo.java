/*
 * Holds one picture's id and the addresses of its base, small, middle and big versions, with a
 * height and width for each version except the big one. All fields are public and also reachable
 * through plain getters and setters. It implements Android's Parcelable so it can travel inside a
 * Parcel: writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.dalrotia.practice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicInfo implements Parcelable {
    public String id;
    public String pic;//图片
    public int height;//基准图高度
    public int width;//基准图宽度

    public String pic_small;// 小图
    public int small_height;// 小图高度
    public int small_width;// 小图宽度

    public String pic_middle;// 中图
    public int middle_height;// 中图高度
    public int middle_width;// 中图宽度

    /**
     * Unlike the other versions, the big picture has no height or width field.
     */
    public String pic_big;// 大图

    /**
     * The no-argument constructor leaves every String null and every size 0 until fields are
     * assigned.
     */
    public PicInfo() {

    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getMiddle_height() {
        return middle_height;
    }

    public int getMiddle_width() {
        return middle_width;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_big() {
        return pic_big;
    }

    public String getPic_middle() {
        return pic_middle;
    }

    public String getPic_small() {
        return pic_small;
    }

    public int getSmall_height() {
        return small_height;
    }

    public int getSmall_width() {
        return small_width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiddle_height(int middle_height) {
        this.middle_height = middle_height;
    }

    public void setMiddle_width(int middle_width) {
        this.middle_width = middle_width;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public void setPic_middle(String pic_middle) {
        this.pic_middle = pic_middle;
    }

    public void setPic_small(String pic_small) {
        this.pic_small = pic_small;
    }

    public void setSmall_height(int small_height) {
        this.small_height = small_height;
    }

    public void setSmall_width(int small_width) {
        this.small_width = small_width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns 0, meaning the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the Parcel layout: id, then each version's address followed by its
     * height and width where it has them. Adding, removing or reordering a field here needs the
     * same change in the Parcel constructor, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(pic);
        out.writeInt(height);
        out.writeInt(width);
        out.writeString(pic_small);
        out.writeInt(small_height);
        out.writeInt(small_width);
        out.writeString(pic_middle);
        out.writeInt(middle_height);
        out.writeInt(middle_width);
        out.writeString(pic_big);
    }

    /**
     * Android looks up this static CREATOR to rebuild single PicInfo objects and arrays of them
     * from a Parcel.
     */
    public static final Parcelable.Creator<PicInfo> CREATOR = new Parcelable.Creator<PicInfo>() {
        @Override
        public PicInfo createFromParcel(Parcel in) {
            return new PicInfo(in);
        }

        @Override
        public PicInfo[] newArray(int size) {
            return new PicInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A String written as null comes
     * back as null, and an int defaults to nothing, so every value must have been written.
     */
    public PicInfo(Parcel in) {
        id = in.readString();
        pic = in.readString();
        height = in.readInt();
        width = in.readInt();
        pic_small = in.readString();
        small_height = in.readInt();
        small_width = in.readInt();
        pic_middle = in.readString();
        middle_height = in.readInt();
        middle_width = in.readInt();
        pic_big = in.readString();
    }

}
