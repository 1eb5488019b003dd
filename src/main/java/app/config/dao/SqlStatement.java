/*
 * Supplies the SQL for a Room shared statement from the index passed at construction, and Room
 * compiles that text when the statement is acquired.
 */
package app.config.dao;

/** Shared statement whose SQL is chosen by the index given at construction. */
public final class SqlStatement extends androidx.room.SharedSQLiteStatement {

    public final int queryIndex;

    public SqlStatement(androidx.room.RoomDatabase roomDatabase, int queryIndex) {
        super(roomDatabase);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        // Index 0 deletes every ConfigTileEntity row and index 1 deletes one request row by id.
        // Any other index yields the two-parameter update, with isProper bound first and id
        // second.
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM ConfigTileEntity";
            case 1:
                return "DELETE FROM PaletteChangeBackgroundRequestEntity WHERE id =?";
            default:
                return "UPDATE MelririxCheckingFileEntity SET isProper=? WHERE id=?";
        }
    }
}
