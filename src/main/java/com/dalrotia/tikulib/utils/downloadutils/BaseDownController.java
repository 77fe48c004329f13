/*
 * Abstract base for a download controller: it keeps the task record and callback given at
 * construction, and subclasses implement the start, pause and delete actions.
 */
package com.dalrotia.tikulib.utils.downloadutils;

public abstract class BaseDownController {

    public DownLoadEntity downLoadEntity;
    public TDownLoadInterface loadInterface;

    public BaseDownController(DownLoadEntity downLoadEntity,TDownLoadInterface loadInterface) {
        this.downLoadEntity = downLoadEntity;
        this.loadInterface = loadInterface;
    }

    /**
     * 开始下载
     */
    public abstract void toStart();

    /**
     * 暂停下载
     */
    public abstract void toPause();

    /**
     * 删除下载
     */
    public abstract void toDelete();
}
