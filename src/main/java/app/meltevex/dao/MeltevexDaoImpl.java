/*
 * Implements the chat and Voice2Voice data access on Room. Writes go as Callable tasks to
 * CoroutinesRoom.execute on its transaction executor, where each callable opens its own
 * transaction. One-shot reads bind a RoomSQLiteQuery and pass a CancellationSignal, and observe
 * methods wrap a query in a Flow that re-runs when a listed table changes. The constructor builds
 * every adapter and shared statement once, and the callables read them through the public fields.
 * Bot status is stored as the text from botTypeToString, and loadVoiceMessagesByConversationIds
 * fills caller-supplied lists in batches.
 */
package app.meltevex.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import chat.model.BotMessageEntity;
import chat.model.BotType;
import chat.model.ConversationEntity;
import chat.model.UserMessageEntity;
import app.voice.data.Voice2VoiceConversationEntity;
import app.voice.data.Voice2VoiceMessageEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the Meltevex chat tables and the Voice2Voice tables. Every write method wraps one
 * statement in a callable that the database helper runs, and every read builds a bound query.
 */
public final class MeltevexDaoImpl implements MeltevexDao {
    /**
     * This handle is used by every execute, createFlow and query call here, and by the write
     * callables through their owner reference.
     */
    public final RoomDatabase database;

    /** The same database; the statement tasks of this package read it under this name. */
    public final RoomDatabase __db;

    /**
     * Built with mode 0, so it writes MeltevexConversationEntity rows; the kind 0 branch of
     * ConversationWriteCallable uses it.
     */
    public final ConversationUpsertAdapter conversationUpsertAdapter;

    /**
     * Takes this DAO as owner so that bind can call botTypeToString; BotMessageInsertCallable
     * inserts through it.
     */
    public final BotMessageInsertAdapter botMessageInsertAdapter;

    public final BotMessageUpdateAdapter __updateAdapterOfBotMessageEntity;

    public final UserMessageInsertAdapter userMessageInsertAdapter;

    /**
     * The kind 0 branch of MessageWriteCallable inserts Voice2VoiceConversationEntity rows through
     * it.
     */
    public final Voice2VoiceInsertionAdapter messageInsertAdapter;

    public final InsertAdapter __insertAdapterOfVoice2VoiceMessageEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

    public final SharedSQLiteStatement __preparedStmtOfDeleteUserMessages;

    public final SharedSQLiteStatement __preparedStmtOfDeleteBotMessages;

    public final SharedSQLiteStatement __preparedStmtOfFailLoadingBotMessages;

    public final SharedSQLiteStatement __preparedStmtOfMarkConversationDeleted;

    public final SharedSQLiteStatement __preparedStmtOfMarkConversationModified;

    public final SharedSQLiteStatement __preparedStmtOfUpdateUserMessageRealId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateBotMessageRealId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateConversationRealId;

    public final SharedSQLiteStatement __preparedStmtOfUpdateConversationTitle;

    public final SharedSQLiteStatement __preparedStmtOfDeleteSyncEntities;

    public final SharedSQLiteStatement __preparedStmtOfRateMessage;

    public final SharedSQLiteStatement __preparedStmtOfUpdateVoiceChatTitleCounter;

    public final SharedSQLiteStatement __preparedStmtOfSetConversationReadOnly;

    public final SharedSQLiteStatement __preparedStmtOfCancelLoadingBotMessages;

    /**
     * Six DELETE statements that clearAll hands as one group to its task.
     */
    public final SharedSQLiteStatement[] __preparedStmtsOfClearAll;

    public final SharedSQLiteStatement syncDeleteAdapter;

    public final SharedSQLiteStatement syncUpdateAdapter;

    public final SharedSQLiteStatement sharedStatement;

    /**
     * Despite its name, this holds a DELETE of one Voice2Voice conversation by id, which the
     * non-zero kind of ConversationWriteCallable runs.
     */
    public final SharedSQLiteStatement voiceRealIdUpdateAdapter;

    /**
     * Deletes Voice2Voice conversations by parentId; the non-zero kind of MessageWriteCallable
     * runs it.
     */
    public final SharedSQLiteStatement conversationRemoveAdapter;

