package com.dalrotia.onlinesdk.mine.exam_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description : 报考信息列表
 */
public class ExamListBean implements Parcelable {
    public String id;                  //id
    /**
     * job_name defaults to "" and the constructor leaves it so, while id and year start as
     * whatever is passed in.
     */
    public String job_name = "";           //岗位名称
    public String year;                //年份
    public int job_id;                 //岗位id
    public int type;                   //试卷类型：1 标准成绩 2 学分成绩 其他 综合成绩

    public ExamListBean(String id, String year, int job_id) {
        this.id = id;
        this.year = year;
        this.job_id = job_id;
    }

    public String getExam_id() {
        return id;
    }

    public String getExam_name() {
        return job_name;
    }

    /**
     * getExpire and setExpire read and write job_id, since there is no separate expire field.
     * Setting expire changes job_id.
     */
    public int getExpire() {
        return job_id;
    }

    public int getJob_id() {
        return job_id;
    }

    public String getYear() {
        return year;
    }

    public void setExam_id(String exam_id) {
        this.id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.job_name = exam_name;
    }

    public void setExpire(int expire) {
        this.job_id = expire;
    }

    public void setJob_id(int job_id) {
        this.job_id = job_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, job_name, year, job_id, type) must match the read order in the Parcel
        // constructor, or the fields get swapped or misread. A null string survives the round trip
        // as null.
        dest.writeString(id);
        dest.writeString(job_name);
        dest.writeString(year);
        dest.writeInt(job_id);
        dest.writeInt(type);
    }

    public ExamListBean(Parcel in) {
        this.id = in.readString();
        this.job_name = in.readString();
        this.year = in.readString();
        this.job_id = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<ExamListBean> CREATOR = new Creator<ExamListBean>() {

        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
