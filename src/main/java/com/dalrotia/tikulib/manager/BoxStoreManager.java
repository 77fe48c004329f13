/*
 * Wraps one shared ObjectBox BoxStore in a lazily created singleton and gives generic helpers,
 * keyed by entity class, to insert, replace, query and delete records. setBoxStore must be called
 * before any data call; until then getBoxStore throws. Every data method calls getBoxStore inside
 * its own try block, so that error is caught and reported, and the method returns null or false,
 * or does nothing. Queries chain equal conditions, so every given property value must match. The
 * insertOrUpdate overloads reuse the selectAllForEq queries to remove matching rows before putting
 * the new model.
 */
package com.dalrotia.tikulib.manager;

import com.dalrotia.tikulib.beans.LearnHistoryBean;
import com.dalrotia.tikulib.beans.MainPageRecomendBean;
import com.dalrotia.tikulib.beans.MainPageUserScoreInfo;
import com.dalrotia.tikulib.beans.datareportlist.AbilityBean;
import com.dalrotia.tikulib.beans.datareportlist.AbilityInfoBean;
import com.dalrotia.tikulib.beans.datareportlist.AbilityTableBean;
import com.dalrotia.tikulib.beans.datareportlist.DatainfoBean;
import com.dalrotia.tikulib.beans.datareportlist.MockBean;
import com.dalrotia.tikulib.beans.datareportlist.RankBean;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseSmartBeanDB;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageListBean;
import com.dalrotia.tikulib.beans.mainpagelist.MainPageListSort;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeCategoryBean;
import com.dalrotia.tikulib.beans.mockExam.HistoryExam;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageBean;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailCatalog;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailIntroduce;
import com.dalrotia.tikulib.utils.ListUtils;

import io.objectbox.BoxStore;
import io.objectbox.Property;

import java.util.List;

import unnamed.ListUtils4;
import unnamed.LogUtils2;
import io.objectbox.Box;

/**
 * ObjectBox 数据库操作
 */

public class BoxStoreManager {
    public static final String TAG = "BoxStoreManager";
    public BoxStore boxStore;
    /**
     * Shared instance, created on the first getInstance call. Its boxStore stays null until
     * setBoxStore is called.
     */
    public static BoxStoreManager boxStoreManager;

    /**
     * The method is synchronized, so two threads calling this at the same time cannot each create
     * their own instance.
     */
    public static synchronized BoxStoreManager getInstance() {
        if (boxStoreManager == null) {
            boxStoreManager = new BoxStoreManager();
        }
        return boxStoreManager;
    }


    /**
     * 清除当前缓存
     */
    public void clearCache() {
        //首页
        deleteAll(MainPageRecomendBean.class);
        deleteAll(MainPageUserScoreInfo.class);
        deleteAll(PracticeCategoryBean.class);
        deleteAll(MainPageListBean.class);
        deleteAll(MainPageListSort.class);
        deleteAll(LearnHistoryBean.class);
        //数据报告
        deleteAll(AbilityTableBean.class);
        deleteAll(AbilityInfoBean.class);
        deleteAll(RankBean.class);
        deleteAll(AbilityBean.class);
        deleteAll(MockBean.class);
        deleteAll(DatainfoBean.class);
        deleteAll(HistoryExam.class);
        deleteAll(MainTitleBean.class);
        //练习册
        deleteAll(ExerciseSmartBeanDB.class);
        deleteAll(NwnPackageBean.class);
        deleteAll(NwnPackageDetailCatalog.class);
        deleteAll(NwnPackageDetailIntroduce.class);
    }

    //region 通用
    /**
     * 获取BoxStore
     */
    public BoxStore getBoxStore() {
        // This check is what makes every helper fail, and log, when setBoxStore has not been
        // called yet. The exception is thrown inside each caller's try block.
        if (boxStore == null) {
            throw new RuntimeException("boxStore 为空");
        }
        return boxStore;
    }

    /**
     * 设置BoxStore
     */
    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
    //endregion

    //region 单个条目
    /**
     * 删除单条记录
     */
    public <T> void delete(T model, Class<T> ob) {
        // A null model is ignored silently rather than being passed to ObjectBox.
        if (model == null) return;
        try {
            getBoxStore().boxFor(ob).remove(model);
        } catch (Exception e) {
            LogUtils2.log(TAG + "delete-->" + e.getMessage());
        }
    }

