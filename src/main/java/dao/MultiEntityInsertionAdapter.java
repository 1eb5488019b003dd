/*
 * A Room insertion adapter that serves four unrelated tables from one class, choosing the branch
 * by the kind fixed at construction. Room builds the insert statement from createQuery and then
 * calls bind once per entity. Both methods test kind in the same order, so the placeholders of
 * each query and the fields bound for that branch must stay in step. If an entity of the wrong
 * type is passed for the kind, the cast in bind throws ClassCastException.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

import app.config.entity.ConfigTileEntity;
import app.config.entity.ConfigVersionReleaseNoteEntity;

import palette.PaletteUploadingEntity;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    // Selects the table this adapter writes: 0 uploading, 1 tile, 2 release note, else work name.
    public final int kind;

    public MultiEntityInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // The three inserts for kinds 0, 1 and 2 use OR REPLACE, so a row that conflicts on a
        // unique key is overwritten. Any other kind falls through to the work-name insert, which
        // uses OR IGNORE and keeps the existing row.
        int i = this.kind;
        if (i == 0) {
            return "INSERT OR REPLACE INTO `PaletteRemoveBackgroundUploadingEntity` (`id`,`srcImagePath`,`maskImagePath`,`createdAt`) VALUES (?,?,?,?)";
        }
        if (i != 1) {
            // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh row id and
            // the release-note row is inserted as new instead of replacing one.
            return i != 2 ? "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)" : "INSERT OR REPLACE INTO `ConfigVersionReleaseNoteEntity` (`id`,`versionNumber`,`type`,`title`) VALUES (nullif(?, 0),?,?,?)";
        }
        return "INSERT OR REPLACE INTO `ConfigTileEntity` (`name`,`message`,`status`,`minVersion`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        int i = this.kind;
        int i2 = 0;
        if (i == 0) {
            PaletteUploadingEntity paletteUploadingEntity = (PaletteUploadingEntity) obj;
            sQLiteStatement.bindString(1, paletteUploadingEntity.id);
            sQLiteStatement.bindString(2, paletteUploadingEntity.srcImagePath);
            sQLiteStatement.bindString(3, paletteUploadingEntity.maskImagePath);
            sQLiteStatement.bindLong(4, paletteUploadingEntity.createdAt);
        } else if (i == 1) {
            ConfigTileEntity configTileEntity = (ConfigTileEntity) obj;
            sQLiteStatement.bindString(1, configTileEntity.name);
            sQLiteStatement.bindString(2, configTileEntity.message);
            // SQLite has no boolean type, so status is written as 1 for true and 0 for false.
            if (configTileEntity.status) {
                i2 = 1;
            }
            sQLiteStatement.bindLong(3, i2);
            Integer num = configTileEntity.minVersion;
            // A null minVersion becomes SQL NULL; otherwise the boxed value is unboxed and bound
            // as a long.
            if (num == null) {
                sQLiteStatement.bindNull(4);
            } else {
                sQLiteStatement.bindLong(4, num.intValue());
            }
        } else if (i != 2) {
            WorkName workName = (WorkName) obj;
            String str = workName.getName();
            // Both work-name fields are null-checked, and each one that is absent is bound as SQL
            // NULL.
            if (str == null) {
                sQLiteStatement.bindNull(1);
            } else {
                sQLiteStatement.bindString(1, str);
            }
            String str2 = workName.getWorkSpecId();
            if (str2 == null) {
                sQLiteStatement.bindNull(2);
            } else {
                sQLiteStatement.bindString(2, str2);
            }
        } else {
            ConfigVersionReleaseNoteEntity configVersionReleaseNoteEntity = (ConfigVersionReleaseNoteEntity) obj;
            // This id feeds the nullif in the query: an id of 0 is stored as NULL and gets a
            // generated key, while an id of 7 is inserted as 7.
            sQLiteStatement.bindLong(1, configVersionReleaseNoteEntity.id);
            sQLiteStatement.bindLong(2, configVersionReleaseNoteEntity.versionNumber);
            sQLiteStatement.bindLong(3, configVersionReleaseNoteEntity.type);
            sQLiteStatement.bindString(4, configVersionReleaseNoteEntity.title);
        }
    }
}
