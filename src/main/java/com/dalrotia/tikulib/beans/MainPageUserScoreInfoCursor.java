/*
 * ObjectBox cursor for MainPageUserScoreInfo. put spreads the entity over two native collect
 * calls, four strings in the first and three strings plus three numbers in the second, since no
 * one call has seven string slots; the id the second returns is written back to userScoreId.
 */
package com.dalrotia.tikulib.beans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainPageUserScoreInfoCursor extends Cursor<MainPageUserScoreInfo> {
    public final static MainPageUserScoreInfo_.MainPageUserScoreInfoIdGetter ID_GETTER = MainPageUserScoreInfo_.__ID_GETTER;

    public final static int __ID_encourage = MainPageUserScoreInfo_.encourage.id;
    public final static int __ID_today = MainPageUserScoreInfo_.today.id;
    public final static int __ID_total = MainPageUserScoreInfo_.total.id;
    public final static int __ID_cup_num = MainPageUserScoreInfo_.cup_num.id;
    public final static int __ID_study_days = MainPageUserScoreInfo_.study_days.id;
    public final static int __ID_user_id = MainPageUserScoreInfo_.user_id.id;
    public final static int __ID_cup_url = MainPageUserScoreInfo_.cup_url.id;
    public final static int __ID_has_ai_practice = MainPageUserScoreInfo_.has_ai_practice.id;
    public final static int __ID_has_cup= MainPageUserScoreInfo_.has_cup.id;
    public final static int __ID_has_position= MainPageUserScoreInfo_.has_position.id;


    public MainPageUserScoreInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainPageUserScoreInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainPageUserScoreInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MainPageUserScoreInfo entity) {
        String encourage = entity.getEncourage();
        // A null value pairs with property id 0 so the store skips that slot; a non-null one pairs
        // with its real property id.
        int __id1 = encourage != null ? __ID_encourage : 0;
        String today = entity.getToday();
        int __id2 = today != null ? __ID_today : 0;
        String total = entity.getTotal();
        int __id3 = total != null ? __ID_total : 0;
        String user_id = entity.getUser_id();
        int __id4 = user_id != null ? __ID_user_id : 0;

        // Id 0 and flag 1 begin the put; the object is only complete after the second call with
        // flag 2.
        collect400000(cursor, 0, 1, __id1, encourage, __id2, today, __id3, total, __id4, user_id);

        String study_days = entity.getStudy_days();
        int __id6 = study_days != null ? __ID_study_days : 0;
        String cup_url = entity.getCup_url();
        int __id7 = cup_url != null ? __ID_cup_url : 0;
        String cup_num = entity.getCup_num();
        int __id8 = cup_num != null ? __ID_cup_num : 0;

        // The three ints fill the three long slots of the next call, so has_ai_practice is held as
        // long and the other two widen at the call.
        long has_ai_practice = entity.getHas_ai_practice();
        int has_cup = entity.getHas_cup();
        int has_position = entity.getHas_position();


        // The unused string and byte-array slots go as 0 and null and the trailing numeric slots
        // as 0; a userScoreId of 0 gets a new id.
        long __assignedId = collect313311(cursor, entity.getUserScoreId(), 2, __id6, study_days, __id7, cup_url, __id8, cup_num, 0, null, __ID_has_ai_practice, has_ai_practice, __ID_has_cup, has_cup, __ID_has_position, has_position, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update it instead of adding
        // another.
        entity.setUserScoreId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MainPageUserScoreInfo> {
        @Override
        public Cursor<MainPageUserScoreInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainPageUserScoreInfoCursor(tx, cursor, boxStore);
        }
    }

}
