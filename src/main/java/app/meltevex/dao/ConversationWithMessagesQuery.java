/*
 * Loads one voice conversation together with its messages. The conversation rows are first scanned
 * to collect their ids as keys of a map of empty lists. That map is passed to
 * MeltevexDaoImpl.loadVoiceMessagesByConversationIds, and the cursor is then read again. The first
 * row becomes a Voice2VoiceConversationEntity, paired with the list stored under its id. The
 * result is null when the query returns no rows, and every exit closes the cursor, ends the Sentry
 * child span if one was started, and releases the query.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.voice.data.Voice2VoiceConversationEntity;
import app.voice.data.Voice2VoiceConversationWithMessagesDto;
import app.voice.data.Voice2VoiceMessageEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationWithMessagesQuery implements Callable {
    public final MeltevexDaoImpl database;
    public final RoomSQLiteQuery statement;

    public ConversationWithMessagesQuery(MeltevexDaoImpl meltevexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = meltevexDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        Voice2VoiceConversationWithMessagesDto result = null;
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        }
        MeltevexDaoImpl meltevexDaoImpl = database;
        RoomDatabase db = meltevexDaoImpl.database;
        RoomSQLiteQuery query = statement;
        Cursor cursor = DBUtil.query(db, query, true);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationMs");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Keys are conversation ids; each value is the list passed to
            // loadVoiceMessagesByConversationIds for that id.
            ArrayMap<String, ArrayList<Voice2VoiceMessageEntity>> arrayMap = new ArrayMap<>();
            while (cursor.moveToNext()) {
                String string = cursor.getString(idIndex);
                // Duplicate ids share one list, so rows with ids a, a, b leave two keys.
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // The first pass left the cursor past the last row, so it is put back before the first
            // row.
            cursor.moveToPosition(-1);
            meltevexDaoImpl.loadVoiceMessagesByConversationIds(arrayMap);
            // Only the first row builds the result; with no rows the method returns null.
            if (cursor.moveToFirst()) {
                String string2 = cursor.getString(idIndex);
                String string3 = cursor.getString(parentIdIndex);
                String string4 = cursor.getString(titleIndex);
                long j = cursor.getLong(durationIndex);
                long j2 = cursor.getLong(createdAtIndex);
                Voice2VoiceConversationEntity voice2VoiceConversationEntity = new Voice2VoiceConversationEntity(string2, string3, string4, j, j2);
                // The message list comes from the map under the same id that was a key in the
                // first pass.
                ArrayList<Voice2VoiceMessageEntity> messages = arrayMap.get(cursor.getString(idIndex));
                result = new Voice2VoiceConversationWithMessagesDto(voice2VoiceConversationEntity, messages);
            }
        } finally {
            // The finally block runs on success and on failure alike, so after one call the query
            // is released and this instance must not run it again.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            query.release();
        }
        return result;
    }
}
