/*
 * A Parcelable creator for NetworkResponse built on the raw Creator interface, hence the Object
 * return types. createFromParcel hands the parcel to NetworkResponse.a, and newArray allocates a
 * NetworkResponse array whose slots start null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.NetworkResponse;

public final class NetworkResponseCreator implements Parcelable.Creator {

    public NetworkResponse fromParcel(Parcel parcel) {
        return NetworkResponse.a(parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResponseArray(size);
    }

    public NetworkResponse[] newResponseArray(int size) {
        return new NetworkResponse[size];
    }
}
