/*
 * Gives Room the insert-or-replace SQL for version rows and binds each entity's number, force flag
 * and name to the three placeholders in column order.
 */
package app.config.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigVersionEntity;

public final class ConfigVersionInsertAdapter extends EntityInsertionAdapter {
    public ConfigVersionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ConfigVersionEntity` (`versionNumber`,`isForce`,`versionName`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ConfigVersionEntity entity = (ConfigVersionEntity) o;
        statement.bindLong(1, entity.versionNumber);
        // The force flag is stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(2, entity.isForce ? 1 : 0);
        statement.bindString(3, entity.versionName);
    }
}
