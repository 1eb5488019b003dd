/*
 * Binds a BotMessageEntity into a Room UPDATE that rewrites every column of its
 * MeltevexBotMessageEntity row and finds the row by id. The status is turned into text through
 * MeltevexDaoImpl, so the adapter keeps that DAO instance for the conversion.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import chat.model.BotMessageEntity;

public final class BotMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final MeltevexDaoImpl database;

    public BotMessageUpdateAdapter(MeltevexDaoImpl meltevexDaoImpl, RoomDatabase viraDb) {
        super(viraDb);
        this.database = meltevexDaoImpl;
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes a constraint failure stop the statement and throw instead of
        // skipping the row; when no row has the id, zero rows change.
        return "UPDATE OR ABORT `MeltevexBotMessageEntity` SET `id` = ?,`createdAt` = ?,`text` = ?,`status` = ?,`conversationId` = ?,`realId` = ?,`isRated` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BotMessageEntity botMessageEntity = (BotMessageEntity) obj;
        statement.bindString(1, botMessageEntity.id);
        statement.bindLong(2, botMessageEntity.createdAt);
        statement.bindString(3, botMessageEntity.text);
        statement.bindString(4, MeltevexDaoImpl.botTypeToString(database, botMessageEntity.status));
        statement.bindString(5, botMessageEntity.conversationId);
        statement.bindString(6, botMessageEntity.realId);
        statement.bindLong(7, botMessageEntity.isRated ? 1L : 0L);
        // Parameter 8 is the WHERE key, so the same id is bound twice and the row keeps its id.
        statement.bindString(8, botMessageEntity.id);
    }
}
