/*
 * Writes a QuanomexItemEntity into the QuanomexProcessedEntity table: Room's
 * EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each entity to fill
 * the ten placeholders in column order.
 */
package app.quanomex.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import app.state4.QuanomexItemEntity;

public final class ProcessedInsertAdapter extends EntityInsertionAdapter {
  public final QuanomexDaoImpl dao;

  public ProcessedInsertAdapter(QuanomexDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a row that breaks a uniqueness constraint, such as one with the same key,
    // is deleted and this one written in its place instead of the insert failing.
    return "INSERT OR REPLACE INTO `QuanomexProcessedEntity` (`id`,`title`,`text`,`originalText`,`createdAt`,`filePath`,`isSeen`,`type`,`requestId`,`feedbackSent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object o) {
    final QuanomexItemEntity entity = (QuanomexItemEntity) o;
    sqlStatement.bindString(1,entity.id);
    sqlStatement.bindString(2,entity.title);
    sqlStatement.bindString(3,entity.text);
    sqlStatement.bindString(4,entity.originalText);
    sqlStatement.bindLong(5,entity.createdAt);
    sqlStatement.bindString(6,entity.filePath);
    final int _tmp;
    _tmp = entity.isSeen ? 1 : 0;
    sqlStatement.bindLong(7,_tmp);
    final String _tmp_1;
    // The enum is stored as its name, the same strings stringToProcessState in QuanomexDaoImpl
    // reads back; a constant outside the three listed throws before anything is written.
    switch (entity.type) {
      case Finished: {
        _tmp_1 = "Finished";
      } break;
      case NotFound: {
        _tmp_1 = "NotFound";
      } break;
      case Unknown: {
        _tmp_1 = "Unknown";
      } break;
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + entity.type);
      }
    }
    sqlStatement.bindString(8,_tmp_1);
    sqlStatement.bindString(9,entity.requestId);
    final int _tmp_2;
    _tmp_2 = entity.feedbackSent ? 1 : 0;
    sqlStatement.bindLong(10,_tmp_2);
  }
}
