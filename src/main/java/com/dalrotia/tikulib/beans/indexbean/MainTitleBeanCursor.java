package com.dalrotia.tikulib.beans.indexbean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * @generated
 */
public final class MainTitleBeanCursor extends Cursor<MainTitleBean> {
    /** @internal */
    public static final MainTitleBean_.MainTitleBeanIdGetter ID_GETTER = MainTitleBean_.__ID_GETTER;



    public final static int __ID_userAreaId = MainTitleBean_.userAreaId.id;
    public final static int __ID_titleId = MainTitleBean_.titleId.id;
    public final static int __ID_examName = MainTitleBean_.examName.id;
    public final static int __ID_examId = MainTitleBean_.examId.id;
    public final static int __ID_exam_Type = MainTitleBean_.exam_Type.id;
    public final static int __ID_province_ID = MainTitleBean_.province_ID.id;
    public final static int __ID_if_default = MainTitleBean_.if_default.id;
    public MainTitleBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainTitleBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainTitleBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID.
     */
    @Override
    public final long put(MainTitleBean entity) {
        String userAreaId = entity.getUserAreaId();
        int __id9 = userAreaId != null ? __ID_userAreaId : 0;
        String titleId = entity.getTitleId();
        int __id10 = titleId != null ? __ID_titleId : 0;
        String examName = entity.getExamName();
        int __id11 = examName != null ? __ID_examName : 0;
        String examId = entity.getExamId();
        int __id12 = examId != null ? __ID_examId : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id9, userAreaId, __id10, titleId, __id11, examName, __id12, examId);

        String exam_Type = entity.getExam_Type();
        int __id15 = exam_Type != null ? __ID_exam_Type : 0;
        String province_ID = entity.getProvince_ID();
        int __id16 = province_ID != null ? __ID_province_ID : 0;

        long __assignedId = collect313311(cursor, entity.main_title_id, PUT_FLAG_COMPLETE,
                __id15, exam_Type, __id16, province_ID, 0, null, 0, null,
                __ID_if_default, entity.getIf_default(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.main_title_id = __assignedId;
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MainTitleBean> {
        @Override
        public Cursor<MainTitleBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainTitleBeanCursor(tx, cursor, boxStore);
        }
    }
}
