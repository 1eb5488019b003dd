/*
 * Runs the holder's processed-clear statement inside a Room transaction and returns Unit, marking
 * its child span OK only on success. The statement is acquired before the transaction and released
 * in the outer finally. That returns it to its pool even when beginTransaction or
 * executeUpdateDelete throws.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PaletteProcessedClearCall implements Callable<Object> {
    public final PaletteDaoHolder dao;

    public PaletteProcessedClearCall(PaletteDaoHolder paletteDaoHolder) {
        this.dao = paletteDaoHolder;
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
        RoomDatabase roomDatabase = paletteDaoHolder.roomDatabase;
        // acquire hands out a shared statement that has to be given back by release, which the
        // outer finally does.
        SupportSQLiteStatement acquire = paletteDaoHolder.processedClearStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Success is marked before endTransaction so the change commits; if
                // executeUpdateDelete throws, this line is skipped, endTransaction rolls back and
                // the span is finished without an OK status.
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
            paletteDaoHolder.processedClearStatement.release(acquire);
        }
    }
}
