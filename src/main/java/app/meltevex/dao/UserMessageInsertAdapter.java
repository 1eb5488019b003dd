/*
 * Room insertion adapter for user messages: createQuery gives the statement, and bind fills its
 * five placeholders from one entity each time Room runs it.
 */
package app.meltevex.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.model.UserMessageEntity;

/**
 * Inserts a user message; a message saved again under the same id replaces the stored row.
 */
public final class UserMessageInsertAdapter extends EntityInsertionAdapter<UserMessageEntity> {
    public UserMessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MeltevexUserMessageEntity` (`id`,`createdAt`,`text`,`conversationId`,`realId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, UserMessageEntity entity) {
        // The indices follow the column list in createQuery, 1 id through 5 realId; changing one
        // list without the other writes values into the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindString(3, entity.getText());
        statement.bindString(4, entity.getConversationId());
        statement.bindString(5, entity.getRealId());
    }
}
