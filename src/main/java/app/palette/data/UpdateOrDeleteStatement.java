/*
 * Gives one of five SQL strings to a shared Room statement, chosen by the variant set at
 * construction. The statements delete an uploading row, rename a processed file, clear release
 * notes, fail stuck bot messages, or trim the background history.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateOrDeleteStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public UpdateOrDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM PaletteEnhancementUploadingEntity WHERE id =?";
            case 1:
                return "UPDATE TalravioProcessedFileEntity SET fileName=? WHERE id=?";
            case 2:
                return "DELETE FROM ConfigVersionReleaseNoteEntity";
            case 3:
                // Turns every bot message still in 'Loading' into 'Error'. It binds no arguments.
                return "UPDATE MeltevexBotMessageEntity SET status='Error' WHERE status='Loading'";
            default:
                // Keeps only rows whose prompt is among the five most recently created. For
                // example, with seven distinct prompts, the rows of the two oldest are deleted.
                // Any row that shares a prompt with a kept row also survives.
                return "\n            DELETE FROM PaletteChangeBackgroundHistoryEntity \n            WHERE prompt NOT IN (SELECT prompt FROM PaletteChangeBackgroundHistoryEntity ORDER BY createdAt DESC LIMIT 5)\n        ";
        }
    }
}
