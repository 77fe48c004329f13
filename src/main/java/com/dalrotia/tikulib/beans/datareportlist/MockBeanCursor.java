/*
 * Writes MockBean objects into an ObjectBox store within a transaction. put reads every non-id
 * field through the getters and passes them to five native collect calls as pairs of property id
 * and value. The first call is flagged as the start and the last as complete, and the returned key
 * is then written into the bean. The property ids come from MockBean_ and are cached in static
 * fields; Factory creates this cursor for a given transaction and native handle.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;
import io.objectbox.annotation.apihint.Internal;

/**
 * Transaction access object to query the ObjectBox database.
 *
 * @see Cursor
 */
public final class MockBeanCursor extends Cursor<MockBean> {
    public static final MockBean_.MockBeanIdGetter ID_GETTER = MockBean_.__ID_GETTER;

    /**
     * Each constant is read from MockBean_ once, when this class is initialised, so put does not
     * look ids up on every call.
     */
    public final static int __ID_begin = MockBean_.begin.id;
    public final static int __ID_below_num = MockBean_.below_num.id;
    public final static int __ID_commonsense_score = MockBean_.commonsense_score.id;
    public final static int __ID_dataanalysis_score = MockBean_.dataanalysis_score.id;
    public final static int __ID_difficulty = MockBean_.difficulty.id;
    public final static int __ID_end = MockBean_.end.id;
    public final static int __ID_lalognosis_score = MockBean_.lalognosis_score.id;
    public final static int __ID_logic_score = MockBean_.logic_score.id;
    public final static int __ID_mock_id = MockBean_.mock_id.id;
    public final static int __ID_mock_use_id = MockBean_.mock_use_id.id;
    public final static int __ID_mock_subject_id = MockBean_.mock_subject_id.id;
    public final static int __ID_num = MockBean_.num.id;
    public final static int __ID_numrelation_score = MockBean_.numrelation_score.id;
    public final static int __ID_paper_id = MockBean_.paper_id.id;
    public final static int __ID_defeat = MockBean_.defeat.id;
    public final static int __ID_stage = MockBean_.stage.id;
    public final static int __ID_status = MockBean_.status.id;
    public final static int __ID_title = MockBean_.title.id;
    public final static int __ID_frequency = MockBean_.frequency.id;
    public final static int __ID_duration = MockBean_.duration.id;
    public final static int __ID_origin = MockBean_.origin.id;
    public final static int __ID_recordId = MockBean_.recordId.id;
    public final static int __ID_score = MockBean_.score.id;
    public final static int __ID_notice = MockBean_.notice.id;

    public MockBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MockBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MockBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MockBean entity) {
        // Only values passed to these calls are stored. A new MockBean field needs its own id
        // constant and a free slot in one of them, or put silently leaves it out.
        String commonsense_score = entity.getCommonsense_score();
        // As with every string here, a null value gets property id 0, so that slot is skipped and
        // nothing is written for the field.
        int __id7 = commonsense_score != null ? __ID_commonsense_score : 0;
        String dataanalysis_score = entity.getDataanalysis_score();
        int __id8 = dataanalysis_score != null ? __ID_dataanalysis_score : 0;
        String difficulty = entity.getDifficulty();
        int __id9 = difficulty != null ? __ID_difficulty : 0;
        String lalognosis_score = entity.getLalognosis_score();
        int __id11 = lalognosis_score != null ? __ID_lalognosis_score : 0;
        // Flag 1 opens the record with key 0. collect400000 carries four strings per call, so the
        // thirteen string fields need three of these calls plus one string slot in the next
        // collect313311.
        collect400000(cursor, 0, 1, __id7, commonsense_score, __id8, dataanalysis_score, __id9, difficulty, __id11, lalognosis_score);
        String logic_score = entity.getLogic_score();
        int __id15 = logic_score != null ? __ID_logic_score : 0;
        String mock_subject_id = entity.getMock_subject_id();
        int __id16 = mock_subject_id != null ? __ID_mock_subject_id : 0;
        String numrelation_score = entity.getNumrelation_score();
        int __id18 = numrelation_score != null ? __ID_numrelation_score : 0;
        String defeat = entity.getDefeat();
        int __id21 = defeat != null ? __ID_defeat : 0;
        // Flag 0 adds values to the record already opened, without starting or finishing it.
        collect400000(cursor, 0, 0, __id15, logic_score, __id16, mock_subject_id, __id18, numrelation_score, __id21, defeat);
        String title = entity.getTitle();
        int __id30 = title != null ? __ID_title : 0;
        String frequency = entity.getFrequency();
        int __id33 = frequency != null ? __ID_frequency : 0;
        String recordId = entity.getRecordId();
        int __id36 = recordId != null ? __ID_recordId : 0;
        String score = entity.getScore();
        int __id37 = score != null ? __ID_score : 0;
        collect400000(cursor, 0, 0, __id30, title, __id33, frequency, __id36, recordId, __id37, score);
        String notice = entity.getNotice();
        int __id38 = notice != null ? __ID_notice : 0;

        // Carries notice, the three long fields begin, end and duration, and the ints below_num,
        // mock_id and mock_use_id. Its returned value is not used.
        collect313311(cursor, 0, 0, __id38, notice, 0, null, 0, null, 0, null, __ID_begin, entity.getBegin(), __ID_end, entity.getEnd(), __ID_duration, entity.getDuration(), __ID_below_num, entity.getBelow_num(), __ID_mock_id, entity.getMock_id(), __ID_mock_use_id, entity.getMock_use_id(), 0, 0, 0, 0);

        Long id = entity.getId();
        // Flag 2 completes the record. The key is the bean's id, or 0 for a new bean so the store
        // picks one, and the remaining five ints go in this call. Its return is the key actually
        // used.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 2, 0, null, 0, null, 0, null, 0, null, __ID_num, entity.getNum(), __ID_paper_id, entity.getPaper_id(), __ID_stage, entity.getStage(), __ID_status, entity.getStatus(), __ID_origin, entity.getOrigin(), 0, 0, 0, 0, 0, 0);
        // Writing the key back lets the next put of this bean update the same record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<MockBean> {
        @Override
        public Cursor<MockBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MockBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
