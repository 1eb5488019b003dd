/*
 * Builds the Room database object behind ViraDb. It gives Room an open helper for the file, a
 * table list for clearing and change tracking, and one lazily built DAO per accessor. Inside
 * createOpenHelper, a RoomOpenHelper delegate at schema version 15 does three jobs: on a new file
 * it creates 42 tables plus room_master_table, on a destructive reset it drops them, and after
 * migrations it checks each table's live schema against the expected one. onOpen stores the
 * connection in mDatabase and starts the invalidation tracker before user callbacks run. Each DAO
 * accessor caches its object in a volatile field and locks on this instance.
 */
package ai.ralrevia.app.utils.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.quanomex.dao.QuanomexDao;
import app.quanomex.dao.QuanomexDaoImpl;

import app.talravio.data.TalravioDao;
import app.talravio.data.TalravioDaoImpl;

import app.proto.PaletteChangeBackgroundDao;
import app.proto.PaletteChangeBackgroundDaoImpl;

import app.home.data.ChangelogSource;
import app.home.data.VersionDatabase;

import app.config.dao.ConfigApi;
import app.config.dao.ConfigDao;

import app.meltevex.dao.MeltevexDao;
import app.meltevex.dao.MeltevexDaoImpl;

import app.palette.data.PaletteEnhancementDatabase;
import app.palette.data.PaletteEnhancementDao;

import melririx.MelririxDao;
import melririx.MelririxDao_Impl;

import app.cyraro.data.CyraroDaoImpl;
import app.cyraro.data.CyraroDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.PaletteDaoHolder;
import dao.PaletteRemoveBackgroundDao;

import palette.removeobject.data.PaletteRemoveObjectDaoImpl;
import palette.removeobject.data.PaletteRemoveObjectDao;

import palette.stylization.data.PaletteStylizationDao;
import palette.stylization.data.PaletteStylizationDaoImpl;

@SuppressWarnings("all")
public final class ViraDb_Impl extends ViraDb {
  /**
   * Cache for quanomexDao(). It stays null until the first call, then holds the one
   * QuanomexDaoImpl that later calls return. volatile matters because the accessor reads this
   * field without the lock: a thread that sees a non-null value is then also guaranteed to see
   * every write the constructor made.
   */
  public volatile QuanomexDaoImpl _quanomexDao;

  /**
   * Cache for homeDao(). The field is typed as the concrete VersionDatabase, while the accessor
   * hands it out as ChangelogSource, so callers only reach it through that type.
   */
  public volatile VersionDatabase _homeDao;

  /**
   * Cache for talravioDao(), holding the TalravioDaoImpl built on first use. It is read unlocked
   * on the fast path and written only inside the synchronized block.
   */
  public volatile TalravioDaoImpl _talravioDao;

  /**
   * Cache for melririxDao(). That accessor checks and fills this field, which holds a
   * MelririxDao_Impl once set.
   */
  public volatile MelririxDao_Impl _melririxDao;

  /**
   * Cache for meltevexDao(), filled with a MeltevexDaoImpl the first time that accessor runs and
   * returned unchanged afterwards.
   */
  public volatile MeltevexDaoImpl _meltevexDao;

  /**
   * Cache for paletteEnhancementDao(). It holds a PaletteEnhancementDatabase, which the accessor
   * returns typed as PaletteEnhancementDao.
   */
  public volatile PaletteEnhancementDatabase _paletteEnhancementDao;

  /**
   * Cache for paletteStylizationDao(), holding the PaletteStylizationDaoImpl built on the first
   * call.
   */
  public volatile PaletteStylizationDaoImpl _paletteStylizationDao;

  /**
   * Cache for paletteChangeBackgroundDao(). It is null until that accessor first runs, then holds
   * the PaletteChangeBackgroundDaoImpl it keeps returning.
   */
  public volatile PaletteChangeBackgroundDaoImpl _paletteChangeBackgroundDao;

  /**
   * Cache for removeBackgroundDao(). It holds a PaletteDaoHolder, which the accessor returns typed
   * as PaletteRemoveBackgroundDao.
   */
  public volatile PaletteDaoHolder _removeBackgroundDao;

  /**
   * Cache for paletteRemoveObjectDao(), holding a PaletteRemoveObjectDaoImpl after the first call.
   */
  public volatile PaletteRemoveObjectDaoImpl _paletteRemoveObjectDao;

  /**
   * Cache for cyraroDao(). It holds a CyraroDaoImpl, handed out through the CyraroDataSource type.
   */
  public volatile CyraroDaoImpl _cyraroDao;

  /**
   * Cache for configDao(). It holds a ConfigDao instance, handed out through the ConfigApi type.
   */
  public volatile ConfigDao _configDao;

