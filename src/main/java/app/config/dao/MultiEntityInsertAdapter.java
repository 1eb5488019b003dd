/*
 * Serves as one Room insertion adapter for four tables, choosing the table by the kind passed at
 * construction. createQuery returns the insert-or-replace SQL, and bind fills its placeholders
 * from the matching entity type. Both methods switch on the same kind values, so the SQL and the
 * binding stay paired for the adapter's lifetime.
 */
package app.config.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

import app.config.entity.ConfigPaletteBannerEntity;

import app.files.model.UploadingFileEntity;

import palette.background.PaletteChangeBackgroundHistoryEntity;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // Selects which entity table this adapter writes to.
    public final int kind;

    public MultiEntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kinds 0, 1 and 2 each pick their own table; every other value, negative ones included,
        // falls to the uploading-file table.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ConfigPaletteBannerEntity` (`name`,`lastChanged`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `PaletteChangeBackgroundHistoryEntity` (`prompt`,`createdAt`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `MelririxUploadingFileEntity` (`id`,`title`,`inputFilePath`,`speaker`,`createdAt`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // This switch must stay in step with createQuery, so that the same kind maps to the same
        // table and placeholder order; otherwise values land in the wrong columns or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ConfigPaletteBannerEntity it = (ConfigPaletteBannerEntity) entity;
                statement.bindString(1, it.name);
                statement.bindLong(2, it.lastChanged);
                return;
            case 1:
                WorkProgress it2 = (WorkProgress) entity;
                String value = it2.getWorkSpecId();
                // A null work spec id is bound as SQL NULL explicitly rather than passed to
                // bindString.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The progress Data is serialized to bytes and stored as a blob, and a null byte
                // array binds NULL.
                byte[] value2 = Data.toByteArrayInternal(it2.getProgress());
                if (value2 == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindBlob(2, value2);
                    return;
                }
            case 2:
                PaletteChangeBackgroundHistoryEntity it3 = (PaletteChangeBackgroundHistoryEntity) entity;
                statement.bindString(1, it3.prompt);
                statement.bindLong(2, it3.createdAt);
                return;
            default:
                UploadingFileEntity it4 = (UploadingFileEntity) entity;
                statement.bindString(1, it4.getId());
                statement.bindString(2, it4.getTitle());
                statement.bindString(3, it4.getInputFilePath());
                statement.bindString(4, it4.getSpeaker());
                statement.bindLong(5, it4.getCreatedAt());
                return;
        }
    }
}
