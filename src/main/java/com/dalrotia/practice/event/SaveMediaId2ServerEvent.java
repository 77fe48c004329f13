/*
 * Holds a single media id, given at construction and returned unchanged by getMediaId.
 */
package com.dalrotia.practice.event;

public class SaveMediaId2ServerEvent {
    public String mMediaId;

    public SaveMediaId2ServerEvent(String mediaId) {
        mMediaId = mediaId;
    }

    public String getMediaId() {
        return mMediaId;
    }


}
