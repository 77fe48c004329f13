/*
 * Keeps a table of file download records (name, URL, local path) through the greenDAO session from
 * ZGLDaoManager. insert decides between adding a new row and refreshing the stored row, which it
 * finds by URL through queryByUrl and writes through update. The other methods delete, list or
 * look up records directly.
 */
package com.pelvavex.live.imcs.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.imcs.bean.OIMFileDownloadBean;
import com.pelvavex.live.imcs.greendao.gen.DaoSession;
import com.pelvavex.live.imcs.greendao.gen.OIMFileDownloadBeanDao;
import com.pelvavex.live.imcs.util.CheckNullProperty;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OIMFileDownloadDaoUtil {

    public static final String TAG = "OIMFileDownloadDaoUtil";
    public static final boolean DUBUG = true;
    public ZGLDaoManager manager;
    public DaoSession daoSession;

    public OIMFileDownloadDaoUtil(Context context) {
        manager = ZGLDaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);//是否开启debug模式
    }

    /**
     * Returns a new object on every call, not a cached one, so each call repeats the manager setup
     * in the constructor.
     */
    public static OIMFileDownloadDaoUtil getInstance(Context context) {
        return new OIMFileDownloadDaoUtil(context);
    }

    /**
     * 根据对象删除
     *
     * @param message
     */
    public void delete(OIMFileDownloadBean message) {
        if (null == message)
            return;
        daoSession.delete(message);
    }

    public void deleteAll(Class clazz) {
        if (null == clazz)
            return;
        daoSession.deleteAll(clazz);
    }

    /**
     * 存入数据库
     *
     * @param message
     */
    public void insert(OIMFileDownloadBean message) {

        List<OIMFileDownloadBean> list = queryAll();
        if (list == null || list.size() == 0) {
            daoSession.insert(message);
            return;
        }

        // Membership is decided by the bean's equals. When it reports a match, the stored row is
        // looked up again by URL rather than taken from the list.
        boolean isInsert = list.contains(message);
        if (!isInsert) {
            daoSession.insert(message);
        } else {
            OIMFileDownloadBean recent = queryByUrl(message.getFileUrl());
            // If no row has that URL, or the URL is empty (queryByUrl then returns null), nothing
            // is written at all.
            if (recent == null)
                return;
            recent.setFileName(message.getFileName());
            recent.setFileUrl(message.getFileUrl());
            recent.setFilePath(message.getFilePath());
            update(recent);
        }
    }

    /**
     * 更新对象
     *
     * @param message
     */
    public void update(OIMFileDownloadBean message) {
        if (null == message)
            return;
        OIMLogUtils.e(TAG, "update " + message.toString());
        daoSession.update(message);
    }

    /**
     * 查询所有记录
     *
     * @return
     */
    public List<OIMFileDownloadBean> queryAll() {
        return daoSession.loadAll(OIMFileDownloadBean.class);
    }


    /**
     * 通过Url查询下载记录
     *
     * @param url
     */
    public OIMFileDownloadBean queryByUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        // limit(1) keeps unique() to at most one row, so several records with one URL give the
        // first one found instead of an error.
        QueryBuilder qb = daoSession.getOIMFileDownloadBeanDao().queryBuilder();
        return (OIMFileDownloadBean) qb.where(CheckNullProperty.eq(OIMFileDownloadBeanDao.Properties.FileUrl, url))
                .limit(1)
                .unique();
    }

}