    /**
     * 根据id删除单条记录
     */
    public <T> void deleteByID(long id, Class<T> ob) {
        try {
            // Removes by ObjectBox id. Unlike the other helpers, a failure is both logged and
            // printed.
            getBoxStore().boxFor(ob).remove(id);
        } catch (Exception e) {
            LogUtils2.log(TAG + "deleteByID-->" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 插入单条记录
     */
    public <T> void insert(T model, Class<T> ob) {
        if (model == null) return;
        try {
            // ObjectBox put inserts the model when its id is unset and overwrites the row with the
            // same id otherwise.
            getBoxStore().boxFor(ob).put(model);
        } catch (Exception e) {
            LogUtils2.log(TAG + "insert-->" + e.getMessage());
        }

    }

    /**
     * 插入或更新记录
     */
    public <T> void insertOrUpdate(T model, Class<T> ob, Property propertyA, String whereA,
                                   Property propertyB, String whereB) {
        if (model == null) return;
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // Finds every row whose two string properties equal whereA and whereB. If the query
            // fails it returns null, and the model is still put below.
            List<T> insertOrUpdates = selectAllForEq(ob, propertyA, whereA, propertyB, whereB);
            if (!ListUtils.isEmpty(insertOrUpdates)) {
                for (T t : insertOrUpdates) {
                    entityBox.remove(t);
                }
            }
            // The put runs after all matches are removed, so at most this one row remains for that
            // pair of values. The removals and the put are separate calls.
            entityBox.put(model);
        } catch (Exception e) {
            LogUtils2.log(TAG + "insertOrUpdateA-->" + e.getMessage());
        }
    }

    /**
     * 删除匹配的记录后插入
     */
    public <T> void insertOrUpdate(T model, Class<T> ob, Property propertyA, String whereA,
                                   Property propertyB, int whereB) {
        if (model == null) return;
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            List<T> insertOrUpdates = selectAllForEq(ob, propertyA, whereA, propertyB, whereB);
            // Unlike the String overloads, a failed lookup (null result) stops here, so nothing is
            // removed and the model is not stored. Errors in this overload are printed rather than
            // logged.
            if (insertOrUpdates == null) return;
            if (!ListUtils4.isEmpty(insertOrUpdates)) {
                for (T t : insertOrUpdates) {
                    entityBox.remove(t);
                }
            }
            entityBox.put(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除匹配的记录后插入
     */
    public <T> void insertOrUpdate(T model, Class<T> ob, Property propertyA, String whereA) {
        if (model == null) return;
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // Uses only one condition. For example, a model whose unit_id is "5" first removes
            // every stored row with unit_id "5", then is put, leaving one row for that value.
            List<T> insertOrUpdates = selectAllForEq(ob, propertyA, whereA);
            if (!ListUtils.isEmpty(insertOrUpdates)) {
                for (T t : insertOrUpdates) {
                    entityBox.remove(t);
                }
            }
            entityBox.put(model);
        } catch (Exception e) {
            LogUtils2.log(TAG + "insertOrUpdate-->" + e.getMessage());
        }
    }

    /**
     * 根据条件查询第一条数据
     */
    public <T> T queryListFirst(Class<T> ob, Property propertyA, String where) {
        try {
            // findFirst returns null when no row matches. The result is cast to T without a check.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, where).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "queryListFirst-->" + e.getMessage());
            return null;
        }
    }


    /**
     * 查询表第一条数据
     */
    public <T> T queryObject(Class<T> ob) {
        try {
            // With no conditions this returns the first stored row of the table, or null when the
            // table is empty.
            return getBoxStore().boxFor(ob).query().build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "queryObject-->" + e.getMessage());
            return null;
        }
    }

    /**
     * 根据条件查询第一条数据
     */
    public <T> T queryIfObject(Class<T> ob, Property propertyA, String whereA) {
        try {
            // Builds the same query as queryListFirst: the first row whose string property equals
            // whereA, or null.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, whereA).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "queryIfObject-->" + e.getMessage());
            return null;
        }
    }
    //endregion

    //region 列表
    /**
     * 插入单条记录，先删除，后插入
     */
    public <T> void saveOrUpdate(Class<T> ob, T model) {
        if (model == null) return;
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // The whole table is emptied first, so afterwards it holds only this model. If the put
            // fails after the removeAll, the table is left empty.
            entityBox.removeAll();
            entityBox.put(model);
        } catch (Exception e) {
            LogUtils2.log(TAG + "saveOrUpdate-->" + e.getMessage());
        }
    }

    /**
     * 插入列表，先删除，后插入
     */
    public <T> void saveOrUpdateList(Class<T> ob, List<T> obList) {
        if (obList == null) return;
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // An empty list clears the table and stores nothing. A null list returns early and
            // leaves the table untouched.
            entityBox.removeAll();
            entityBox.put(obList);
        } catch (Exception e) {
            LogUtils2.log(TAG + "saveOrUpdateList-->" + e.getMessage());
        }
    }

    /**
     * 查询表所有数据
     */
    public <T> List<T> selectAll(Class<T> ob) {
        // The caller gets null when the query fails and an empty list when the table is simply
        // empty, so callers must handle both.
        List<T> ts = null;
        try {
            ts = getBoxStore().boxFor(ob).query().build().find();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAll-->" + e.getMessage());
        }
        return ts;
    }
    //endregion

    //region A

    /**
     * 根据条件查询所有，返回List
     */
    public <T> List<T> selectAllForEq(Class<T> ob, Property propertyA, String where) {
        List<T> ts = null;
        try {
            // Returns every row whose string property equals where, or null on failure.
            ts = getBoxStore().boxFor(ob).query().equal(propertyA, where).build().find();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqB-->" + e.getMessage());
        }
        return ts;
    }
    //endregion

