/*
 * Shared SQL statement whose text depends on queryType. 0 and 1 empty whole tables, 2 deletes one
 * row by the id bound at position 1, and any other value sets durationMs from position 1 on the
 * row whose id is at position 2.
 */
package palette.removeobject.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TrackingUpdateAdapter extends SharedSQLiteStatement {
    public final int queryType;

    public TrackingUpdateAdapter(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM PaletteRemoveObjectProcessedEntity";
            case 1:
                return "DELETE FROM PaletteStylizationTrackingEntity";
            case 2:
                return "DELETE FROM PaletteStylizationProcessedEntity WHERE id =?";
            default:
                return "UPDATE Voice2VoiceConversationEntity SET durationMs=? WHERE id=?";
        }
    }
}
