package app.meltevex.dao;

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient;
import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.database.Cursor;
import android.os.CancellationSignal;

import cleanup.ClearAllContinuation;
import chat.model.BotMessageEntity;
import chat.model.BotType;
import chat.model.ConversationEntity;
import chat.model.UserMessageEntity;
import repository.EnsureConversationAddedContinuation;
import app.meltevex.messages.ProcessLoadingMessageContinuation;
import repository.SaveMessageContinuation;
import repository.SyncEntityContinuation;
import app.meltevex.messages.UpdateBotMessageContinuation;
import app.voice.data.Voice2VoiceConversationEntity;
import app.voice.data.Voice2VoiceMessageEntity;

import java.util.ArrayList;

/**
 * Data access for the Meltevex chat tables and the Voice2Voice tables. Every write method wraps one
 * statement in a callable that the database helper runs, and every read builds a bound query.
 */
public final class MeltevexDaoImpl implements MeltevexDao {
    public final ViraDb_Impl database;

    public final ConversationUpsertAdapter conversationUpsertAdapter;

    public final BotMessageInsertAdapter botMessageInsertAdapter;

    public final U1.q_2 voiceMessageInsertAdapter;

    public final Q1.p_2 messageInsertAdapter;

    public final Voice2VoiceMessageInsertionAdapter voiceConversationInsertAdapter;

    public final Voice2VoiceInsertionAdapter userMessageInsertAdapter;

    public final G1.x_2 conversationDeleteAdapter;

    public final G1.b_2 preferenceInsertAdapter;

    public final U1.s_2 voiceDeleteAdapter;

    public final Q0.w messageDeleteAdapter;

    public final Q0.x_2 botMessageDeleteAdapter;

    public final Q0.y_2 userMessageDeleteAdapter;

    public final P.b_2 conversationUpdateAdapter;

    public final P.c_2 titleUpdateAdapter;

    public final P.d_2 statusUpdateAdapter;

    public final P.A_2 ratingUpdateAdapter;

    public final G1.s_2 syncUpdateAdapter;

    public final G1.t_2 syncDeleteAdapter;

    public final G1.u_2 voiceUpdateAdapter;

    public final G1.w voiceTitleUpdateAdapter;

    public final G1.x_2 voiceStatusUpdateAdapter;

    public final G1.b_2 voiceRealIdUpdateAdapter;

    public final U1.s_2 messageRealIdUpdateAdapter;

    public final U1.t_2 conversationClearAdapter;

    public final U1.u_2 conversationRemoveAdapter;

    public final U1.b_2 voiceRemoveAdapter;

    public final a2.b_2 messageRemoveAdapter;

    /**
     * All adapters share the one database handle. The trailing int selects which statement a
     * shared adapter class serves, so the same class with a different number is a different
     * statement.
     */
    public MeltevexDaoImpl(final ViraDb_Impl __db) {
        this.database = __db;
        this.conversationUpsertAdapter = new ConversationUpsertAdapter(__db, 0);
        this.botMessageInsertAdapter = new BotMessageInsertAdapter(this, __db);
        this.voiceMessageInsertAdapter = new U1.q_2(__db, 1);
        this.messageInsertAdapter = new Q1.p_2(__db, 1);
        this.voiceConversationInsertAdapter = new Voice2VoiceMessageInsertionAdapter(__db, 0);
        this.userMessageInsertAdapter = new Voice2VoiceInsertionAdapter(this, __db);
        this.conversationDeleteAdapter = new G1.x_2(__db, 3);
        this.preferenceInsertAdapter = new G1.b_2(__db, 4);
        this.voiceDeleteAdapter = new U1.s_2(__db, 3);
        this.messageDeleteAdapter = new Q0.w(__db, 2);
        this.botMessageDeleteAdapter = new Q0.x_2(__db, 2);
        this.userMessageDeleteAdapter = new Q0.y_2(__db, 2);
        this.conversationUpdateAdapter = new P.b_2(__db, 2);
        this.titleUpdateAdapter = new P.c_2(__db, 1);
        this.statusUpdateAdapter = new P.d_2(__db, 3);
        this.ratingUpdateAdapter = new P.A_2(__db, 2);
        this.syncUpdateAdapter = new G1.s_2(__db, 3);
        this.syncDeleteAdapter = new G1.t_2(__db, 3);
        this.voiceUpdateAdapter = new G1.u_2(__db, 3);
        this.voiceTitleUpdateAdapter = new G1.w(__db, 3);
        this.voiceStatusUpdateAdapter = new G1.x_2(__db, 2);
        this.voiceRealIdUpdateAdapter = new G1.b_2(__db, 3);
        this.messageRealIdUpdateAdapter = new U1.s_2(__db, 2);
        this.conversationClearAdapter = new U1.t_2(__db, 2);
        this.conversationRemoveAdapter = new U1.u_2(__db, 2);
        this.voiceRemoveAdapter = new U1.b_2(__db, 3);
        this.messageRemoveAdapter = new a2.b_2(__db, 2);
    }