    //region AB
    /**
     * 根据条件查询所有，返回List
     */
    public <T> List<T> selectAllForEq(Class<T> ob, Property propertyA, String whereA, Property propertyB, String whereB) {
        List<T> ts = null;
        try {
            // Both conditions are ANDed. This is the lookup behind the two-String insertOrUpdate.
            ts = getBoxStore().boxFor(ob).query().equal(propertyA, whereA).equal(propertyB, whereB).build().find();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqA-->" + e.getMessage());
        }
        return ts;
    }

    public <T> List<T> selectAllForEq(Class<T> ob, Property propertyA, String whereA, Property propertyB, int whereB) {
        List<T> ts = null;
        try {
            // whereB is widened from int to long for equalLong. Exceptions are logged, and a
            // failure shows as a null result. The int overload of
            // insertOrUpdate depends on this method.
            ts = getBoxStore().boxFor(ob).query().equal(propertyA, whereA).equal(propertyB, whereB).build().find();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqInt-->" + e.getMessage());
        }
        return ts;
    }

    /**
     * 根据相匹配属性 查询（只取第一个）
     */
    public <T> T selectByPropertyValue(Class<T> ob,
                                       Property propertyA, String whereA,
                                       Property propertyB, String whereB) {
        try {
            // Same two-condition AND as selectAllForEq, but returns only the first match, or null.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, whereA).equal(propertyB, whereB).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqA-->" + e.getMessage());
            return null;
        }
    }

    /**
     * 根据相匹配属性 查询（只取第一个）
     */
    public <T> T selectByPropertyValue(Class<T> ob,
                                       Property propertyA, String whereA) {
        try {
            // Single-condition version: the first row whose property equals whereA, or null.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, whereA).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqA-->" + e.getMessage());
            return null;
        }
    }


    /**
     * 根据条件查询所有，返回List
     */
    public <T> List<T> selectAllForEq(Class<T> ob, Property propertyA, int where) {
        List<T> ts = null;
        try {
            // Integer match on one property. This is the list counterpart of the int overload used
            // by insertOrUpdate.
            ts = getBoxStore().boxFor(ob).query().equal(propertyA, where).build().find();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEq-->" + e.getMessage());
        }
        return ts;
    }

    /**
     * 根据相匹配属性 查询（只取第一个）
     */
    public <T> T selectByPropertyValue(Class<T> ob,
                                       Property propertyA, String whereA,
                                       Property propertyB, String whereB,
                                       Property propertyC, String whereC) {
        try {
            // All three string conditions must hold. The result is the first matching row or null.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, whereA).equal(propertyB, whereB).equal(propertyC, whereC).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqA-->" + e.getMessage());
            return null;
        }
    }
    //endregion

    //region ABC
    /**
     * 根据相匹配属性 查询（只取第一个）
     */
    public <T> T selectByPropertyValue(Class<T> ob,
                                       Property propertyA, String whereA,
                                       Property propertyB, String whereB,
                                       Property propertyC, String whereC,
                                       Property propertyD, String whereD) {
        try {
            // Four ANDed string equalities. Returns the first match, or null on no match or
            // failure.
            return (T) getBoxStore().boxFor(ob).query().equal(propertyA, whereA).equal(propertyB, whereB).equal(propertyC, whereC).equal(propertyD, whereD).build().findFirst();
        } catch (Exception e) {
            LogUtils2.log(TAG + "selectAllForEqA-->" + e.getMessage());
            return null;
        }
    }
    //endregion

    /**
     * 删除表所有数据
     */
    public <T> void deleteAll(Class<T> ob) {
        try {
            // Removes every row of the entity's box. Each failure is logged, and the caller is not
            // told.
            getBoxStore().boxFor(ob).removeAll();
        } catch (Exception e) {
            LogUtils2.log(TAG + "deleteAll-->" + e.getMessage());
        }
    }


    /**
     * 删除所有文件
     */
    public <T> void deleteAllFiles() {
        try {
            // Deletes the store's database files on disk rather than rows. Failures are printed,
            // not logged.
            getBoxStore().deleteAllFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region list AB

    public <T> boolean deleteList(Class<T> ob, List<T> obList) {
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // Rows are removed one at a time. If one removal throws, the rows removed before it
            // stay removed and false is returned. A null list also ends up returning false.
            for (int i = 0; i < obList.size(); i++) {
                entityBox.remove(obList.get(i));
            }
            return true;
        } catch (Exception e) {
            LogUtils2.log(TAG + "deleteList-->" + e.getMessage());
            return false;
        }
    }


    public <T> boolean deleteList(Class<T> ob, Property propertyA, String whereA) {
        try {
            Box<T> entityBox = getBoxStore().boxFor(ob);
            // The matches are read first and then removed one by one. When nothing matches, the
            // loop does nothing and true is still returned.
            List<T> obList = entityBox.query().equal(propertyA, whereA).build().find();
            for (int i = 0; i < obList.size(); i++) {
                entityBox.remove(obList.get(i));
            }
            return true;
        } catch (Exception e) {
            LogUtils2.log(TAG + "deleteList-->" + e.getMessage());
            return false;
        }
    }


    //endregion
}
