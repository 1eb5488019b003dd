/*
 * Implements ConfigApi over a single Room database by wrapping each operation in a callable and
 * handing it to CoroutinesRoom. Methods that acquire no query call execute with the transaction
 * flag set to true and pass the caller's Continuation. Methods that acquire a RoomSQLiteQuery
 * either call execute with false and a new CancellationSignal, or return a Flow from createFlow
 * that reruns its callable when a listed table changes. The constructor builds every insertion
 * adapter and shared statement up front. The callables then reach those helpers and the database
 * through this object's public fields, so the DAO must be fully built before any method runs.
 */
package app.config.dao;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;

import app.talravio.data.UpdateFileStatement;
import app.talravio.data.UpdateStatement;
import dao.MultiEntityInsertionAdapter;
import dao.TrackingBannerInsertionAdapter;
import app.palette.data.ClearTableStatement;
import app.palette.data.DeleteOrSyncStatement;
import app.palette.data.FailureTimeUpdateStatement;
import app.palette.data.MarkSuccessStatement;
import app.palette.data.UpdateOrDeleteStatement;
import palette.removeobject.data.TrackingInsertionAdapter;

public final class ConfigDao implements app.config.dao.ConfigApi {

    /**
     * This is the one database that every adapter, statement and callable built here works on;
     * callables read it through this field and do not hold their own.
     */
    public final RoomDatabase database;

    /**
     * Built with index 1; TileCallable kind 0 inserts through it for insertTiles.
     */
    public final MultiEntityInsertionAdapter tileInsertionAdapter;

    /**
     * BannerCallable kind 0 inserts through this adapter for saveTiles.
     */
    public final TrackingInsertionAdapter trackingInsertionAdapter;

    /**
     * PaletteBackgroundInsertCallable inserts through this adapter for replaceTiles.
     */
    public final ConfigVersionInsertAdapter configVersionInsertAdapter;

    /**
     * Built with index 2; MelririxInsertCallable inserts through it for replaceVersions.
     */
    public final MultiEntityInsertionAdapter melririxInsertionAdapter;

    /**
     * RateLimitInsertCallable inserts through this adapter for savePaletteColors.
     */
    public final ConfigSpeakerInsertAdapter configSpeakerInsertAdapter;

    /**
     * SpeakerInsertCallable inserts through this adapter for saveVersionItems.
     */
    public final MultiEntityInsertAdapter multiEntityInsertAdapter;

    /**
     * GalleryInsertCallable inserts through this adapter for saveVersionsList.
     */
    public final PaletteGalleryInsertAdapter paletteGalleryInsertAdapter;

    /**
     * FileCheckInsertCallable inserts through this adapter for saveBannerList.
     */
    public final TrackingBannerInsertionAdapter trackingBannerInsertionAdapter;

    /**
     * Built with index 0, so its SQL is "DELETE FROM ConfigTileEntity"; DeleteTilesCallable runs
     * it for deleteTiles.
     */
    public final SqlStatement sqlStatement;

    /**
     * RateLimitUpdateCallable binds a name to its first parameter and runs it for getBannerById.
     */
    public final UpdateStatement updateStatement;

    public final UpdateFileStatement updateFileStatement;

    public final UpdateOrDeleteStatement updateOrDeleteStatement;

    public final DeleteOrSyncStatement deleteOrSyncStatement;

    public final FailureTimeUpdateStatement failureTimeUpdateStatement;

    public final MarkSuccessStatement markSuccessStatement;

    public final ClearTableStatement clearTableStatement;

