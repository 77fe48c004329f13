/*
 * A Parcelable creator for ParcelableRequest. Reading is delegated to the static
 * ParcelableRequest.a, and newArray returns an array of null slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableRequest;

public final class ParcelableRequestCreator implements Parcelable.Creator<ParcelableRequest> {
    @Override
    public ParcelableRequest createFromParcel(Parcel source) {
        return ParcelableRequest.a(source);
    }

    @Override
    public ParcelableRequest[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
