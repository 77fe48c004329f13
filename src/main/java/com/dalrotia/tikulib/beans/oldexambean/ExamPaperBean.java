/*
 * Represents one node in a category tree of past papers, with ids, int flags, a selection state
 * and an optional list of child nodes of the same type. It can cross Android component boundaries
 * either as a Parcelable or through Java serialization. The parcel path writes the fields in a
 * fixed order and reads them back in that same order, recursing into the children through CREATOR.
 */
package com.dalrotia.tikulib.beans.oldexambean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 真题试卷分类（一级、二级）
 */
public class ExamPaperBean implements Serializable, Parcelable {

    public int id;
    public String name;
    public int type;
    public int next;
    public int is_all;
    public int all_type;
    public boolean selected;
    public List<ExamPaperBean> children;

    public ExamPaperBean() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them; a mismatch shifts every
     * later value and corrupts the object.
     */
    protected ExamPaperBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        next = in.readInt();
        is_all = in.readInt();
        all_type = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as selected.
        selected = in.readByte() != 0;
        // Rebuilds the children with this class's own CREATOR, so nested levels are restored to
        // any depth; a list written as null comes back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<ExamPaperBean> CREATOR = new Creator<ExamPaperBean>() {
        @Override
        public ExamPaperBean createFromParcel(Parcel in) {
            return new ExamPaperBean(in);
        }

        @Override
        public ExamPaperBean[] newArray(int size) {
            return new ExamPaperBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(next);
        dest.writeInt(is_all);
        dest.writeInt(all_type);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(children);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getIs_all() {
        return is_all;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public int getAll_type() {
        return all_type;
    }

    public void setAll_type(int all_type) {
        this.all_type = all_type;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ExamPaperBean> getChildren() {
        return children;
    }

    public void setChildren(List<ExamPaperBean> children) {
        this.children = children;
    }
}
