package dao;

import Ib.V_2;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.talravio.data.DeleteAndUpdateStatement;
import app.cyraro.data.HistoryTrimQuery;
import app.cyraro.data.ModalDeleteQuery;
import app.cyraro.data.ProcessedCleanupQuery;
import app.cyraro.data.UpdateDeleteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;

import entity.PaletteProcessedEntity;
import entity.PaletteTrackingEntity;
import entity.PaletteUploadingEntity;

/**
 * Every field is built once in the constructor from the same ViraDb_Impl. All reads and writes for
 * the palette tables go through __db.
 */
public final class PaletteDaoHolder implements PaletteRemoveBackgroundDao {
   public final ViraDb_Impl __db;
   public final MultiEntityInsertionAdapter uploadingInsertAdapter;
   public final TrackingBannerInsertionAdapter processedInsertAdapter;
   public final ProcessedVoiceInsertionAdapter trackingInsertAdapter;
   public final DeleteStatement deleteStatement;
   public final ModalDeleteQuery uploadingUpdateAdapter;
   public final UpdateDeleteQuery trackingUpdateAdapter;
   public final HistoryTrimQuery trackingDeleteAdapter;
   public final DeleteAndUpdateStatement processedUpdateAdapter;

   public PaletteDaoHolder(ViraDb_Impl db) {
      super();
      this.__db = db;
      this.uploadingInsertAdapter = new MultiEntityInsertionAdapter(db, 0);
      this.processedInsertAdapter = new TrackingBannerInsertionAdapter(db, 0);
      this.trackingInsertAdapter = new ProcessedVoiceInsertionAdapter(db, 0);
      // Kind 0 selects the delete-by-id statement in DeleteStatement.
      this.deleteStatement = new DeleteStatement(db, 0);
      this.uploadingUpdateAdapter = new ModalDeleteQuery(db, 1);
      this.trackingUpdateAdapter = new UpdateDeleteQuery(db, 1);
      new ProcessedCleanupQuery(db, 1);
      this.trackingDeleteAdapter = new HistoryTrimQuery(db, 1);
      this.processedUpdateAdapter = new DeleteAndUpdateStatement(db, 1);
   }

   @Override
   public final V_2 observeUploadings() {
      // Newest uploadings come first. The array names the only table this query reads.
      I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM PaletteRemoveBackgroundUploadingEntity ORDER BY createdAt DESC");
      return A7.C_2.j(this.__db, false, new String[]{"PaletteRemoveBackgroundUploadingEntity"}, new PaletteUploadingListCall(this, statement));
   }

   @Override
   public final V_2 getProcessed() {
      I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM PaletteRemoveBackgroundProcessedEntity ORDER BY createdAt DESC");
      return A7.C_2.j(this.__db, false, new String[]{"PaletteRemoveBackgroundProcessedEntity"}, new PaletteProcessedListCall(this, statement));
   }

   @Override
   public final V_2 observeTrackings() {
      // Trackings are ordered by insertSystemTime, not createdAt like the other two lists.
      I5.s_2 statement = I5.s_2.f(0, "SELECT * FROM PaletteRemoveBackgroundTrackingEntity ORDER BY insertSystemTime DESC");
      return A7.C_2.j(this.__db, false, new String[]{"PaletteRemoveBackgroundTrackingEntity"}, new PaletteTrackingListCall(this, statement));
   }

   @Override
   public final PaletteUploadingEntity getUploading(String id) {
      // Tracing is optional. With no active Sentry span, the lookup runs untraced and span stays
      // null.
      ISpan parentSpan = Sentry.getSpan();
      PaletteUploadingEntity result = null;
      ISpan span;
      if (parentSpan != null) {
         span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeBackground.data.PaletteRemoveBackgroundDao");
      } else {
         span = null;
      }

      // The query has one placeholder and LIMIT 1, so at most one row is read.
      I5.s_2 statement = I5.s_2.f(1, "SELECT * FROM PaletteRemoveBackgroundUploadingEntity WHERE id =? LIMIT 1");
      statement.F(1, id);
      I5.o_2 database = this.__db;
      database.b();
      Cursor cursor = K5.b_2.b(database, statement, false);
      try {
         int _cursorIndexOfId = K5.a_2.b(cursor, "id");
         int _cursorIndexOfSrcImagePath = K5.a_2.b(cursor, "srcImagePath");
         int _cursorIndexOfMaskImagePath = K5.a_2.b(cursor, "maskImagePath");
         int _cursorIndexOfCreatedAt = K5.a_2.b(cursor, "createdAt");
         // An empty cursor leaves result null, so an unknown id returns null instead of throwing.
         if (cursor.moveToFirst()) {
            String text = cursor.getString(_cursorIndexOfId);
            String text2 = cursor.getString(_cursorIndexOfSrcImagePath);
            String text3 = cursor.getString(_cursorIndexOfMaskImagePath);
            long timestamp = cursor.getLong(_cursorIndexOfCreatedAt);
            // Argument order is createdAt, id, srcImagePath, maskImagePath, which differs from the
            // order the columns are read above.
            result = new PaletteUploadingEntity(timestamp, text, text2, text3);
         }
      } finally {
         cursor.close();
         if (span != null) {
            span.finish();
         }

         statement.g();
      }

      return result;
   }

   @Override
   public final Object getTracking(String token, InsertProcessedFromTrackingContinuation completion) {
      // Unlike getUploading, this query has no LIMIT 1.
      I5.s_2 statement = I5.s_2.f(1, "SELECT * FROM PaletteRemoveBackgroundTrackingEntity WHERE id=?");
      statement.F(1, token);
      // A new CancellationSignal is made per call, so no two lookups share one.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return A7.C_2.k(this.__db, _cancellationSignal, new PaletteTrackingFindCall(this, statement), completion);
   }

   @Override
   public final Object insertUploading(PaletteUploadingEntity entity, InsertUploadingContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteUploadingInsertCall(this, entity), completion);
   }

   @Override
   public final Object insertProcessed(PaletteProcessedEntity entity, InsertProcessedFromTrackingContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteProcessedInsertCall(this, entity), completion);
   }

   @Override
   public final Object insertTracking(PaletteTrackingEntity entity, InsertTrackingFromUploadingContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteTrackingInsertCall(this, entity), completion);
   }

   @Override
   public final Object clearTrackings(ClearTablesContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteProcessedClearCall(this), completion);
   }

   @Override
   public final Object clearProcessed(ClearTablesContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteUploadingClearCall(this), completion);
   }

   @Override
   public final Object deleteUploading(String id, InsertTrackingFromUploadingContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteUploadingDeleteCall(this, id), completion);
   }

   @Override
   public final Object clearUploadings(ClearTablesContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteTrackingClearCall(this), completion);
   }

   @Override
   public final Object deleteTracking(String id, InsertProcessedFromTrackingContinuation completion) {
      return A7.C_2.l(this.__db, new PaletteProcessedDeleteCall(this, id), completion);
   }
}
