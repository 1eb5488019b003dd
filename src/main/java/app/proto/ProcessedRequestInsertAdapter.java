/*
 * Writes PaletteChangeBackgroundProcessedRequestEntity rows through Room with INSERT OR REPLACE,
 * so a row that conflicts on a key is replaced instead of making the insert fail. bind() fills the
 * eight placeholders in column order. On the way it turns the status enum into its stored name,
 * the result path list into one string, and the optional rate-limit time into two columns.
 */
package app.proto;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import palette.background.PaletteChangeBackgroundProcessedRequestEntity;

import converter.CollectionHelpers;

public final class ProcessedRequestInsertAdapter extends EntityInsertionAdapter {
  public final PaletteChangeBackgroundDaoImpl dao;

  public ProcessedRequestInsertAdapter(PaletteChangeBackgroundDaoImpl dao,
      RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `PaletteChangeBackgroundProcessedRequestEntity` (`id`,`status`,`trackId`,`resultPaths`,`prompt`,`createdAt`,`rateLimitedAtSystemTime`,`rateLimitedAtBootTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final PaletteChangeBackgroundProcessedRequestEntity entity = (PaletteChangeBackgroundProcessedRequestEntity) item;
    statement.bindString(1, entity.id);
    final String _tmp;
    // Stored name of the status, selected by the constant's position in its enum
    switch (entity.status.ordinal()) {
      case 0:
        _tmp = "Cancelled";
        break;
      case 1:
        _tmp = "CustomImagePreProcess";
        break;
      case 2:
        _tmp = "EmptyMask";
        break;
      case 3:
        _tmp = "NotFound";
        break;
      case 4:
        _tmp = "PromptNsfw";
        break;
      case 5:
        _tmp = "PromptTranslation";
        break;
      case 6:
        _tmp = "SampleDownload";
        break;
      case 7:
        _tmp = "Unknown";
        break;
      case 8:
        _tmp = "VqaNsfw";
        break;
      case 9:
        _tmp = "MultipleResult";
        break;
      case 10:
        _tmp = "SingleResult";
        break;
      case 11:
        _tmp = "RateLimit";
        break;
      default:
        // Any ordinal above 11 throws, so a status constant added to the enum needs a case here
        // before it can be stored.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.status);
    }
    statement.bindString(2, _tmp);
    if (entity.trackId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.trackId);
    }
    final String _tmp_1;
    // resultPaths is always bound as text through CollectionHelpers.listToString;
    // ProcessedRequestListQuery reads it back with stringToList.
    _tmp_1 = CollectionHelpers.listToString(entity.resultPaths);
    statement.bindString(4, _tmp_1);
    if (entity.prompt == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.prompt);
    }
    statement.bindLong(6, entity.createdAt);
    // rateLimited fills both of its columns or leaves both NULL, and the readers map the both-NULL
    // case back to a null time.
    if (entity.rateLimited != null) {
      statement.bindLong(7, entity.rateLimited.systemTime);
      statement.bindLong(8, entity.rateLimited.bootTime);
    } else {
      statement.bindNull(7);
      statement.bindNull(8);
    }
  }
}
