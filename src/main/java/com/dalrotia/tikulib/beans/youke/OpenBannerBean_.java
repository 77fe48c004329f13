/*
 * Tells ObjectBox how OpenBannerBean is stored: its database name, entity id, two properties, id
 * property, cursor factory and id getter. The Property objects are created in the static block,
 * and OpenBannerBeanCursor takes the banner id from there.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class OpenBannerBean_ implements EntityInfo<OpenBannerBean> {
    public static final String __DB_NAME = "OpenBannerBean";
    /**
     * Entity id in the store model; changing it breaks the match with data already stored.
     */
    public static final int __ENTITY_ID = 46;
    public static final String __ENTITY_NAME = "OpenBannerBean";
    public static final Class<OpenBannerBean> __ENTITY_CLASS = OpenBannerBean.class;
    /**
     * The store uses this to open OpenBannerBeanCursor.
     */
    public static final CursorFactory<OpenBannerBean> __CURSOR_FACTORY = new OpenBannerBeanCursor.Factory();

    @Internal
    public static final OpenBannerBean_.OpenBannerBeanIdGetter __ID_GETTER = new OpenBannerBean_.OpenBannerBeanIdGetter();
    /**
     * Declared before the static block, so it is already built when each Property receives it.
     */
    public static final OpenBannerBean_ __INSTANCE = new OpenBannerBean_();
    public static final Property<OpenBannerBean> id;
    public static final Property<OpenBannerBean> banner;
    public static final Property<OpenBannerBean>[] __ALL_PROPERTIES;
    public static final Property<OpenBannerBean> __ID_PROPERTY;

    @Override
    public Property<OpenBannerBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OpenBannerBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<OpenBannerBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<OpenBannerBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<OpenBannerBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static {
        // Ordinal 0, property id 1, Long, marked as the id, stored under the name id.
        id = new Property(__INSTANCE, 0, 1, Long.class, "id", true, "id");
        // Ordinal 1, property id 2, String.
        banner = new Property(__INSTANCE, 1, 2, String.class, "banner");

        // getAllProperties returns this array in ordinal order.
        __ALL_PROPERTIES = new Property[]{id, banner};

        __ID_PROPERTY = id;
    }

    @Internal
    public static final class OpenBannerBeanIdGetter implements IdGetter<OpenBannerBean> {
        public OpenBannerBeanIdGetter() {
        }

        @Override
        public long getId(OpenBannerBean object) {
            Long id = object.getId();
            // Unsaved objects with a null id report 0.
            return id != null ? id.longValue() : 0L;
        }
    }
}