    @Override
    public final Object getConversation(final String id, final fb.c_2 $completion) {
        // The id is passed as a bound argument, not pasted into the SQL, so quotes in it cannot
        // change the query.
        final String _sql = "SELECT * from MeltevexConversationEntity WHERE id = ?";
        final I5.s_2 _statement = I5.s_2.f(1, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, id);
        // A fresh cancellation signal per call lets an abandoned read stop without affecting other
        // reads.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return A7.C_2.k(database, _cancellationSignal, new ConversationQuery(this, _statement), $completion);
    }

    @Override
    public final Object insertConversation(final ConversationEntity convo,
            final InsertConversationContinuation $completion) {
        return A7.C_2.l(database, new ConversationWriteCallable(this, convo, 0), $completion);
    }

    @Override
    public final Object deleteConversationEntity(final String id,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new ConversationMessagesCallable(this, id, 0), $completion);
    }

    @Override
    public final Object insertVoice2VoiceConversation(final Voice2VoiceConversationEntity conversation,
            final Voice2VoiceInsertContinuation $completion) {
        return A7.C_2.l(database, new MessageWriteCallable(this, conversation, 0), $completion);
    }

    @Override
    public final Object deleteUserMessages(final String conversationId,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new UserMessagesDeleteTask(this, conversationId), $completion);
    }

    @Override
    public final Object fetchBotMessage(final String conversationId,
            final BotMessageContinuation $completion) {
        return A7.C_2.l(database, new Voice2VoiceConversationCallable(this, conversationId, 0), $completion);
    }

    @Override
    public final Object updateUserMessageRealId(final String id, final String realId,
            final EnsureUserMessageRealIdAddedContinuation $completion) {
        return A7.C_2.l(database, new UserMessageRealIdTask(this, realId, id), $completion);
    }

    @Override
    public final Object deleteBotMessages(final String conversationId,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new BotMessagesDeleteTask(this, conversationId), $completion);
    }

    @Override
    public final Object updateBotMessageRealId(final String id, final String realId,
            final EnsureUserMessageRealIdAddedContinuation $completion) {
        return A7.C_2.l(database, new BotMessageRealIdTask(this, realId, id), $completion);
    }

    @Override
    public final Object deleteSyncEntity(final String id,
            final MeltevexClient.SyncContinuation $completion) {
        return A7.C_2.l(database, new SyncEntityDeleteTask(this, id), $completion);
    }

    @Override
    public final Object deleteSync(final String id, final CacheCleanupContinuation $completion) {
        return A7.C_2.l(database, new SyncDeleteTask(this, id), $completion);
    }

    @Override
    public final Object clearConversation(final String id,
            final ConversationCleanupContinuation $completion) {
        // Kind 1 routes to the clear branch of Voice2VoiceWriteCallable. Kind 0 of the same class
        // inserts a user message instead.
        return A7.C_2.l(database, new Voice2VoiceWriteCallable(this, id, 1), $completion);
    }

    @Override
    public final Object fetchMessages(final String conversationId, final int status,
            final FetchMessagesContinuation $completion) {
        return A7.C_2.l(database, new UpdateTextByIdTask(this, status, conversationId), $completion);
    }

    @Override
    public final Object updateConversationTitle(final String id, final String title,
            final EnsureConversationAddedContinuation $completion) {
        return A7.C_2.l(database, new ConversationTitleTask(this, title, id), $completion);
    }

    @Override
    public final Object saveResult(final BotMessageEntity result,
            final ProcessLoadingMessageContinuation $completion) {
        return A7.C_2.l(database, new BotMessageInsertCallable(this, result), $completion);
    }

    @Override
    public final Object rateMessage(final String realId, final String id,
            final BotMessageContinuation $completion) {
        return A7.C_2.l(database, new RateMessageTask(this, id, realId), $completion);
    }

    @Override
    public final Object updateMessage(final String id, final MessageUpdateContinuation $completion) {
        return A7.C_2.l(database, new MessageUpdateTask(this, id), $completion);
    }

    @Override
    public final Object updateBotMessage(final BotMessageEntity message,
            final UpdateBotMessageContinuation $completion) {
        return A7.C_2.l(database, new BotMessageUpdateTask(this, message), $completion);
    }

    @Override
    public final Object deleteSyncEntities(final String conversationId,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new SyncEntitiesDeleteTask(this, conversationId), $completion);
    }

    @Override
    public final Object removeConversation(final String id,
            final ConversationCleanupContinuation $completion) {
        // Kind 1 runs the remove branch of MessageWriteCallable. It does not insert, even though
        // the class is also used by insertVoice2VoiceConversation.
        return A7.C_2.l(database, new MessageWriteCallable(this, id, 1), $completion);
    }

    @Override
    public final Object clearCache(final String id, final CacheCleanupContinuation $completion) {
        // Kind 1 of ConversationWriteCallable runs a single-argument statement bound to the id.
        // Kind 0 is the conversation upsert.
        return A7.C_2.l(database, new ConversationWriteCallable(this, id, 1), $completion);
    }

    @Override
    public final Object deleteVoice2VoiceConversations(final String parentId,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new Voice2VoiceConversationsDeleteTask(this, parentId), $completion);
    }

    @Override
    public final Object cancelMessage(final String id, final String status,
            final CancelMessageContinuation $completion) {
        return A7.C_2.l(database, new CancelMessageTask(this, status, id), $completion);
    }

    @Override
    public final Object deleteVoiceMessages(final String conversationId,
            final DeleteConversationContinuation $completion) {
        return A7.C_2.l(database, new VoiceMessagesDeleteTask(this, conversationId), $completion);
    }

    @Override
    public final Object getSyncEntity(final String conversationId,
            final SyncEntityContinuation $completion) {
        // The join requires the sync row's realId to match the conversation's current realId. A
        // sync row left over from an older realId is therefore not returned. LIMIT 1 keeps the
        // result to one row even if several match.
        final String _sql = "\n"
                + "        SELECT MeltevexSyncEntity.* \n"
                + "        FROM MeltevexSyncEntity \n"
                + "        INNER JOIN MeltevexConversationEntity ON MeltevexConversationEntity.id = MeltevexSyncEntity.id\n"
                + "        WHERE MeltevexSyncEntity.realId = MeltevexConversationEntity.realId AND\n"
                + "            MeltevexConversationEntity.id = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        final I5.s_2 _statement = I5.s_2.f(1, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, conversationId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return A7.C_2.k(database, _cancellationSignal, new SyncEntityQuery(this, _statement), $completion);
    }

    @Override
    public final Object getVoice2VoiceConversation(final String id,
            final Voice2VoiceLoadContinuation $completion) {
        final String _sql = "SELECT * FROM Voice2VoiceConversationEntity WHERE id=?";
        final I5.s_2 _statement = I5.s_2.f(1, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return A7.C_2.k(database, _cancellationSignal, new Voice2VoiceConversationQuery(this, _statement), $completion);
    }

    @Override
    public final Object saveMessage(final UserMessageEntity message,
            final SaveMessageContinuation $completion) {
        return A7.C_2.l(database, new Voice2VoiceWriteCallable(this, message, 0), $completion);
    }

    @Override
    public final Object insertVoiceMessage(final Voice2VoiceMessageEntity message,
            final Voice2VoiceInsertContinuation $completion) {
        return A7.C_2.l(database, new InsertEntityTask(this, message), $completion);
    }

    @Override
    public final Object clearAll(final ClearAllContinuation $completion) {
        return A7.C_2.l(database, new ClearAllTask(this), $completion);
    }

    @Override
    public final Object fetchMessageAfter(final String id, final long timestamp,
            final Voice2VoiceLoadContinuation $completion) {
        return A7.C_2.l(database, new FetchMessageAfterTask(this, timestamp, id), $completion);
    }

    @Override
    public final Ib.V_2 observeAll() {
        // Each conversation row carries two derived columns. The count of its voice chats, and the
        // newest non-empty text across user and bot messages. Empty texts are skipped so a blank
        // latest reply does not hide the last real message.
        final String _sql = "\n"
                + "        SELECT id, title, createdAt, realId, isReadOnly, (\n"
                + "                SELECT count(*) FROM Voice2VoiceConversationEntity\n"
                + "                WHERE parentId = MeltevexConversationEntity.id\n"
                + "        ) as voiceChatCounts, (\n"
                + "            SELECT text FROM (\n"
                + "                SELECT text, createdAt FROM (\n"
                + "                    SELECT text, createdAt \n"
                + "                    FROM MeltevexUserMessageEntity \n"
                + "                    WHERE MeltevexConversationEntity.id = conversationId AND \n"
                + "                        LENGTH(text) > 0\n"
                + "                    ORDER BY createdAt DESC \n"
                + "                    LIMIT 1\n"
                + "                )\n"
                + "                UNION ALL\n"
                + "                SELECT text, createdAt FROM (\n"
                + "                    SELECT text, createdAt \n"
                + "                    FROM MeltevexBotMessageEntity    \n"
                + "                    WHERE MeltevexConversationEntity.id = conversationId AND \n"
                + "                        LENGTH(text) > 0\n"
                + "                    ORDER BY createdAt DESC \n"
                + "                    LIMIT 1\n"
                + "                )\n"
                + "            ) \n"
                + "            ORDER BY createdAt DESC\n"
                + "            LIMIT 1\n"
                + "        ) as lastMessage\n"
                + "        FROM MeltevexConversationEntity\n"
                + "        ORDER BY createdAt DESC\n"
                + "    ";
        final I5.s_2 _statement = I5.s_2.f(0, _sql);
        // The query is re-run whenever any of these four tables changes. The list is every table
        // read by the SQL above. A table added to the SQL but not to this list would leave the
        // results stale.
        return A7.C_2.j(database, false, new String[] {"Voice2VoiceConversationEntity",
            "MeltevexUserMessageEntity",
            "MeltevexBotMessageEntity",
            "MeltevexConversationEntity"}, new ConversationListQuery(this, _statement));
    }

    @Override
    public final Ib.V_2 observeVoice2VoiceConversations(final String parentId) {
        final String _sql = "SELECT * FROM Voice2VoiceConversationEntity WHERE parentId=? ORDER BY createdAt DESC";
        final I5.s_2 _statement = I5.s_2.f(1, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, parentId);
        return A7.C_2.j(database, false, new String[] {"Voice2VoiceConversationEntity"}, new Voice2VoiceConversationCallable(this, _statement, 1));
    }

    @Override
    public final Ib.V_2 observeConversation(final String id) {
        final String _sql = "SELECT * from MeltevexConversationEntity WHERE id = ?";
        final I5.s_2 _statement = I5.s_2.f(1, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, id);
        return A7.C_2.j(database, false, new String[] {"MeltevexConversationEntity"}, new ConversationFlowQuery(this, _statement));
    }

    @Override
    public final Ib.V_2 observeMessages(final String conversationId) {
        // User and bot messages are merged into one stream sorted oldest first. User rows get
        // fixed values, an empty status and isRated 0, so both halves have the same columns for
        // UNION ALL.
        final String _sql = "\n"
                + "            SELECT * \n"
                + "            FROM (\n"
                + "                    SELECT * \n"
                + "                    FROM (\n"
                + "                        SELECT id, createdAt, text, realId, 'user' AS messageType, '' AS status, 0 AS isRated\n"
                + "                        FROM MeltevexUserMessageEntity\n"
                + "                        WHERE conversationId = ?\n"
                + "                    )\n"
                + "                    UNION ALL\n"
                + "                    SELECT * \n"
                + "                    FROM (\n"
                + "                        SELECT id, createdAt, text, realId, 'bot' AS messageType, status, isRated\n"
                + "                        FROM MeltevexBotMessageEntity\n"
                + "                        WHERE conversationId = ?\n"
                + "                    )\n"
                + "            )\n"
                + "            ORDER BY createdAt ASC\n"
                + "        ";
        // Two placeholders, one per half of the union. Both are bound to the same conversation id.
        final I5.s_2 _statement = I5.s_2.f(2, _sql);
        int _argIndex = 1;
        _statement.F(_argIndex, conversationId);
        _argIndex = 2;
        _statement.F(_argIndex, conversationId);
        return A7.C_2.j(database, false, new String[] {"MeltevexUserMessageEntity",
            "MeltevexBotMessageEntity"}, new ConversationMessagesCallable(this, _statement, 1));
    }

    /**
     * Fills each list in the map with the voice messages whose conversationId is the key. Keys
     * that have no rows keep an empty list.
     */
    public final void loadVoiceMessagesByConversationIds(
            final Z2.a_2<String, ArrayList<Voice2VoiceMessageEntity>> map) {
        final Z2.a_2<String, ArrayList<Voice2VoiceMessageEntity>> _map = map;
        // With no keys, returning early avoids building an "IN ()" clause, which is invalid SQL.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.c > 999) {
            // Load in chunks of at most 999 keys to stay under SQLite's bind argument limit
            final Z2.a_2<String, ArrayList<Voice2VoiceMessageEntity>> _tmpInnerMap = new Z2.a_2<>(999);
            final int _mapSize = _map.c;
            int _tmpIndex = 0;
            int _tmpCount = 0;
            // For example, 2500 keys run as batches of 999, 999 and 502. Each batch recurses, and
            // that call goes straight to the query branch.
            while (_tmpIndex < _mapSize) {
                _tmpInnerMap.put(_map.e(_tmpIndex), _map.i(_tmpIndex));
                _tmpIndex++;
                if (++_tmpCount == 999) {
                    loadVoiceMessagesByConversationIds(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpCount = 0;
                }
            }
            // This flushes the last partial batch. It is skipped when the key count is an exact
            // multiple of 999, because the final full batch was already sent.
            if (_tmpCount > 0) {
                loadVoiceMessagesByConversationIds(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = F.g.i("SELECT `id`,`conversationId`,`userText`,`aiText`,`talravioId`,`createdAt` FROM `Voice2VoiceMessageEntity` WHERE `conversationId` IN (");
        final int _inputSize = _map.c;
        Fb.K_2.b(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key, matching the placeholders added to the IN list.
        final int _argCount = 0 + _inputSize;
        final I5.s_2 _stmt = I5.s_2.f(_argCount, _sql);
        int _argIndex = 1;
        for (String _item : _map.keySet()) {
            _stmt.F(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = K5.a_2.a(_cursor, "conversationId");
            // If the key column is missing from the result, nothing can be matched, so the map is
            // left as it is.
            if(_itemKeyIndex == -1) {
                return;
            }
            // The fixed indexes follow the column order of the SELECT above. They must change
            // together.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConversationId = 1;
            final int _cursorIndexOfUserText = 2;
            final int _cursorIndexOfAiText = 3;
            final int _cursorIndexOfTalravioId = 4;
            final int _cursorIndexOfCreatedAt = 5;
            while (_cursor.moveToNext()) {
                final ArrayList<Voice2VoiceMessageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                // Rows whose conversationId is not a key are ignored.
                if (_tmpRelation != null) {
                    final Voice2VoiceMessageEntity _item_1;
                    final String _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                    final String _tmpUserText = _cursor.getString(_cursorIndexOfUserText);
                    final String _tmpAiText = _cursor.getString(_cursorIndexOfAiText);
                    final String _tmpTalravioId = _cursor.getString(_cursorIndexOfTalravioId);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    _item_1 = new Voice2VoiceMessageEntity(_tmpCreatedAt,_tmpId,_tmpConversationId,_tmpUserText,_tmpAiText,_tmpTalravioId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Maps the status by declaration order: Complete, Error, Canceled, Loading
    public static String botTypeToString(final MeltevexDaoImpl dao, final BotType _value) {
        final String _result;
        // The mapping relies on the BotType declaration order. Reordering or inserting constants
        // changes the text that gets stored.
        switch (_value.ordinal()) {
            case 0: {
                _result = "Complete";
            } break;
            case 1: {
                _result = "Error";
            } break;
            case 2: {
                _result = "Canceled";
            } break;
            case 3: {
                _result = "Loading";
            } break;
            // A constant added beyond the four known ones is rejected rather than stored as an
            // unknown string.
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
            }
        }
        return _result;
    }
}
