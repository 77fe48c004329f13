/*
 * Describes StudyRecordReportModel to ObjectBox: its name, entity id, class, properties, id
 * property, id getter and cursor factory. The static fields are built once when the class loads,
 * and the EntityInfo methods just return them. StudyRecordReportModelCursor reads its property ids
 * from these Property objects and uses the id getter and __INSTANCE defined here. The property
 * list here and the cursor's put must therefore name the same fields.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "StudyRecordReportModel".
 */
public final class StudyRecordReportModel_ implements EntityInfo<StudyRecordReportModel> {

    public static final String __ENTITY_NAME = "StudyRecordReportModel";

    public static final String __DB_NAME = "StudyRecordReportModel";

    public static final int __ENTITY_ID = 69;

    public static final Class<StudyRecordReportModel> __ENTITY_CLASS = StudyRecordReportModel.class;

    public static final CursorFactory<StudyRecordReportModel> __CURSOR_FACTORY = new StudyRecordReportModelCursor.Factory();

    @Internal
    public static final StudyRecordReportModelIdGetter __ID_GETTER = new StudyRecordReportModelIdGetter();

    /**
     * Must be declared before the Property fields. Static fields initialise in text order and each
     * Property takes __INSTANCE, so moving this line below them would pass null.
     */
    public final static StudyRecordReportModel_ __INSTANCE = new StudyRecordReportModel_();

    /**
     * The second argument is the property's index in __ALL_PROPERTIES and the third is the id the
     * cursor reads. For id these differ (0 and 19), while for each string property the two numbers
     * are equal. The true flag marks this as the id property, matching __ID_PROPERTY.
     */
    public final static Property<StudyRecordReportModel> id = new Property<>(__INSTANCE, 0, 19, Long.class, "id", true,
            "id");

    /**
     * Product comes second here, unlike the field order in StudyRecordReportModel. The cursor's
     * put and its __ID_ constants follow this order.
     */
    public final static Property<StudyRecordReportModel> appid = new Property<>(__INSTANCE, 1, 1, String.class, "appid");

    public final static Property<StudyRecordReportModel> product = new Property<>(__INSTANCE, 2, 2, String.class, "product");

    public final static Property<StudyRecordReportModel> platform = new Property<>(__INSTANCE, 3, 3, String.class, "platform");

    public final static Property<StudyRecordReportModel> system = new Property<>(__INSTANCE, 4, 4, String.class, "system");

    public final static Property<StudyRecordReportModel> user_id = new Property<>(__INSTANCE, 5, 5, String.class, "user_id");

    public final static Property<StudyRecordReportModel> sso_id = new Property<>(__INSTANCE, 6, 6, String.class, "sso_id");

    public final static Property<StudyRecordReportModel> action_time = new Property<>(__INSTANCE, 7, 7, String.class, "action_time");

    public final static Property<StudyRecordReportModel> erp_id = new Property<>(__INSTANCE, 8, 8, String.class, "erp_id");

    public final static Property<StudyRecordReportModel> cid = new Property<>(__INSTANCE, 9, 9, String.class, "cid");

    public final static Property<StudyRecordReportModel> package_id = new Property<>(__INSTANCE, 10, 10, String.class, "package_id");

    public final static Property<StudyRecordReportModel> unit_id = new Property<>(__INSTANCE, 11, 11, String.class, "unit_id");

    public final static Property<StudyRecordReportModel> action = new Property<>(__INSTANCE, 12, 12, String.class, "action");

    public final static Property<StudyRecordReportModel> is_online = new Property<>(__INSTANCE, 13, 13, String.class, "is_online");

    public final static Property<StudyRecordReportModel> module_type = new Property<>(__INSTANCE, 14, 14, String.class, "module_type");

    public final static Property<StudyRecordReportModel> live_type = new Property<>(__INSTANCE, 15, 15, String.class, "live_type");

    public final static Property<StudyRecordReportModel> current_position = new Property<>(__INSTANCE, 16, 16, String.class, "current_position");

    public final static Property<StudyRecordReportModel> total_length = new Property<>(__INSTANCE, 17, 17, String.class, "total_length");

    public final static Property<StudyRecordReportModel> other = new Property<>(__INSTANCE, 18, 18, String.class, "other");

    /**
     * Lists id first and then the string properties, each at the index given as its second
     * Property argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<StudyRecordReportModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            appid,
            product,
            platform,
            system,
            user_id,
            sso_id,
            action_time,
            erp_id,
            cid,
            package_id,
            unit_id,
            action,
            is_online,
            module_type,
            live_type,
            current_position,
            total_length,
            other
    };

    public final static Property<StudyRecordReportModel> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<StudyRecordReportModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself, so writing into it would change it for every caller.
     */
    @Override
    public Property<StudyRecordReportModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StudyRecordReportModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StudyRecordReportModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StudyRecordReportModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared by this class and the cursor, so both read an entity's id the same way.
     */
    @Internal
    public static final class StudyRecordReportModelIdGetter implements IdGetter<StudyRecordReportModel> {
        @Override
        public long getId(StudyRecordReportModel object) {
            // A null id, as on a new object, is reported as 0L, the same value the cursor sends
            // for objects not yet stored.
            Long id = object.getId();
            return id != null ? id : 0L;
        }
    }
}
