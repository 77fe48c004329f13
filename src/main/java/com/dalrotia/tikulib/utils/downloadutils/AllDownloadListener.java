/*
 * UI callbacks for one download's start, progress with speed, pause, finish, delete and error,
 * each given the entity concerned.
 */
package com.dalrotia.tikulib.utils.downloadutils;

/**
 * A UI listener for one download task, registered under its tag with DownloadController.
 */
public abstract class AllDownloadListener {

    /**
     * Tag the listener is keyed by. It is public, so it can be reassigned after construction.
     */
    public String listenTag;

    public AllDownloadListener(String listenTag) {
        this.listenTag = listenTag;
    }

    public abstract void onStart(DownLoadEntity downLoadEntity);

    public abstract void onLoading(DownLoadEntity downLoadEntity, long speed);

    public abstract void onPause(DownLoadEntity downLoadEntity);

    public abstract void onFinish(DownLoadEntity downLoadEntity);

    public abstract void onDelete(DownLoadEntity deleteEntity);

    public abstract void onError(DownLoadEntity downLoadEntity, String message);
}
