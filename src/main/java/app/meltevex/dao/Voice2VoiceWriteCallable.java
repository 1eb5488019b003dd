/*
 * Runs one of two message writes, picked by kind. Kind 0 inserts a UserMessageEntity through the
 * owner's user message insert adapter. Any other kind deletes all Voice2Voice messages of the
 * conversation id given as a string, through the owner's shared conversationClearAdapter. Each
 * write runs in its own transaction, is traced by a child Sentry span when a parent span exists,
 * and returns Unit.
 */
package app.meltevex.dao;

import chat.model.UserMessageEntity;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class Voice2VoiceWriteCallable implements Callable {
    public final int kind;

    public final MeltevexDaoImpl owner;

    public final Object value;

    /**
     * saveMessage passes a UserMessageEntity with kind 0, and deleteVoiceMessages passes a
     * conversation id with kind 1; any value that does not fit its kind fails a cast in call.
     */
    public Voice2VoiceWriteCallable(MeltevexDaoImpl owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            io.sentry.ISpan _parentSpan3 = null;
            final var _parentSpan2 = Sentry.getSpan();
            if (_parentSpan2 != null) {
                _parentSpan3 = _parentSpan2.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan3;
            final var __db = owner.database;
            __db.beginTransaction();
            try {
                // If the insert throws, the transaction ends without being marked successful, so
                // nothing is kept.
                owner.userMessageInsertAdapter.insert((UserMessageEntity) value);
                __db.setTransactionSuccessful();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                if (_span != null) {
                    _span.finish();
                }
            }
        } else {
            io.sentry.ISpan _parentSpan1 = null;
            final var _parentSpan = Sentry.getSpan();
            if (_parentSpan != null) {
                _parentSpan1 = _parentSpan.startChild("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan1;
            final var _removed = owner.conversationClearAdapter;
            final var __db = owner.database;
            final var _stmt = _removed.acquire();
            var _argIndex = 1;
            _stmt.bindString(_argIndex, (String) value);
            try {
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of removed rows, which is dropped
                    // here.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.finish(SpanStatus.OK);
                    }
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            } finally {
                _removed.release(_stmt);
            }
        }
    }
}
