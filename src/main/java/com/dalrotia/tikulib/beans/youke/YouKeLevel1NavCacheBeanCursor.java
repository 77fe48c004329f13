/*
 * Writes YouKeLevel1NavCacheBean rows for ObjectBox and reads their ids. It takes its property ids
 * from the YouKeLevel1NavCacheBean_ metadata and its id reading from the getter defined there. put
 * sends both string fields in one native call and then copies the id ObjectBox returns onto the
 * entity. The nested Factory is how the store builds this cursor for a transaction.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor implementation for "YouKeLevel1NavCacheBean". Used internally by ObjectBox; no need to access directly.
 */
@SuppressWarnings("all")
public final class YouKeLevel1NavCacheBeanCursor extends Cursor<YouKeLevel1NavCacheBean> {
  public final static YouKeLevel1NavCacheBean_.YouKeLevel1NavCacheBeanIdGetter ID_GETTER = YouKeLevel1NavCacheBean_.__ID_GETTER;

  /**
   * Cached property ids used by put to tag each string value.
   */
  public final static int __ID_youkeExamId = YouKeLevel1NavCacheBean_.youkeExamId.id;

  public final static int __ID_level1NavsData = YouKeLevel1NavCacheBean_.level1NavsData.id;


  public YouKeLevel1NavCacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, YouKeLevel1NavCacheBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(YouKeLevel1NavCacheBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(YouKeLevel1NavCacheBean entity) {
    // A null id is sent as 0, so ObjectBox creates a new row; a set id replaces the existing row.
    Long id = entity.getId();

    // Property id 0 for a null field means no value is written for it.
    int __id1_youkeExamId = entity.getYoukeExamId() != null ? __ID_youkeExamId : 0;
    int __id2_level1NavsData = entity.getLevel1NavsData() != null ? __ID_level1NavsData : 0;
    // Only the first two string slots are used; the third string slot and every numeric slot are
    // passed as id 0 and ignored.
    long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1_youkeExamId,  entity.getYoukeExamId(), __id2_level1NavsData,  entity.getLevel1NavsData(), 0, null, 
            0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Keeps the entity tied to its row so the next put updates it instead of inserting.
    entity.setId(__assignedId);
    return __assignedId;
  }

  /** Injects ObjectBox cursor implementation */
  @Internal
  public static final class Factory implements CursorFactory<YouKeLevel1NavCacheBean> {
    /**
     * Called by ObjectBox when it needs a cursor for this entity inside a transaction.
     */
    @Override
    public Cursor<YouKeLevel1NavCacheBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new YouKeLevel1NavCacheBeanCursor(tx, cursor, boxStore);
    }
  }
}
