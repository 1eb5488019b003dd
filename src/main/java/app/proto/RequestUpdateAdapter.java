/*
 * Gives Room the UPDATE OR ABORT statement for PaletteChangeBackgroundRequestEntity and binds an
 * entity's twenty fields to it, matching the row by id. bind() fills the placeholders in column
 * order and converts step and customImageType through the DAO's string helpers. It binds absent
 * nullable fields as NULL and splits each SystemAndBootTime into two columns. The id is bound
 * twice: once as a SET value and once for the WHERE clause.
 */
package app.proto;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import palette.background.PaletteChangeBackgroundRequestEntity;

public final class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Source of the requestModeToString and requestSourceToString converters used during binding.
   */
  public final PaletteChangeBackgroundDaoImpl dao;

  public RequestUpdateAdapter(PaletteChangeBackgroundDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict abort the statement; the 20 SET placeholders plus the
    // WHERE id give 21 positions.
    return "UPDATE OR ABORT `PaletteChangeBackgroundRequestEntity` SET `id` = ?,`srcImagePath` = ?,`maskImagePath` = ?,`mode` = ?,`step` = ?,`prompt` = ?,`englishPrompt` = ?,`color` = ?,`customImageType` = ?,`customImageData` = ?,`processedCustomImagePath` = ?,`serverId` = ?,`fileCount` = ?,`requestTrackEstimationTime` = ?,`vqaTrackId` = ?,`vqaEstimationTime` = ?,`requestTrackInsertSystemTime` = ?,`requestTrackInsertBootTime` = ?,`vqaInsertSystemTime` = ?,`vqaInsertBootTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final PaletteChangeBackgroundRequestEntity entity = (PaletteChangeBackgroundRequestEntity) item;
    statement.bindString(1, entity.id);
    statement.bindString(2, entity.srcImagePath);
    statement.bindString(3, entity.maskImagePath);
    statement.bindString(4, entity.mode);
    final String _tmp;
    // step is converted with no null check, unlike customImageType below, which is converted only
    // when present.
    _tmp = PaletteChangeBackgroundDaoImpl.requestModeToString(this.dao, entity.step);
    statement.bindString(5, _tmp);
    if (entity.prompt == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.prompt);
    }
    if (entity.englishPrompt == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.englishPrompt);
    }
    if (entity.color == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.color);
    }
    if (entity.customImageType == null) {
      statement.bindNull(9);
    } else {
      final String _tmp_1;
      _tmp_1 = PaletteChangeBackgroundDaoImpl.requestSourceToString(this.dao, entity.customImageType);
      statement.bindString(9, _tmp_1);
    }
    if (entity.customImageData == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.customImageData);
    }
    if (entity.processedCustomImagePath == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.processedCustomImagePath);
    }
    if (entity.serverId == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.serverId);
    }
    if (entity.fileCount == null) {
      statement.bindNull(13);
    } else {
      // fileCount and the two estimation times are unboxed and bound as longs; a null one binds
      // SQL NULL instead.
      statement.bindLong(13, entity.fileCount.intValue());
    }
    if (entity.requestTrackEstimationTime == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.requestTrackEstimationTime.intValue());
    }
    if (entity.vqaTrackId == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.vqaTrackId);
    }
    if (entity.vqaEstimationTime == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.vqaEstimationTime.intValue());
    }
    // Both halves of an insert time are bound together or both set to NULL, and the readers decode
    // the both-NULL state as a null time.
    if (entity.requestTrackInsertTime != null) {
      statement.bindLong(17, entity.requestTrackInsertTime.systemTime);
      statement.bindLong(18, entity.requestTrackInsertTime.bootTime);
    } else {
      statement.bindNull(17);
      statement.bindNull(18);
    }
    if (entity.vqaInsertTime != null) {
      statement.bindLong(19, entity.vqaInsertTime.systemTime);
      statement.bindLong(20, entity.vqaInsertTime.bootTime);
    } else {
      statement.bindNull(19);
      statement.bindNull(20);
    }
    // Position 21 is the WHERE placeholder; binding the same id as at position 1 leaves the key
    // unchanged while every other column is rewritten.
    statement.bindString(21, entity.id);
  }
}
