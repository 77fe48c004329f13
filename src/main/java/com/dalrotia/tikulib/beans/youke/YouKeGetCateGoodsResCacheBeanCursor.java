/*
 * Writes YouKeGetCateGoodsResCacheBean rows for ObjectBox and reads their ids. Property ids come
 * from the YouKeGetCateGoodsResCacheBean_ metadata, and the nested Factory is what the store calls
 * to build this cursor inside a transaction. put sends all three string fields in a single native
 * call and then stores the returned id on the entity.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor implementation for "YouKeGetCateGoodsResCacheBean". Used internally by ObjectBox; no need to access directly.
 */
@SuppressWarnings("all")
public final class YouKeGetCateGoodsResCacheBeanCursor extends Cursor<YouKeGetCateGoodsResCacheBean> {
  public final static YouKeGetCateGoodsResCacheBean_.YouKeGetCateGoodsResCacheBeanIdGetter ID_GETTER = YouKeGetCateGoodsResCacheBean_.__ID_GETTER;

  /**
   * Property ids are copied once from the metadata class so each put can tag its values without
   * looking them up.
   */
  public final static int __ID_youkeExamId = YouKeGetCateGoodsResCacheBean_.youkeExamId.id;

  public final static int __ID_level1NavId = YouKeGetCateGoodsResCacheBean_.level1NavId.id;

  public final static int __ID_resData = YouKeGetCateGoodsResCacheBean_.resData.id;


  public YouKeGetCateGoodsResCacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, YouKeGetCateGoodsResCacheBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(YouKeGetCateGoodsResCacheBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(YouKeGetCateGoodsResCacheBean entity) {
    // A null id is sent as 0, which ObjectBox treats as a new object and gives a fresh id; a
    // non-null id overwrites that row.
    Long id = entity.getId();

    // A null field is sent with property id 0, so ObjectBox stores nothing for it instead of an
    // empty value.
    int __id1_youkeExamId = entity.getYoukeExamId() != null ? __ID_youkeExamId : 0;
    int __id2_level1NavId = entity.getLevel1NavId() != null ? __ID_level1NavId : 0;
    int __id3_resData = entity.getResData() != null ? __ID_resData : 0;
    // The three string slots carry the entity's fields; every other slot is passed as id 0 with an
    // empty value, so it is ignored. FIRST and COMPLETE together mark this one call as the whole
    // object.
    long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1_youkeExamId,  entity.getYoukeExamId(), __id2_level1NavId,  entity.getLevel1NavId(), __id3_resData, 
            entity.getResData(), 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writing the assigned id back makes a later put of the same object update its row instead of
    // adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  /** Injects ObjectBox cursor implementation */
  @Internal
  public static final class Factory implements CursorFactory<YouKeGetCateGoodsResCacheBean> {
    @Override
    public Cursor<YouKeGetCateGoodsResCacheBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new YouKeGetCateGoodsResCacheBeanCursor(tx, cursor, boxStore);
    }
  }
}
