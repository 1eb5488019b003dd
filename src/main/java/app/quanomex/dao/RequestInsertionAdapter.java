/*
 * Supplies the insert SQL for QuanomexRequestEntity and binds one entity's fields to its 13
 * placeholders in column order. Two SystemAndBootTime values are spread over a pair of columns
 * each. The step field goes through a converter on QuanomexDaoImpl, and the boolean is stored as 0
 * or 1. RequestListQuery and RequestQueryTask read these same columns back.
 */
package app.quanomex.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.state4.QuanomexRequestEntity;

import app.utils.data.SystemAndBootTime;

/**
 * Binds an QuanomexRequestEntity to an insert that replaces any existing row with the same key.
 */
public final class RequestInsertionAdapter extends EntityInsertionAdapter<QuanomexRequestEntity> {
    /**
     * The dao, which is needed only to reach its requestTypeToString converter; the RoomDatabase
     * itself goes to the superclass.
     */
    public final QuanomexDaoImpl database;

    public RequestInsertionAdapter(QuanomexDaoImpl database, RoomDatabase viraDb) {
        super(viraDb);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The placeholder order matches the column list: position 1 is id and 13 is
        // lastFailureBootTime. bind must keep the same numbering.
        return "INSERT OR REPLACE INTO `QuanomexRequestEntity` (`id`,`filePath`,`title`,`createdAt`,`trackId`,`requestId`,`processEstimation`,`step`,`isEventSent`,`trackInsertSystemTime`,`trackInsertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, QuanomexRequestEntity entity) {
        // id, filePath, title and createdAt are bound without null checks, so the entity must
        // supply them.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFilePath());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getTrackId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTrackId());
        }
        if (entity.getRequestId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getRequestId());
        }
        // processEstimation is a nullable Integer: null becomes SQL NULL, and for example 42 is
        // widened to a long and stored as 42.
        if (entity.getProcessEstimation() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getProcessEstimation());
        }
        final String _tmp;
        // The enum is turned into text by QuanomexDaoImpl.requestTypeToString; the readers turn it
        // back with stringToRequestType, so the two must agree.
        _tmp = QuanomexDaoImpl.requestTypeToString(database, entity.getStep());
        statement.bindString(8, _tmp);
        final int _tmp_1;
        // true is stored as 1 and false as 0, which the readers turn back by comparing with zero.
        _tmp_1 = entity.isEventSent() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final SystemAndBootTime _tmpTrackInsertTime = entity.getTrackInsertTime();
        // A non-null time fills both of its columns. A null one sets both to NULL, which the
        // readers turn back into null.
        if (_tmpTrackInsertTime != null) {
            statement.bindLong(10, _tmpTrackInsertTime.systemTime);
            statement.bindLong(11, _tmpTrackInsertTime.bootTime);
        } else {
            statement.bindNull(10);
            statement.bindNull(11);
        }
        final SystemAndBootTime _tmpLastFailureTime = entity.getLastFailureTime();
        if (_tmpLastFailureTime != null) {
            statement.bindLong(12, _tmpLastFailureTime.systemTime);
            statement.bindLong(13, _tmpLastFailureTime.bootTime);
        } else {
            statement.bindNull(12);
            statement.bindNull(13);
        }
    }
}
