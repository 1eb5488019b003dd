/*
 * Supplies Room with the insert SQL for speaker rows and binds each entity's name and status into
 * it; a row that conflicts with an existing one replaces it.
 */
package app.config.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigMelririxSpeakerEntity;

public final class ConfigSpeakerInsertAdapter extends EntityInsertionAdapter {
    public ConfigSpeakerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ConfigMelririxSpeakerEntity` (`name`,`status`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ConfigMelririxSpeakerEntity entity = (ConfigMelririxSpeakerEntity) o;
        statement.bindString(1, entity.name);
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        statement.bindLong(2, entity.status ? 1 : 0);
    }
}
