/*
 * Writes every column of an existing QuanomexRequestEntity row back from the entity, finding the
 * row by its id. Room's EntityDeletionOrUpdateAdapter prepares the SQL from createQuery and calls
 * bind per entity; nullable fields become SQL NULL and each time pair is split over two columns.
 */
package app.quanomex.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.state4.QuanomexRequestEntity;

import app.utils.data.SystemAndBootTime;

public final class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final QuanomexDaoImpl dao;

  public RequestUpdateAdapter(QuanomexDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops this statement and undoes its changes on a constraint violation; an id with
    // no matching row updates nothing.
    return "UPDATE OR ABORT `QuanomexRequestEntity` SET `id` = ?,`filePath` = ?,`title` = ?,`createdAt` = ?,`trackId` = ?,`requestId` = ?,`processEstimation` = ?,`step` = ?,`isEventSent` = ?,`trackInsertSystemTime` = ?,`trackInsertBootTime` = ?,`lastFailureSystemTime` = ?,`lastFailureBootTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object o) {
    final QuanomexRequestEntity entity = (QuanomexRequestEntity) o;
    // The id is bound here as the new value and again for the WHERE clause; both are the same, so
    // the key does not change.
    sqlStatement.bindString(1,entity.getId());
    sqlStatement.bindString(2,entity.getFilePath());
    sqlStatement.bindString(3,entity.getTitle());
    sqlStatement.bindLong(4,entity.getCreatedAt());
    if (entity.getTrackId() == null) {
      sqlStatement.bindNull(5);
    } else {
      sqlStatement.bindString(5,entity.getTrackId());
    }
    if (entity.getRequestId() == null) {
      sqlStatement.bindNull(6);
    } else {
      sqlStatement.bindString(6,entity.getRequestId());
    }
    if (entity.getProcessEstimation() == null) {
      sqlStatement.bindNull(7);
    } else {
      sqlStatement.bindLong(7,entity.getProcessEstimation());
    }
    final String _tmp;
    // Stored through the shared converter, so the text matches what stringToRequestType reads; an
    // unknown step throws before the statement runs.
    _tmp = QuanomexDaoImpl.requestTypeToString(dao, entity.getStep());
    sqlStatement.bindString(8,_tmp);
    final int _tmp_1;
    _tmp_1 = entity.isEventSent() ? 1 : 0;
    sqlStatement.bindLong(9,_tmp_1);
    final SystemAndBootTime _tmpTrackInsertTime = entity.getTrackInsertTime();
    // A missing time leaves both of its columns NULL, so system and boot time are either both set
    // or both empty.
    if (_tmpTrackInsertTime == null) {
      sqlStatement.bindNull(10);
      sqlStatement.bindNull(11);
    } else {
      sqlStatement.bindLong(10,_tmpTrackInsertTime.systemTime);
      sqlStatement.bindLong(11,_tmpTrackInsertTime.bootTime);
    }
    final SystemAndBootTime _tmpLastFailureTime = entity.getLastFailureTime();
    if (_tmpLastFailureTime == null) {
      sqlStatement.bindNull(12);
      sqlStatement.bindNull(13);
    } else {
      sqlStatement.bindLong(12,_tmpLastFailureTime.systemTime);
      sqlStatement.bindLong(13,_tmpLastFailureTime.bootTime);
    }
    sqlStatement.bindString(14,entity.getId());
  }
}
