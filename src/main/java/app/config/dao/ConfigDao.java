package app.config.dao;

import ai.ralrevia.app.utils.data.db.ViraDb_Impl;

import android.os.CancellationSignal;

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

    public final ViraDb_Impl database;

    public final MultiEntityInsertionAdapter tileInsertionAdapter;

    public final TrackingInsertionAdapter trackingInsertionAdapter;

    public final ConfigVersionInsertAdapter configVersionInsertAdapter;

    public final MultiEntityInsertionAdapter melririxInsertionAdapter;

    public final ConfigSpeakerInsertAdapter configSpeakerInsertAdapter;

    public final MultiEntityInsertAdapter multiEntityInsertAdapter;

    public final PaletteGalleryInsertAdapter paletteGalleryInsertAdapter;

    public final TrackingBannerInsertionAdapter trackingBannerInsertionAdapter;

    public final SqlStatement sqlStatement;

    public final UpdateStatement updateStatement;

    public final UpdateFileStatement updateFileStatement;

    public final UpdateOrDeleteStatement updateOrDeleteStatement;

    public final DeleteOrSyncStatement deleteOrSyncStatement;

    public final FailureTimeUpdateStatement failureTimeUpdateStatement;

    public final MarkSuccessStatement markSuccessStatement;

    public final ClearTableStatement clearTableStatement;

    public ConfigDao(ViraDb_Impl database) {
        this.database = database;
        // The integer passed to each adapter and statement selects its variant; the same class
        // with a different number writes a different table.
        this.tileInsertionAdapter = new MultiEntityInsertionAdapter(database, 1);
        this.trackingInsertionAdapter = new TrackingInsertionAdapter(database, 1);
        this.configVersionInsertAdapter = new ConfigVersionInsertAdapter(database);
        this.melririxInsertionAdapter = new MultiEntityInsertionAdapter(database, 2);
        this.configSpeakerInsertAdapter = new ConfigSpeakerInsertAdapter(database);
        this.multiEntityInsertAdapter = new MultiEntityInsertAdapter(database, 0);
        this.paletteGalleryInsertAdapter = new PaletteGalleryInsertAdapter(database, 0);
        this.trackingBannerInsertionAdapter = new TrackingBannerInsertionAdapter(database, 1);
        // Index 0 gives the unconditional delete of all tiles used by deleteTiles.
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
    public final Object replaceVersions(ArrayList items, InsertVersionsCoroutine continuation) {
        // Writes run through A7.C_2.l with the callable and continuation; each callable opens and
        // closes its own transaction.
        return A7.C_2.l(this.database, new MelririxInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersions(InsertPaletteEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new FailureTimeUpdateCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveBanners(InsertTileCoroutine continuation) {
        // Reads pass a fresh CancellationSignal so the query can be canceled with the caller.
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(0, "SELECT * FROM ConfigPaletteBannerEntity");
        return A7.C_2.k(this.database, new CancellationSignal(), new PaletteBannerListQuery(this, query), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveLastUpdate(HiltViewModelExtensions continuation) {
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(0,
                "SELECT * FROM ConfigPaletteChangeBackgroundGalleryImageEntity order by smallImageId asc");
        return A7.C_2.k(this.database, new CancellationSignal(), new TileCallable(this, query, 1), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object savePalette(InsertMelririxEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new DeleteOrSyncCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getTiles(InsertVersionsCoroutine continuation) {
        return A7.C_2.l(this.database, new UpdateFileCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveTiles(ArrayList items, fb.i_2 continuation) {
        // Kind 0 makes BannerCallable insert through the tracking adapter rather than read.
        return A7.C_2.l(this.database, new BannerCallable(this, items, 0), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object savePaletteColors(ArrayList items, InsertMelririxEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new RateLimitInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getBannerById(String name, fb.i_2 continuation) {
        return A7.C_2.l(this.database, new RateLimitUpdateCallable(this, name), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersionsList(ArrayList items, InsertPaletteEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new GalleryInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Ib.V_2 getLastUpdate() {
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(0, "SELECT * FROM ConfigTileEntity");
        // Returns an observable result that re-runs the query when ConfigTileEntity changes; the
        // table name must match the SQL.
        return A7.C_2.j(this.database, false, new String[]{"ConfigTileEntity"}, new BannerReadCallable(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Object deleteTiles(ReplaceTilesCoroutine continuation) {
        return A7.C_2.l(this.database, new DeleteTilesCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveBannerList(ArrayList items, SaveBannerListCoroutine continuation) {
        return A7.C_2.l(this.database, new FileCheckInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object saveVersionItems(ArrayList items, InsertPaletteEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new SpeakerInsertCallable(this, items), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Ib.V_2 observeBanner(String name) {
        // Only rows with status 1 match the given name.
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(1, "SELECT * FROM ConfigRateLimitEntity WHERE name=? AND status=1");
        // The name is bound once here; the returned stream reuses this query for every re-run.
        query.bindString(1, name);
        return A7.C_2.j(this.database, false, new String[]{"ConfigRateLimitEntity"}, new BannerQuery(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Ib.V_2 observePalette() {
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(0, "SELECT * FROM ConfigMelririxSpeakerEntity");
        return A7.C_2.j(this.database, false, new String[]{"ConfigMelririxSpeakerEntity"}, new ConfigSpeakerListQuery(this, query));
    }

    @Override // app.config.dao.ConfigApi
    public final Ib.V_2 observeWebAppBanner() {
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(1, "SELECT * FROM ConfigBannerEntity WHERE name=?");
        // The banner name is fixed, so this always watches the same single row.
        query.bindString(1, "web-app");
        // Kind 1 reads the first matching banner and releases the query in finalize rather than
        // after each read.
        return A7.C_2.j(this.database, false, new String[]{"ConfigBannerEntity"}, new BannerCallable(this, query, 1));
    }

    @Override // app.config.dao.ConfigApi
    public final Object insertTiles(ArrayList items, ReplaceTilesCoroutine continuation) {
        // Kind 0 with a list makes TileCallable insert; passing a query with kind 0 would fail the
        // cast.
        return A7.C_2.l(this.database, new TileCallable(this, items, 0), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getVersionsList(InsertPaletteEntityCoroutine continuation) {
        return A7.C_2.l(this.database, new MarkSuccessCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object isFeatureAvailable(String name, RepositoryIsFeatureAvailableState continuation) {
        // LIMIT 1 means at most one row reaches the callback even if names repeat.
        I5.RoomSQLiteQuery query = I5.RoomSQLiteQuery.f(1, "SELECT * FROM ConfigTileEntity WHERE name=? LIMIT 1");
        query.bindString(1, name);
        return A7.C_2.k(this.database, new CancellationSignal(), new NoticeQuery(this, query), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getTileList(InsertVersionsCoroutine continuation) {
        return A7.C_2.l(this.database, new UpdateOrDeleteCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object getBannerList(SaveBannerListCoroutine continuation) {
        return A7.C_2.l(this.database, new ClearTableCallable(this), continuation);
    }

    @Override // app.config.dao.ConfigApi
    public final Object replaceTiles(ArrayList items, InsertVersionsCoroutine continuation) {
        return A7.C_2.l(this.database, new PaletteBackgroundInsertCallable(this, items), continuation);
    }
}
