/*
 * Writes processed remove-object rows through Room's insertion adapter, replacing any row whose
 * key conflicts. bind fills the twelve ? placeholders in the column order of createQuery. A column
 * added to one must be added at the same position in the other and be read in
 * ProcessedEntityListQuery.
 */
package palette.removeobject.data;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.palette.removeobject.PaletteRemoveObjectProcessedEntity;

import converter.CollectionHelpers;

public final class ProcessedEntityInsertionAdapter extends androidx.room.EntityInsertionAdapter {
  public final PaletteRemoveObjectDaoImpl database;

  public ProcessedEntityInsertionAdapter(PaletteRemoveObjectDaoImpl database, RoomDatabase __db) {
    super(__db);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `PaletteRemoveObjectProcessedEntity` (`id`,`imageId`,`inputImagePath`,`inputMaskPath`,`imageUrl`,`imagePath`,`targetHeight`,`targetWidth`,`status`,`mode`,`createdAt`,`markedForSuccessOperation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
    final PaletteRemoveObjectProcessedEntity entity = (PaletteRemoveObjectProcessedEntity) item;
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getImageId());
    statement.bindString(3, entity.getInputImagePath());
    statement.bindString(4, entity.getInputMaskPath());
    // The imageUrl and imagePath lists are stored as single strings via
    // CollectionHelpers.listToString; ProcessedEntityListQuery reverses this with stringToList.
    final String _tmp = CollectionHelpers.listToString(entity.getImageUrl());
    statement.bindString(5, _tmp);
    final String _tmp_1 = CollectionHelpers.listToString(entity.getImagePath());
    statement.bindString(6, _tmp_1);
    statement.bindLong(7, entity.getTargetHeight());
    statement.bindLong(8, entity.getTargetWidth());
    // A null status is kept as SQL NULL rather than turned into a number.
    if (entity.getStatus() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getStatus());
    }
    statement.bindString(10, entity.getMode());
    statement.bindLong(11, entity.getCreatedAt());
    final int _tmp_2;
    // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader treats any
    // nonzero value as true.
    _tmp_2 = entity.getMarkedForSuccessOperation() ? 1 : 0;
    statement.bindLong(12, _tmp_2);
  }
}
