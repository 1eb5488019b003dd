package app.cyraro.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable compiled statement whose SQL is picked by variant; values 0 to 3 are explicit and any
 * other value selects the QuanomexProcessedEntity update.
 */
public final class ModalDeleteQuery extends SharedSQLiteStatement {
    // Selects which statement this instance provides.
    public final int variant;

    public ModalDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM CyraroRequestEntity WHERE id=?";
            case 1:
                // Takes no arguments and clears the whole table.
                return "DELETE FROM PaletteRemoveBackgroundUploadingEntity";
            case 2:
                return "DELETE FROM workspec WHERE id=?";
            case 3:
                return "DELETE FROM PaletteChangeBackgroundRequestEntity";
            default:
                return "UPDATE QuanomexProcessedEntity SET isSeen=1 WHERE id=?";
        }
    }
}
