/*
 * Reads every row of the given query into a list of ProcessedItem, timing the read with a Sentry
 * child span when a span is active. As the body of the observeProcessedItems flow, call() can run
 * many times on the same query object, so the query is released in finalize, not after each call.
 */
package palette.stylization.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.stylization.model.ProcessedItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProcessedEntityListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final PaletteStylizationDaoImpl dao;

    public ProcessedEntityListQuery(PaletteStylizationDaoImpl paletteStylizationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = paletteStylizationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Frees the query only when this callable is collected, because the flow may call call()
        // again after any table change.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ISpan span = Sentry.getSpan();
        // A child span is opened only under an active span; otherwise startChild stays null and
        // the finish in the finally block is skipped.
        ISpan startChild = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        Cursor query = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
            // throws if a column is missing from the result.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "imageId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "imagePath");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "sourcePath");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "style");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "markedForSuccessOperation");
            // Sized to the row count so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // Only imageId and status are checked for SQL NULL; the other text columns are
                // read as they are.
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.getString(columnIndex3);
                String string4 = query.getString(columnIndex4);
                String string5 = query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                long j = query.getLong(columnIndex7);
                // Stored as an integer; any nonzero value gives true, so 1 becomes true and 0
                // becomes false.
                boolean z = query.getInt(columnIndex8) != 0;
                arrayList.add(new ProcessedItem(string, string2, string3, string4, string5, string6, j, z));
            }
            return arrayList;
        } finally {
            // Closes the cursor and ends the span even when reading throws; the query itself stays
            // live for the next call.
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }
}
