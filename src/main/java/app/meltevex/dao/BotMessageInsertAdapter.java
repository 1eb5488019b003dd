package app.meltevex.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import chat.model.BotMessageEntity;
import chat.model.BotType;

public final class BotMessageInsertAdapter extends I5.h_2 {
    public final MeltevexDaoImpl owner;

    public BotMessageInsertAdapter(final MeltevexDaoImpl owner, final ViraDb_Impl db) {
        super(db);
        this.owner = owner;
    }

    @Override
    public final String b() {
        // INSERT OR REPLACE lets saving a bot message with an existing id overwrite it, for
        // example when an answer finishes loading.
        return "INSERT OR REPLACE INTO `MeltevexBotMessageEntity` (`id`,`createdAt`,`text`,`status`,`conversationId`,`realId`,`isRated`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
        final BotMessageEntity entity = (BotMessageEntity) item;
        statement.F(1, entity.id);
        statement.h0(2, entity.createdAt);
        statement.F(3, entity.text);
        final BotType _status = entity.status;
        // The status is stored as its name string, such as "Loading". Reads must map those same
        // strings back.
        statement.F(4, MeltevexDaoImpl.botTypeToString(this.owner, _status));
        statement.F(5, entity.conversationId);
        statement.F(6, entity.realId);
        // isRated is stored as 1 or 0.
        final var _tmp_1 = entity.isRated ? 1 : 0;
        statement.h0(7, _tmp_1);
    }
}
