/*
 * Writes one bot message row by binding the entity's seven fields in column order, replacing any
 * row that conflicts on a unique key. The owning DAO supplies the status-to-text conversion, and
 * BotMessageInsertCallable runs this adapter inside a transaction.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import chat.model.BotMessageEntity;
import chat.model.BotType;

public final class BotMessageInsertAdapter extends EntityInsertionAdapter<Object> {
    public final MeltevexDaoImpl owner;

    public BotMessageInsertAdapter(final MeltevexDaoImpl owner, final RoomDatabase db) {
        super(db);
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MeltevexBotMessageEntity` (`id`,`createdAt`,`text`,`status`,`conversationId`,`realId`,`isRated`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final BotMessageEntity entity = (BotMessageEntity) item;
        statement.bindString(1, entity.id);
        statement.bindLong(2, entity.createdAt);
        statement.bindString(3, entity.text);
        final BotType _status = entity.status;
        // Status is stored as text such as 'Loading', which the DAO's cancel and fail statements
        // match literally.
        statement.bindString(4, MeltevexDaoImpl.botTypeToString(this.owner, _status));
        statement.bindString(5, entity.conversationId);
        statement.bindString(6, entity.realId);
        // SQLite has no boolean type, so isRated is stored as 1 or 0.
        final var _tmp_1 = entity.isRated ? 1 : 0;
        statement.bindLong(7, _tmp_1);
    }
}
