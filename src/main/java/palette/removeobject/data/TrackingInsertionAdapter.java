/*
 * Insertion adapter whose SQL and bindings are both chosen by queryType: 0 writes
 * PaletteRemoveObjectUploadingEntity rows, and any other value writes ConfigRateLimitEntity rows.
 * createQuery and bind must agree on column order, because bind fills placeholders by 1-based
 * position.
 */
package palette.removeobject.data;

import config.ConfigRateLimitEntity;

import app.palette.removeobject.PaletteRemoveObjectUploadingEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TrackingInsertionAdapter extends EntityInsertionAdapter {
    public final int queryType;

    public TrackingInsertionAdapter(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `PaletteRemoveObjectUploadingEntity` (`id`,`targetHeight`,`targetWidth`,`mode`,`inputImagePath`,`inputMaskPath`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ConfigRateLimitEntity` (`name`,`status`,`duration`,`count`,`source`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        switch (this.queryType) {
            case 0:
                {
                    PaletteRemoveObjectUploadingEntity entity = (PaletteRemoveObjectUploadingEntity) o;
                    statement.bindString(1, entity.id);
                    statement.bindLong(2, entity.targetHeight);
                    statement.bindLong(3, entity.targetWidth);
                    statement.bindString(4, entity.mode);
                    statement.bindString(5, entity.inputImagePath);
                    statement.bindString(6, entity.inputMaskPath);
                    statement.bindLong(7, entity.createdAt);
                    return;
                }
            default:
                {
                    ConfigRateLimitEntity rateLimit = (ConfigRateLimitEntity) o;
                    statement.bindString(1, rateLimit.name);
                    // The boolean is stored as 1 for true and 0 for false.
                    statement.bindLong(2, rateLimit.status ? 1 : 0);
                    statement.bindLong(3, rateLimit.duration);
                    statement.bindLong(4, rateLimit.count);
                    statement.bindString(5, rateLimit.source);
                    return;
                }
        }
    }
}
