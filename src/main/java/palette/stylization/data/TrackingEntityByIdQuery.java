/*
 * Loads one tracking row from the given query into a StylizationProcessedEntity, or returns null
 * when there is no row. It runs once per getTrackingById call, so it releases its query in the
 * finally block. When a Sentry span is active, it opens a child span for the read.
 */
package palette.stylization.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.utils.data.SystemAndBootTime;

import io.sentry.ISpan;
import io.sentry.Sentry;

import palette.stylization.model.StylizationProcessedEntity;

import java.util.concurrent.Callable;

public final class TrackingEntityByIdQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final PaletteStylizationDaoImpl dao;

    public TrackingEntityByIdQuery(PaletteStylizationDaoImpl paletteStylizationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = paletteStylizationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Integer num;
        // Stays null unless a row is found, which is how a missing id is reported.
        StylizationProcessedEntity stylizationProcessedEntity = null;
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db.sql.room", "ai.ralrevia.app.features.palette.stylization.data.PaletteStylizationDao") : null;
        Cursor query = DBUtil.query(dao.database, this.query, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "trackId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "style");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "processEstimation");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "insertSystemTime");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "insertBootTime");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureSystemTime");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "lastFailureBootTime");
            // moveToFirst is false on an empty result, which skips to returning null; if several
            // rows came back, only the first is used.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndex);
                String string2 = query.getString(columnIndex2);
                String string3 = query.getString(columnIndex3);
                String string4 = query.getString(columnIndex4);
                // A NULL processEstimation becomes a null Integer rather than 0.
                if (query.isNull(columnIndex5)) {
                    num = null;
                } else {
                    num = Integer.valueOf(query.getInt(columnIndex5));
                }
                // Insert time is always built from its two columns, matching
                // TrackingEntityInsertAdapter, which always writes them.
                SystemAndBootTime systemAndBootTime2 = new SystemAndBootTime(query.getLong(columnIndex6), query.getLong(columnIndex7));
                // The failure time is null only when both columns are NULL, matching the insert
                // adapter, which writes both as NULL together; if only one were NULL, an object
                // would still be built from both.
                SystemAndBootTime systemAndBootTime3 = (query.isNull(columnIndex8) && query.isNull(columnIndex9)) ? null : new SystemAndBootTime(query.getLong(columnIndex8), query.getLong(columnIndex9));
                stylizationProcessedEntity = new StylizationProcessedEntity(string, string2, string3, string4, num, systemAndBootTime2, systemAndBootTime3);
            }
            return stylizationProcessedEntity;
        } finally {
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            // Releasing after the single run hands the query back to Room's pool; it must not be
            // used again after this.
            this.query.release();
        }
    }
}