    /**
     * Deletes Voice2Voice messages by conversationId; the non-zero kind of
     * Voice2VoiceWriteCallable runs it.
     */
    public final SharedSQLiteStatement conversationClearAdapter;

    /**
     * All adapters and statements share the one database handle. Each statement holds the SQL of
     * the one method that runs it.
     */
    public MeltevexDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.__db = __db;
        this.conversationUpsertAdapter = new ConversationUpsertAdapter(__db, 0);
        this.botMessageInsertAdapter = new BotMessageInsertAdapter(this, __db);
        this.__updateAdapterOfBotMessageEntity = new BotMessageUpdateAdapter(this, __db);
        this.userMessageInsertAdapter = new UserMessageInsertAdapter(__db);
        this.messageInsertAdapter = new Voice2VoiceInsertionAdapter(__db);
        this.__insertAdapterOfVoice2VoiceMessageEntity = new InsertAdapter(__db, 0);
        this.__preparedStmtOfDeleteConversation = new MeltevexStatement(__db, "DELETE FROM MeltevexConversationEntity WHERE id = ?");
        this.__preparedStmtOfDeleteUserMessages = new MeltevexStatement(__db, "DELETE FROM MeltevexUserMessageEntity WHERE conversationId = ?");
        this.__preparedStmtOfDeleteBotMessages = new MeltevexStatement(__db, "DELETE FROM MeltevexBotMessageEntity WHERE conversationId = ?");
        // Only rows of that conversation that are still 'Loading' become 'Error'; 'Complete' and
        // 'Canceled' rows are left as they are.
        this.__preparedStmtOfFailLoadingBotMessages = new MeltevexStatement(__db, "UPDATE MeltevexBotMessageEntity SET status = 'Error' WHERE conversationId = ? AND status = 'Loading'");
        // Copies id and realId from the conversation into a sync row typed 'Deleted'. If no
        // conversation has that id, the SELECT yields nothing and no sync row is written. A row
        // that conflicts on a unique key is replaced.
        this.__preparedStmtOfMarkConversationDeleted = new MeltevexStatement(__db, "INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type) SELECT id, realId, 'Deleted' FROM MeltevexConversationEntity WHERE id = ?");
        this.__preparedStmtOfMarkConversationModified = new MeltevexStatement(__db, "INSERT OR REPLACE INTO MeltevexSyncEntity (id, realId, type) SELECT id, realId, 'Modified' FROM MeltevexConversationEntity WHERE id = ?");
        this.__preparedStmtOfUpdateUserMessageRealId = new MeltevexStatement(__db, "UPDATE MeltevexUserMessageEntity SET realId = ? WHERE id = ?");
        this.__preparedStmtOfUpdateBotMessageRealId = new MeltevexStatement(__db, "UPDATE MeltevexBotMessageEntity SET realId = ? WHERE id = ?");
        // Changing realId also affects getSyncEntity, which returns only sync rows whose realId
        // equals the conversation's.
        this.__preparedStmtOfUpdateConversationRealId = new MeltevexStatement(__db, "UPDATE MeltevexConversationEntity SET realId = ? WHERE id = ?");
        this.__preparedStmtOfUpdateConversationTitle = new MeltevexStatement(__db, "UPDATE MeltevexConversationEntity SET title = ? WHERE id = ?");
        // Removes every sync row with this id, whatever its realId; syncDeleteAdapter below also
        // requires the realId to match.
        this.__preparedStmtOfDeleteSyncEntities = new MeltevexStatement(__db, "DELETE FROM MeltevexSyncEntity WHERE id = ?");
        this.__preparedStmtOfRateMessage = new MeltevexStatement(__db, "UPDATE MeltevexBotMessageEntity SET isRated = ? WHERE id = ?");
        this.__preparedStmtOfUpdateVoiceChatTitleCounter = new MeltevexStatement(__db, "UPDATE MeltevexConversationEntity SET voiceChatTitleCounter = ? WHERE id = ?");
        // The flag is set to the constant 1, so this statement can only turn read-only on.
        this.__preparedStmtOfSetConversationReadOnly = new MeltevexStatement(__db, "UPDATE MeltevexConversationEntity SET isReadOnly = 1 WHERE id = ?");
        // Has no conversation filter: every 'Loading' bot message in the database becomes
        // 'Canceled'. prepare runs it.
        this.__preparedStmtOfCancelLoadingBotMessages = new MeltevexStatement(__db, "UPDATE MeltevexBotMessageEntity SET status = 'Canceled' WHERE status = 'Loading'");
        // The order is user messages, bot messages, sync rows, conversations, then Voice2Voice
        // messages and conversations, so each group of messages goes before the conversations it
        // belongs to.
        this.__preparedStmtsOfClearAll = new SharedSQLiteStatement[] {
            new MeltevexStatement(__db, "DELETE FROM MeltevexUserMessageEntity"),
            new MeltevexStatement(__db, "DELETE FROM MeltevexBotMessageEntity"),
            new MeltevexStatement(__db, "DELETE FROM MeltevexSyncEntity"),
            new MeltevexStatement(__db, "DELETE FROM MeltevexConversationEntity"),
            new MeltevexStatement(__db, "DELETE FROM Voice2VoiceMessageEntity"),
            new MeltevexStatement(__db, "DELETE FROM Voice2VoiceConversationEntity")};
        this.syncDeleteAdapter = new MeltevexStatement(__db, "DELETE FROM MeltevexSyncEntity WHERE id = ? AND realId = ?");
        // Adds the bound amount to the stored duration rather than setting it: 60000 stored plus
        // 1500 bound gives 61500.
        this.syncUpdateAdapter = new MeltevexStatement(__db, "UPDATE Voice2VoiceConversationEntity SET durationMs = durationMs + ? WHERE id = ?");
        // Cancels one message only while it is still 'Loading'; a message that has already
        // finished keeps its status, and the update changes zero rows.
        this.sharedStatement = new MeltevexStatement(__db, "UPDATE MeltevexBotMessageEntity SET status = 'Canceled' WHERE id = ? AND status = 'Loading'");
        this.voiceRealIdUpdateAdapter = new MeltevexStatement(__db, "DELETE FROM Voice2VoiceConversationEntity WHERE id = ?");
        this.conversationRemoveAdapter = new MeltevexStatement(__db, "DELETE FROM Voice2VoiceConversationEntity WHERE parentId = ?");
        this.conversationClearAdapter = new MeltevexStatement(__db, "DELETE FROM Voice2VoiceMessageEntity WHERE conversationId = ?");
    }

    @Override
    public final Object getConversation(final String id, final Continuation<? super ConversationEntity> $completion) {
        final String _sql = "SELECT * from MeltevexConversationEntity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false picks the query executor, not the transaction one. Room cancels the
        // CancellationSignal when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new ConversationQueryRelease(this, _statement), $completion);
    }

    @Override
    public final Object insertConversation(final ConversationEntity convo,
            final Continuation<? super Unit> $completion) {
        // true makes Room run the callable on its transaction executor; kind 0 of
        // ConversationWriteCallable then upserts convo in its own transaction.
        return CoroutinesRoom.execute(database, true, new ConversationWriteCallable(this, convo, 0), $completion);
    }

    @Override
    public final Object deleteConversationEntity(final String id,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteByKeyTask(this, id), $completion);
    }

    @Override
    public final Object insertVoice2VoiceConversation(final Voice2VoiceConversationEntity conversation,
            final Continuation<? super Unit> $completion) {
        // kind 0 selects the insert branch of MessageWriteCallable; deleteVoice2VoiceConversations
        // uses kind 1 of the same class.
        return CoroutinesRoom.execute(database, true, new MessageWriteCallable(this, conversation, 0), $completion);
    }

    @Override
    public final Object deleteUserMessages(final String conversationId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteForKeyTask(this, conversationId), $completion);
    }

    @Override
    public final Object failLoadingBotMessages(final String conversationId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateOneKeyTask(this, conversationId), $completion);
    }

    @Override
    public final Object updateUserMessageRealId(final String id, final String realId,
            final Continuation<? super Unit> $completion) {
        // realId is handed over before id, the reverse of this method's parameter order.
        return CoroutinesRoom.execute(database, true, new UpdateTwoKeysTask(this, realId, id), $completion);
    }

    @Override
    public final Object deleteBotMessages(final String conversationId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new RemoveByKeyTask(this, conversationId), $completion);
    }

    @Override
    public final Object updateBotMessageRealId(final String id, final String realId,
            final Continuation<? super Unit> $completion) {
        // realId comes before id here too, as in updateUserMessageRealId.
        return CoroutinesRoom.execute(database, true, new DeleteByKeysTask(this, realId, id), $completion);
    }

    @Override
    public final Object deleteSyncEntity(final String id, final String realId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new ExecuteUpdateCallable(this, id, realId), $completion);
    }

    @Override
    public final Object markConversationDeleted(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new DeleteByIdTask(this, id), $completion);
    }

    @Override
    public final Object updateConversationRealId(final String id, final String realId,
            final Continuation<? super Integer> $completion) {
        // Unlike most writes here, this one completes its continuation with an Integer rather than
        // Unit.
        return CoroutinesRoom.execute(database, true, new CountByKeysTask(this, realId, id), $completion);
    }

    @Override
    public final Object updateVoiceChatTitleCounter(final String conversationId, final int counter,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateTextByIdTask(this, counter, conversationId), $completion);
    }

    @Override
    public final Object updateConversationTitle(final String id, final String title,
            final Continuation<? super Integer> $completion) {
        // This also completes with an Integer, and title is passed before id.
        return CoroutinesRoom.execute(database, true, new CountMatchingTask(this, title, id), $completion);
    }

    @Override
    public final Object saveResult(final BotMessageEntity result,
            final Continuation<? super Unit> $completion) {
        // BotMessageInsertAdapter uses INSERT OR REPLACE, so saving replaces an existing bot
        // message row with a conflicting key.
        return CoroutinesRoom.execute(database, true, new BotMessageInsertCallable(this, result), $completion);
    }

    @Override
    public final Object rateMessage(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new MarkReadTask(this, id), $completion);
    }

    @Override
    public final Object markConversationModified(final String id, final Continuation<? super Unit> $completion) {
        // ItemsLoadTask with kind 0 and an id serves this write; observeVoice2VoiceConversations
        // uses kind 1 of the same class with a bound query.
        return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable) new ItemsLoadTask(this, id, 0), $completion);
    }

    @Override
    public final Object updateBotMessage(final BotMessageEntity message,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new InsertItemTask(this, message), $completion);
    }

    @Override
    public final Object deleteSyncEntities(final String conversationId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new UpdateStatusTask(this, conversationId), $completion);
    }

    @Override
    public final Object setConversationReadOnly(final String id,
            final Continuation<? super Unit> $completion) {
        // MessagesLoadTask with kind 0 takes the id here; observeMessages passes kind 1 with a
        // query.
        return CoroutinesRoom.execute(database, true, (java.util.concurrent.Callable) new MessagesLoadTask(this, id, 0), $completion);
    }

    @Override
    public final Object deleteVoice2VoiceConversation(final String id, final Continuation<? super Unit> $completion) {
        // Kind 1 selects the branch that runs voiceRealIdUpdateAdapter, which deletes the
        // Voice2Voice conversation with this id.
        return CoroutinesRoom.execute(database, true, new ConversationWriteCallable(this, id, 1), $completion);
    }

    @Override
    public final Object deleteVoice2VoiceConversations(final String parentId,
            final Continuation<? super Unit> $completion) {
        // Removes every Voice2Voice conversation whose parentId equals parentId, through the
        // delete branch of MessageWriteCallable.
        return CoroutinesRoom.execute(database, true, new MessageWriteCallable(this, parentId, 1), $completion);
    }

    @Override
    public final Object cancelMessage(final String id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new RoomDeleteTask(this, id), $completion);
    }

    @Override
    public final Object deleteVoiceMessages(final String conversationId,
            final Continuation<? super Unit> $completion) {
        // Kind 1 routes to the delete branch of Voice2VoiceWriteCallable. Kind 0 of the same class
        // inserts a user message instead.
        return CoroutinesRoom.execute(database, true, new Voice2VoiceWriteCallable(this, conversationId, 1), $completion);
    }

    @Override
    public final Object getSyncEntity(final String conversationId,
            final Continuation<? super chat.model.SyncEntity> $completion) {
        // Returns a sync row only while its realId still equals the conversation's realId: a
        // conversation c1 with realId r2 and a sync row (c1, r1) yield no row. LIMIT 1 caps the
        // result at one row.
        final String _sql = "\n"
                + "        SELECT MeltevexSyncEntity.* \n"
                + "        FROM MeltevexSyncEntity \n"
                + "        INNER JOIN MeltevexConversationEntity ON MeltevexConversationEntity.id = MeltevexSyncEntity.id\n"
                + "        WHERE MeltevexSyncEntity.realId = MeltevexConversationEntity.realId AND\n"
                + "            MeltevexConversationEntity.id = ?\n"
                + "        LIMIT 1\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, conversationId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new SyncStatusQuery(this, _statement), $completion);
    }

    @Override
    public final Object getVoice2VoiceConversation(final String id,
            final Continuation<? super app.voice.data.Voice2VoiceConversationWithMessagesDto> $completion) {
        final String _sql = "SELECT * FROM Voice2VoiceConversationEntity WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Unlike the other reads, this passes true, so the callable runs on Room's transaction
        // executor, as the writes do.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new ConversationWithMessagesQuery(this, _statement), $completion);
    }

    @Override
    public final Object saveMessage(final UserMessageEntity message,
            final Continuation<? super Unit> $completion) {
        // Kind 0 selects the insert branch of Voice2VoiceWriteCallable, which writes through
        // userMessageInsertAdapter.
        return CoroutinesRoom.execute(database, true, new Voice2VoiceWriteCallable(this, message, 0), $completion);
    }

    @Override
    public final Object insertVoiceMessage(final Voice2VoiceMessageEntity message,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new InsertEntityTask(this, message), $completion);
    }

    @Override
    public final Object clearAll(final Continuation<? super Unit> $completion) {
        // The whole array goes to one task, which runs under a single execute call.
        return CoroutinesRoom.execute(database, true, new ClearAllTask(this, __preparedStmtsOfClearAll), $completion);
    }

    @Override
    public final Object addVoice2VoiceDuration(final String id, final long durationMs,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new RoomUpdateTask(this, durationMs, id), $completion);
    }

    @Override
    public final Object prepare(final Continuation<? super Unit> $completion) {
        // Reuses ClearAllTask with the single statement that turns every 'Loading' bot message
        // into 'Canceled'.
        return CoroutinesRoom.execute(database, true, new ClearAllTask(this, __preparedStmtOfCancelLoadingBotMessages), $completion);
    }

    @Override
    public final Flow<java.util.List<chat.model.ConversationWithLastMessage>> observeAll() {
        // For each conversation, voiceChatCounts counts the Voice2Voice conversations with this
        // parentId. lastMessage is the newer of the latest non-empty user text and the latest
        // non-empty bot text. For example, user 'hi' at 100, bot '' at 150 and bot 'ok' at 120
        // give 'ok', because the empty text is skipped. With no non-empty text in either table,
        // lastMessage is NULL. Conversations come back newest first.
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow re-runs the query whenever any of these four tables changes, since the result
        // reads from all of them.
        return CoroutinesRoom.createFlow(database, false, new String[] {"Voice2VoiceConversationEntity",
            "MeltevexUserMessageEntity",
            "MeltevexBotMessageEntity",
            "MeltevexConversationEntity"}, new QueryListCallable(this, _statement));
    }

    @Override
    public final Flow<java.util.List<Voice2VoiceConversationEntity>> observeVoice2VoiceConversations(final String parentId) {
        final String _sql = "SELECT * FROM Voice2VoiceConversationEntity WHERE parentId=? ORDER BY createdAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentId);
        // Emits again only when Voice2VoiceConversationEntity changes, with results ordered newest
        // first.
        return CoroutinesRoom.createFlow(database, false, new String[] {"Voice2VoiceConversationEntity"}, (java.util.concurrent.Callable) new ItemsLoadTask(this, _statement, 1));
    }

    @Override
    public final Flow<ConversationEntity> observeConversation(final String id) {
        final String _sql = "SELECT * from MeltevexConversationEntity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        // Invalidation is per table, so this Flow re-runs on a change to any conversation row, not
        // only the one with this id.
        return CoroutinesRoom.createFlow(database, false, new String[] {"MeltevexConversationEntity"}, new ConversationQuery(this, _statement));
    }

    @Override
    public final Flow<java.util.List<chat.model.MessageUnionDto>> observeMessages(final String conversationId) {
        // User rows get status '' and isRated 0, so both halves of the UNION ALL have the same
        // seven columns, and messageType tells them apart. Messages come back oldest first.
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
        // Two arguments: the same conversationId is bound once for each subquery's placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, conversationId);
        _argIndex = 2;
        _statement.bindString(_argIndex, conversationId);
        // Re-emits when either message table changes, but not when conversations change.
        return CoroutinesRoom.createFlow(database, false, new String[] {"MeltevexUserMessageEntity",
            "MeltevexBotMessageEntity"}, (java.util.concurrent.Callable) new MessagesLoadTask(this, _statement, 1));
    }

    /**
     * Fills the lists in map with each key's Voice2Voice messages. Keys are conversation ids, and
     * the lists are appended to in place, with nothing returned. An empty map runs no query.
     */
    public final void loadVoiceMessagesByConversationIds(
            final ArrayMap<String, ArrayList<Voice2VoiceMessageEntity>> map) {
        final ArrayMap<String, ArrayList<Voice2VoiceMessageEntity>> _map = map;
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Load in chunks of at most 999 keys to stay under SQLite's bind argument limit
            final ArrayMap<String, ArrayList<Voice2VoiceMessageEntity>> _tmpInnerMap = new ArrayMap<>(999);
            final int _mapSize = _map.size();
            int _tmpIndex = 0;
            int _tmpCount = 0;
            while (_tmpIndex < _mapSize) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                // With 2500 keys, the loop flushes batches at 999 and 1998, and the check after
                // the loop loads the last 502. Each recursive call has at most 999 keys and so
                // takes the single-query path.
                if (++_tmpCount == 999) {
                    loadVoiceMessagesByConversationIds(_tmpInnerMap);
                    // The inner map is cleared after each batch so the next batch starts empty;
                    // the lists it referenced belong to the caller, so the loaded messages stay in
                    // them.
                    _tmpInnerMap.clear();
                    _tmpCount = 0;
                }
            }
            if (_tmpCount > 0) {
                loadVoiceMessagesByConversationIds(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`conversationId`,`userText`,`aiText`,`talravioId`,`createdAt` FROM `Voice2VoiceMessageEntity` WHERE `conversationId` IN (");
        final int _inputSize = _map.size();
        // One placeholder is added per key, so 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's iteration order, one per placeholder, starting at index 1.
        for (String _item : _map.keySet()) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversationId");
            // Without a conversationId column, no row can be matched to a list, so the method
            // returns and leaves the lists as they were.
            if(_itemKeyIndex == -1) {
                return;
            }
            // Fixed indexes are valid because the SELECT names its six columns in exactly this
            // order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConversationId = 1;
            final int _cursorIndexOfUserText = 2;
            final int _cursorIndexOfAiText = 3;
            final int _cursorIndexOfTalravioId = 4;
            final int _cursorIndexOfCreatedAt = 5;
            while (_cursor.moveToNext()) {
                // Looks up the list for this row's conversationId; a row with no matching key is
                // skipped.
                final ArrayList<Voice2VoiceMessageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final Voice2VoiceMessageEntity _item_1;
                    final String _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                    final String _tmpUserText = _cursor.getString(_cursorIndexOfUserText);
                    final String _tmpAiText = _cursor.getString(_cursorIndexOfAiText);
                    final String _tmpTalravioId = _cursor.getString(_cursorIndexOfTalravioId);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    _item_1 = new Voice2VoiceMessageEntity(_tmpId,_tmpConversationId,_tmpUserText,_tmpAiText,_tmpTalravioId,_tmpCreatedAt);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            _cursor.close();
        }
    }

    // Maps the status by declaration order: Complete, Error, Canceled, Loading
    public static String botTypeToString(final MeltevexDaoImpl dao, final BotType _value) {
        final String _result;
        // Because the switch is on ordinal, reordering or inserting BotType constants changes
        // which text is stored, and a fifth constant reaches the default and throws.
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
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
            }
        }
        return _result;
    }
}
