/*
 * Holds one fixed SQL statement, chosen by the integer kind given at construction, which Room's
 * shared-statement base compiles and reuses.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String query;
        switch(this.kind) {
            case 0:
                query = "DELETE FROM PaletteRemoveBackgroundUploadingEntity WHERE id =?";
                break;
            case 1:
                query = "DELETE FROM PaletteChangeBackgroundProcessedRequestEntity";
                break;
            case 2:
                // Kind 2 is an update with two placeholders, failure system time then boot time,
                // and no WHERE clause, so it sets every row of the table.
                query = "\n            UPDATE MelririxTrackingFileEntity \n            SET lastFailureSystemTime=?,\n                lastFailureBootTime=?\n        ";
                break;
            // Any kind other than 0, 1 or 2, negative values included, selects this delete by id.
            default:
                query = "DELETE FROM QuanomexRequestEntity WHERE id =?";
        }

        return query;
    }
}
