/*
 * Runs one of two Voice2Voice conversation writes, picked by kind. Kind 0 inserts a
 * Voice2VoiceConversationEntity through the owner's message insert adapter. Any other kind deletes
 * every Voice2Voice conversation whose parentId equals the given string, through the owner's
 * shared conversationRemoveAdapter. Each write has its own transaction and, when a Sentry span is
 * active, a child span. The result is Unit for the suspending caller.
 */
package app.meltevex.dao;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import app.voice.data.Voice2VoiceConversationEntity;

import java.util.concurrent.Callable;

public final class MessageWriteCallable implements Callable {
    public final int kind;
    public final MeltevexDaoImpl owner;
    public final Object value;

    /**
     * The DAO passes kind 0 with an entity and kind 1 with a parent id; a value of the wrong type
     * fails the cast in call.
     */
    public MessageWriteCallable(MeltevexDaoImpl owner, Object value, int kind) {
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
                owner.messageInsertAdapter.insert((Voice2VoiceConversationEntity) value);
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
            final var _removed = owner.conversationRemoveAdapter;
            final var __db = owner.database;
            final var _stmt = _removed.acquire();
            var _argIndex = 1;
            _stmt.bindString(_argIndex, (String) value);
            try {
                __db.beginTransaction();
                try {
                    // With no matching parentId, the delete changes zero rows and still commits.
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
                // Released outside the transaction block, so the statement returns to the shared
                // pool whether the delete commits or throws.
                _removed.release(_stmt);
            }
        }
    }
}
