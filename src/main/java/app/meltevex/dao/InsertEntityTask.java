/*
 * Inserts one Voice2VoiceMessageEntity through the DAO's insert adapter inside a transaction and
 * returns Unit. The work is traced as a Sentry child span when a parent span is present. No pooled
 * statement is acquired here, because the adapter binds the entity's fields itself.
 */
package app.meltevex.dao;

import app.voice.data.Voice2VoiceMessageEntity;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

final class InsertEntityTask implements Callable<Unit> {
    private final MeltevexDaoImpl database;

    private final Voice2VoiceMessageEntity entity;

    InsertEntityTask(MeltevexDaoImpl database, Voice2VoiceMessageEntity entity) {
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
            _span = _parent.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
        } else {
            _span = null;
        }
        database.__db.beginTransaction();
        try {
            // If the insert throws, the commit flag is skipped and endTransaction rolls the insert
            // back.
            database.__insertAdapterOfVoice2VoiceMessageEntity.insert(entity);
            database.__db.setTransactionSuccessful();
            if (_span != null) {
                _span.finish(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            database.__db.endTransaction();
            if (_span != null) {
                _span.finish();
            }
        }
    }
}
