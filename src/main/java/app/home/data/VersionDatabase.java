/*
 * Reads the stored versions together with their release notes for the home screen. flow builds the
 * version query and hands it to Room's coroutine flow, which runs VersionWithFilesQuery again
 * whenever either listed table changes. fetchReleaseNotes loads the notes for a batch of version
 * numbers into lists the caller has already placed in a map keyed by version number.
 */
package app.home.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.config.entity.ConfigVersionReleaseNoteEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlinx.coroutines.flow.Flow;

/**
 * The home DAO over ViraDb (Room's generated implementation): the stored versions, each with its
 * release notes, newest version last, as a flow that re-emits when either table changes.
 */
public final class VersionDatabase implements ChangelogSource {
    public final RoomDatabase roomDatabase;

    public VersionDatabase(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
    }

    @Override
    public final Flow<?> flow() {
        // acquire takes the number of bind arguments, and this query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigVersionEntity ORDER BY versionNumber ASC", 0);
        // true runs each query in a transaction; the array names the tables whose changes make the
        // flow query and emit again.
        return CoroutinesRoom.createFlow(roomDatabase, true,
                new String[]{"ConfigVersionReleaseNoteEntity", "ConfigVersionEntity"},
                new VersionWithFilesQuery(this, query));
    }

    /**
     * Fills each list of the map with the release notes whose versionNumber is its key; the keys are
     * bound as parameters, at most 999 at a time (SQLite's limit).
     */
    public final void fetchReleaseNotes(HashMap<Long, ArrayList<ConfigVersionReleaseNoteEntity>> map) {
        // With no keys there is nothing to look up.
        if (map.isEmpty()) {
            return;
        }
        // Larger maps are split. For example, 2,500 keys go out as calls of 999, 999 and 502. The
        // parts share their list objects with the original map, so the caller's lists are filled.
        if (map.size() > 999) {
            HashMap<Long, ArrayList<ConfigVersionReleaseNoteEntity>> part = new HashMap<>();
            for (java.util.Map.Entry<Long, ArrayList<ConfigVersionReleaseNoteEntity>> entry : map.entrySet()) {
                part.put(entry.getKey(), entry.getValue());
                if (part.size() == 999) {
                    fetchReleaseNotes(part);
                    part = new HashMap<>();
                }
            }
            // The remainder below 999 keys still needs its own call.
            if (!part.isEmpty()) {
                fetchReleaseNotes(part);
            }
            return;
        }
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT `id`,`versionNumber`,`type`,`title` FROM `ConfigVersionReleaseNoteEntity` WHERE `versionNumber` IN (");
        int count = map.size();
        // Adds one placeholder per key, comma-separated, so the count matches the bindings below.
        StringUtil.appendPlaceholders(sql, count);
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), count);
        // SQLite bind indices start at 1.
        int index = 1;
        for (Iterator<Long> keys = map.keySet().iterator(); keys.hasNext(); index++) {
            query.bindLong(index, keys.next());
        }
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "versionNumber");
            // Without the versionNumber column no row can be matched to a list, so nothing is
            // added.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose version number isn't a key are skipped; columns 0 to 3 follow the
                // order of the SELECT list.
                ArrayList<ConfigVersionReleaseNoteEntity> notes = map.get(cursor.getLong(keyIndex));
                if (notes != null) {
                    notes.add(new ConfigVersionReleaseNoteEntity(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3)));
                }
            }
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool even when
            // reading throws.
            cursor.close();
            query.release();
        }
    }
}
