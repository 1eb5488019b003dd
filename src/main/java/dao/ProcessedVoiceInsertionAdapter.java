/*
 * A Room insertion adapter shared by two tables and chosen by the kind given at construction: kind
 * 0 writes the processed-image table and any other value writes a voice conversation table. Room
 * builds the statement from createQuery and then calls bind for each entity. Both methods test
 * kind the same way, so placeholders and bound values line up. Both inserts use OR REPLACE, so a
 * row that conflicts on a unique key is overwritten.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import palette.PaletteProcessedEntity;

import app.voice.data.Voice2VoiceConversationEntity;

public final class ProcessedVoiceInsertionAdapter extends EntityInsertionAdapter {
    // Selects the table this adapter writes: 0 processed, else voice conversation.
    public final int kind;

    public ProcessedVoiceInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Any nonzero kind selects the voice table, so only 0 reaches the processed insert.
        if (this.kind != 0) {
            return "INSERT OR REPLACE INTO `Voice2VoiceConversationEntity` (`id`,`parentId`,`title`,`durationMs`,`createdAt`) VALUES (?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `PaletteRemoveBackgroundProcessedEntity` (`id`,`trackId`,`srcImagePath`,`maskImagePath`,`generatedMaskPath`,`status`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        if (this.kind != 0) {
            Voice2VoiceConversationEntity voice2VoiceConversationEntity = (Voice2VoiceConversationEntity) obj;
            // Five values fill the five placeholders in column order, with duration and creation
            // time bound as longs.
            sQLiteStatement.bindString(1, voice2VoiceConversationEntity.id);
            sQLiteStatement.bindString(2, voice2VoiceConversationEntity.parentId);
            sQLiteStatement.bindString(3, voice2VoiceConversationEntity.title);
            sQLiteStatement.bindLong(4, voice2VoiceConversationEntity.durationMs);
            sQLiteStatement.bindLong(5, voice2VoiceConversationEntity.createdAt);
            return;
        }
        PaletteProcessedEntity paletteProcessedEntity = (PaletteProcessedEntity) obj;
        sQLiteStatement.bindString(1, paletteProcessedEntity.id);
        sQLiteStatement.bindString(2, paletteProcessedEntity.trackId);
        sQLiteStatement.bindString(3, paletteProcessedEntity.srcImagePath);
        sQLiteStatement.bindString(4, paletteProcessedEntity.maskImagePath);
        sQLiteStatement.bindString(5, paletteProcessedEntity.generatedMaskPath);
        // status is the only nullable field bound here, and a null becomes SQL NULL. The processed
        // list call reads it back with an isNull check.
        Integer num = paletteProcessedEntity.status;
        if (num == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindLong(6, num.intValue());
        }
        // createdAt fills the seventh and last placeholder, matching the column list in the query.
        sQLiteStatement.bindLong(7, paletteProcessedEntity.createdAt);
    }
}
