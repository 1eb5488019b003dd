/*
 * Writes one uploading entity through the holder's uploading insertion adapter inside a Room
 * transaction and returns Unit. The adapter's insert handles its own statement, so nothing is
 * acquired here. The child span is marked OK only after the transaction has been marked
 * successful.
 */
package dao;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

import palette.PaletteUploadingEntity;

public final class PaletteUploadingInsertCall implements Callable<Object> {
    public final PaletteDaoHolder dao;
    public final PaletteUploadingEntity entity;

    public PaletteUploadingInsertCall(PaletteDaoHolder paletteDaoHolder, PaletteUploadingEntity paletteUploadingEntity) {
        this.dao = paletteDaoHolder;
        this.entity = paletteUploadingEntity;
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
        PaletteUploadingEntity paletteUploadingEntity = this.entity;
        RoomDatabase roomDatabase = paletteDaoHolder.roomDatabase;
        // Wrapping the insert in a transaction makes it commit only when setTransactionSuccessful
        // is reached; an exception from insert rolls it back.
        roomDatabase.beginTransaction();
        try {
            paletteDaoHolder.uploadingInsertionAdapter.insert(paletteUploadingEntity);
            roomDatabase.setTransactionSuccessful();
            if (iSpan != null) {
                iSpan.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs on every path, and the span finishes after it, so the traced
            // time includes the commit or rollback.
            roomDatabase.endTransaction();
            if (iSpan != null) {
                iSpan.finish();
            }
        }
    }
}