  /**
   * Room calls this once while initializing the database with the builder's configuration. The
   * helper returned here does not touch the file yet. The first request for a readable or writable
   * connection opens it, and the RoomOpenHelper callback below then decides whether to create,
   * migrate or just open. It reaches that decision by calling back into the delegate methods
   * defined in this anonymous class.
   */
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // 15 is the schema version stored in the file. On a file with a lower version, RoomOpenHelper
    // looks up migrations from the configuration to reach 15, running onPreMigrate before them and
    // onValidateSchema after. If it finds no usable path, it calls dropAllTables then
    // createAllTables when the configuration allows destructive migration, and otherwise throws.
    // Raising this number therefore needs either a migration or acceptance that every row in every
    // table is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a new file before onCreate, and again right after dropAllTables during a
      // destructive reset. Every statement uses IF NOT EXISTS, so a table that already exists is
      // left exactly as it is, even if its columns differ; only the schema check can catch that.
      // Each CREATE statement must agree column for column, in affinity, NOT NULL and key order,
      // with the TableInfo built for it in onValidateSchema, or that check fails when it next
      // runs.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key is a caller-supplied TEXT id with no default, so a second insert with an id
        // already present hits the primary-key constraint, and the DAO's conflict handling decides
        // the outcome. Of the 13 columns, 6 must be non-null on insert. trackId, requestId,
        // processEstimation and the four time columns may be left null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuanomexRequestEntity` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `trackId` TEXT, `requestId` TEXT, `processEstimation` INTEGER, `step` TEXT NOT NULL, `isEventSent` INTEGER NOT NULL, `trackInsertSystemTime` INTEGER, `trackInsertBootTime` INTEGER, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))");
        // All 10 columns are NOT NULL, so every insert must supply every value. That includes
        // requestId, which is nullable in QuanomexRequestEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuanomexProcessedEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `originalText` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `isSeen` INTEGER NOT NULL, `type` TEXT NOT NULL, `requestId` TEXT NOT NULL, `feedbackSent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // versionNumber is an INTEGER primary key without AUTOINCREMENT, so SQLite uses it
        // directly as the rowid, and a caller inserting an existing version number collides with
        // that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigVersionEntity` (`versionNumber` INTEGER NOT NULL, `isForce` INTEGER NOT NULL, `versionName` TEXT NOT NULL, PRIMARY KEY(`versionNumber`))");
        // AUTOINCREMENT makes SQLite assign ids that only grow: with rows 1, 2 and 3, deleting 3
        // and inserting again yields 4, not 3. The highest id is kept in sqlite_sequence, which a
        // DELETE does not reset, so ids keep climbing even after clearAllTables empties the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigVersionReleaseNoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `versionNumber` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // Keyed by the TEXT name. minVersion is the only nullable column, so a row may omit it and
        // every other value is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigTileEntity` (`name` TEXT NOT NULL, `message` TEXT NOT NULL, `status` INTEGER NOT NULL, `minVersion` INTEGER, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigMelririxSpeakerEntity` (`name` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Five required columns keyed by name, so every insert must provide status, duration,
        // count and source.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigRateLimitEntity` (`name` TEXT NOT NULL, `status` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `count` INTEGER NOT NULL, `source` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPaletteBannerEntity` (`name` TEXT NOT NULL, `lastChanged` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The key is the pair (category, smallImageId). The same smallImageId may appear under two
        // categories as two rows, but repeating both values collides. largeImageId is not part of
        // the key, so two rows may share it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPaletteChangeBackgroundGalleryImageEntity` (`category` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `smallImageId` TEXT NOT NULL, `largeImageId` TEXT NOT NULL, PRIMARY KEY(`category`, `smallImageId`))");
        // event is the only nullable column of the seven. The rest, keyed by name, must be set on
        // every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigBannerEntity` (`name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `action` TEXT NOT NULL, `actionData` TEXT NOT NULL, `event` TEXT, `imageUrl` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Like the release-note table, id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite can
        // assign it and never reuses a value. All 11 columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalravioProcessedFileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isDownloading` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `requestId` TEXT NOT NULL, `feedbackSent` INTEGER NOT NULL, `isShort` INTEGER NOT NULL)");
        // Keyed by token rather than an id, so at most one row exists per token. Of the nine
        // columns, only processEstimation and the two lastFailure time columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalravioTrackingFileEntity` (`token` TEXT NOT NULL, `title` TEXT NOT NULL, `requestId` TEXT NOT NULL, `text` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`token`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TalravioUploadingFileEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `speaker` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (prompt, inputImagePath), both NOT NULL, so every history row needs an
        // image path. The same prompt with two different paths forms two rows, while repeating
        // both values collides with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CyraroHistoryEntity` (`prompt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `inputImagePath` TEXT NOT NULL, PRIMARY KEY(`prompt`, `inputImagePath`))");
        // Twenty columns, of which only the first seven, id through insertedAt, are NOT NULL. The
        // other thirteen may be null, so a row is valid with just those seven set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CyraroRequestEntity` (`id` TEXT NOT NULL, `prompt` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `keywords` TEXT NOT NULL, `style` TEXT NOT NULL, `step` TEXT NOT NULL, `insertedAt` INTEGER NOT NULL, `englishPrompt` TEXT, `englishNegativePrompt` TEXT, `inputImagePath` TEXT, `serverId` TEXT, `trackEstimationTime` INTEGER, `vqaTrackId` TEXT, `vqaEstimationTime` INTEGER, `trackInsertSystemTime` INTEGER, `trackInsertBootTime` INTEGER, `rateLimitedAtSystemTime` INTEGER, `rateLimitedAtBootTime` INTEGER, `vqaInsertSystemTime` INTEGER, `vqaInsertBootTime` INTEGER, PRIMARY KEY(`id`))");
        // inputImagePath is nullable here, unlike in CyraroHistoryEntity where it is part of the
        // key. filePath and requestId are nullable too, which leaves eight required columns out of
        // eleven.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CyraroProcessedEntity` (`id` TEXT NOT NULL, `prompt` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `keywords` TEXT NOT NULL, `style` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `filePath` TEXT, `feedbackSent` INTEGER NOT NULL, `inputImagePath` TEXT, `requestId` TEXT, PRIMARY KEY(`id`))");
        // Five required columns keyed by a TEXT id. speaker and inputFilePath must be present on
        // every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MelririxUploadingFileEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `inputFilePath` TEXT NOT NULL, `speaker` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by token, like TalravioTrackingFileEntity. It follows the same pattern: a required
        // insert-time pair and a nullable lastFailure pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MelririxTrackingFileEntity` (`token` TEXT NOT NULL, `title` TEXT NOT NULL, `inputFilePath` TEXT NOT NULL, `speaker` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`token`))");
        // Auto-assigned INTEGER id with AUTOINCREMENT, so ids are never reused within this table.
        // The remaining seven columns are all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MelririxProcessedFileEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `filePath` TEXT NOT NULL, `inputFilePath` TEXT NOT NULL, `speaker` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL)");
        // Keyed by a TEXT id. All six columns are required, including the INTEGER isProper.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MelririxCheckingFileEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `inputFilePath` TEXT NOT NULL, `speaker` TEXT NOT NULL, `isProper` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both id and realId are required TEXT, but only id is the key, so two conversations may
        // carry the same realId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeltevexConversationEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `realId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `voiceChatTitleCounter` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. conversationId is an ordinary column with no foreign key, so SQLite does
        // not check that the conversation row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeltevexUserMessageEntity` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `text` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seven required columns keyed by id. status is stored as TEXT and isRated as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeltevexBotMessageEntity` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `text` TEXT NOT NULL, `status` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `realId` TEXT NOT NULL, `isRated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (id, realId) with a required type. There is one row per pair, so the same
        // id may appear with several realId values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MeltevexSyncEntity` (`id` TEXT NOT NULL, `realId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `realId`))");
        // scale is INTEGER here and in the tracking table, but TEXT in
        // PaletteEnhancementProcessedEntity. Each table's check expects its own affinity, so a
        // migration must keep them apart.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteEnhancementUploadingEntity` (`id` TEXT NOT NULL, `scale` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, with token as an ordinary NOT NULL column. Unlike the Talravio and Melririx
        // tracking tables, two rows here could hold the same token.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteEnhancementTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `scale` INTEGER NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))");
        // imageUrl and status are nullable, and markedForSuccessOperation is a required INTEGER.
        // scale is stored with TEXT affinity in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteEnhancementProcessedEntity` (`id` TEXT NOT NULL, `imageUrl` TEXT, `imagePath` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `scale` TEXT NOT NULL, `status` TEXT, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four required columns keyed by id. style and filePath are TEXT and createdAt is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteStylizationUploadingEntity` (`id` TEXT NOT NULL, `style` TEXT NOT NULL, `filePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, with trackId as a required plain column. processEstimation and the
        // lastFailure pair are the nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteStylizationTrackingEntity` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `style` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))");
        // imageId is nullable here, whereas PaletteRemoveObjectProcessedEntity requires its
        // imageId. status may also be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteStylizationProcessedEntity` (`id` TEXT NOT NULL, `imageId` TEXT, `imagePath` TEXT NOT NULL, `sourcePath` TEXT NOT NULL, `style` TEXT NOT NULL, `status` TEXT, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by prompt alone, so each prompt can appear once and a repeat insert collides with
        // the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundHistoryEntity` (`prompt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`prompt`))");
        // Keyed by smallImageUrl only, so category is not part of the key, unlike
        // ConfigPaletteChangeBackgroundGalleryImageEntity. The two local path columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundGallerySampleEntity` (`smallImageUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `largeImageUrl` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `smallImagePath` TEXT, `largeImagePath` TEXT, PRIMARY KEY(`smallImageUrl`))");
        // Twenty columns, with only id, srcImagePath, maskImagePath, mode and step required. The
        // other fifteen, from prompt through vqaInsertBootTime, may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundRequestEntity` (`id` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `mode` TEXT NOT NULL, `step` TEXT NOT NULL, `prompt` TEXT, `englishPrompt` TEXT, `color` TEXT, `customImageType` TEXT, `customImageData` TEXT, `processedCustomImagePath` TEXT, `serverId` TEXT, `fileCount` INTEGER, `requestTrackEstimationTime` INTEGER, `vqaTrackId` TEXT, `vqaEstimationTime` INTEGER, `requestTrackInsertSystemTime` INTEGER, `requestTrackInsertBootTime` INTEGER, `vqaInsertSystemTime` INTEGER, `vqaInsertBootTime` INTEGER, PRIMARY KEY(`id`))");
        // status is required TEXT here, and resultPaths is a single required TEXT column. trackId,
        // prompt and the rateLimited pair may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteChangeBackgroundProcessedRequestEntity` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `trackId` TEXT, `resultPaths` TEXT NOT NULL, `prompt` TEXT, `createdAt` INTEGER NOT NULL, `rateLimitedAtSystemTime` INTEGER, `rateLimitedAtBootTime` INTEGER, PRIMARY KEY(`id`))");
        // Four required columns keyed by id, holding both a source and a mask path.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundUploadingEntity` (`id` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as the other tracking tables keyed by id: token is required, while
        // processEstimation and the lastFailure pair are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `processEstimation` INTEGER, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))");
        // status is a nullable INTEGER here, while PaletteChangeBackgroundProcessedRequestEntity
        // stores a required TEXT status. Each table is checked against its own declaration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveBackgroundProcessedEntity` (`id` TEXT NOT NULL, `trackId` TEXT NOT NULL, `srcImagePath` TEXT NOT NULL, `maskImagePath` TEXT NOT NULL, `generatedMaskPath` TEXT NOT NULL, `status` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // targetHeight and targetWidth are required INTEGER columns, and all seven columns must be
        // set on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectUploadingEntity` (`id` TEXT NOT NULL, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `mode` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Twelve columns. processEstimation and the lastFailure pair are the only nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectTrackingEntity` (`id` TEXT NOT NULL, `token` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `processEstimation` INTEGER, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `mode` TEXT NOT NULL, `insertSystemTime` INTEGER NOT NULL, `insertBootTime` INTEGER NOT NULL, `lastFailureSystemTime` INTEGER, `lastFailureBootTime` INTEGER, PRIMARY KEY(`id`))");
        // Twelve columns with status as the only nullable one. imageId and imageUrl are required
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaletteRemoveObjectProcessedEntity` (`id` TEXT NOT NULL, `imageId` TEXT NOT NULL, `inputImagePath` TEXT NOT NULL, `inputMaskPath` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `targetHeight` INTEGER NOT NULL, `targetWidth` INTEGER NOT NULL, `status` INTEGER, `mode` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `markedForSuccessOperation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. parentId is a required plain column, so several rows may share it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Voice2VoiceConversationEntity` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `title` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, with conversationId as a required plain column. No foreign key links it to
        // Voice2VoiceConversationEntity, so deleting a conversation row leaves its messages in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Voice2VoiceMessageEntity` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `userText` TEXT NOT NULL, `aiText` TEXT NOT NULL, `talravioId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash. Room reads it on open and compares it
        // with the hashes this class passes to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed id keeps exactly one row, so running this again after a
        // destructive reset overwrites the hash instead of adding a second row. The value must
        // equal the first hash string passed to RoomOpenHelper. If the stored hash matches neither
        // expected hash, Room rejects the file on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44e95707122f16885a8ae56d5942a3f7')");
      }

      // Used when Room rebuilds the schema instead of migrating. RoomOpenHelper calls this and
      // then createAllTables, so every row in all 42 tables is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets the reset succeed on a file that lacks some of these tables. The list
        // must name every table createAllTables makes. A table left out keeps its rows and old
        // columns, and because its CREATE uses IF NOT EXISTS it is not rebuilt. room_master_table
        // is not dropped; createAllTables overwrites its single row.
        db.execSQL("DROP TABLE IF EXISTS `QuanomexRequestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `QuanomexProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigVersionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigVersionReleaseNoteEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigTileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigMelririxSpeakerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigRateLimitEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigPaletteBannerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigPaletteChangeBackgroundGalleryImageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConfigBannerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TalravioProcessedFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TalravioTrackingFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TalravioUploadingFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CyraroHistoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CyraroRequestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CyraroProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MelririxUploadingFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MelririxTrackingFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MelririxProcessedFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MelririxCheckingFileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MeltevexConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MeltevexUserMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MeltevexBotMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MeltevexSyncEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteEnhancementUploadingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteEnhancementTrackingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteEnhancementProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteStylizationUploadingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteStylizationTrackingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteStylizationProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteChangeBackgroundHistoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteChangeBackgroundGallerySampleEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteChangeBackgroundRequestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteChangeBackgroundProcessedRequestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveBackgroundUploadingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveBackgroundTrackingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveBackgroundProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveObjectUploadingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveObjectTrackingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PaletteRemoveObjectProcessedEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Voice2VoiceConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Voice2VoiceMessageEntity`");
        // These listeners run after every table is gone, so an onDestructiveMigration callback
        // sees an empty schema; createAllTables rebuilds it only after this method returns.
        // mCallbacks may be null when no callbacks were registered, hence the guard.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a file that had no schema, so a builder callback here can
      // already write to the new tables, for example to seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // A local copy of the list is iterated. The null check covers a database built without any
        // registered callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after RoomOpenHelper has checked the stored
      // identity hash.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set first so that the tracker setup and the callbacks that follow all work against this
        // open connection.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. Without it, observers of those tables would not learn of
        // writes.
        internalInitInvalidationTracker(db);
        // User onOpen callbacks run last, once mDatabase and the tracker are both ready.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step. It drops Room's FTS content-sync triggers so they do not
      // interfere with migrations. No table created here is an FTS table, so for this schema it
      // finds nothing to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the TableInfo the entities expect for each of the 42 tables, in creation order, and
      // compares it with what TableInfo.read finds in the file. It returns at the first mismatch,
      // so a broken table later in the list is reported only after earlier ones pass. When the
      // result is invalid, RoomOpenHelper throws an IllegalStateException carrying the returned
      // message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes the name, the affinity, whether it is NOT NULL, its 1-based
        // primary-key position (0 for a non-key column), a default value and its origin. The
        // default is null because no DEFAULT clause is declared. The map capacity equals the
        // column count, 13 for this table.
        final HashMap<String, TableInfo.Column> _columnsQuanomexRequestEntity = new HashMap<String, TableInfo.Column>(13);
        // Position 1 marks id as the sole primary-key column, matching PRIMARY KEY(`id`).
        _columnsQuanomexRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false mirrors the bare TEXT declaration. If a migration declared trackId as TEXT
        // NOT NULL, TableInfo.read would report notNull true and this table's check would fail.
        _columnsQuanomexRequestEntity.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("step", new TableInfo.Column("step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("isEventSent", new TableInfo.Column("isEventSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("trackInsertSystemTime", new TableInfo.Column("trackInsertSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("trackInsertBootTime", new TableInfo.Column("trackInsertBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexRequestEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the live table must also have no foreign keys and no indices. An
        // index added by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuanomexRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuanomexRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuanomexRequestEntity = new TableInfo("QuanomexRequestEntity", _columnsQuanomexRequestEntity, _foreignKeysQuanomexRequestEntity, _indicesQuanomexRequestEntity);
        // TableInfo.read queries the file's actual schema for this table. A table missing from the
        // file reads back with no columns, so it never equals the expected info.
        final TableInfo _existingQuanomexRequestEntity = TableInfo.read(db, "QuanomexRequestEntity");
        // equals compares the table name, the columns and, when both sides carry them, the foreign
        // keys and indices. At the first difference the method returns, so none of the following
        // tables are checked.
        if (!_infoQuanomexRequestEntity.equals(_existingQuanomexRequestEntity)) {
          // The message names the entity class and prints both the expected and the found schema.
          // RoomOpenHelper puts it into the exception it throws, which makes the differing column
          // visible.
          return new RoomOpenHelper.ValidationResult(false, "QuanomexRequestEntity(ai.ralrevia.app.features.quanomex.data.entity.QuanomexRequestEntity).\n"
                  + " Expected:\n" + _infoQuanomexRequestEntity + "\n"
                  + " Found:\n" + _existingQuanomexRequestEntity);
        }
        // All ten columns are expected as NOT NULL, matching the CREATE statement, so a migration
        // that adds any of them as nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsQuanomexProcessedEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsQuanomexProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("originalText", new TableInfo.Column("originalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuanomexProcessedEntity.put("feedbackSent", new TableInfo.Column("feedbackSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuanomexProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuanomexProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuanomexProcessedEntity = new TableInfo("QuanomexProcessedEntity", _columnsQuanomexProcessedEntity, _foreignKeysQuanomexProcessedEntity, _indicesQuanomexProcessedEntity);
        final TableInfo _existingQuanomexProcessedEntity = TableInfo.read(db, "QuanomexProcessedEntity");
        if (!_infoQuanomexProcessedEntity.equals(_existingQuanomexProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QuanomexProcessedEntity(ai.ralrevia.app.features.quanomex.data.entity.QuanomexProcessedEntity).\n"
                  + " Expected:\n" + _infoQuanomexProcessedEntity + "\n"
                  + " Found:\n" + _existingQuanomexProcessedEntity);
        }
        // versionNumber is INTEGER and holds key position 1. The affinity string must read INTEGER
        // exactly as the CREATE statement declares it.
        final HashMap<String, TableInfo.Column> _columnsConfigVersionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsConfigVersionEntity.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigVersionEntity.put("isForce", new TableInfo.Column("isForce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigVersionEntity.put("versionName", new TableInfo.Column("versionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigVersionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigVersionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigVersionEntity = new TableInfo("ConfigVersionEntity", _columnsConfigVersionEntity, _foreignKeysConfigVersionEntity, _indicesConfigVersionEntity);
        final TableInfo _existingConfigVersionEntity = TableInfo.read(db, "ConfigVersionEntity");
        if (!_infoConfigVersionEntity.equals(_existingConfigVersionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigVersionEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigVersionEntity).\n"
                  + " Expected:\n" + _infoConfigVersionEntity + "\n"
                  + " Found:\n" + _existingConfigVersionEntity);
        }
        // TableInfo keeps no AUTOINCREMENT flag, so this check sees id only as a NOT NULL INTEGER
        // primary key. The AUTOINCREMENT in the CREATE statement is not verified here.
        final HashMap<String, TableInfo.Column> _columnsConfigVersionReleaseNoteEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigVersionReleaseNoteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigVersionReleaseNoteEntity.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigVersionReleaseNoteEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigVersionReleaseNoteEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigVersionReleaseNoteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigVersionReleaseNoteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigVersionReleaseNoteEntity = new TableInfo("ConfigVersionReleaseNoteEntity", _columnsConfigVersionReleaseNoteEntity, _foreignKeysConfigVersionReleaseNoteEntity, _indicesConfigVersionReleaseNoteEntity);
        final TableInfo _existingConfigVersionReleaseNoteEntity = TableInfo.read(db, "ConfigVersionReleaseNoteEntity");
        if (!_infoConfigVersionReleaseNoteEntity.equals(_existingConfigVersionReleaseNoteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigVersionReleaseNoteEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigVersionReleaseNoteEntity).\n"
                  + " Expected:\n" + _infoConfigVersionReleaseNoteEntity + "\n"
                  + " Found:\n" + _existingConfigVersionReleaseNoteEntity);
        }
        // minVersion is the one column expected as nullable, so a NOT NULL minVersion in the file
        // fails the check.
        final HashMap<String, TableInfo.Column> _columnsConfigTileEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigTileEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTileEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTileEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTileEntity.put("minVersion", new TableInfo.Column("minVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigTileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigTileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigTileEntity = new TableInfo("ConfigTileEntity", _columnsConfigTileEntity, _foreignKeysConfigTileEntity, _indicesConfigTileEntity);
        final TableInfo _existingConfigTileEntity = TableInfo.read(db, "ConfigTileEntity");
        if (!_infoConfigTileEntity.equals(_existingConfigTileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigTileEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigTileEntity).\n"
                  + " Expected:\n" + _infoConfigTileEntity + "\n"
                  + " Found:\n" + _existingConfigTileEntity);
        }
        // Only two columns: name as the key at position 1 and a required INTEGER status.
        final HashMap<String, TableInfo.Column> _columnsConfigMelririxSpeakerEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigMelririxSpeakerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigMelririxSpeakerEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigMelririxSpeakerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigMelririxSpeakerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigMelririxSpeakerEntity = new TableInfo("ConfigMelririxSpeakerEntity", _columnsConfigMelririxSpeakerEntity, _foreignKeysConfigMelririxSpeakerEntity, _indicesConfigMelririxSpeakerEntity);
        final TableInfo _existingConfigMelririxSpeakerEntity = TableInfo.read(db, "ConfigMelririxSpeakerEntity");
        if (!_infoConfigMelririxSpeakerEntity.equals(_existingConfigMelririxSpeakerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigMelririxSpeakerEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigMelririxSpeakerEntity).\n"
                  + " Expected:\n" + _infoConfigMelririxSpeakerEntity + "\n"
                  + " Found:\n" + _existingConfigMelririxSpeakerEntity);
        }
        // Five required columns. source is TEXT while duration and count are INTEGER, and each
        // affinity is compared.
        final HashMap<String, TableInfo.Column> _columnsConfigRateLimitEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsConfigRateLimitEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRateLimitEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRateLimitEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRateLimitEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRateLimitEntity.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigRateLimitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigRateLimitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigRateLimitEntity = new TableInfo("ConfigRateLimitEntity", _columnsConfigRateLimitEntity, _foreignKeysConfigRateLimitEntity, _indicesConfigRateLimitEntity);
        final TableInfo _existingConfigRateLimitEntity = TableInfo.read(db, "ConfigRateLimitEntity");
        if (!_infoConfigRateLimitEntity.equals(_existingConfigRateLimitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigRateLimitEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigRateLimitEntity).\n"
                  + " Expected:\n" + _infoConfigRateLimitEntity + "\n"
                  + " Found:\n" + _existingConfigRateLimitEntity);
        }
        // Two required columns, with name as the key and lastChanged as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsConfigPaletteBannerEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigPaletteBannerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPaletteBannerEntity.put("lastChanged", new TableInfo.Column("lastChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigPaletteBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigPaletteBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigPaletteBannerEntity = new TableInfo("ConfigPaletteBannerEntity", _columnsConfigPaletteBannerEntity, _foreignKeysConfigPaletteBannerEntity, _indicesConfigPaletteBannerEntity);
        final TableInfo _existingConfigPaletteBannerEntity = TableInfo.read(db, "ConfigPaletteBannerEntity");
        if (!_infoConfigPaletteBannerEntity.equals(_existingConfigPaletteBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigPaletteBannerEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigPaletteBannerEntity).\n"
                  + " Expected:\n" + _infoConfigPaletteBannerEntity + "\n"
                  + " Found:\n" + _existingConfigPaletteBannerEntity);
        }
        // Key positions follow the PRIMARY KEY clause, not the column order. category gets 1 and
        // smallImageId gets 2, although smallImageId is the third column declared.
        final HashMap<String, TableInfo.Column> _columnsConfigPaletteChangeBackgroundGalleryImageEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigPaletteChangeBackgroundGalleryImageEntity.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPaletteChangeBackgroundGalleryImageEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPaletteChangeBackgroundGalleryImageEntity.put("smallImageId", new TableInfo.Column("smallImageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPaletteChangeBackgroundGalleryImageEntity.put("largeImageId", new TableInfo.Column("largeImageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigPaletteChangeBackgroundGalleryImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigPaletteChangeBackgroundGalleryImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigPaletteChangeBackgroundGalleryImageEntity = new TableInfo("ConfigPaletteChangeBackgroundGalleryImageEntity", _columnsConfigPaletteChangeBackgroundGalleryImageEntity, _foreignKeysConfigPaletteChangeBackgroundGalleryImageEntity, _indicesConfigPaletteChangeBackgroundGalleryImageEntity);
        final TableInfo _existingConfigPaletteChangeBackgroundGalleryImageEntity = TableInfo.read(db, "ConfigPaletteChangeBackgroundGalleryImageEntity");
        if (!_infoConfigPaletteChangeBackgroundGalleryImageEntity.equals(_existingConfigPaletteChangeBackgroundGalleryImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigPaletteChangeBackgroundGalleryImageEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigPaletteChangeBackgroundGalleryImageEntity).\n"
                  + " Expected:\n" + _infoConfigPaletteChangeBackgroundGalleryImageEntity + "\n"
                  + " Found:\n" + _existingConfigPaletteChangeBackgroundGalleryImageEntity);
        }
        // Seven columns, of which only event is expected as nullable.
        final HashMap<String, TableInfo.Column> _columnsConfigBannerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsConfigBannerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("actionData", new TableInfo.Column("actionData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigBannerEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigBannerEntity = new TableInfo("ConfigBannerEntity", _columnsConfigBannerEntity, _foreignKeysConfigBannerEntity, _indicesConfigBannerEntity);
        final TableInfo _existingConfigBannerEntity = TableInfo.read(db, "ConfigBannerEntity");
        if (!_infoConfigBannerEntity.equals(_existingConfigBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigBannerEntity(ai.ralrevia.app.features.config.data.model.entity.ConfigBannerEntity).\n"
                  + " Expected:\n" + _infoConfigBannerEntity + "\n"
                  + " Found:\n" + _existingConfigBannerEntity);
        }
        // The INTEGER id at key position 1 is the AUTOINCREMENT column of the CREATE statement.
        // The other ten columns are all required.
        final HashMap<String, TableInfo.Column> _columnsTalravioProcessedFileEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsTalravioProcessedFileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("feedbackSent", new TableInfo.Column("feedbackSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioProcessedFileEntity.put("isShort", new TableInfo.Column("isShort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalravioProcessedFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalravioProcessedFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalravioProcessedFileEntity = new TableInfo("TalravioProcessedFileEntity", _columnsTalravioProcessedFileEntity, _foreignKeysTalravioProcessedFileEntity, _indicesTalravioProcessedFileEntity);
        final TableInfo _existingTalravioProcessedFileEntity = TableInfo.read(db, "TalravioProcessedFileEntity");
        if (!_infoTalravioProcessedFileEntity.equals(_existingTalravioProcessedFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TalravioProcessedFileEntity(ai.ralrevia.app.features.talravio.data.entity.TalravioProcessedFileEntity).\n"
                  + " Expected:\n" + _infoTalravioProcessedFileEntity + "\n"
                  + " Found:\n" + _existingTalravioProcessedFileEntity);
        }
        // In this table token, not an id, holds key position 1, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTalravioTrackingFileEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsTalravioTrackingFileEntity.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioTrackingFileEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalravioTrackingFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalravioTrackingFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalravioTrackingFileEntity = new TableInfo("TalravioTrackingFileEntity", _columnsTalravioTrackingFileEntity, _foreignKeysTalravioTrackingFileEntity, _indicesTalravioTrackingFileEntity);
        final TableInfo _existingTalravioTrackingFileEntity = TableInfo.read(db, "TalravioTrackingFileEntity");
        if (!_infoTalravioTrackingFileEntity.equals(_existingTalravioTrackingFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TalravioTrackingFileEntity(ai.ralrevia.app.features.talravio.data.entity.TalravioTrackingFileEntity).\n"
                  + " Expected:\n" + _infoTalravioTrackingFileEntity + "\n"
                  + " Found:\n" + _existingTalravioTrackingFileEntity);
        }
        // Five required columns keyed by the TEXT id, with speaker included.
        final HashMap<String, TableInfo.Column> _columnsTalravioUploadingFileEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTalravioUploadingFileEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioUploadingFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioUploadingFileEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioUploadingFileEntity.put("speaker", new TableInfo.Column("speaker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalravioUploadingFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalravioUploadingFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalravioUploadingFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalravioUploadingFileEntity = new TableInfo("TalravioUploadingFileEntity", _columnsTalravioUploadingFileEntity, _foreignKeysTalravioUploadingFileEntity, _indicesTalravioUploadingFileEntity);
        final TableInfo _existingTalravioUploadingFileEntity = TableInfo.read(db, "TalravioUploadingFileEntity");
        if (!_infoTalravioUploadingFileEntity.equals(_existingTalravioUploadingFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TalravioUploadingFileEntity(ai.ralrevia.app.features.talravio.data.entity.TalravioUploadingFileEntity).\n"
                  + " Expected:\n" + _infoTalravioUploadingFileEntity + "\n"
                  + " Found:\n" + _existingTalravioUploadingFileEntity);
        }
        // prompt gets key position 1 and inputImagePath position 2, recording the order of the
        // composite key.
        final HashMap<String, TableInfo.Column> _columnsCyraroHistoryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCyraroHistoryEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroHistoryEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroHistoryEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyraroHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyraroHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyraroHistoryEntity = new TableInfo("CyraroHistoryEntity", _columnsCyraroHistoryEntity, _foreignKeysCyraroHistoryEntity, _indicesCyraroHistoryEntity);
        final TableInfo _existingCyraroHistoryEntity = TableInfo.read(db, "CyraroHistoryEntity");
        if (!_infoCyraroHistoryEntity.equals(_existingCyraroHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CyraroHistoryEntity(ai.ralrevia.app.features.cyraro.data.entity.CyraroHistoryEntity).\n"
                  + " Expected:\n" + _infoCyraroHistoryEntity + "\n"
                  + " Found:\n" + _existingCyraroHistoryEntity);
        }
        // Capacity 20 for twenty columns. Only the first seven entries have notNull true.
        final HashMap<String, TableInfo.Column> _columnsCyraroRequestEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsCyraroRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("negativePrompt", new TableInfo.Column("negativePrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("step", new TableInfo.Column("step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("englishPrompt", new TableInfo.Column("englishPrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("englishNegativePrompt", new TableInfo.Column("englishNegativePrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("trackEstimationTime", new TableInfo.Column("trackEstimationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("vqaTrackId", new TableInfo.Column("vqaTrackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("vqaEstimationTime", new TableInfo.Column("vqaEstimationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("trackInsertSystemTime", new TableInfo.Column("trackInsertSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("trackInsertBootTime", new TableInfo.Column("trackInsertBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("rateLimitedAtSystemTime", new TableInfo.Column("rateLimitedAtSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("rateLimitedAtBootTime", new TableInfo.Column("rateLimitedAtBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("vqaInsertSystemTime", new TableInfo.Column("vqaInsertSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroRequestEntity.put("vqaInsertBootTime", new TableInfo.Column("vqaInsertBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyraroRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyraroRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyraroRequestEntity = new TableInfo("CyraroRequestEntity", _columnsCyraroRequestEntity, _foreignKeysCyraroRequestEntity, _indicesCyraroRequestEntity);
        final TableInfo _existingCyraroRequestEntity = TableInfo.read(db, "CyraroRequestEntity");
        if (!_infoCyraroRequestEntity.equals(_existingCyraroRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CyraroRequestEntity(ai.ralrevia.app.features.cyraro.data.entity.CyraroRequestEntity).\n"
                  + " Expected:\n" + _infoCyraroRequestEntity + "\n"
                  + " Found:\n" + _existingCyraroRequestEntity);
        }
        // Eleven columns, with filePath, inputImagePath and requestId expected as nullable.
        final HashMap<String, TableInfo.Column> _columnsCyraroProcessedEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsCyraroProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("negativePrompt", new TableInfo.Column("negativePrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("feedbackSent", new TableInfo.Column("feedbackSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCyraroProcessedEntity.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCyraroProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCyraroProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCyraroProcessedEntity = new TableInfo("CyraroProcessedEntity", _columnsCyraroProcessedEntity, _foreignKeysCyraroProcessedEntity, _indicesCyraroProcessedEntity);
        final TableInfo _existingCyraroProcessedEntity = TableInfo.read(db, "CyraroProcessedEntity");
        if (!_infoCyraroProcessedEntity.equals(_existingCyraroProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CyraroProcessedEntity(ai.ralrevia.app.features.cyraro.data.entity.CyraroProcessedEntity).\n"
                  + " Expected:\n" + _infoCyraroProcessedEntity + "\n"
                  + " Found:\n" + _existingCyraroProcessedEntity);
        }
        // Five required columns. inputFilePath and speaker are TEXT, createdAt is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMelririxUploadingFileEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMelririxUploadingFileEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxUploadingFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxUploadingFileEntity.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxUploadingFileEntity.put("speaker", new TableInfo.Column("speaker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxUploadingFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelririxUploadingFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelririxUploadingFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelririxUploadingFileEntity = new TableInfo("MelririxUploadingFileEntity", _columnsMelririxUploadingFileEntity, _foreignKeysMelririxUploadingFileEntity, _indicesMelririxUploadingFileEntity);
        final TableInfo _existingMelririxUploadingFileEntity = TableInfo.read(db, "MelririxUploadingFileEntity");
        if (!_infoMelririxUploadingFileEntity.equals(_existingMelririxUploadingFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MelririxUploadingFileEntity(ai.ralrevia.app.features.melririx.data.entity.MelririxUploadingFileEntity).\n"
                  + " Expected:\n" + _infoMelririxUploadingFileEntity + "\n"
                  + " Found:\n" + _existingMelririxUploadingFileEntity);
        }
        // token is the key at position 1. processEstimation and the lastFailure pair are expected
        // as nullable.
        final HashMap<String, TableInfo.Column> _columnsMelririxTrackingFileEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsMelririxTrackingFileEntity.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("speaker", new TableInfo.Column("speaker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxTrackingFileEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelririxTrackingFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelririxTrackingFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelririxTrackingFileEntity = new TableInfo("MelririxTrackingFileEntity", _columnsMelririxTrackingFileEntity, _foreignKeysMelririxTrackingFileEntity, _indicesMelririxTrackingFileEntity);
        final TableInfo _existingMelririxTrackingFileEntity = TableInfo.read(db, "MelririxTrackingFileEntity");
        if (!_infoMelririxTrackingFileEntity.equals(_existingMelririxTrackingFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MelririxTrackingFileEntity(ai.ralrevia.app.features.melririx.data.entity.MelririxTrackingFileEntity).\n"
                  + " Expected:\n" + _infoMelririxTrackingFileEntity + "\n"
                  + " Found:\n" + _existingMelririxTrackingFileEntity);
        }
        // id is INTEGER at key position 1. As with the other AUTOINCREMENT tables, the keyword
        // itself is not part of the check.
        final HashMap<String, TableInfo.Column> _columnsMelririxProcessedFileEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsMelririxProcessedFileEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("speaker", new TableInfo.Column("speaker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxProcessedFileEntity.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelririxProcessedFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelririxProcessedFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelririxProcessedFileEntity = new TableInfo("MelririxProcessedFileEntity", _columnsMelririxProcessedFileEntity, _foreignKeysMelririxProcessedFileEntity, _indicesMelririxProcessedFileEntity);
        final TableInfo _existingMelririxProcessedFileEntity = TableInfo.read(db, "MelririxProcessedFileEntity");
        if (!_infoMelririxProcessedFileEntity.equals(_existingMelririxProcessedFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MelririxProcessedFileEntity(ai.ralrevia.app.features.melririx.data.entity.MelririxProcessedFileEntity).\n"
                  + " Expected:\n" + _infoMelririxProcessedFileEntity + "\n"
                  + " Found:\n" + _existingMelririxProcessedFileEntity);
        }
        // Six required columns keyed by id, with isProper stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMelririxCheckingFileEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMelririxCheckingFileEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxCheckingFileEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxCheckingFileEntity.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxCheckingFileEntity.put("speaker", new TableInfo.Column("speaker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxCheckingFileEntity.put("isProper", new TableInfo.Column("isProper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMelririxCheckingFileEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMelririxCheckingFileEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMelririxCheckingFileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMelririxCheckingFileEntity = new TableInfo("MelririxCheckingFileEntity", _columnsMelririxCheckingFileEntity, _foreignKeysMelririxCheckingFileEntity, _indicesMelririxCheckingFileEntity);
        final TableInfo _existingMelririxCheckingFileEntity = TableInfo.read(db, "MelririxCheckingFileEntity");
        if (!_infoMelririxCheckingFileEntity.equals(_existingMelririxCheckingFileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MelririxCheckingFileEntity(ai.ralrevia.app.features.melririx.data.entity.MelririxCheckingFileEntity).\n"
                  + " Expected:\n" + _infoMelririxCheckingFileEntity + "\n"
                  + " Found:\n" + _existingMelririxCheckingFileEntity);
        }
        // Six required columns. Only id is a key column; realId has position 0.
        final HashMap<String, TableInfo.Column> _columnsMeltevexConversationEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsMeltevexConversationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexConversationEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexConversationEntity.put("realId", new TableInfo.Column("realId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexConversationEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexConversationEntity.put("voiceChatTitleCounter", new TableInfo.Column("voiceChatTitleCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexConversationEntity.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeltevexConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeltevexConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeltevexConversationEntity = new TableInfo("MeltevexConversationEntity", _columnsMeltevexConversationEntity, _foreignKeysMeltevexConversationEntity, _indicesMeltevexConversationEntity);
        final TableInfo _existingMeltevexConversationEntity = TableInfo.read(db, "MeltevexConversationEntity");
        if (!_infoMeltevexConversationEntity.equals(_existingMeltevexConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeltevexConversationEntity(ai.ralrevia.app.features.meltevex.data.model.MeltevexConversationEntity).\n"
                  + " Expected:\n" + _infoMeltevexConversationEntity + "\n"
                  + " Found:\n" + _existingMeltevexConversationEntity);
        }
        // Five required columns. conversationId is a plain column, and the empty foreign-key set
        // below requires that no constraint exists on it.
        final HashMap<String, TableInfo.Column> _columnsMeltevexUserMessageEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMeltevexUserMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexUserMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexUserMessageEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexUserMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexUserMessageEntity.put("realId", new TableInfo.Column("realId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeltevexUserMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeltevexUserMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeltevexUserMessageEntity = new TableInfo("MeltevexUserMessageEntity", _columnsMeltevexUserMessageEntity, _foreignKeysMeltevexUserMessageEntity, _indicesMeltevexUserMessageEntity);
        final TableInfo _existingMeltevexUserMessageEntity = TableInfo.read(db, "MeltevexUserMessageEntity");
        if (!_infoMeltevexUserMessageEntity.equals(_existingMeltevexUserMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeltevexUserMessageEntity(ai.ralrevia.app.features.meltevex.data.model.MeltevexUserMessageEntity).\n"
                  + " Expected:\n" + _infoMeltevexUserMessageEntity + "\n"
                  + " Found:\n" + _existingMeltevexUserMessageEntity);
        }
        // Seven required columns. status is TEXT and isRated is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMeltevexBotMessageEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMeltevexBotMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("realId", new TableInfo.Column("realId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexBotMessageEntity.put("isRated", new TableInfo.Column("isRated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeltevexBotMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeltevexBotMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeltevexBotMessageEntity = new TableInfo("MeltevexBotMessageEntity", _columnsMeltevexBotMessageEntity, _foreignKeysMeltevexBotMessageEntity, _indicesMeltevexBotMessageEntity);
        final TableInfo _existingMeltevexBotMessageEntity = TableInfo.read(db, "MeltevexBotMessageEntity");
        if (!_infoMeltevexBotMessageEntity.equals(_existingMeltevexBotMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeltevexBotMessageEntity(ai.ralrevia.app.features.meltevex.data.model.MeltevexBotMessageEntity).\n"
                  + " Expected:\n" + _infoMeltevexBotMessageEntity + "\n"
                  + " Found:\n" + _existingMeltevexBotMessageEntity);
        }
        // id at position 1 and realId at position 2 record the composite key order (id, realId).
        final HashMap<String, TableInfo.Column> _columnsMeltevexSyncEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMeltevexSyncEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexSyncEntity.put("realId", new TableInfo.Column("realId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeltevexSyncEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeltevexSyncEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeltevexSyncEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeltevexSyncEntity = new TableInfo("MeltevexSyncEntity", _columnsMeltevexSyncEntity, _foreignKeysMeltevexSyncEntity, _indicesMeltevexSyncEntity);
        final TableInfo _existingMeltevexSyncEntity = TableInfo.read(db, "MeltevexSyncEntity");
        if (!_infoMeltevexSyncEntity.equals(_existingMeltevexSyncEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeltevexSyncEntity(ai.ralrevia.app.features.meltevex.data.model.MeltevexSyncEntity).\n"
                  + " Expected:\n" + _infoMeltevexSyncEntity + "\n"
                  + " Found:\n" + _existingMeltevexSyncEntity);
        }
        // scale is expected with INTEGER affinity in this table.
        final HashMap<String, TableInfo.Column> _columnsPaletteEnhancementUploadingEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPaletteEnhancementUploadingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementUploadingEntity.put("scale", new TableInfo.Column("scale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementUploadingEntity.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementUploadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteEnhancementUploadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteEnhancementUploadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteEnhancementUploadingEntity = new TableInfo("PaletteEnhancementUploadingEntity", _columnsPaletteEnhancementUploadingEntity, _foreignKeysPaletteEnhancementUploadingEntity, _indicesPaletteEnhancementUploadingEntity);
        final TableInfo _existingPaletteEnhancementUploadingEntity = TableInfo.read(db, "PaletteEnhancementUploadingEntity");
        if (!_infoPaletteEnhancementUploadingEntity.equals(_existingPaletteEnhancementUploadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteEnhancementUploadingEntity(ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementUploadingEntity).\n"
                  + " Expected:\n" + _infoPaletteEnhancementUploadingEntity + "\n"
                  + " Found:\n" + _existingPaletteEnhancementUploadingEntity);
        }
        // id holds the key, while token is an ordinary required column at position 0.
        final HashMap<String, TableInfo.Column> _columnsPaletteEnhancementTrackingEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPaletteEnhancementTrackingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("scale", new TableInfo.Column("scale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementTrackingEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteEnhancementTrackingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteEnhancementTrackingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteEnhancementTrackingEntity = new TableInfo("PaletteEnhancementTrackingEntity", _columnsPaletteEnhancementTrackingEntity, _foreignKeysPaletteEnhancementTrackingEntity, _indicesPaletteEnhancementTrackingEntity);
        final TableInfo _existingPaletteEnhancementTrackingEntity = TableInfo.read(db, "PaletteEnhancementTrackingEntity");
        if (!_infoPaletteEnhancementTrackingEntity.equals(_existingPaletteEnhancementTrackingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteEnhancementTrackingEntity(ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementTrackingEntity).\n"
                  + " Expected:\n" + _infoPaletteEnhancementTrackingEntity + "\n"
                  + " Found:\n" + _existingPaletteEnhancementTrackingEntity);
        }
        // scale is expected as TEXT here, unlike the INTEGER scale of the uploading and tracking
        // tables. Each table is checked only against its own expected info.
        final HashMap<String, TableInfo.Column> _columnsPaletteEnhancementProcessedEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPaletteEnhancementProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("scale", new TableInfo.Column("scale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteEnhancementProcessedEntity.put("markedForSuccessOperation", new TableInfo.Column("markedForSuccessOperation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteEnhancementProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteEnhancementProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteEnhancementProcessedEntity = new TableInfo("PaletteEnhancementProcessedEntity", _columnsPaletteEnhancementProcessedEntity, _foreignKeysPaletteEnhancementProcessedEntity, _indicesPaletteEnhancementProcessedEntity);
        final TableInfo _existingPaletteEnhancementProcessedEntity = TableInfo.read(db, "PaletteEnhancementProcessedEntity");
        if (!_infoPaletteEnhancementProcessedEntity.equals(_existingPaletteEnhancementProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteEnhancementProcessedEntity(ai.ralrevia.app.features.palette.enhancement.data.entity.PaletteEnhancementProcessedEntity).\n"
                  + " Expected:\n" + _infoPaletteEnhancementProcessedEntity + "\n"
                  + " Found:\n" + _existingPaletteEnhancementProcessedEntity);
        }
        // Four required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPaletteStylizationUploadingEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPaletteStylizationUploadingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationUploadingEntity.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationUploadingEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationUploadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteStylizationUploadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteStylizationUploadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteStylizationUploadingEntity = new TableInfo("PaletteStylizationUploadingEntity", _columnsPaletteStylizationUploadingEntity, _foreignKeysPaletteStylizationUploadingEntity, _indicesPaletteStylizationUploadingEntity);
        final TableInfo _existingPaletteStylizationUploadingEntity = TableInfo.read(db, "PaletteStylizationUploadingEntity");
        if (!_infoPaletteStylizationUploadingEntity.equals(_existingPaletteStylizationUploadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteStylizationUploadingEntity(ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationUploadingEntity).\n"
                  + " Expected:\n" + _infoPaletteStylizationUploadingEntity + "\n"
                  + " Found:\n" + _existingPaletteStylizationUploadingEntity);
        }
        // trackId is a required non-key column. processEstimation and the lastFailure pair are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPaletteStylizationTrackingEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPaletteStylizationTrackingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("trackId", new TableInfo.Column("trackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationTrackingEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteStylizationTrackingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteStylizationTrackingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteStylizationTrackingEntity = new TableInfo("PaletteStylizationTrackingEntity", _columnsPaletteStylizationTrackingEntity, _foreignKeysPaletteStylizationTrackingEntity, _indicesPaletteStylizationTrackingEntity);
        final TableInfo _existingPaletteStylizationTrackingEntity = TableInfo.read(db, "PaletteStylizationTrackingEntity");
        if (!_infoPaletteStylizationTrackingEntity.equals(_existingPaletteStylizationTrackingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteStylizationTrackingEntity(ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationTrackingEntity).\n"
                  + " Expected:\n" + _infoPaletteStylizationTrackingEntity + "\n"
                  + " Found:\n" + _existingPaletteStylizationTrackingEntity);
        }
        // imageId and status are expected as nullable. The other six columns are required.
        final HashMap<String, TableInfo.Column> _columnsPaletteStylizationProcessedEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPaletteStylizationProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("sourcePath", new TableInfo.Column("sourcePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteStylizationProcessedEntity.put("markedForSuccessOperation", new TableInfo.Column("markedForSuccessOperation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteStylizationProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteStylizationProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteStylizationProcessedEntity = new TableInfo("PaletteStylizationProcessedEntity", _columnsPaletteStylizationProcessedEntity, _foreignKeysPaletteStylizationProcessedEntity, _indicesPaletteStylizationProcessedEntity);
        final TableInfo _existingPaletteStylizationProcessedEntity = TableInfo.read(db, "PaletteStylizationProcessedEntity");
        if (!_infoPaletteStylizationProcessedEntity.equals(_existingPaletteStylizationProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteStylizationProcessedEntity(ai.ralrevia.app.features.palette.stylization.data.entity.PaletteStylizationProcessedEntity).\n"
                  + " Expected:\n" + _infoPaletteStylizationProcessedEntity + "\n"
                  + " Found:\n" + _existingPaletteStylizationProcessedEntity);
        }
        // prompt alone forms the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsPaletteChangeBackgroundHistoryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPaletteChangeBackgroundHistoryEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundHistoryEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteChangeBackgroundHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteChangeBackgroundHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteChangeBackgroundHistoryEntity = new TableInfo("PaletteChangeBackgroundHistoryEntity", _columnsPaletteChangeBackgroundHistoryEntity, _foreignKeysPaletteChangeBackgroundHistoryEntity, _indicesPaletteChangeBackgroundHistoryEntity);
        final TableInfo _existingPaletteChangeBackgroundHistoryEntity = TableInfo.read(db, "PaletteChangeBackgroundHistoryEntity");
        if (!_infoPaletteChangeBackgroundHistoryEntity.equals(_existingPaletteChangeBackgroundHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteChangeBackgroundHistoryEntity(ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundHistoryEntity).\n"
                  + " Expected:\n" + _infoPaletteChangeBackgroundHistoryEntity + "\n"
                  + " Found:\n" + _existingPaletteChangeBackgroundHistoryEntity);
        }
        // smallImageUrl is the key. smallImagePath and largeImagePath are expected as nullable.
        final HashMap<String, TableInfo.Column> _columnsPaletteChangeBackgroundGallerySampleEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("smallImageUrl", new TableInfo.Column("smallImageUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("largeImageUrl", new TableInfo.Column("largeImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("smallImagePath", new TableInfo.Column("smallImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundGallerySampleEntity.put("largeImagePath", new TableInfo.Column("largeImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteChangeBackgroundGallerySampleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteChangeBackgroundGallerySampleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteChangeBackgroundGallerySampleEntity = new TableInfo("PaletteChangeBackgroundGallerySampleEntity", _columnsPaletteChangeBackgroundGallerySampleEntity, _foreignKeysPaletteChangeBackgroundGallerySampleEntity, _indicesPaletteChangeBackgroundGallerySampleEntity);
        final TableInfo _existingPaletteChangeBackgroundGallerySampleEntity = TableInfo.read(db, "PaletteChangeBackgroundGallerySampleEntity");
        if (!_infoPaletteChangeBackgroundGallerySampleEntity.equals(_existingPaletteChangeBackgroundGallerySampleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteChangeBackgroundGallerySampleEntity(ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundGallerySampleEntity).\n"
                  + " Expected:\n" + _infoPaletteChangeBackgroundGallerySampleEntity + "\n"
                  + " Found:\n" + _existingPaletteChangeBackgroundGallerySampleEntity);
        }
        // Twenty columns. id, srcImagePath, maskImagePath, mode and step are the only ones
        // expected as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPaletteChangeBackgroundRequestEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsPaletteChangeBackgroundRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("srcImagePath", new TableInfo.Column("srcImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("maskImagePath", new TableInfo.Column("maskImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("step", new TableInfo.Column("step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("englishPrompt", new TableInfo.Column("englishPrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("customImageType", new TableInfo.Column("customImageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("customImageData", new TableInfo.Column("customImageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("processedCustomImagePath", new TableInfo.Column("processedCustomImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("fileCount", new TableInfo.Column("fileCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("requestTrackEstimationTime", new TableInfo.Column("requestTrackEstimationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("vqaTrackId", new TableInfo.Column("vqaTrackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("vqaEstimationTime", new TableInfo.Column("vqaEstimationTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("requestTrackInsertSystemTime", new TableInfo.Column("requestTrackInsertSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("requestTrackInsertBootTime", new TableInfo.Column("requestTrackInsertBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("vqaInsertSystemTime", new TableInfo.Column("vqaInsertSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundRequestEntity.put("vqaInsertBootTime", new TableInfo.Column("vqaInsertBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteChangeBackgroundRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteChangeBackgroundRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteChangeBackgroundRequestEntity = new TableInfo("PaletteChangeBackgroundRequestEntity", _columnsPaletteChangeBackgroundRequestEntity, _foreignKeysPaletteChangeBackgroundRequestEntity, _indicesPaletteChangeBackgroundRequestEntity);
        final TableInfo _existingPaletteChangeBackgroundRequestEntity = TableInfo.read(db, "PaletteChangeBackgroundRequestEntity");
        if (!_infoPaletteChangeBackgroundRequestEntity.equals(_existingPaletteChangeBackgroundRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteChangeBackgroundRequestEntity(ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundRequestEntity).\n"
                  + " Expected:\n" + _infoPaletteChangeBackgroundRequestEntity + "\n"
                  + " Found:\n" + _existingPaletteChangeBackgroundRequestEntity);
        }
        // status is required TEXT. trackId, prompt and the rateLimited pair are nullable.
        final HashMap<String, TableInfo.Column> _columnsPaletteChangeBackgroundProcessedRequestEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("resultPaths", new TableInfo.Column("resultPaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("rateLimitedAtSystemTime", new TableInfo.Column("rateLimitedAtSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteChangeBackgroundProcessedRequestEntity.put("rateLimitedAtBootTime", new TableInfo.Column("rateLimitedAtBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteChangeBackgroundProcessedRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteChangeBackgroundProcessedRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteChangeBackgroundProcessedRequestEntity = new TableInfo("PaletteChangeBackgroundProcessedRequestEntity", _columnsPaletteChangeBackgroundProcessedRequestEntity, _foreignKeysPaletteChangeBackgroundProcessedRequestEntity, _indicesPaletteChangeBackgroundProcessedRequestEntity);
        final TableInfo _existingPaletteChangeBackgroundProcessedRequestEntity = TableInfo.read(db, "PaletteChangeBackgroundProcessedRequestEntity");
        if (!_infoPaletteChangeBackgroundProcessedRequestEntity.equals(_existingPaletteChangeBackgroundProcessedRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteChangeBackgroundProcessedRequestEntity(ai.ralrevia.app.features.palette.changeBackground.data.entity.PaletteChangeBackgroundProcessedRequestEntity).\n"
                  + " Expected:\n" + _infoPaletteChangeBackgroundProcessedRequestEntity + "\n"
                  + " Found:\n" + _existingPaletteChangeBackgroundProcessedRequestEntity);
        }
        // Four required columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveBackgroundUploadingEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPaletteRemoveBackgroundUploadingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundUploadingEntity.put("srcImagePath", new TableInfo.Column("srcImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundUploadingEntity.put("maskImagePath", new TableInfo.Column("maskImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundUploadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveBackgroundUploadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveBackgroundUploadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveBackgroundUploadingEntity = new TableInfo("PaletteRemoveBackgroundUploadingEntity", _columnsPaletteRemoveBackgroundUploadingEntity, _foreignKeysPaletteRemoveBackgroundUploadingEntity, _indicesPaletteRemoveBackgroundUploadingEntity);
        final TableInfo _existingPaletteRemoveBackgroundUploadingEntity = TableInfo.read(db, "PaletteRemoveBackgroundUploadingEntity");
        if (!_infoPaletteRemoveBackgroundUploadingEntity.equals(_existingPaletteRemoveBackgroundUploadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveBackgroundUploadingEntity(ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundUploadingEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveBackgroundUploadingEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveBackgroundUploadingEntity);
        }
        // Nine columns in the common tracking layout: token is required, while processEstimation
        // and the lastFailure times are nullable.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveBackgroundTrackingEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPaletteRemoveBackgroundTrackingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("srcImagePath", new TableInfo.Column("srcImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("maskImagePath", new TableInfo.Column("maskImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundTrackingEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveBackgroundTrackingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveBackgroundTrackingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveBackgroundTrackingEntity = new TableInfo("PaletteRemoveBackgroundTrackingEntity", _columnsPaletteRemoveBackgroundTrackingEntity, _foreignKeysPaletteRemoveBackgroundTrackingEntity, _indicesPaletteRemoveBackgroundTrackingEntity);
        final TableInfo _existingPaletteRemoveBackgroundTrackingEntity = TableInfo.read(db, "PaletteRemoveBackgroundTrackingEntity");
        if (!_infoPaletteRemoveBackgroundTrackingEntity.equals(_existingPaletteRemoveBackgroundTrackingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveBackgroundTrackingEntity(ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundTrackingEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveBackgroundTrackingEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveBackgroundTrackingEntity);
        }
        // status is expected as a nullable INTEGER. The other six columns are required.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveBackgroundProcessedEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPaletteRemoveBackgroundProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("trackId", new TableInfo.Column("trackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("srcImagePath", new TableInfo.Column("srcImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("maskImagePath", new TableInfo.Column("maskImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("generatedMaskPath", new TableInfo.Column("generatedMaskPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveBackgroundProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveBackgroundProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveBackgroundProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveBackgroundProcessedEntity = new TableInfo("PaletteRemoveBackgroundProcessedEntity", _columnsPaletteRemoveBackgroundProcessedEntity, _foreignKeysPaletteRemoveBackgroundProcessedEntity, _indicesPaletteRemoveBackgroundProcessedEntity);
        final TableInfo _existingPaletteRemoveBackgroundProcessedEntity = TableInfo.read(db, "PaletteRemoveBackgroundProcessedEntity");
        if (!_infoPaletteRemoveBackgroundProcessedEntity.equals(_existingPaletteRemoveBackgroundProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveBackgroundProcessedEntity(ai.ralrevia.app.features.palette.removeBackground.data.entity.PaletteRemoveBackgroundProcessedEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveBackgroundProcessedEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveBackgroundProcessedEntity);
        }
        // Seven required columns, with targetHeight and targetWidth as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveObjectUploadingEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPaletteRemoveObjectUploadingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("targetHeight", new TableInfo.Column("targetHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("targetWidth", new TableInfo.Column("targetWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("inputMaskPath", new TableInfo.Column("inputMaskPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectUploadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveObjectUploadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveObjectUploadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveObjectUploadingEntity = new TableInfo("PaletteRemoveObjectUploadingEntity", _columnsPaletteRemoveObjectUploadingEntity, _foreignKeysPaletteRemoveObjectUploadingEntity, _indicesPaletteRemoveObjectUploadingEntity);
        final TableInfo _existingPaletteRemoveObjectUploadingEntity = TableInfo.read(db, "PaletteRemoveObjectUploadingEntity");
        if (!_infoPaletteRemoveObjectUploadingEntity.equals(_existingPaletteRemoveObjectUploadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveObjectUploadingEntity(ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectUploadingEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveObjectUploadingEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveObjectUploadingEntity);
        }
        // Twelve columns, three of them nullable: processEstimation and the lastFailure pair.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveObjectTrackingEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsPaletteRemoveObjectTrackingEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("inputMaskPath", new TableInfo.Column("inputMaskPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("processEstimation", new TableInfo.Column("processEstimation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("targetHeight", new TableInfo.Column("targetHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("targetWidth", new TableInfo.Column("targetWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("insertSystemTime", new TableInfo.Column("insertSystemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("insertBootTime", new TableInfo.Column("insertBootTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("lastFailureSystemTime", new TableInfo.Column("lastFailureSystemTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectTrackingEntity.put("lastFailureBootTime", new TableInfo.Column("lastFailureBootTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveObjectTrackingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveObjectTrackingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveObjectTrackingEntity = new TableInfo("PaletteRemoveObjectTrackingEntity", _columnsPaletteRemoveObjectTrackingEntity, _foreignKeysPaletteRemoveObjectTrackingEntity, _indicesPaletteRemoveObjectTrackingEntity);
        final TableInfo _existingPaletteRemoveObjectTrackingEntity = TableInfo.read(db, "PaletteRemoveObjectTrackingEntity");
        if (!_infoPaletteRemoveObjectTrackingEntity.equals(_existingPaletteRemoveObjectTrackingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveObjectTrackingEntity(ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectTrackingEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveObjectTrackingEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveObjectTrackingEntity);
        }
        // Twelve columns with only status nullable. imageId is required here.
        final HashMap<String, TableInfo.Column> _columnsPaletteRemoveObjectProcessedEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsPaletteRemoveObjectProcessedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("inputImagePath", new TableInfo.Column("inputImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("inputMaskPath", new TableInfo.Column("inputMaskPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("targetHeight", new TableInfo.Column("targetHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("targetWidth", new TableInfo.Column("targetWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteRemoveObjectProcessedEntity.put("markedForSuccessOperation", new TableInfo.Column("markedForSuccessOperation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteRemoveObjectProcessedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaletteRemoveObjectProcessedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaletteRemoveObjectProcessedEntity = new TableInfo("PaletteRemoveObjectProcessedEntity", _columnsPaletteRemoveObjectProcessedEntity, _foreignKeysPaletteRemoveObjectProcessedEntity, _indicesPaletteRemoveObjectProcessedEntity);
        final TableInfo _existingPaletteRemoveObjectProcessedEntity = TableInfo.read(db, "PaletteRemoveObjectProcessedEntity");
        if (!_infoPaletteRemoveObjectProcessedEntity.equals(_existingPaletteRemoveObjectProcessedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaletteRemoveObjectProcessedEntity(ai.ralrevia.app.features.palette.removeObject.data.entity.PaletteRemoveObjectProcessedEntity).\n"
                  + " Expected:\n" + _infoPaletteRemoveObjectProcessedEntity + "\n"
                  + " Found:\n" + _existingPaletteRemoveObjectProcessedEntity);
        }
        // Five required columns. durationMs and createdAt are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsVoice2VoiceConversationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsVoice2VoiceConversationEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceConversationEntity.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceConversationEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceConversationEntity.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceConversationEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoice2VoiceConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoice2VoiceConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoice2VoiceConversationEntity = new TableInfo("Voice2VoiceConversationEntity", _columnsVoice2VoiceConversationEntity, _foreignKeysVoice2VoiceConversationEntity, _indicesVoice2VoiceConversationEntity);
        final TableInfo _existingVoice2VoiceConversationEntity = TableInfo.read(db, "Voice2VoiceConversationEntity");
        if (!_infoVoice2VoiceConversationEntity.equals(_existingVoice2VoiceConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Voice2VoiceConversationEntity(ai.ralrevia.app.features.meltevex.data.model.voice2voice.Voice2VoiceConversationEntity).\n"
                  + " Expected:\n" + _infoVoice2VoiceConversationEntity + "\n"
                  + " Found:\n" + _existingVoice2VoiceConversationEntity);
        }
        // Six required columns keyed by id. talravioId is an ordinary TEXT column.
        final HashMap<String, TableInfo.Column> _columnsVoice2VoiceMessageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsVoice2VoiceMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceMessageEntity.put("userText", new TableInfo.Column("userText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceMessageEntity.put("aiText", new TableInfo.Column("aiText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceMessageEntity.put("talravioId", new TableInfo.Column("talravioId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoice2VoiceMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoice2VoiceMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoice2VoiceMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoice2VoiceMessageEntity = new TableInfo("Voice2VoiceMessageEntity", _columnsVoice2VoiceMessageEntity, _foreignKeysVoice2VoiceMessageEntity, _indicesVoice2VoiceMessageEntity);
        final TableInfo _existingVoice2VoiceMessageEntity = TableInfo.read(db, "Voice2VoiceMessageEntity");
        if (!_infoVoice2VoiceMessageEntity.equals(_existingVoice2VoiceMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Voice2VoiceMessageEntity(ai.ralrevia.app.features.meltevex.data.model.voice2voice.Voice2VoiceMessageEntity).\n"
                  + " Expected:\n" + _infoVoice2VoiceMessageEntity + "\n"
                  + " Found:\n" + _existingVoice2VoiceMessageEntity);
        }
        // Reached only when all 42 tables matched. The message is null because Room reads it only
        // for an invalid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "44e95707122f16885a8ae56d5942a3f7", "0f13e41096a63c2eebd2ab1a09d50463");
    // The configuration carries the context, the file name and the RoomOpenHelper callback. A null
    // name gives an in-memory database with no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the builder picks the SQLite implementation. The helper it creates opens
    // the database only when a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row of every table; no table has foreign keys.
   */
  @Override
  public void clearAllTables() {
    // performClear empties each listed table inside one transaction, and Room requires this call
    // to be made off the main thread. room_master_table is not listed, so the identity hash
    // survives. A table added to the schema must also be added here, or its rows remain after
    // clearing.
    super.performClear(false, "QuanomexRequestEntity","QuanomexProcessedEntity","ConfigVersionEntity","ConfigVersionReleaseNoteEntity","ConfigTileEntity","ConfigMelririxSpeakerEntity","ConfigRateLimitEntity","ConfigPaletteBannerEntity","ConfigPaletteChangeBackgroundGalleryImageEntity","ConfigBannerEntity","TalravioProcessedFileEntity","TalravioTrackingFileEntity","TalravioUploadingFileEntity","CyraroHistoryEntity","CyraroRequestEntity","CyraroProcessedEntity","MelririxUploadingFileEntity","MelririxTrackingFileEntity","MelririxProcessedFileEntity","MelririxCheckingFileEntity","MeltevexConversationEntity","MeltevexUserMessageEntity","MeltevexBotMessageEntity","MeltevexSyncEntity","PaletteEnhancementUploadingEntity","PaletteEnhancementTrackingEntity","PaletteEnhancementProcessedEntity","PaletteStylizationUploadingEntity","PaletteStylizationTrackingEntity","PaletteStylizationProcessedEntity","PaletteChangeBackgroundHistoryEntity","PaletteChangeBackgroundGallerySampleEntity","PaletteChangeBackgroundRequestEntity","PaletteChangeBackgroundProcessedRequestEntity","PaletteRemoveBackgroundUploadingEntity","PaletteRemoveBackgroundTrackingEntity","PaletteRemoveBackgroundProcessedEntity","PaletteRemoveObjectUploadingEntity","PaletteRemoveObjectTrackingEntity","PaletteRemoveObjectProcessedEntity","Voice2VoiceConversationEntity","Voice2VoiceMessageEntity");
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, since no table here is an FTS table. A write to a table
    // notifies observers of that table only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are declared, so no observer is redirected from a view to its base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe only to the names passed here. All 42 tables are listed, and a new
    // table must be added to this list as well as to createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuanomexRequestEntity","QuanomexProcessedEntity","ConfigVersionEntity","ConfigVersionReleaseNoteEntity","ConfigTileEntity","ConfigMelririxSpeakerEntity","ConfigRateLimitEntity","ConfigPaletteBannerEntity","ConfigPaletteChangeBackgroundGalleryImageEntity","ConfigBannerEntity","TalravioProcessedFileEntity","TalravioTrackingFileEntity","TalravioUploadingFileEntity","CyraroHistoryEntity","CyraroRequestEntity","CyraroProcessedEntity","MelririxUploadingFileEntity","MelririxTrackingFileEntity","MelririxProcessedFileEntity","MelririxCheckingFileEntity","MeltevexConversationEntity","MeltevexUserMessageEntity","MeltevexBotMessageEntity","MeltevexSyncEntity","PaletteEnhancementUploadingEntity","PaletteEnhancementTrackingEntity","PaletteEnhancementProcessedEntity","PaletteStylizationUploadingEntity","PaletteStylizationTrackingEntity","PaletteStylizationProcessedEntity","PaletteChangeBackgroundHistoryEntity","PaletteChangeBackgroundGallerySampleEntity","PaletteChangeBackgroundRequestEntity","PaletteChangeBackgroundProcessedRequestEntity","PaletteRemoveBackgroundUploadingEntity","PaletteRemoveBackgroundTrackingEntity","PaletteRemoveBackgroundProcessedEntity","PaletteRemoveObjectUploadingEntity","PaletteRemoveObjectTrackingEntity","PaletteRemoveObjectProcessedEntity","Voice2VoiceConversationEntity","Voice2VoiceMessageEntity");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes it needs. Every entry is an empty list, so none
    // of the twelve DAO types needs a converter instance from the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the types the accessors return, not the concrete classes cached in the fields. For
    // example, ChangelogSource stands for homeDao and ConfigApi for configDao.
    _typeConvertersMap.put(QuanomexDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChangelogSource.class, Collections.emptyList());
    _typeConvertersMap.put(TalravioDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConfigApi.class, Collections.emptyList());
    _typeConvertersMap.put(CyraroDataSource.class, Collections.emptyList());
    _typeConvertersMap.put(MelririxDao.class, Collections.emptyList());
    _typeConvertersMap.put(MeltevexDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaletteEnhancementDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaletteStylizationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaletteChangeBackgroundDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaletteRemoveBackgroundDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaletteRemoveObjectDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: no auto-migration needs a spec object.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any upgrade to version 15 relies on migrations from the
    // configuration or on a destructive reset.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Returns the single QuanomexDaoImpl for this database, building it on the first call. It uses
   * double-checked locking: first an unlocked read of the volatile field, then a locked re-check
   * and creation. The other eleven accessors follow the same steps with their own fields.
   */
  @Override
  public final QuanomexDao quanomexDao() {
    // Fast path: once the field is set, calls return without taking the lock.
    if (_quanomexDao != null) {
      return _quanomexDao;
    } else {
      // All twelve accessors lock on this same instance, so first calls to different accessors
      // wait on each other briefly. Any other code synchronizing on this database shares that lock
      // too.
      synchronized(this) {
        // Re-checked under the lock because two threads can both see null above. Thread A builds
        // the DAO and releases the lock; thread B then enters, finds the field set and returns A's
        // object instead of creating a second one.
        if(_quanomexDao == null) {
          // The DAO receives this database, which it uses to run its queries and transactions.
          _quanomexDao = new QuanomexDaoImpl(this);
        }
        // Returning the field inside the lock yields the value this thread or an earlier one
        // wrote.
        return _quanomexDao;
      }
    }
  }

  /**
   * Returns the cached VersionDatabase typed as ChangelogSource, creating it on the first call
   * with the same double-checked locking on this instance.
   */
  @Override
  public final ChangelogSource homeDao() {
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          // Built with this database. The field keeps the concrete VersionDatabase, and callers
          // receive it through the interface type.
          _homeDao = new VersionDatabase(this);
        }
        return _homeDao;
      }
    }
  }

  /**
   * Returns the TalravioDaoImpl held in _talravioDao, building it under the shared lock on the
   * first call.
   */
  @Override
  public final TalravioDao talravioDao() {
    if (_talravioDao != null) {
      return _talravioDao;
    } else {
      synchronized(this) {
        // The second null test stops a thread that waited on the lock from replacing the instance
        // another thread just stored.
        if(_talravioDao == null) {
          _talravioDao = new TalravioDaoImpl(this);
        }
        return _talravioDao;
      }
    }
  }

  /**
   * Lazily creates and caches the instance stored in _melririxDao under the shared lock.
   */
  @Override
  public final MeltevexDao meltevexDao() {
    // Checks and fills _meltevexDao, the field this accessor owns, with a MeltevexDaoImpl. The
    // lock is the one shared by every accessor.
    if (_meltevexDao != null) {
      return _meltevexDao;
    } else {
      synchronized(this) {
        if(_meltevexDao == null) {
          // Created once with this database. Later calls skip the lock because the volatile field
          // is then non-null.
          _meltevexDao = new MeltevexDaoImpl(this);
        }
        return _meltevexDao;
      }
    }
  }

  /**
   * Lazily creates and caches the instance stored in _talravioDao.
   */
  @Override
  public final MelririxDao melririxDao() {
    // Checks and fills _melririxDao. The concrete class is MelririxDao_Impl, returned typed as
    // MelririxDao.
    if (_melririxDao != null) {
      return _melririxDao;
    } else {
      synchronized(this) {
        if(_melririxDao == null) {
          // Built inside the lock, so concurrent first calls end up sharing one MelririxDao_Impl.
          _melririxDao = new MelririxDao_Impl(this);
        }
        return _melririxDao;
      }
    }
  }

  /**
   * Lazily creates and caches the instance stored in _meltevexDao.
   */
  @Override
  public final CyraroDataSource cyraroDao() {
    // Checks and fills _cyraroDao with a CyraroDaoImpl, returned through the CyraroDataSource
    // type.
    if (_cyraroDao != null) {
      return _cyraroDao;
    } else {
      synchronized(this) {
        if(_cyraroDao == null) {
          // Only the thread that finds the field still null under the lock constructs the object.
          _cyraroDao = new CyraroDaoImpl(this);
        }
        return _cyraroDao;
      }
    }
  }

  /**
   * Returns the PaletteChangeBackgroundDaoImpl from _paletteChangeBackgroundDao, creating it under
   * the shared lock on the first call.
   */
  @Override
  public final PaletteChangeBackgroundDao paletteChangeBackgroundDao() {
    if (_paletteChangeBackgroundDao != null) {
      return _paletteChangeBackgroundDao;
    } else {
      synchronized(this) {
        if(_paletteChangeBackgroundDao == null) {
          _paletteChangeBackgroundDao = new PaletteChangeBackgroundDaoImpl(this);
        }
        return _paletteChangeBackgroundDao;
      }
    }
  }

  /**
   * Returns the PaletteEnhancementDatabase from _paletteEnhancementDao typed as
   * PaletteEnhancementDao, building it under the shared lock on the first call.
   */
  @Override
  public final PaletteEnhancementDao paletteEnhancementDao() {
    if (_paletteEnhancementDao != null) {
      return _paletteEnhancementDao;
    } else {
      synchronized(this) {
        if(_paletteEnhancementDao == null) {
          _paletteEnhancementDao = new PaletteEnhancementDatabase(this);
        }
        return _paletteEnhancementDao;
      }
    }
  }

  /**
   * Returns the PaletteDaoHolder cached in _removeBackgroundDao, typed as
   * PaletteRemoveBackgroundDao, and creates it on the first call.
   */
  @Override
  public final PaletteRemoveBackgroundDao removeBackgroundDao() {
    if (_removeBackgroundDao != null) {
      return _removeBackgroundDao;
    } else {
      synchronized(this) {
        if(_removeBackgroundDao == null) {
          _removeBackgroundDao = new PaletteDaoHolder(this);
        }
        return _removeBackgroundDao;
      }
    }
  }

  /**
   * Returns the PaletteRemoveObjectDaoImpl from _paletteRemoveObjectDao, built once under the
   * shared lock.
   */
  @Override
  public final PaletteRemoveObjectDao paletteRemoveObjectDao() {
    if (_paletteRemoveObjectDao != null) {
      return _paletteRemoveObjectDao;
    } else {
      synchronized(this) {
        if(_paletteRemoveObjectDao == null) {
          _paletteRemoveObjectDao = new PaletteRemoveObjectDaoImpl(this);
        }
        return _paletteRemoveObjectDao;
      }
    }
  }

  /**
   * Returns the PaletteStylizationDaoImpl from _paletteStylizationDao, built once under the shared
   * lock.
   */
  @Override
  public final PaletteStylizationDao paletteStylizationDao() {
    if (_paletteStylizationDao != null) {
      return _paletteStylizationDao;
    } else {
      synchronized(this) {
        if(_paletteStylizationDao == null) {
          _paletteStylizationDao = new PaletteStylizationDaoImpl(this);
        }
        return _paletteStylizationDao;
      }
    }
  }

  /**
   * Returns the ConfigDao cached in _configDao, typed as ConfigApi, and creates it with this
   * database on the first call.
   */
  @Override
  public final ConfigApi configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao(this);
        }
        return _configDao;
      }
    }
  }
}
