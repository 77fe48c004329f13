/*
 * Holds the fields shared by the picked media-store files and writes them to and reads them from a
 * Parcel, so lists of files can travel in intents. A subclass with extra fields calls the
 * protected Parcel constructor and writeToParcel first, then reads or writes its own fields after
 * these, as ImageFile does.
 */
package com.dalrotia.facetoface.activity.pick.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体库中的一个文件：编号、名称、路径、大小、所在目录（bucket）、添加时间
 */
public abstract class BaseFile implements Parcelable {
    private long id;
    private String name;
    private String path;
    private long size;
    private String bucketId;
    private String bucketName;
    private long date;

    public BaseFile() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: long, two strings, long, two strings,
     * long. Reordering one side alone scrambles every field after the change.
     */
    protected BaseFile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        bucketId = in.readString();
        bucketName = in.readString();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
