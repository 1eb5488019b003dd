/*
 * Implements the background-removal DAO over three Room tables: uploading, processed and tracking
 * entries. The constructor builds each insertion adapter and shared statement once against the
 * given database. The call objects created by the methods receive this holder and can reach those
 * through its public fields. The observe methods return Flows that Room re-queries when their
 * table changes, and getUploading reads on the calling thread. The remaining methods run through
 * CoroutinesRoom.execute as suspending calls, with writes inside a transaction.
 */
package dao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.talravio.data.DeleteAndUpdateStatement;
import app.cyraro.data.HistoryTrimQuery;
import app.cyraro.data.ModalDeleteQuery;
import app.cyraro.data.ProcessedCleanupQuery;
import app.cyraro.data.UpdateDeleteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.PaletteProcessedEntity;
import palette.PaletteTrackingEntity;
import palette.PaletteUploadingEntity;

public final class PaletteDaoHolder implements PaletteRemoveBackgroundDao {
   public final RoomDatabase roomDatabase;
   public final MultiEntityInsertionAdapter uploadingInsertionAdapter;
   public final TrackingBannerInsertionAdapter trackingInsertionAdapter;
   public final ProcessedVoiceInsertionAdapter processedInsertionAdapter;
   public final DeleteStatement uploadingDeleteStatement;
   public final ModalDeleteQuery trackingClearStatement;
   public final UpdateDeleteQuery processedDeleteStatement;
   public final HistoryTrimQuery processedClearStatement;
   public final DeleteAndUpdateStatement uploadingClearStatement;

   public PaletteDaoHolder(RoomDatabase db) {
      super();
      this.roomDatabase = db;
      this.uploadingInsertionAdapter = new MultiEntityInsertionAdapter(db, 0);
      this.trackingInsertionAdapter = new TrackingBannerInsertionAdapter(db, 0);
      this.processedInsertionAdapter = new ProcessedVoiceInsertionAdapter(db, 0);
      // Kind 0 makes DeleteStatement produce the delete of one uploading row by id.
      this.uploadingDeleteStatement = new DeleteStatement(db, 0);
      this.trackingClearStatement = new ModalDeleteQuery(db, 1);
      this.processedDeleteStatement = new UpdateDeleteQuery(db, 1);
      new ProcessedCleanupQuery(db, 1);
      this.processedClearStatement = new HistoryTrimQuery(db, 1);
      this.uploadingClearStatement = new DeleteAndUpdateStatement(db, 1);
   }

   @Override
   public final Flow observeUploadings() {
      // Takes no bind arguments, and newest rows come first by createdAt.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteRemoveBackgroundUploadingEntity ORDER BY createdAt DESC", 0);
      // Room reruns PaletteUploadingListCall and emits again each time the listed table is
      // invalidated; false means no transaction wraps the read.
      return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"PaletteRemoveBackgroundUploadingEntity"}, new PaletteUploadingListCall(this, statement));
   }

   @Override
   public final Flow observeProcessed() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteRemoveBackgroundProcessedEntity ORDER BY createdAt DESC", 0);
      return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"PaletteRemoveBackgroundProcessedEntity"}, new PaletteProcessedListCall(this, statement));
   }

   @Override
   public final Flow observeTrackings() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteRemoveBackgroundTrackingEntity ORDER BY insertSystemTime DESC", 0);
      return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"PaletteRemoveBackgroundTrackingEntity"}, new PaletteTrackingListCall(this, statement));
   }

   @Override
   public final PaletteUploadingEntity getUploading(String id) {
      // A child span for this query opens only when Sentry has an active span; otherwise span
      // stays null and the finish step is skipped.
      ISpan parentSpan = Sentry.getSpan();
      PaletteUploadingEntity result = null;
      ISpan span;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeBackground.data.PaletteRemoveBackgroundDao");
      } else {
         span = null;
      }

      // One placeholder, bound at index 1; LIMIT 1 keeps at most one row.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteRemoveBackgroundUploadingEntity WHERE id =? LIMIT 1", 1);
      statement.bindString(1, id);
      RoomDatabase database = this.roomDatabase;
      // Room rejects this blocking read when a suspending transaction is in progress on the
      // calling thread.
      database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(database, statement, false);
      try {
         // A missing column throws IllegalArgumentException before any row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int _cursorIndexOfSrcImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "srcImagePath");
         int _cursorIndexOfMaskImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "maskImagePath");
         int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         // An empty result leaves result null, so an unknown id returns null.
         if (cursor.moveToFirst()) {
            String text = cursor.getString(_cursorIndexOfId);
            String text2 = cursor.getString(_cursorIndexOfSrcImagePath);
            String text3 = cursor.getString(_cursorIndexOfMaskImagePath);
            long timestamp = cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor takes createdAt first, then id, source path and mask path.
            result = new PaletteUploadingEntity(timestamp, text, text2, text3);
         }
      } finally {
         // Runs even when reading throws: the cursor is closed, the span finished and the
         // statement returned to Room's pool, after which it must not be used.
         cursor.close();
         if (span != null) {
            span.finish();
         }

         statement.release();
      }

      return result;
   }

   @Override
   public final Object getTracking(String token, Continuation completion) {
      // There is no LIMIT here, so how many rows are read is up to PaletteTrackingFindCall.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM PaletteRemoveBackgroundTrackingEntity WHERE id=?", 1);
      statement.bindString(1, token);
      // The signal lets Room cancel the running query if the caller's coroutine is cancelled.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.roomDatabase, false, _cancellationSignal, new PaletteTrackingFindCall(this, statement), completion);
   }

   @Override
   public final Object insertUploading(PaletteUploadingEntity entity, Continuation completion) {
      // true wraps the insert in a transaction; the Object return and Continuation follow Kotlin's
      // suspend convention, with the value arriving directly or through completion.
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteUploadingInsertCall(this, entity), completion);
   }

   @Override
   public final Object insertProcessed(PaletteProcessedEntity entity, Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteProcessedInsertCall(this, entity), completion);
   }

   @Override
   public final Object insertTracking(PaletteTrackingEntity entity, Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteTrackingInsertCall(this, entity), completion);
   }

   /**
    * Each clear and delete method from here on only picks a call object and runs it in a write
    * transaction; which table it touches is set by that call class.
    */
   @Override
   public final Object clearTrackings(Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteProcessedClearCall(this), completion);
   }

   @Override
   public final Object clearProcessed(Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteUploadingClearCall(this), completion);
   }

   @Override
   public final Object deleteUploading(String id, Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteUploadingDeleteCall(this, id), completion);
   }

   @Override
   public final Object clearUploadings(Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteTrackingClearCall(this), completion);
   }

   @Override
   public final Object deleteTracking(String id, Continuation completion) {
      return CoroutinesRoom.execute(this.roomDatabase, true, new PaletteProcessedDeleteCall(this, id), completion);
   }
}
