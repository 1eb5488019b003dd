/*
 * Writes one tracking entity through the holder's tracking insertion adapter inside a Room
 * transaction and returns Unit. The adapter's insert handles its own statement, so none is
 * acquired here. The child span is set to OK only after the transaction has been marked
 * successful.
 */
package dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

import palette.PaletteTrackingEntity;

public final class PaletteTrackingInsertCall implements Callable<Object> {
    public final PaletteDaoHolder dao;
    public final PaletteTrackingEntity entity;

    public PaletteTrackingInsertCall(PaletteDaoHolder paletteDaoHolder, PaletteTrackingEntity paletteTrackingEntity) {
        this.dao = paletteDaoHolder;
        this.entity = paletteTrackingEntity;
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
        PaletteTrackingEntity paletteTrackingEntity = this.entity;
        RoomDatabase roomDatabase = paletteDaoHolder.roomDatabase;
        // Wrapping the insert in a transaction means it commits only if setTransactionSuccessful
        // is reached; an exception from insert rolls it back.
        roomDatabase.beginTransaction();
        try {
            paletteDaoHolder.trackingInsertionAdapter.insert(paletteTrackingEntity);
            roomDatabase.setTransactionSuccessful();
            if (iSpan != null) {
                iSpan.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs on every path, and the span finishes after it, so the traced
            // time covers the commit or rollback.
            roomDatabase.endTransaction();
            if (iSpan != null) {
                iSpan.finish();
            }
        }
    }
}
