/*
 * Writes StudyRecordReportModel objects into the ObjectBox store. The store creates this cursor
 * through the nested Factory, which StudyRecordReportModel_ exposes as its cursor factory. put
 * reads each field through the model's getters and sends the values to the native layer in a fixed
 * series of collect calls. Property ids come from the static Property definitions in
 * StudyRecordReportModel_, and ids are read with its id getter, so the three classes must agree on
 * one set of properties.
 */
package com.dalrotia.tikulib.beans.youke;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Cursor for instances of the entity {@link StudyRecordReportModel}.
 */
public final class StudyRecordReportModelCursor extends Cursor<StudyRecordReportModel> {
    /**
     * The same getter instance that StudyRecordReportModel_ defines, which turns a null id into 0.
     */
    public static final StudyRecordReportModel_.StudyRecordReportModelIdGetter ID_GETTER = StudyRecordReportModel_.__ID_GETTER;

    /**
     * Each constant copies the id of the matching Property in StudyRecordReportModel_. Adding or
     * renaming a field there needs a matching constant here and a slot in put.
     */
    public final static int __ID_appid = StudyRecordReportModel_.appid.id;
    public final static int __ID_product = StudyRecordReportModel_.product.id;
    public final static int __ID_platform = StudyRecordReportModel_.platform.id;
    public final static int __ID_system = StudyRecordReportModel_.system.id;
    public final static int __ID_user_id = StudyRecordReportModel_.user_id.id;
    public final static int __ID_sso_id = StudyRecordReportModel_.sso_id.id;
    public final static int __ID_action_time = StudyRecordReportModel_.action_time.id;
    public final static int __ID_erp_id = StudyRecordReportModel_.erp_id.id;
    public final static int __ID_cid = StudyRecordReportModel_.cid.id;
    public final static int __ID_package_id = StudyRecordReportModel_.package_id.id;
    public final static int __ID_unit_id = StudyRecordReportModel_.unit_id.id;
    public final static int __ID_action = StudyRecordReportModel_.action.id;
    public final static int __ID_is_online = StudyRecordReportModel_.is_online.id;
    public final static int __ID_module_type = StudyRecordReportModel_.module_type.id;
    public final static int __ID_live_type = StudyRecordReportModel_.live_type.id;
    public final static int __ID_current_position = StudyRecordReportModel_.current_position.id;
    public final static int __ID_total_length = StudyRecordReportModel_.total_length.id;
    public final static int __ID_other = StudyRecordReportModel_.other.id;

    /**
     * Passes the entity description __INSTANCE to the base cursor; tx and cursor are handles
     * supplied by the store.
     */
    public StudyRecordReportModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StudyRecordReportModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StudyRecordReportModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box and assigns the resulting id to it.
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(StudyRecordReportModel entity) {
        // The eighteen strings are sent four per call, from appid through current_position, and
        // the last two go with the id. A null string is sent with property id 0 instead of its
        // real id. This is the same 0 used to pad unused slots, so no value is written for that
        // field.
        String appid = entity.getAppid();
        int __id400000 = appid != null ? __ID_appid : 0;
        String product = entity.getProduct();
        int __id400001 = product != null ? __ID_product : 0;
        String platform = entity.getPlatform();
        int __id400002 = platform != null ? __ID_platform : 0;
        String system = entity.getSystem();
        int __id400003 = system != null ? __ID_system : 0;
        // Only this first call carries PUT_FLAG_FIRST and only the final call carries
        // PUT_FLAG_COMPLETE. The id argument is 0 in every call but the last, so the order of
        // these calls must not change.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id400000, appid, __id400001, product, __id400002, platform,
                __id400003, system);

        String user_id = entity.getUser_id();
        int __id400004 = user_id != null ? __ID_user_id : 0;
        String sso_id = entity.getSso_id();
        int __id400005 = sso_id != null ? __ID_sso_id : 0;
        String action_time = entity.getAction_time();
        int __id400006 = action_time != null ? __ID_action_time : 0;
        String erp_id = entity.getErp_id();
        int __id400007 = erp_id != null ? __ID_erp_id : 0;
        collect400000(cursor, 0, 0, __id400004, user_id, __id400005, sso_id, __id400006, action_time,
                __id400007, erp_id);

        String cid = entity.getCid();
        int __id400008 = cid != null ? __ID_cid : 0;
        String package_id = entity.getPackage_id();
        int __id400009 = package_id != null ? __ID_package_id : 0;
        String unit_id = entity.getUnit_id();
        int __id400010 = unit_id != null ? __ID_unit_id : 0;
        String action = entity.getAction();
        int __id400011 = action != null ? __ID_action : 0;
        collect400000(cursor, 0, 0, __id400008, cid, __id400009, package_id, __id400010, unit_id, __id400011,
                action);

        String is_online = entity.getIs_online();
        int __id400012 = is_online != null ? __ID_is_online : 0;
        String module_type = entity.getModule_type();
        int __id400013 = module_type != null ? __ID_module_type : 0;
        String live_type = entity.getLive_type();
        int __id400014 = live_type != null ? __ID_live_type : 0;
        String current_position = entity.getCurrent_position();
        int __id400015 = current_position != null ? __ID_current_position : 0;
        collect400000(cursor, 0, 0, __id400012, is_online, __id400013, module_type, __id400014, live_type,
                __id400015, current_position);

        String total_length = entity.getTotal_length();
        int __id400016 = total_length != null ? __ID_total_length : 0;
        String other = entity.getOther();
        int __id400017 = other != null ? __ID_other : 0;
        Long id = entity.getId();
        // A null id becomes 0L, which asks the store for a new id. The remaining arguments are
        // empty string and number slots, each paired with property id 0. Four calls of four
        // strings cover 16 fields, leaving total_length and other for this call.
        long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0L, PUT_FLAG_COMPLETE,
                __id400016, total_length, __id400017, other,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writes the assigned id back onto the object, so its next put updates the same row
        // instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Returned by StudyRecordReportModel_.getCursorFactory. Each call creates a new cursor bound
     * to the given transaction.
     */
    @Internal
    public static final class Factory implements CursorFactory<StudyRecordReportModel> {
        @Override
        public Cursor<StudyRecordReportModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new StudyRecordReportModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
