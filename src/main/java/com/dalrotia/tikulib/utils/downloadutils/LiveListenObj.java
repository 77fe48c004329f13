/*
 * Pairs a download entity with the TDownLoadInterface object that receives its download events,
 * exposed through public fields and getters.
 */
package com.dalrotia.tikulib.utils.downloadutils;

public class LiveListenObj {
    public DownLoadEntity downLoadEntity;

    public TDownLoadInterface downLoadInterface;

    public LiveListenObj(DownLoadEntity downLoadEntity, TDownLoadInterface downLoadInterface) {
        this.downLoadEntity = downLoadEntity;
        this.downLoadInterface = downLoadInterface;
    }

    public DownLoadEntity getDownLoadEntity() {
        return downLoadEntity;
    }

    public TDownLoadInterface getDownLoadInterface() {
        return downLoadInterface;
    }
}
