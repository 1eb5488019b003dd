/*
 * Returns one of three SQL strings for a shared Room statement, chosen by the variant set at
 * construction. The statements flag a processed row for the success operation, delete an uploading
 * file, or clear the gallery image table.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkSuccessStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public MarkSuccessStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Only variant 0 sets the flag, to 1, for the bound id. Variant 2 and any other value,
        // including negative ones, return the table-clearing delete.
        switch (this.variant) {
            case 0:
                return "UPDATE PaletteEnhancementProcessedEntity SET markedForSuccessOperation=1 WHERE id=?";
            case 1:
                return "DELETE FROM TalravioUploadingFileEntity WHERE id =?";
            default:
                return "DELETE FROM ConfigPaletteChangeBackgroundGalleryImageEntity";
        }
    }
}
