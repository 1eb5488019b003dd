/*
 * Implements the stylization DAO on Room across three tables: uploading items, processed items and
 * tracking rows. The three observe methods return Flows that run a list callable again whenever
 * their named table changes, each ordered newest first. The by-id reads run once, outside a
 * transaction, and can be cancelled. Every write builds a callable and runs it inside a
 * transaction. Each callable gets this DAO, and the query callables read its database field from
 * it.
 */
package palette.stylization.data;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.palette.data.PaletteSqlStatement;

import kotlinx.coroutines.flow.Flow;

import palette.removeobject.data.EntityCleanupQuery;
import palette.removeobject.data.EntityUpdateQuery;
import palette.removeobject.data.MarkSuccessQuery;
import palette.removeobject.data.TrackingUpdateAdapter;
import palette.stylization.model.PaletteStylizationUploadingFile;
import palette.stylization.model.ProcessedItem;
import palette.stylization.model.StylizationProcessedEntity;

public final class PaletteStylizationDaoImpl implements PaletteStylizationDao {
    /**
     * Statement adapters built once per DAO, each tied to the same database, so a callable holding
     * the DAO can reach them.
     */
    public final TrackingEntityInsertAdapter trackingInsertAdapter;
    public final PaletteSqlStatement deleteAdapter;
    public final StylizationEntityInsertAdapter processedInsertAdapter;
    public final EntityUpdateQuery uploadingUpdateAdapter;
    public final PaletteStylizationQuery processedDeleteAdapter;
    public final MarkSuccessQuery processedUpdateAdapter;
    public final UploadingInsertAdapter uploadingInsertAdapter;
    public final PaletteStylizationQuery trackingUpdateAdapter;
    public final TrackingUpdateAdapter trackingDeleteAdapter;
    /**
     * Every query and write in this DAO runs against this database; ProcessedEntityListQuery,
     * TrackingEntityListQuery and TrackingEntityByIdQuery read it through their dao reference.
     */
    public final RoomDatabase database;

    /**
     * The database is stored first and then passed to each adapter, so all statements target one
     * database instance.
     */
    public PaletteStylizationDaoImpl(RoomDatabase viraDb_Impl) {
        this.database = viraDb_Impl;
        this.uploadingInsertAdapter = new UploadingInsertAdapter(viraDb_Impl);
        this.trackingInsertAdapter = new TrackingEntityInsertAdapter(viraDb_Impl);
        // Type 0 selects the INSERT OR REPLACE into PaletteStylizationProcessedEntity shown in
        // StylizationEntityInsertAdapter.
        this.processedInsertAdapter = new StylizationEntityInsertAdapter(viraDb_Impl, 0);
        this.deleteAdapter = new PaletteSqlStatement(viraDb_Impl, 2);
        this.uploadingUpdateAdapter = new EntityUpdateQuery(viraDb_Impl, 1);
        // created but not kept
        new EntityCleanupQuery(viraDb_Impl, 1);
        this.processedUpdateAdapter = new MarkSuccessQuery(viraDb_Impl, 1);
        // created but not kept
        new TrackingUpdateAdapter(viraDb_Impl, 2);
        this.trackingUpdateAdapter = new PaletteStylizationQuery(viraDb_Impl, 1);
        this.trackingDeleteAdapter = new TrackingUpdateAdapter(viraDb_Impl, 1);
        this.processedDeleteAdapter = new PaletteStylizationQuery(viraDb_Impl, 0);
    }

    @Override
    public final Flow observeUploadingItems() {
        // The table array tells Room which invalidations re-run the callable; if the SQL ever
        // reads another table, that table must be added here or the flow will not refresh for its
        // changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"PaletteStylizationUploadingEntity"}, new QueryAllUploadingCallable(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaletteStylizationUploadingEntity ORDER BY createdAt DESC", 0)));
    }

    @Override
    public final Flow observeProcessedItems() {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"PaletteStylizationProcessedEntity"}, new ProcessedEntityListQuery(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaletteStylizationProcessedEntity ORDER BY createdAt DESC", 0)));
    }

    @Override
    public final Flow observeTrackings() {
        // Trackings are ordered by insertSystemTime, not createdAt as the other two lists are.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"PaletteStylizationTrackingEntity"}, new TrackingEntityListQuery(this, androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaletteStylizationTrackingEntity ORDER BY insertSystemTime DESC", 0)));
    }

    @Override
    public final Object getTrackingById(String str, Continuation insertProcessedFromTrackingContinuation) {
        // The single ? placeholder gets the id; binding index 1 is the first placeholder, as
        // SQLite numbers them from 1.
        RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaletteStylizationTrackingEntity WHERE id=?", 1);
        acquire.bindString(1, str);
        // false means no transaction for this read; the CancellationSignal lets Room abort the
        // running query if the calling coroutine is cancelled. When no row matches,
        // TrackingEntityByIdQuery yields null.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TrackingEntityByIdQuery(this, acquire), insertProcessedFromTrackingContinuation);
    }

    @Override
    public final Object clearTrackings(Continuation clearTablesContinuation) {
        // Writes pass true so the callable runs inside a transaction; the returned Object is
        // either the result or the coroutine suspension marker, as with every suspend-style method
        // here.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllStylizationCallable(this), clearTablesContinuation);
    }

    @Override
    public final Object updateUploadingStatus(String str, Continuation markAsSuccessSuspend) {
        // Runs DeleteStylizationByIdCallable built from the id string inside a transaction, the
        // same pattern as the other writes.
        return CoroutinesRoom.execute(this.database, true, new DeleteStylizationByIdCallable(this, str), markAsSuccessSuspend);
    }

    @Override
    public final Object clearUploadingItems(Continuation clearTablesContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllUploadingCallable(this), clearTablesContinuation);
    }

    @Override
    public final Object insertUploadingItem(PaletteStylizationUploadingFile paletteStylizationUploadingFile, Continuation insertUploadingFileContinuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertUploadingCallable(this, paletteStylizationUploadingFile), insertUploadingFileContinuation);
    }

    @Override
    public final Object insertTracking(StylizationProcessedEntity stylizationProcessedEntity, Continuation insertTrackingFromUploadingContinuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertProcessedCallable(this, stylizationProcessedEntity), insertTrackingFromUploadingContinuation);
    }

    @Override
    public final Object clearProcessedItems(Continuation clearTablesContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllProcessedCallable(this), clearTablesContinuation);
    }

    @Override
    public final Object insertProcessedItem(ProcessedItem processedItem, Continuation insertProcessedFromTrackingContinuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertStylizationCallable(this, processedItem), insertProcessedFromTrackingContinuation);
    }

    @Override
    public final Object getUploadingItemById(String str, Continuation insertTrackingFromUploadingContinuation) {
        // Same pattern as getTrackingById but against the uploading table; the result comes from
        // QuerySingleUploadingCallable.
        RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM PaletteStylizationUploadingEntity WHERE id =?", 1);
        acquire.bindString(1, str);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QuerySingleUploadingCallable(this, acquire), insertTrackingFromUploadingContinuation);
    }

    @Override
    public final Object deleteTrackingById(String str, Continuation insertProcessedFromTrackingContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteProcessedByIdCallable(this, str), insertProcessedFromTrackingContinuation);
    }

    @Override
    public final Object deleteUploadingItemById(String str, Continuation insertTrackingFromUploadingContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteUploadingByIdCallable(this, str), insertTrackingFromUploadingContinuation);
    }
}
