package app.meltevex.dao;

import io.sentry.K1_2;
import io.sentry.O0_2;

import app.voice.data.Voice2VoiceConversationEntity;

import java.util.concurrent.Callable;

/**
 * Kind 0 inserts a Voice2VoiceConversationEntity. Any other kind runs the
 * conversationRemoveAdapter statement with a String id.
 */
public final class MessageWriteCallable implements Callable {
    public final int kind;
    public final MeltevexDaoImpl owner;
    public final Object value;

    public MessageWriteCallable(MeltevexDaoImpl owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            io.sentry.ISpan _parentSpan3 = null;
            final var _parentSpan2 = O0_2.d();
            if (_parentSpan2 != null) {
                _parentSpan3 = _parentSpan2.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan3;
            final var __db = owner.database;
            __db.c();
            try {
                // The value must be a Voice2VoiceConversationEntity when kind is 0. Any other type
                // makes the cast fail, and the transaction rolls back.
                owner.messageInsertAdapter.g((Voice2VoiceConversationEntity) value);
                __db.n();
                if (_span != null) {
                    _span.c(K1_2.OK);
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                __db.j();
                if (_span != null) {
                    _span.p();
                }
            }
        } else {
            io.sentry.ISpan _parentSpan1 = null;
            final var _parentSpan = O0_2.d();
            if (_parentSpan != null) {
                _parentSpan1 = _parentSpan.B("db.sql.room", "ai.ralrevia.app.features.meltevex.data.MeltevexDao");
            }
            final var _span = _parentSpan1;
            final var _removed = owner.conversationRemoveAdapter;
            final var __db = owner.database;
            // The statement is acquired outside the transaction and released in the outer finally,
            // so a failure never leaves it held.
            final var _stmt = _removed.a();
            var _argIndex = 1;
            _stmt.F(_argIndex, (String) value);
            try {
                __db.c();
                try {
                    // This branch executes with N rather than h1 as the other remove paths do. It
                    // is kept as shown.
                    _stmt.N();
                    __db.n();
                    if (_span != null) {
                        _span.c(K1_2.OK);
                    }
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.j();
                    if (_span != null) {
                        _span.p();
                    }
                }
            } finally {
                _removed.c(_stmt);
            }
        }
    }
}
