/*
 * Room insertion adapter for Voice2Voice conversations, pairing the replacing insert in
 * createQuery with bind, which copies one entity's public fields into the five placeholders.
 */
package app.meltevex.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.voice.data.Voice2VoiceConversationEntity;

/**
 * Inserts a Voice2Voice conversation; saving the same id again replaces the stored row.
 */
public final class Voice2VoiceInsertionAdapter extends EntityInsertionAdapter<Voice2VoiceConversationEntity> {
    public Voice2VoiceInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Voice2VoiceConversationEntity` (`id`,`parentId`,`title`,`durationMs`,`createdAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Voice2VoiceConversationEntity entity) {
        // The order matches the column list: id, parentId and title as strings, then durationMs
        // and createdAt as longs; both lists must change together.
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.parentId);
        statement.bindString(3, entity.title);
        statement.bindLong(4, entity.durationMs);
        statement.bindLong(5, entity.createdAt);
    }
}
