/*
 * Describes YouKeGetCateGoodsResCacheBean to ObjectBox: its entity name and id, its four
 * properties with their ids, which one is the id property, how to read the id and which cursor
 * factory to use. The static Property constants double as query handles, and the cursor copies
 * their ids for put. getEntityName, getDbName and getEntityId return the same literals as the
 * matching constants, so changing one without the others splits them apart.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "YouKeGetCateGoodsResCacheBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class YouKeGetCateGoodsResCacheBean_ implements EntityInfo<YouKeGetCateGoodsResCacheBean> {

  public static final String __DB_NAME = "YouKeGetCateGoodsResCacheBean";

  /**
   * Must equal the literal 67 returned by getEntityId.
   */
  public static final int __ENTITY_ID = 67;

  public static final String __ENTITY_NAME = "YouKeGetCateGoodsResCacheBean";

  @SuppressWarnings("unchecked")
  public static final YouKeGetCateGoodsResCacheBean_ __INSTANCE = new YouKeGetCateGoodsResCacheBean_();

  /**
   * Arguments are the ordinal, the property id, the Java type, the field name, the id-property
   * flag and the database name; the ordinal matches the position in __ALL_PROPERTIES.
   */
  public static final Property<YouKeGetCateGoodsResCacheBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  /**
   * The property id 2 passed here is the value the cursor reads as __ID_youkeExamId when tagging
   * this field in put.
   */
  public static final Property<YouKeGetCateGoodsResCacheBean> youkeExamId = new Property<>(__INSTANCE, 1, 2, String.class, "youkeExamId");

  public static final Property<YouKeGetCateGoodsResCacheBean> level1NavId = new Property<>(__INSTANCE, 2, 3, String.class, "level1NavId");

  public static final Property<YouKeGetCateGoodsResCacheBean> resData = new Property<>(__INSTANCE, 3, 4, String.class, "resData");

  /**
   * Order follows the ordinals 0 to 3, so a property's index in this array equals its ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<YouKeGetCateGoodsResCacheBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      youkeExamId,
      level1NavId,
      resData
  };

  public static final Property<YouKeGetCateGoodsResCacheBean> __ID_PROPERTY = id;

  public static final Class<YouKeGetCateGoodsResCacheBean> __ENTITY_CLASS = YouKeGetCateGoodsResCacheBean.class;

  /**
   * ObjectBox calls this factory to get a YouKeGetCateGoodsResCacheBeanCursor whenever it opens a
   * cursor for this entity.
   */
  public static final CursorFactory<YouKeGetCateGoodsResCacheBean> __CURSOR_FACTORY = new YouKeGetCateGoodsResCacheBeanCursor.Factory();
  @Internal
  public static final YouKeGetCateGoodsResCacheBeanIdGetter __ID_GETTER = new YouKeGetCateGoodsResCacheBeanIdGetter();

  @Override
  public String getEntityName() {
    return "YouKeGetCateGoodsResCacheBean";
  }

  @Override
  public int getEntityId() {
    return 67;
  }

  @Override
  public Class<YouKeGetCateGoodsResCacheBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "YouKeGetCateGoodsResCacheBean";
  }

  @Override
  public Property<YouKeGetCateGoodsResCacheBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<YouKeGetCateGoodsResCacheBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<YouKeGetCateGoodsResCacheBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<YouKeGetCateGoodsResCacheBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  @SuppressWarnings("unchecked")
  public static final class YouKeGetCateGoodsResCacheBeanIdGetter implements IdGetter<YouKeGetCateGoodsResCacheBean> {
    /**
     * A null id maps to 0, the same value put sends for an object that has no row yet.
     */
    @Override
    public long getId(YouKeGetCateGoodsResCacheBean object) {
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }
}
