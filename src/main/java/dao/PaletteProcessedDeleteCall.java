/*
 * Deletes the processed rows that match one id. The id is bound to the holder's processed-delete
 * statement, which then runs inside a Room transaction, and the call returns Unit. The nesting is
 * the same as in the clear calls: acquire, bind, begin, execute, mark successful, end and finish
 * the span, then release the statement.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PaletteProcessedDeleteCall implements Callable<Object> {
    public final PaletteDaoHolder dao;
    public final String id;

    public PaletteProcessedDeleteCall(PaletteDaoHolder paletteDaoHolder, String str) {
        this.dao = paletteDaoHolder;
        this.id = str;
    }

    @Override
    public final Object call() throws Exception {
        // Trace the DAO call as a child of the active Sentry span, if any.
        ISpan parentSpan = Sentry.getSpan();
        ISpan iSpan;
        if (parentSpan != null) {
            iSpan = parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.palette.removeBackground.data.PaletteRemoveBackgroundDao");
        } else {
            iSpan = null;
        }
        PaletteDaoHolder paletteDaoHolder = this.dao;
        String str = this.id;
        RoomDatabase roomDatabase = paletteDaoHolder.roomDatabase;
        SupportSQLiteStatement acquire = paletteDaoHolder.processedDeleteStatement.acquire();
        // The id fills the statement's only placeholder. It is bound on every call because the
        // pooled statement object is reused between calls.
        acquire.bindString(1, str);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // If the delete throws, success is never marked, so endTransaction rolls back and
                // the span finishes without the OK status.
                roomDatabase.setTransactionSuccessful();
                Unit unit = Unit.INSTANCE;
                if (iSpan != null) {
                    iSpan.setStatus(SpanStatus.OK);
                }
                return unit;
            } finally {
                roomDatabase.endTransaction();
                if (iSpan != null) {
                    iSpan.finish();
                }
            }
        } finally {
            // Releasing the statement lets the next delete call reuse the same compiled statement.
            paletteDaoHolder.processedDeleteStatement.release(acquire);
        }
    }
}
