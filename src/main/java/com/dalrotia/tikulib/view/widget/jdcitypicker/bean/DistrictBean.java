/*
 * A Parcelable leaf entry holding only an id and a name. Like CityBean it carries no children, and
 * CityBean's list is rebuilt from these entries through CREATOR.
 */
package com.dalrotia.tikulib.view.widget.jdcitypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictBean implements Parcelable {
    public String id;
    public String name;

    public DistrictBean() {
    }

    /**
     * Field order must match writeToParcel, which writes id, then name.
     */
    public DistrictBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };

    public String getId() {
        // A null field comes back as "" so callers need no null check.
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        // Returns the raw name, so this can be null where getName would give "".
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
