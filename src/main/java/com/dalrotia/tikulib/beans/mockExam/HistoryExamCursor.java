/*
 * Writes HistoryExam objects into an ObjectBox store through a native cursor. The static __ID_
 * constants copy each property id from HistoryExam_. put sends the values in five collect calls:
 * the first opens the record with PUT_FLAG_FIRST, the middle ones add more values, and the last
 * closes it with PUT_FLAG_COMPLETE and returns the id. Factory lets the store build a cursor for a
 * given transaction.
 */
package com.dalrotia.tikulib.beans.mockExam;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class HistoryExamCursor extends Cursor<HistoryExam> {
   /**
    * Reads the key from primaryKey, giving 0 when it is null.
    */
   public final static HistoryExam_.HistoryExamIdGetter ID_GETTER = HistoryExam_.__ID_GETTER;

   /**
    * Resolved once from HistoryExam_ when this class loads, so they always match the ids given
    * there.
    */
   public final static int __ID_needMakeUp = HistoryExam_.needMakeUp.id;
   public final static int __ID_totalPeople = HistoryExam_.totalPeople.id;
   public final static int __ID_title = HistoryExam_.title.id;
   public final static int __ID_score = HistoryExam_.score.id;
   public final static int __ID_rank = HistoryExam_.rank.id;
   public final static int __ID_mockId = HistoryExam_.mockId.id;
   public final static int __ID_mockPaperId = HistoryExam_.mockPaperId.id;
   public final static int __ID_paperId = HistoryExam_.paperId.id;
   public final static int __ID_stage = HistoryExam_.stage.id;
   public final static int __ID_desc = HistoryExam_.desc.id;
   public final static int __ID_end = HistoryExam_.end.id;
   public final static int __ID_begin = HistoryExam_.begin.id;
   public final static int __ID_record_id = HistoryExam_.record_id.id;
   public final static int __ID_cdn_download_url = HistoryExam_.cdn_download_url.id;
   public final static int __ID_viewType = HistoryExam_.viewType.id;
   public final static int __ID_pdf_size = HistoryExam_.pdf_size.id;
   public final static int __ID_mock_explain_url = HistoryExam_.mock_explain_url.id;
   public final static int __ID_difficulty = HistoryExam_.difficulty.id;
   public final static int __ID_progress = HistoryExam_.progress.id;
   public final static int __ID_time_interval = HistoryExam_.time_interval.id;
   public final static int __ID_is_done = HistoryExam_.is_done.id;
   public final static int __ID_position = HistoryExam_.position.id;
   public final static int __ID_mock_type = HistoryExam_.mock_type.id;
   public final static int __ID_is_statis = HistoryExam_.is_statis.id;
   public final static int __ID_mock_category = HistoryExam_.mock_category.id;

   public HistoryExamCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, HistoryExam_.__INSTANCE, boxStore);
   }

   @Override
   public final long getId(HistoryExam entity) {
      return ID_GETTER.getId(entity);
   }

   /**
    * Writes the entity's properties in batches and stores the assigned id back on it.
    */
   @Override
   public final long put(HistoryExam entity) {
      // A property id of 0 makes the collector skip that slot, so a null string is left out of the
      // record instead of being written.
      String title = entity.getTitle();
      int __id2 = title != null ? __ID_title : 0;
      String score = entity.getScore();
      int __id3 = score != null ? __ID_score : 0;
      String rank = entity.getRank();
      int __id4 = rank != null ? __ID_rank : 0;
      String desc = entity.getDesc();
      int __id5 = desc != null ? __ID_desc : 0;

      // This call must come first, because PUT_FLAG_FIRST starts the record for this object; key 0
      // is passed here because only the closing call carries the real key.
      collect400000(cursor, 0, PUT_FLAG_FIRST,
              __id2, title, __id3, score, __id4, rank, __id5, desc);

      String record_id = entity.getRecord_id();
      int __id6 = record_id != null ? __ID_record_id : 0;
      String cdn_download_url = entity.getCdn_download_url();
      int __id7 = cdn_download_url != null ? __ID_cdn_download_url : 0;
      String pdf_size = entity.getPdf_size();
      int __id8 = pdf_size != null ? __ID_pdf_size : 0;
      String mock_explain_url = entity.getMock_explain_url();
      int __id9 = mock_explain_url != null ? __ID_mock_explain_url : 0;

      collect400000(cursor, 0, 0,
              __id6, record_id, __id7, cdn_download_url, __id8, pdf_size, __id9, mock_explain_url);

      String difficulty = entity.getDifficulty();
      int __id10 = difficulty != null ? __ID_difficulty : 0;

      // Each call has fixed slots by value type; the slots this entity has no value for are filled
      // with id 0 and a null or 0 value.
      collect313311(cursor, 0, 0,
              __id10, difficulty, 0, null, 0, null, 0, null,
              __ID_totalPeople, entity.getTotalPeople(),
              __ID_end, entity.getEnd(),
              __ID_begin, entity.getBegin(),
              __ID_needMakeUp, entity.getNeedMakeUp(),
              __ID_mockId, entity.getMockId(),
              __ID_mockPaperId, entity.getMockPaperId(),
              0, 0,
              0, 0);

      // The four leading string slots are all empty here, so only the long and int values of this
      // batch are written.
      collect313311(cursor, 0, 0,
              0, null, 0, null, 0, null, 0, null,
              __ID_time_interval, entity.getTime_interval(),
              __ID_paperId, entity.getPaperId(),
              __ID_stage, entity.getStage(),
              __ID_viewType, entity.getViewType(),
              __ID_progress, entity.getProgress(),
              __ID_is_done, entity.getIs_done(),
              0, 0,
              0, 0);

      Long primaryKey = entity.getPrimaryKey();
      // The closing call passes the key, which is 0 for an unsaved object so the store assigns a
      // new one, and PUT_FLAG_COMPLETE ends the record. For example, a null primaryKey goes in as
      // 0, and the returned id, say 7, is put back on the entity.
      long __assignedId = collect004000(cursor, primaryKey != null ? primaryKey : 0, PUT_FLAG_COMPLETE,
              __ID_position, entity.getPosition(),
              __ID_mock_type, entity.getMock_type(),
              __ID_is_statis, entity.getIs_statis(),
              __ID_mock_category, entity.getMock_category());
      // Writing the id back means a second put of the same object updates that record rather than
      // adding another.
      entity.setPrimaryKey(__assignedId);
      return __assignedId;
   }

   @Internal
   public static final class Factory implements CursorFactory<HistoryExam> {
      @Override
      public Cursor<HistoryExam> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
         return new HistoryExamCursor(tx, cursorHandle, boxStoreForEntities);
      }
   }
}
