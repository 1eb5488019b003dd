/*
 * Supplies SQL text to a shared Room statement, and queryId fixes which one of four statements a
 * given instance compiles.
 */
package palette.stylization.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaletteStylizationQuery extends SharedSQLiteStatement {
    public final int queryId;

    public PaletteStylizationQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryId) {
            case 0:
                return "DELETE FROM PaletteStylizationUploadingEntity";
            case 1:
                return "DELETE FROM PaletteStylizationProcessedEntity";
            // Placeholders bind in order: title at index 1 and id at index 2.
            case 2:
                return "UPDATE Voice2VoiceConversationEntity SET title=? WHERE id=?";
            // Any queryId other than 0, 1 or 2 lands here, so both 3 and 7 produce this statement,
            // which needs work_spec_id bound at index 1.
            default:
                return "DELETE from WorkProgress where work_spec_id=?";
        }
    }
}
