/*
 * Stores DownLoadEntity records through BoxStoreManager, using the tag field as the key for
 * lookups and for insert-or-update writes. DownloadController reads queue state from it:
 * getDownloading gives unfinished rows sorted by descending priority, getFinished gives status 5
 * rows, and getMaxPriority seeds the controller's priority counter. The one shared instance comes
 * from DownloadDbHolder.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 所有下载处理 使用该类
 */
public class DownloadDb {


    public static DownloadDb getInstance() {
        return DownloadDbHolder.instance;
    }


    /**
     * 插入下载实体
     * tag 是唯一的
     *
     * @param downLoadEntity
     */
    public void insert(DownLoadEntity downLoadEntity) {
        // Both insert and update call insertOrUpdate keyed by tag, so either replaces an existing
        // row with the same tag instead of adding a second one.
        BoxStoreManager.getInstance().insertOrUpdate(downLoadEntity, DownLoadEntity.class,
                DownLoadEntity_.tag, downLoadEntity.getTag()
        );
    }

    /**
     * 更新下载实体（不存在就插入，存在就更新）
     *
     * @param downLoadEntity
     */
    public void update(DownLoadEntity downLoadEntity) {
        BoxStoreManager.getInstance().insertOrUpdate(downLoadEntity, DownLoadEntity.class,
                DownLoadEntity_.tag, downLoadEntity.getTag()
        );
    }

    /**
     * 移除某个
     *
     * @param entity
     */
    public void delete(DownLoadEntity entity) {
        BoxStoreManager.getInstance().delete(entity, DownLoadEntity.class);
    }


    /**
     * 读取
     *
     * @param taskCode
     * @return
     */
    public DownLoadEntity get(String taskCode) {
        // Returns the first row whose tag matches.
        DownLoadEntity entity = BoxStoreManager.getInstance().queryListFirst(DownLoadEntity.class,
                DownLoadEntity_.tag, taskCode);
        return entity;
    }

    /**
     * 获取所有未完成的列表
     *
     * @return
     */
    public List<DownLoadEntity> getDownloading() {
        List<DownLoadEntity> recordItems = BoxStoreManager.getInstance().selectAll(DownLoadEntity.class);
        List<DownLoadEntity> downList = new ArrayList<>();
        if (!ListUtils.isEmpty(recordItems)) {
            for (DownLoadEntity downLoadEntity : recordItems) {
                if (downLoadEntity.getStatus() != 5) {
                    downList.add(downLoadEntity);
                }
            }
        }
        //按照优先级排序，优先级越大，越前排列
        if (!ListUtils.isEmpty(downList)) {
            // Higher priority first, so priorities 3, 9, 5 come back as 9, 5, 3.
            Collections.sort(downList, (o1, o2) -> o2.getPriority() - o1.getPriority());
        }
        return downList;
    }

    /**
     * 获取最大优先级
     *
     * @return
     */
    public int getMaxPriority() {
        // Finished rows count too, so the counter is seeded above every stored priority; an empty
        // list yields 0.
        List<DownLoadEntity> downList = getAll();
        int priority = 0;
        if (!ListUtils.isEmpty(downList)) {
            Collections.sort(downList, (o1, o2) -> o2.getPriority() - o1.getPriority());
            priority = downList.get(0).getPriority();
        }
        return priority;

    }


    /**
     * 获取所有下载完成的
     *
     * @return
     */
    public List<DownLoadEntity> getFinished() {
        List<DownLoadEntity> recordItems = BoxStoreManager.getInstance().selectAll(DownLoadEntity.class);
        List<DownLoadEntity> downList = new ArrayList<>();
        if (!ListUtils.isEmpty(recordItems)) {
            for (DownLoadEntity downLoadEntity : recordItems) {
                if (downLoadEntity.getStatus() == 5) {
                    downList.add(downLoadEntity);
                }
            }
        }
        return downList;
    }

    /**
     * 全部
     *
     * @return
     */
    public List<DownLoadEntity> getAll() {
        return BoxStoreManager.getInstance().selectAll(DownLoadEntity.class);
    }

    public static class DownloadDbHolder {
        /**
         * Created by the JVM on first access of the holder, giving one instance.
         */
        public static final DownloadDb instance = new DownloadDb();
    }
}
