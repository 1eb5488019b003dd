/*
 * Reads version rows with a Room query and pairs each row with its release notes, returning a list
 * of VersionDto. The first scan of the cursor gathers the distinct versionNumber values as keys of
 * a map of empty lists. The cursor is then rewound, versionDatabase.fetchReleaseNotes fills that
 * map, and a second scan builds one ConfigVersionEntity per row with the list stored under its
 * number. Both scans and the fetch run inside one database transaction, wrapped in a Sentry child
 * span when a parent span exists.
 */
package app.home.data;

import android.database.Cursor;

import app.config.entity.ConfigVersionEntity;
import app.config.entity.ConfigVersionReleaseNoteEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.HashMap;

import data.version.VersionDto;

public final class VersionWithFilesQuery implements Callable {
    public final VersionDatabase versionDatabase;
    public final RoomSQLiteQuery query;

    public VersionWithFilesQuery(VersionDatabase versionDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.versionDatabase = versionDatabase;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        ArrayList arrayList;
        Cursor cursor;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        VersionDatabase versionDatabase = this.versionDatabase;
        if (parentSpan != null) {
            // Without an active parent span no tracing happens and span stays null, which every
            // later span call checks.
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.home.data.VersionDao");
        }
        roomDatabase = versionDatabase.roomDatabase;
        // The transaction keeps the row reads and the release-note fetch together as one unit.
        roomDatabase.beginTransaction();
        try {
            cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, true, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "versionNumber");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "isForce");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
                // first pass: collect the version numbers whose release notes are fetched
                HashMap<Long, ArrayList<ConfigVersionReleaseNoteEntity>> releaseNotes = new HashMap<>();
                while (cursor.moveToNext()) {
                    long versionNumber = cursor.getLong(columnIndexOrThrow);
                    // Rows sharing a version number share one list, so duplicates add no extra
                    // key.
                    if (!releaseNotes.containsKey(versionNumber)) {
                        releaseNotes.put(versionNumber, new ArrayList<>());
                    }
                }
                // Rewinding to before the first row lets the second loop's moveToNext start again
                // at row 0.
                cursor.moveToPosition(-1);
                versionDatabase.fetchReleaseNotes(releaseNotes);
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(columnIndexOrThrow);
                    boolean isForce = cursor.getInt(columnIndexOrThrow2) != 0;
                    String string = cursor.getString(columnIndexOrThrow3);
                    ConfigVersionEntity configVersionEntity = new ConfigVersionEntity(i, isForce, string);
                    // The lookup reads the same column as a long, matching the Long keys used when
                    // filling the map.
                    ArrayList<ConfigVersionReleaseNoteEntity> releaseNoteList = releaseNotes.get(cursor.getLong(columnIndexOrThrow));
                    arrayList.add(new VersionDto(configVersionEntity, releaseNoteList));
                }
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } finally {
            // The transaction is ended even when a read throws. Without setTransactionSuccessful
            // having run, it is rolled back and the exception propagates after the cursor is
            // closed.
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return arrayList;
    }

    /**
     * The held query is released only when this object is finalized, so call can run it repeatedly
     * until then.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
