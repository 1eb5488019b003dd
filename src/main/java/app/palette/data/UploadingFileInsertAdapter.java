/*
 * Builds and binds INSERT OR REPLACE statements for two entity types through one adapter. The
 * variant chooses the target table and how the Object passed to bind is cast. Room compiles
 * createQuery once and then calls bind for each entity. The switches must agree, because passing
 * the wrong entity type for the variant throws ClassCastException.
 */
package app.palette.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.files.model.TrackingFileEntity;
import app.utils.data.SystemAndBootTime;
import data.palette.PaletteEnhancementUploadingEntity;

public final class UploadingFileInsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects which table and entity type this shared adapter handles.
    public final int variant;

    public UploadingFileInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // Every value in this branch is bound directly, with no null handling, so each
                // uploading entity field must be set.
                return "INSERT OR REPLACE INTO `PaletteEnhancementUploadingEntity` (`id`,`scale`,`inputFilePath`,`createdAt`) VALUES (?,?,?,?)";
            default:
                // The key is a text token bound directly, with no nullif, so unlike the
                // processed-file insert every row must carry its token.
                return "INSERT OR REPLACE INTO `MelririxTrackingFileEntity` (`token`,`title`,`inputFilePath`,`speaker`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                // Any variant other than 0 expects a tracking file entity instead, so this cast
                // holds only for variant 0.
                PaletteEnhancementUploadingEntity entity1 = (PaletteEnhancementUploadingEntity) entity;
                statement.bindString(1, entity1.id);
                statement.bindLong(2, entity1.scale);
                statement.bindString(3, entity1.inputFilePath);
                statement.bindLong(4, entity1.createdAt);
                return;
            default:
                TrackingFileEntity entity2 = (TrackingFileEntity) entity;
                statement.bindString(1, entity2.token);
                statement.bindString(2, entity2.title);
                statement.bindString(3, entity2.inputFilePath);
                statement.bindString(4, entity2.speaker);
                // Only processEstimation and lastFailure are bound null-aware in this branch. A
                // missing estimate becomes NULL.
                Integer num = entity2.processEstimation;
                if (num == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, num.intValue());
                }
                // insertAt is read without a check and must be non-null. Its system time goes to
                // column 6 and its boot time to column 7.
                SystemAndBootTime systemAndBootTime = entity2.insertAt;
                statement.bindLong(6, systemAndBootTime.systemTime);
                statement.bindLong(7, systemAndBootTime.bootTime);
                SystemAndBootTime systemAndBootTime2 = entity2.lastFailure;
                // With no failure, both failure columns are set to NULL, which keeps the pair
                // either fully set or fully empty.
                if (systemAndBootTime2 != null) {
                    statement.bindLong(8, systemAndBootTime2.systemTime);
                    statement.bindLong(9, systemAndBootTime2.bootTime);
                    return;
                } else {
                    statement.bindNull(8);
                    statement.bindNull(9);
                    return;
                }
        }
    }
}
