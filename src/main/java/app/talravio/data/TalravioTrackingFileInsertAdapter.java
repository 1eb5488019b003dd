package app.talravio.data;

import app.entity.TrackingFileEntity;

import app.utils.data.SystemAndBootTime;

/**
 * Insert adapter for tracking files, keyed by token; a row with the same key replaces the old one.
 */
public final class TalravioTrackingFileInsertAdapter extends I5.h_2 {
    public TalravioTrackingFileInsertAdapter(I5.o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `TalravioTrackingFileEntity` (`token`,`title`,`requestId`,`text`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        TrackingFileEntity entity = (TrackingFileEntity) o;
        statement.F(1, entity.token);
        statement.F(2, entity.title);
        statement.F(3, entity.requestId);
        statement.F(4, entity.text);
        Integer processEstimation = entity.processEstimation;
        // A missing estimate is stored as SQL NULL, which the readers turn back into null rather
        // than 0.
        if (processEstimation == null) {
            statement.H0(5);
        } else {
            statement.h0(5, processEstimation.intValue());
        }
        // insertAt is read without a null check, so every tracking entity must have one.
        SystemAndBootTime insertAt = entity.insertAt;
        statement.h0(6, insertAt.systemTime);
        statement.h0(7, insertAt.bootTime);
        // Both failure columns are null when there was no failure.
        SystemAndBootTime lastFailure = entity.lastFailure;
        if (lastFailure != null) {
            statement.h0(8, lastFailure.systemTime);
            statement.h0(9, lastFailure.bootTime);
        } else {
            statement.H0(8);
            statement.H0(9);
        }
    }
}
