/*
 * Parcelable creator that rebuilds a DefaultFinishEvent from a Parcel through DefaultFinishEvent.a
 * and makes typed arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultFinishEvent;

public final class DefaultFinishEventCreator implements Parcelable.Creator {
    public DefaultFinishEvent fromParcel(Parcel parcel) {
        return DefaultFinishEvent.a(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newEventArray(i);
    }

    public DefaultFinishEvent[] newEventArray(int i) {
        // The array has length i with every slot null.
        return new DefaultFinishEvent[i];
    }
}
