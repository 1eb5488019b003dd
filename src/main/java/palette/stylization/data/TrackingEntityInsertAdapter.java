/*
 * Writes a StylizationProcessedEntity into PaletteStylizationTrackingEntity, turning its nullable
 * estimate and two SystemAndBootTime pairs into nine columns. The layout matches what
 * TrackingEntityByIdQuery and TrackingEntityListQuery read back.
 */
package palette.stylization.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.utils.data.SystemAndBootTime;

import palette.stylization.model.StylizationProcessedEntity;

public final class TrackingEntityInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing, so inserting a record again
        // updates it.
        return "INSERT OR REPLACE INTO `PaletteStylizationTrackingEntity` (`id`,`trackId`,`filePath`,`style`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public TrackingEntityInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Room passes each object to insert here; anything but StylizationProcessedEntity throws
        // ClassCastException.
        StylizationProcessedEntity stylizationProcessedEntity = (StylizationProcessedEntity) obj;
        sqlStatement.bindString(1, stylizationProcessedEntity.id);
        sqlStatement.bindString(2, stylizationProcessedEntity.trackId);
        sqlStatement.bindString(3, stylizationProcessedEntity.filePath);
        sqlStatement.bindString(4, stylizationProcessedEntity.style);
        Integer num = stylizationProcessedEntity.processEstimation;
        if (num == null) {
            sqlStatement.bindNull(5);
        } else {
            // The Integer estimate is stored through bindLong; a null estimate is stored as SQL
            // NULL, which the readers turn back into null.
            sqlStatement.bindLong(5, num.intValue());
        }
        // insertTime is used without a null check, so it must be set; a null here throws
        // NullPointerException.
        SystemAndBootTime systemAndBootTime = stylizationProcessedEntity.insertTime;
        sqlStatement.bindLong(6, systemAndBootTime.systemTime);
        sqlStatement.bindLong(7, systemAndBootTime.bootTime);
        SystemAndBootTime systemAndBootTime2 = stylizationProcessedEntity.lastFailureTime;
        // Both failure columns are written together, either both values or both NULL, which is the
        // case the readers map back to a null lastFailureTime.
        if (systemAndBootTime2 != null) {
            sqlStatement.bindLong(8, systemAndBootTime2.systemTime);
            sqlStatement.bindLong(9, systemAndBootTime2.bootTime);
        } else {
            sqlStatement.bindNull(8);
            sqlStatement.bindNull(9);
        }
    }
}
