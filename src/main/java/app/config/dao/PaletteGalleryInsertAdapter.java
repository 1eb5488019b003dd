/*
 * Serves as the Room insertion adapter for two gallery tables, selected by the kind given at
 * construction. createQuery supplies the insert-or-replace SQL, and bind fills its placeholders
 * from the matching entity. Kind 0 writes gallery image ids, and every other kind writes gallery
 * samples with URLs and optional local paths.
 */
package app.config.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigPaletteChangeBackgroundGalleryImageEntity;

import palette.background.PaletteChangeBackgroundGallerySampleEntity;

public final class PaletteGalleryInsertAdapter extends EntityInsertionAdapter {
    // Selects which gallery table this adapter writes to.
    public final int kind;

    public PaletteGalleryInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ConfigPaletteChangeBackgroundGalleryImageEntity` (`category`,`lastUpdated`,`smallImageId`,`largeImageId`) VALUES (?,?,?,?)";
            // Any kind other than 0, negative values included, writes to the sample table.
            default:
                return "INSERT OR REPLACE INTO `PaletteChangeBackgroundGallerySampleEntity` (`smallImageUrl`,`category`,`largeImageUrl`,`lastUpdated`,`smallImagePath`,`largeImagePath`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // This switch must pick the same table as createQuery for the same kind, or the cast
        // throws or values land in the wrong columns.
        switch (this.kind) {
            case 0:
                {
                    ConfigPaletteChangeBackgroundGalleryImageEntity entity = (ConfigPaletteChangeBackgroundGalleryImageEntity) o;
                    statement.bindString(1, entity.category);
                    statement.bindLong(2, entity.lastUpdated);
                    statement.bindString(3, entity.smallImageId);
                    statement.bindString(4, entity.largeImageId);
                    return;
                }
            default:
                {
                    PaletteChangeBackgroundGallerySampleEntity sample = (PaletteChangeBackgroundGallerySampleEntity) o;
                    // Binding order follows the SQL's column list rather than the field order:
                    // smallImageUrl first, then category, largeImageUrl and lastUpdated.
                    statement.bindString(1, sample.smallImageUrl);
                    statement.bindString(2, sample.category);
                    statement.bindString(3, sample.largeImageUrl);
                    statement.bindLong(4, sample.lastUpdated);
                    // Either local path may be null, so each is bound as SQL NULL explicitly
                    // instead of being passed to bindString.
                    String smallImagePath = sample.smallImagePath;
                    if (smallImagePath == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, smallImagePath);
                    }
                    String largeImagePath = sample.largeImagePath;
                    if (largeImagePath == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, largeImagePath);
                    }
                    return;
                }
        }
    }
}
