/*
 * Describes the LiveBannerBean entity to ObjectBox: its store name, entity id and class, its id
 * and banner properties, the factory that creates cursors and the object that reads ids.
 * LiveBannerBeanCursor looks up the banner property id here, and queries can refer to the id and
 * banner Property constants.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LiveBannerBean_ implements EntityInfo<LiveBannerBean> {

    public static final String __DB_NAME = "LiveBannerBean";
    public static final int __ENTITY_ID = 44;
    public static final String __ENTITY_NAME = "LiveBannerBean";

    public static final Class<LiveBannerBean> __ENTITY_CLASS = LiveBannerBean.class;
    public static final CursorFactory<LiveBannerBean> __CURSOR_FACTORY = new LiveBannerBeanCursor.Factory();
    @Internal
    public static final LiveBannerBeanIdGetter __ID_GETTER = new LiveBannerBeanIdGetter();

    /**
     * Keep __INSTANCE declared above the Property fields. Static fields are initialized in textual
     * order and each Property is built with __INSTANCE, so if it moved lower they would receive
     * null.
     */
    public static final LiveBannerBean_ __INSTANCE = new LiveBannerBean_();

    /**
     * The arguments are ordinal index, property id, Java type, name, the flag marking the id
     * property, and its store name. The banner property has ordinal 1 and property id 2.
     */
    public final static Property<LiveBannerBean> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true,
            "id");
    public final static Property<LiveBannerBean> banner = new Property<>(__INSTANCE, 1, 2, String.class, "banner");

    /**
     * The array order follows the ordinals: id at 0 and banner at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LiveBannerBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        banner
    };
    public final static Property<LiveBannerBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<LiveBannerBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<LiveBannerBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LiveBannerBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LiveBannerBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LiveBannerBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class LiveBannerBeanIdGetter implements IdGetter<LiveBannerBean> {
        @Override
        public long getId(LiveBannerBean object) {
            // A null id, as on an object never stored, reads as 0.
            Long __id = object.getId();
            return __id != null ? __id : 0;
        }
    }
}
