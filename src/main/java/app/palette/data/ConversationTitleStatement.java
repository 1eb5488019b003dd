/*
 * Holds four queries for one shared Room statement, chosen by the variant given at construction.
 * They clear two tables, delete one conversation's user messages, or set a conversation's title
 * counter.
 */
package app.palette.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationTitleStatement extends SharedSQLiteStatement {
    // Selects which of the shared queries this statement runs.
    public final int variant;

    public ConversationTitleStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // The default binds voiceChatTitleCounter at index 1 and the conversation id at index 2,
        // following placeholder order. Variant 2 binds only the conversation id, and variants 0
        // and 1 bind nothing.
        switch (this.variant) {
            case 0:
                return "DELETE FROM PaletteEnhancementTrackingEntity";
            case 1:
                return "DELETE FROM PaletteRemoveObjectUploadingEntity";
            case 2:
                return "DELETE FROM MeltevexUserMessageEntity WHERE conversationId=?";
            default:
                return "UPDATE MeltevexConversationEntity SET voiceChatTitleCounter=? WHERE id = ?";
        }
    }
}
