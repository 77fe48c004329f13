/*
 * Wraps one ObjectBox BoxStore behind a shared instance and offers typed put, remove, query and
 * replace helpers for any entity class. setBoxStore must run before any other call, because
 * getBoxStore throws when the field is null. Every helper catches that exception, so an unset
 * store shows up as a printed stack trace, a log line, a null result or false, not a crash. Each
 * replace helper runs one of the query methods at the bottom to find the objects to delete, then
 * stores the new item.
 */
package unnamed;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;

import java.util.List;

public class BoxStoreManager2 {
    /**
     * Public and mutable, so code can reach the store directly without the null check in
     * getBoxStore.
     */
    public BoxStore boxStore;

    public BoxStoreManager2() {
    }

    public static BoxStoreManager2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The holder's static field is built when the holder class is first used, for example by the
     * first getInstance call, and getInstance always returns that one object.
     */
    public static class InstanceHolder {
        public static final BoxStoreManager2 instance = new BoxStoreManager2();


        public static BoxStoreManager2 get() {
            return instance;
        }
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public BoxStore getBoxStore() {
        // Every helper relies on this throw to stop before touching a null store, and its own
        // catch block absorbs the exception.
        if (boxStore == null) {
            throw new RuntimeException("boxStore 为空");
        }
        return this.boxStore;
    }


