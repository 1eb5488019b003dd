package app.meltevex.dao;

import chat.model.ConversationEntity;

/**
 * One adapter class serves two tables. Mode 0 upserts conversations, and any other mode writes
 * Preference rows.
 */
public final class ConversationUpsertAdapter extends I5.h_2 {
    public final int mode;

    public ConversationUpsertAdapter(I5.o_2 database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String b() {
        switch (mode) {
            case 0:
                // INSERT OR REPLACE makes saving an existing id overwrite the stored row instead
                // of failing.
                return "INSERT OR REPLACE INTO `MeltevexConversationEntity` (`id`,`title`,`realId`,`createdAt`,`voiceChatTitleCounter`,`isReadOnly`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        switch (mode) {
            case 0: {
                final ConversationEntity entity = (ConversationEntity) item;
                statement.F(1, entity.id);
                statement.F(2, entity.title);
                statement.F(3, entity.realId);
                statement.h0(4, entity.createdAt);
                statement.h0(5, entity.voiceChatTitleCounter);
                // Booleans are stored as 1 or 0 integers.
                final var _tmp = entity.isReadOnly ? 1 : 0;
                statement.h0(6, _tmp);
                return;
            }
            default: {
                final e6.b_2 preference = (e6.b_2) item;
                final String key = preference.a;
                // Preference fields may be null, so they are bound as SQL NULL. Conversation
                // fields are bound without a null check.
                if (key == null) {
                    statement.H0(1);
                } else {
                    statement.F(1, key);
                }
                final Long value = preference.b;
                if (value == null) {
                    statement.H0(2);
                } else {
                    statement.h0(2, value);
                }
                return;
            }
        }
    }
}
