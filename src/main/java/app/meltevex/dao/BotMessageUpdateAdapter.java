package app.meltevex.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import chat.model.BotMessageEntity;

/**
 * Updates a bot message matched by id; ABORT makes a constraint conflict fail the statement.
 */
public final class BotMessageUpdateAdapter extends I5.h_2 {
    public final MeltevexDaoImpl database;

    public BotMessageUpdateAdapter(MeltevexDaoImpl meltevexDaoImpl, ViraDb_Impl viraDb) {
        super(viraDb);
        this.database = meltevexDaoImpl;
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `MeltevexBotMessageEntity` SET `id` = ?,`createdAt` = ?,`text` = ?,`status` = ?,`conversationId` = ?,`realId` = ?,`isRated` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object obj) {
        BotMessageEntity botMessageEntity = (BotMessageEntity) obj;
        statement.F(1, botMessageEntity.id);
        statement.h0(2, botMessageEntity.createdAt);
        statement.F(3, botMessageEntity.text);
        // Status is stored as a string through botTypeToString.
        statement.F(4, MeltevexDaoImpl.botTypeToString(database, botMessageEntity.status));
        statement.F(5, botMessageEntity.conversationId);
        statement.F(6, botMessageEntity.realId);
        // Boolean stored as 1 or 0.
        statement.h0(7, botMessageEntity.isRated ? 1L : 0L);
        // Index 8 binds the WHERE id, the same value as the SET id.
        statement.F(8, botMessageEntity.id);
    }
}
