/*
 * Supplies one of five reusable Room statements, chosen by a final variant. Room compiles the SQL
 * once and reuses it, and callers bind the ? values in order before each run.
 */
package app.cyraro.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDeleteQuery extends SharedSQLiteStatement {
    // Selects which statement this instance provides.
    public final int variant;

    public UpdateDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM CyraroProcessedEntity WHERE id=?";
            case 1:
                return "DELETE FROM PaletteRemoveBackgroundTrackingEntity WHERE id =?";
            case 2:
                // The new title is bound first and the conversation id second.
                return "UPDATE MeltevexConversationEntity SET title = ? WHERE id = ?";
            case 3:
                return "UPDATE workspec SET output=? WHERE id=?";
            default:
                // Any variant other than 0 to 3 selects this update, and the caller binds the
                // feedbackSent value first and the id second.
                return "UPDATE QuanomexProcessedEntity SET feedbackSent=? WHERE id=?";
        }
    }
}
