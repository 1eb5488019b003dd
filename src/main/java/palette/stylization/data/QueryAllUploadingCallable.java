/*
 * Reads every row of the query's result into a list of PaletteStylizationUploadingFile, under a
 * Sentry child span when a parent span is active. Column positions are looked up by name once,
 * before iterating, and each row's id, style, filePath and createdAt go into a new object. The
 * cursor is closed and the span finished whether reading succeeds or throws.
 */
package palette.stylization.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.stylization.model.PaletteStylizationUploadingFile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAllUploadingCallable implements Callable {
    public final PaletteStylizationDaoImpl $database;
    public final RoomSQLiteQuery $query;

    public QueryAllUploadingCallable(PaletteStylizationDaoImpl paletteStylizationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.$database = paletteStylizationDaoImpl;
        this.$query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        Cursor cursor = DBUtil.query(this.$database.database, this.$query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no column by that name, before any
            // row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Sized to the row count, so an empty result returns an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String style = cursor.getString(styleIndex);
                String filePath = cursor.getString(filePathIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                // The constructor takes createdAt first, followed by id, style and filePath.
                arrayList.add(new PaletteStylizationUploadingFile(createdAt, id, style, filePath));
            }
            return arrayList;
        } finally {
            cursor.close();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when this object is finalized, not at the end of call(), so
        // call() can run the same query more than once.
        this.$query.release();
    }
}
