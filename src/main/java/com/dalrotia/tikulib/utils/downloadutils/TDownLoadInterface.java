/*
 * Lifecycle events a download handler reports for its entity. Loading also carries the current
 * speed, and error carries a message.
 */
package com.dalrotia.tikulib.utils.downloadutils;

/**
 * Callbacks a download handler sends about its entity.
 */
public interface TDownLoadInterface {

    void onStart(DownLoadEntity downLoadEntity);

    void onLoading(DownLoadEntity downLoadEntity, long speed);

    void onPause(DownLoadEntity downLoadEntity);

    void onError(DownLoadEntity downLoadEntity, String message);

    void onFinish(DownLoadEntity downLoadEntity);

    void onDelete(DownLoadEntity downLoadEntity);
}
