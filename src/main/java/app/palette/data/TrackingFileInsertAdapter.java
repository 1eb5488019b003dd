/*
 * Writes a tracking entity as one row of the tracking table, replacing any row whose key
 * conflicts. Each of its two time pairs is split into separate system-time and boot-time columns.
 */
package app.palette.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.utils.data.SystemAndBootTime;
import data.palette.PaletteEnhancementTrackingEntity;

public final class TrackingFileInsertAdapter extends EntityInsertionAdapter<PaletteEnhancementTrackingEntity> {
    public TrackingFileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `PaletteEnhancementTrackingEntity` (`id`,`token`,`inputImagePath`,`scale`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, PaletteEnhancementTrackingEntity entity) {
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.token);
        statement.bindString(3, entity.inputImagePath);
        statement.bindLong(4, entity.scale);
        Integer num = entity.processEstimation;
        // A missing estimate is stored as NULL, and the tracking queries read it back as null
        // rather than 0.
        if (num == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, num.intValue());
        }
        // insertAt is read without a null check, so a tracking entity must always carry it. Its
        // two parts fill columns 6 and 7.
        SystemAndBootTime systemAndBootTime = entity.insertAt;
        statement.bindLong(6, systemAndBootTime.systemTime);
        statement.bindLong(7, systemAndBootTime.bootTime);
        SystemAndBootTime systemAndBootTime2 = entity.lastFailure;
        // When there is no failure, both failure columns are set to NULL. The readers turn a row
        // back into a null lastFailure only when both columns are NULL.
        if (systemAndBootTime2 != null) {
            statement.bindLong(8, systemAndBootTime2.systemTime);
            statement.bindLong(9, systemAndBootTime2.bootTime);
            return;
        }
        statement.bindNull(8);
        statement.bindNull(9);
    }
}
