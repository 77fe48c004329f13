/*
 * ObjectBox cursor for YouKeBannerCacheBean. put gathers the id and both string properties, hands
 * them to the collect call, and writes the returned id back into the entity. Factory lets the
 * store build this cursor through the metadata class.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("all")
public final class YouKeBannerCacheBeanCursor extends Cursor<YouKeBannerCacheBean> {
  public static final YouKeBannerCacheBean_.YouKeBannerCacheBeanIdGetter ID_GETTER = YouKeBannerCacheBean_.__ID_GETTER;

  /**
   * Property ids read once from YouKeBannerCacheBean_ at class load: 2 for youkeExamId and 3 for
   * youkeBannersData.
   */
  public final static int __ID_youkeExamId = YouKeBannerCacheBean_.youkeExamId.id;
  public final static int __ID_youkeBannersData = YouKeBannerCacheBean_.youkeBannersData.id;

  public YouKeBannerCacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, YouKeBannerCacheBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(YouKeBannerCacheBean entity) {
    return ID_GETTER.getId(entity);
  }

  /** Puts the given YouKeBannerCacheBean. */
  @Override
  public final long put(YouKeBannerCacheBean entity) {
    Long id = entity.getId();
    String youkeExamId = entity.getYoukeExamId();
    // A null string passes 0 instead of its property id, the same 0 used for every unused slot in
    // the call. For example, a set youkeExamId with a null youkeBannersData gives __id1 = 2 and
    // __id2 = 0.
    int __id1 = youkeExamId != null ? __ID_youkeExamId : 0;
    String youkeBannersData = entity.getYoukeBannersData();
    int __id2 = youkeBannersData != null ? __ID_youkeBannersData : 0;

    long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0L, 3, __id1, youkeExamId, __id2,
            youkeBannersData, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writing the id back means a later put of the same object passes that id rather than 0.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  public static final class Factory implements CursorFactory<YouKeBannerCacheBean> {
    @Override
    public Cursor<YouKeBannerCacheBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new YouKeBannerCacheBeanCursor(tx, cursor, boxStore);
    }
  }
}
