package app.quanomex.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import app.state4.QuanomexRequestEntity;

import app.utils.data.SystemAndBootTime;

public final class RequestUpdateAdapter extends I5.h_2 {
  public final QuanomexDaoImpl dao;

  public RequestUpdateAdapter(QuanomexDaoImpl dao, ViraDb_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String b() {
    // The id appears twice: as a column being set and as the WHERE key, which is bound last at
    // index 14 to the same value.
    return "UPDATE OR ABORT `QuanomexRequestEntity` SET `id` = ?,`filePath` = ?,`title` = ?,`createdAt` = ?,`trackId` = ?,`requestId` = ?,`processEstimation` = ?,`step` = ?,`isEventSent` = ?,`trackInsertSystemTime` = ?,`trackInsertBootTime` = ?,`lastFailureSystemTime` = ?,`lastFailureBootTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object o) {
    final QuanomexRequestEntity entity = (QuanomexRequestEntity) o;
    sqlStatement.F(1,entity.id);
    sqlStatement.F(2,entity.filePath);
    sqlStatement.F(3,entity.title);
    sqlStatement.h0(4,entity.createdAt);
    // Nullable fields are bound as SQL NULL explicitly instead of being passed through as null
    // values.
    if (entity.trackId == null) {
      sqlStatement.H0(5);
    } else {
      sqlStatement.F(5,entity.trackId);
    }
    if (entity.requestId == null) {
      sqlStatement.H0(6);
    } else {
      sqlStatement.F(6,entity.requestId);
    }
    if (entity.processEstimation == null) {
      sqlStatement.H0(7);
    } else {
      sqlStatement.h0(7,entity.processEstimation);
    }
    final String _tmp;
    _tmp = QuanomexDaoImpl.requestTypeToString(dao, entity.step);
    sqlStatement.F(8,_tmp);
    final int _tmp_1;
    _tmp_1 = entity.isEventSent ? 1 : 0;
    sqlStatement.h0(9,_tmp_1);
    final SystemAndBootTime _tmpTrackInsertTime = entity.trackInsertTime;
    // One SystemAndBootTime fills two columns; when it is null both columns become NULL together,
    // so a row never holds only one half of the pair.
    if (_tmpTrackInsertTime == null) {
      sqlStatement.H0(10);
      sqlStatement.H0(11);
    } else {
      sqlStatement.h0(10,_tmpTrackInsertTime.systemTime);
      sqlStatement.h0(11,_tmpTrackInsertTime.bootTime);
    }
    final SystemAndBootTime _tmpLastFailureTime = entity.lastFailureTime;
    if (_tmpLastFailureTime == null) {
      sqlStatement.H0(12);
      sqlStatement.H0(13);
    } else {
      sqlStatement.h0(12,_tmpLastFailureTime.systemTime);
      sqlStatement.h0(13,_tmpLastFailureTime.bootTime);
    }
    // This must stay equal to index 1, otherwise the update would target a different row than the
    // one whose values were bound.
    sqlStatement.F(14,entity.id);
  }
}
