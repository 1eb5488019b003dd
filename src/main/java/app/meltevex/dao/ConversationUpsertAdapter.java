/*
 * One insertion adapter class serves two tables, chosen by the mode given at construction: mode 0
 * writes conversation rows and any other mode writes key and long preference rows. Both queries
 * use INSERT OR REPLACE, so inserting an existing key overwrites that row. The DAO builds it with
 * mode 0.
 */
package app.meltevex.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;
import chat.model.ConversationEntity;

public final class ConversationUpsertAdapter extends EntityInsertionAdapter<Object> {
    public final int mode;

    public ConversationUpsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Any mode other than 0 falls through to the preference table, so mode 1 and mode 7 behave
        // alike.
        switch (mode) {
            case 0:
                return "INSERT OR REPLACE INTO `MeltevexConversationEntity` (`id`,`title`,`realId`,`createdAt`,`voiceChatTitleCounter`,`isReadOnly`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (mode) {
            case 0: {
                final ConversationEntity entity = (ConversationEntity) item;
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.title);
                statement.bindString(3, entity.realId);
                statement.bindLong(4, entity.createdAt);
                statement.bindLong(5, entity.voiceChatTitleCounter);
                // isReadOnly is stored as 1 or 0 because SQLite has no boolean column type.
                final var _tmp = entity.isReadOnly ? 1 : 0;
                statement.bindLong(6, _tmp);
                return;
            }
            default: {
                final Preference preference = (Preference) item;
                final String key = preference.getKey();
                // Key and value may be null here, so a null is bound as SQL NULL rather than
                // passed to bindString or bindLong.
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                final Long value = preference.getValue();
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value);
                }
                return;
            }
        }
    }
}