    //region 模版扩展区
    public <T> void replaceRelated(T item, Class<T> clazz, Property field, String fieldName) {
        // Deletes every object whose field equals fieldName, then stores item; for example,
        // fieldName "42" removes every object holding "42" in that property before item is put.
        // The removals and the put are separate box calls, not one transaction as in
        // replaceAllWith.
        if (item == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            List<T> all = queryList(clazz, field, fieldName);
            if (!ListUtils4.isEmpty(all)) {
                for (T t : all) {
                    // box.remove(T) deletes each match by its id.
                    box.remove(t);
                }
            }
            box.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把按条件查出来的数据全部删除，再存放
     */
    public <T> void replaceRelatedMulti(T item, Class<T> clazz, Property query, String quertoValue, Property query1, String quertoValue1, Property query2, String quertoValue2, Property query3, String quertoValue3, Property field, String fieldName) {
        // The conditions passed to queryByMultiple are the four query/value pairs followed by
        // field/fieldName, combined with AND, so only objects matching all five are removed before
        // item is put.
        if (item == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            List<T> dataList = queryByMultiple(clazz, query, quertoValue, query1, quertoValue1, query2, quertoValue2, query3, quertoValue3, field, fieldName);
            if (!ListUtils4.isEmpty(dataList)) {
                for (T t : dataList) {
                    box.remove(t);
                }
            }
            box.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same remove-then-put pattern, with the two string conditions of queryByStrings.
     */
    public <T> void replaceRelatedByString(T item, Class<T> clazz, Property query, String quertoValue, Property filed, String filedValue) {
        if (item == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            List<T> dataList = queryByStrings(clazz, query, quertoValue, filed, filedValue);
            if (!ListUtils4.isEmpty(dataList)) {
                for (T t : dataList) {
                    box.remove(t);
                }
            }
            box.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, quertoValue "A" and filedValue 2 delete every object whose query property is
     * "A" and whose filed property is 2, then put item.
     */
    public <T> void replaceRelatedByInt(T item, Class<T> clazz, Property query, String quertoValue, Property filed, int filedValue) {
        if (item == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            List<T> dataList = queryByStringAndInt(clazz, query, quertoValue, filed, filedValue);
            if (!ListUtils4.isEmpty(dataList)) {
                for (T t : dataList) {
                    box.remove(t);
                }
            }
            box.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> List<T> getAll(Class<T> clazz) {
        try {
            // An empty box gives an empty list; only a thrown exception, including an unset store,
            // gives null.
            return getBoxStore().boxFor(clazz).query().build().find();
        } catch (Exception e) {
            LogUtils2.log("数据获取异常", e.getMessage());
        }
        return null;
    }

    public <T> void put(T item, Class<T> clazz) {
        if (item == null) return;
        try {
            // ObjectBox assigns a new id when item's id is zero and otherwise writes under the
            // existing id.
            getBoxStore().boxFor(clazz).put(item);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

        }
    }


    public <T> void remove(T item, Class<T> clazz) {
        if (item == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            box.remove(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears only clazz's box, whereas removeAllBoxes below clears every box in the store.
     */
    public <T> void removeAllOfType(Class<T> clazz) {
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            box.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public <T> void removeAllBoxes() {
        try {
            getBoxStore().removeAllObjects();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public <T> void removeById(long id, Class<T> clazz) {
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            box.remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换掉当前Class的所有数据。
     */
    public <T> void replaceAllWith(Class<T> clazz, T t) {
        if (t == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            // Removal and insert run in one transaction; the exception is only printed.
            getBoxStore().runInTx(() -> {
                // If put throws, the transaction rolls back, so the removeAll does not take effect
                // and the box keeps its old contents.
                box.removeAll();
                box.put(t);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public <T> void replaceAllWithList(Class<T> clazz, List<T> t) {
        // Same one-transaction swap as replaceAllWith, for a list: an empty list leaves the box
        // empty, while a null list returns before anything is removed. A failure logs a fixed
        // message without the exception.
        if (t == null) return;
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            getBoxStore().runInTx(() -> {
                box.removeAll();
                box.put(t);
            });
        } catch (Exception e) {
            LogUtils2.logMessage("保存数据异常");
        }
    }


    public <T> T findFirst(Class<T> clazz) {
        try {
            // Returns null both for an empty box and for a failure.
            return getBoxStore().boxFor(clazz).query().build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives the same result as findFirstBy: the first object whose field equals fieldName, or
     * null.
     */
    public <T> T findOneBy(Class<T> clazz, Property field, String fieldName) {
        try {


            return (T) getBoxStore().boxFor(clazz).query().equal(field, fieldName).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T findFirstBy(Class<T> clazz, Property field, String fieldName) {
        try {
            return (T) getBoxStore().boxFor(clazz).query().equal(field, fieldName).build().findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns true after deleting every match, including when there are none; any exception is
     * dropped without a trace and gives false.
     */
    public <T> boolean removeAllBy(Class<T> clazz, Property field, String fieldName) {
        try {
            Box<T> box = getBoxStore().boxFor(clazz);
            List<T> beRemoveData = box.query().equal(field, fieldName).build().find();
            for (T t : beRemoveData
            ) {
                box.remove(t);
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }
    //endregion


    public <T> List<T> queryList(Class<T> clazz, Property field, String fieldName) {
        try {
            return getBoxStore().boxFor(clazz).query().equal(field, fieldName).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> queryByInt(Class<T> clazz, Property field, int fieldName) {
        try {
            // The cast selects the long overload of the query builder's equal, which integer
            // properties are compared with.
            return getBoxStore().boxFor(clazz).query().equal(field, (long) fieldName).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> queryByStringAndInt(Class<T> clazz, Property field1, String fieldName1, Property field2, int fieldName2) {
        try {
            return getBoxStore().boxFor(clazz).query().equal(field1, fieldName1).equal(field2, (long) fieldName2).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> queryByStrings(Class<T> clazz, Property field1, String fieldName1, Property field2, String fieldName2) {
        try {
            return getBoxStore().boxFor(clazz).query().equal(field1, fieldName1).equal(field2, fieldName2).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> List<T> queryByMultiple(Class<T> clazz, Property field1, String fieldName1, Property field2, String fieldName2, Property field3, String fieldName3, Property field4, String fieldName4, Property field5, String fieldName5) {
        try {
            // The five equal calls combine with AND, so a result must match every pair.
            return getBoxStore().boxFor(clazz).query().equal(field1, fieldName1).equal(field2, fieldName2).equal(field3, fieldName3).equal(field4, fieldName4).equal(field5, fieldName5).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
