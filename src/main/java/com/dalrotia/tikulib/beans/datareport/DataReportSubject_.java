/*
 * Describes DataReportSubject to ObjectBox: its names, four properties, which property is the key,
 * how to read the key and which cursor factory to use. The getters return shared static constants.
 * DataReportSubjectCursor takes its property ids from the Property fields declared here.
 */
package com.dalrotia.tikulib.beans.datareport;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class DataReportSubject_ implements EntityInfo<DataReportSubject> {
    public static final String __DB_NAME = "DataReportSubject";

    public static final int __ENTITY_ID = 68;

    public static final String __ENTITY_NAME = "DataReportSubject";

    public static final Class<DataReportSubject> __ENTITY_CLASS = DataReportSubject.class;

    public static final CursorFactory<DataReportSubject> __CURSOR_FACTORY = new DataReportSubjectCursor.Factory();

    @Internal
    public static final DataReportSubjectIdGetter __ID_GETTER = new DataReportSubjectIdGetter();

    /**
     * Declared before the Property fields because static fields initialise in textual order;
     * moving it below them would hand each Property a null entity info.
     */
    public static final DataReportSubject_ __INSTANCE = new DataReportSubject_();

    /**
     * Key property, marked by the true flag. It has ordinal 0 but property id 4, so ordinal and
     * property id differ here, and the cursor uses property ids, not ordinals.
     */
    public static final Property<DataReportSubject> subject_object_box_id = new Property<>(__INSTANCE, 0, 4, long.class, "subject_object_box_id", true, "subject_object_box_id");

    public static final Property<DataReportSubject> id = new Property<>(__INSTANCE, 1, 1, String.class, "id");

    public static final Property<DataReportSubject> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

    public static final Property<DataReportSubject> selected = new Property<>(__INSTANCE, 3, 3, boolean.class, "selected");

    /**
     * Order follows the ordinals 0 to 3. The getter returns this same array, so changing an
     * element changes it for every caller.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DataReportSubject>[] __ALL_PROPERTIES = new Property[]{
            subject_object_box_id,
            id,
            name,
            selected
    };

    public static final Property<DataReportSubject> __ID_PROPERTY = subject_object_box_id;

    @Override
    public Property<DataReportSubject>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DataReportSubject> getIdProperty() {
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

    @Override
    public Class<DataReportSubject> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<DataReportSubject> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DataReportSubject> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class DataReportSubjectIdGetter implements IdGetter<DataReportSubject> {
        @Override
        public long getId(DataReportSubject object) {
            // Returns 0 for an object that has never been put, because the field defaults to 0 and
            // the cursor fills it on put.
            return object.subject_object_box_id;
        }
    }
}
