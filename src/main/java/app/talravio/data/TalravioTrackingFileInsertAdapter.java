/*
 * Supplies the insert SQL and bindings that write a TrackingFileEntity into
 * TalravioTrackingFileEntity, with INSERT OR REPLACE overwriting any row it conflicts with.
 */
package app.talravio.data;

import app.entity.TrackingFileEntity;

import app.utils.data.SystemAndBootTime;

public final class TalravioTrackingFileInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TalravioTrackingFileInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `TalravioTrackingFileEntity` (`token`,`title`,`requestId`,`text`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        TrackingFileEntity entity = (TrackingFileEntity) o;
        statement.bindString(1, entity.token);
        statement.bindString(2, entity.title);
        statement.bindString(3, entity.requestId);
        statement.bindString(4, entity.text);
        Integer processEstimation = entity.processEstimation;
        // A missing estimation is stored as SQL NULL, which the tracking readers turn back into
        // null.
        if (processEstimation == null) {
            statement.bindNull(5);
        } else {
            // The Integer is unboxed and widened, so an estimation of 30 binds as 30L.
            statement.bindLong(5, processEstimation.intValue());
        }
        // insertAt is dereferenced without a check, so it must be non-null; its two times fill
        // parameters 6 and 7.
        SystemAndBootTime insertAt = entity.insertAt;
        statement.bindLong(6, insertAt.systemTime);
        statement.bindLong(7, insertAt.bootTime);
        // Both failure columns are null when there was no failure.
        SystemAndBootTime lastFailure = entity.lastFailure;
        // A present lastFailure writes both of its times, so readers see a non-null pair and
        // rebuild it.
        if (lastFailure != null) {
            statement.bindLong(8, lastFailure.systemTime);
            statement.bindLong(9, lastFailure.bootTime);
        } else {
            statement.bindNull(8);
            statement.bindNull(9);
        }
    }
}