    /**
     * Every helper is created eagerly against the same database. The int passed to a shared class
     * picks its variant, as SqlStatement's index picks its SQL; for example, 0 gives the
     * ConfigTileEntity delete.
     */
    public ConfigDao(RoomDatabase database) {
        this.database = database;
        this.tileInsertionAdapter = new MultiEntityInsertionAdapter(database, 1);
        this.trackingInsertionAdapter = new TrackingInsertionAdapter(database, 1);
        this.configVersionInsertAdapter = new ConfigVersionInsertAdapter(database);
        this.melririxInsertionAdapter = new MultiEntityInsertionAdapter(database, 2);
        this.configSpeakerInsertAdapter = new ConfigSpeakerInsertAdapter(database);
        this.multiEntityInsertAdapter = new MultiEntityInsertAdapter(database, 0);
        this.paletteGalleryInsertAdapter = new PaletteGalleryInsertAdapter(database, 0);
        this.trackingBannerInsertionAdapter = new TrackingBannerInsertionAdapter(database, 1);
        this.sqlStatement = new SqlStatement(database, 0);
        this.updateStatement = new UpdateStatement(database, 2);
        this.updateFileStatement = new UpdateFileStatement(database, 1);
        this.updateOrDeleteStatement = new UpdateOrDeleteStatement(database, 2);
        this.deleteOrSyncStatement = new DeleteOrSyncStatement(database, 2);
        this.failureTimeUpdateStatement = new FailureTimeUpdateStatement(database, 2);
        this.markSuccessStatement = new MarkSuccessStatement(database, 2);
        this.clearTableStatement = new ClearTableStatement(database, 2);
    }

    @Override // app.config.dao.ConfigApi
    public final Object replaceVersions(ArrayList items, Continuation continuation) {
        // Writes run through CoroutinesRoom.execute with the callable and continuation; each callable opens and
        // closes its own transaction.
        return CoroutinesRoom.execute(this.database, true, new MelririxInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersions(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteFileTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveBanners(Continuation continuation) {
        // The query has no bind parameters, so its argument count is 0. The false flag and the
        // fresh CancellationSignal let the caller's coroutine cancel the read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigPaletteBannerEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PaletteBannerListQuery(this, query), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveLastUpdate(Continuation continuation) {
        // Rows come back ordered by smallImageId ascending, and TileCallable kind 1 keeps that
        // order in its list. That callable releases the query after its single run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigPaletteChangeBackgroundGalleryImageEntity order by smallImageId asc", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TileCallable(this, query, 1), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object savePalette(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteSpeakerTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getTiles(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateFileTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveTiles(ArrayList items, Continuation continuation) {
        // BannerCallable kind 0 inserts the items in one transaction and returns Unit.
        return CoroutinesRoom.execute(this.database, true, new BannerCallable(this, items, 0), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object savePaletteColors(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RateLimitInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getBannerById(String name, Continuation continuation) {
        // This runs the update statement with name bound to its single parameter and returns Unit,
        // not a row.
        return CoroutinesRoom.execute(this.database, true, new RateLimitUpdateCallable(this, name), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersionsList(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new GalleryInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Flow getLastUpdate() {
        // The Flow reruns NoticeListQuery and emits again whenever ConfigTileEntity, the only
        // table it observes, changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigTileEntity", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ConfigTileEntity"}, new NoticeListQuery(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Object deleteTiles(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteTilesCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveBannerList(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new FileCheckInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersionItems(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new SpeakerInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Flow observeBanner(String name) {
        // The argument count of 1 matches the single placeholder, and the name binds at position 1
        // because binding is 1-based. Only rows with status 1 are selected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigRateLimitEntity WHERE name=? AND status=1", 1);
        query.bindString(1, name);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ConfigRateLimitEntity"}, new BannerQuery(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Flow observePalette() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigMelririxSpeakerEntity", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ConfigMelririxSpeakerEntity"}, new ConfigSpeakerListQuery(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Flow observeWebAppBanner() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigBannerEntity WHERE name=?", 1);
        // The fixed name "web-app" is bound. BannerCallable kind 1 maps the first matching row or
        // emits null, and its finalize later releases this query.
        query.bindString(1, "web-app");
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ConfigBannerEntity"}, new BannerCallable(this, query, 1));
    }

    @Override // app.config.dao.ConfigApi
    public final Object insertTiles(ArrayList items, Continuation continuation) {
        // TileCallable kind 0 inserts the items in one transaction and returns Unit.
        return CoroutinesRoom.execute(this.database, true, new TileCallable(this, items, 0), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getVersionsList(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteGalleryTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object isFeatureAvailable(String name, Continuation continuation) {
        // LIMIT 1 caps the result at one row for the given name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConfigTileEntity WHERE name=? LIMIT 1", 1);
        query.bindString(1, name);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new NoticeQuery(this, query), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getTileList(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteRateLimitTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getBannerList(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteBannerTransaction(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object replaceTiles(ArrayList items, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new PaletteBackgroundInsertCallable(this, items), continuation);
    }
}
