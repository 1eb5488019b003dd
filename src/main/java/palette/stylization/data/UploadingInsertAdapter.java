/*
 * Binds a PaletteStylizationUploadingFile to an insert-or-replace statement on
 * PaletteStylizationUploadingEntity, so a row that collides with an existing key replaces that row
 * instead of failing.
 */
package palette.stylization.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import palette.stylization.model.PaletteStylizationUploadingFile;

public final class UploadingInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PaletteStylizationUploadingEntity` (`id`,`style`,`filePath`,`createdAt`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        PaletteStylizationUploadingFile paletteStylizationUploadingFile = (PaletteStylizationUploadingFile) obj;
        // Indexes 1 to 4 follow the column list in createQuery: id, style, filePath, then
        // createdAt as a long. Changing only one side misaligns the columns.
        sqlStatement.bindString(1, paletteStylizationUploadingFile.id);
        sqlStatement.bindString(2, paletteStylizationUploadingFile.style);
        sqlStatement.bindString(3, paletteStylizationUploadingFile.filePath);
        sqlStatement.bindLong(4, paletteStylizationUploadingFile.createdAt);
    }

    public UploadingInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
