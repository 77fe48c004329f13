/*
 * An image entry that appends an orientation to BaseFile's parcel data and supplies the CREATOR
 * that ImagePickActivity's result list needs when it is unparcelled.
 */
package com.dalrotia.facetoface.activity.pick.bean;

import android.os.Parcel;

/**
 * 图片，带拍摄方向
 */
public class ImageFile extends BaseFile {
    private int orientation;

    public ImageFile() {
    }

    protected ImageFile(Parcel in) {
        super(in);
        // Read last because writeToParcel appends it after all base fields.
        orientation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(orientation);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
