/*
 * Keeps the locally stored config in step with the remote config and reports the outcome as a
 * Result instead of throwing for error responses. Most fetch methods first check connectivity,
 * then call the matching remote section, map the network models to entities or models, and write
 * them through the local data source. fetchConfig stores every section at once in a single
 * ConfigEntity insert, while the per-section methods write only their own data, most of them
 * inside a Room transaction on local.db. Most error responses become DataSourceException values
 * through toDataSourceException. The remaining helpers read or write values on local.prefs and
 * query the DAO directly.
 */
package app.config.dao

import androidx.room.withTransaction
import app.config.entity.ConfigEntity
import app.config.entity.ConfigVersionEntity
import app.config.entity.ConfigVersionReleaseNoteEntity
import app.config.entity.isCompatible
import app.config.entity.toTileEntity
import app.config.palette.ConfigPaletteFetchResult
import app.config.palette.ConfigPaletteMapper
import app.network.result.ApiResponse
import app.network.result.DataSourceException
import app.network.result.Result
import app.network.result.toDataSourceException
import app.utils.data.NetworkHandler
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * local is public, so callers can reach its DAO, database and preferences directly, and several
 * methods here use those fields instead of going through the data source.
 */
class ConfigRepository(
    private val remote: ConfigRemoteDataSource,
    val local: ConfigLocalDataSource,
    private val networkHandler: NetworkHandler,
) {
    /** Every stored tile, re-emitted on each change of the tile table. */
    fun getAllTilesRaw() = local.configDao.getLastUpdate()

    /**
     * Fetches the whole config and stores it as one ConfigEntity. When offline it returns a
     * network error without contacting the server.
     */
    suspend fun fetchConfig(): Result<Unit> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        when (val configResult = remote.fetchAllConfigs()) {
            is ApiResponse.ErrorResponse -> {
                val exception = configResult.error.toDataSourceException()
                return Result.ErrorResult(exception)
            }

            is ApiResponse.SuccessResponse -> {
                val configRemote = configResult.data

                val configVersions = mutableListOf<ConfigVersionEntity>()
                val configVersionReleaseNotes = mutableListOf<ConfigVersionReleaseNoteEntity>()
                // Flattens the versions into two lists: one ConfigVersionEntity per version, plus
                // its release notes linked back by versionNumber. A version with three notes
                // therefore adds one version entity and three note entities.
                configRemote.versions.forEach {
                    val versionNetwork = it.value
                    // isForce arrives as a number, and only exactly 1 counts as forced, so 0, 2 or
                    // any other value becomes false.
                    val isForce = versionNetwork.isForce == 1
                    configVersions.add(
                        ConfigVersionEntity(
                            versionNumber = versionNetwork.versionNumber,
                            versionName = versionNetwork.versionName,
                            isForce = isForce
                        )
                    )
                    configVersionReleaseNotes.addAll(
                        versionNetwork.releaseNote.map { releaseNote ->
                            ConfigVersionReleaseNoteEntity(
                                title = releaseNote.title,
                                versionNumber = versionNetwork.versionNumber,
                                type = releaseNote.type
                            )
                        }
                    )
                }

                // buildMap keeps the last value when a name repeats. For example, two entries
                // named tiles with values 5 and 9 leave tiles mapped to 9.
                val lastUpdate = buildMap {
                    configRemote.lastUpdate.forEach {
                        put(it.name, it.value)
                    }
                }

                val tiles = configRemote.tiles.map { it.toTileEntity() }

                val melririx = configRemote.melririx.toDomain()

                val palette = ConfigPaletteMapper.toPalette(configRemote.palette)

                val banners = configRemote.banners.map { it.toConfigBannerModel() }

                // Every section is mapped before this single insert, so an exception thrown during
                // mapping leaves the stored config untouched.
                local.insertConfigEntity(
                    ConfigEntity(
                        lastUpdate = lastUpdate,
                        versions = configVersions,
                        releaseNotes = configVersionReleaseNotes,
                        tiles = tiles,
                        melririx = melririx,
                        palette = palette,
                        banners = banners
                    )
                )
                return Result.SuccessResult(Unit)
            }
        }
    }

    /**
     * Refreshes only the banners section, using the same banner mapping as fetchConfig, so both
     * paths store the same model.
     */
    suspend fun fetchBanners(): Result<Unit> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        when (val bannerResponse = remote.fetchBanners()) {
            is ApiResponse.ErrorResponse -> {
                val exception = bannerResponse.error.toDataSourceException()
                return Result.ErrorResult(exception)
            }

            is ApiResponse.SuccessResponse -> {
                val banners = bannerResponse.data.map { it.toConfigBannerModel() }

                // The insert runs inside a Room transaction, so all of its writes are committed
                // together or not at all.
                local.db.withTransaction {
                    local.insertBanners(banners)
                }
                return Result.SuccessResult(Unit)
            }
        }
    }


    /**
     * Refreshes only the melririx section.
     */
    suspend fun fetchMelririx(): Result<Unit> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }
        // Unlike the other sections, any error response here is reported as a network exception,
        // and the server's error is not converted.
        when (val melririxResult = remote.fetchMelririx()) {
            is ApiResponse.ErrorResponse -> {
                return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
            }

            is ApiResponse.SuccessResponse -> {
                val networkMelririx = melririxResult.data
                // Uses the same melririx mapping as fetchConfig, but it is stored through its own
                // insert with no transaction wrapper.
                val entityMelririx = networkMelririx.toDomain()
                local.insertMelririxEntity(entityMelririx)
                return Result.SuccessResult(Unit)
            }
        }
    }

    /**
     * Returns the server's per-section timestamps as a map without storing them. Callers can
     * persist them through saveLastUpdate.
     */
    suspend fun fetchTimestamps(): Result<Map<String, Long>> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        when (val timestampsResult = remote.fetchLastUpdate()) {
            is ApiResponse.ErrorResponse -> {
                val errorResponse = timestampsResult.error
                val networkException = errorResponse.toDataSourceException()
                return Result.ErrorResult(networkException)
            }

            is ApiResponse.SuccessResponse -> {
                val timestamps = timestampsResult.data
                // Duplicate names keep the last value, exactly as in fetchConfig.
                val countEntitiesMap = buildMap {
                    timestamps.forEach {
                        put(it.name, it.value)
                    }
                }
                return Result.SuccessResult(countEntitiesMap)
            }
        }
    }

    /**
     * Stores the mapped palette and reports how many entries its changeBackgroundGallery holds.
     * For example, four gallery entries give ConfigPaletteFetchResult(4).
     */
    suspend fun fetchPalette(): Result<ConfigPaletteFetchResult> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        when (val paletteResult = remote.fetchPalette()) {
            is ApiResponse.ErrorResponse -> {
                val errorResponse = paletteResult.error
                val networkException = errorResponse.toDataSourceException()
                return Result.ErrorResult(networkException)
            }

            is ApiResponse.SuccessResponse -> {
                val paletteRemote = paletteResult.data
                val paletteEntity = ConfigPaletteMapper.toPalette(paletteRemote)

                local.db.withTransaction {
                    local.insertPalette(paletteEntity)
                }
                return Result.SuccessResult(
                    ConfigPaletteFetchResult(paletteEntity.changeBackgroundGallery.size)
                )
            }
        }
    }

    /**
     * Refreshes only the tiles, mapping each element with the same toTileEntity used by
     * fetchConfig.
     */
    suspend fun fetchTiles(): Result<Unit> {
        val isConnected = networkHandler.isConnected()
        if (!isConnected) {
            return Result.ErrorResult(DataSourceException.NetworkDataSourceException())
        }

        when (val tilesResult = remote.fetchTiles()) {
            is ApiResponse.ErrorResponse -> {
                val errorResponse = tilesResult.error
                val networkException = errorResponse.toDataSourceException()
                return Result.ErrorResult(networkException)
            }

            is ApiResponse.SuccessResponse -> {
                val tiles = tilesResult.data.map { it.toTileEntity() }
                local.db.withTransaction {
                    local.insertTiles(tiles)
                }
                return Result.SuccessResult(Unit)
            }
        }
    }

    /**
     * Unlike the other fetches, connectivity is not checked first, so the outcome depends only on
     * what the remote call returns.
     */
    suspend fun fetchVersions(): Result<Unit> {
        when (val versionResult = remote.fetchVersions()) {
            is ApiResponse.ErrorResponse -> {
                val errorResponse = versionResult.error
                val networkException = errorResponse.toDataSourceException()
                return Result.ErrorResult(networkException)
            }

            is ApiResponse.SuccessResponse -> {
                val versions = versionResult.data
                val configVersions = mutableListOf<ConfigVersionEntity>()
                val versionReleaseNotes = mutableListOf<ConfigVersionReleaseNoteEntity>()
                versions.forEach {
                    val versionNetwork = it.value
                    // The same rule as fetchConfig applies: only a value of exactly 1 marks the
                    // version as forced.
                    val isForce = versionNetwork.isForce == 1
                    configVersions.add(
                        ConfigVersionEntity(
                            versionNumber = versionNetwork.versionNumber,
                            versionName = versionNetwork.versionName,
                            isForce = isForce
                        )
                    )
                    versionReleaseNotes.addAll(
                        versionNetwork.releaseNote.map { releaseNote ->
                            ConfigVersionReleaseNoteEntity(
                                title = releaseNote.title,
                                versionNumber = versionNetwork.versionNumber,
                                type = releaseNote.type
                            )
                        }
                    )
                }

                // Versions and their release notes are written in one transaction, so notes are
                // never committed without the versions they reference by versionNumber.
                local.db.withTransaction {
                    local.insertVersions(configVersions)
                    local.insertVersionReleaseNotes(versionReleaseNotes)
                }

                return Result.SuccessResult(Unit)
            }
        }
    }

    /**
     * Delegates to the local data source, typically with the map returned by fetchTimestamps.
     */
    fun saveLastUpdate(lastUpdate: Map<String, Long>) {
        local.saveLastUpdate(lastUpdate)
    }

    /**
     * Looks up the tile whose key equals configKey.name. When no such tile is stored the result is
     * true, otherwise the tile's isCompatible decides.
     */
    suspend fun checkLastUpdate(configKey: ConfigKey): Boolean {
        val tile = local.configDao.isFeatureAvailable(configKey.name)
        return tile?.isCompatible ?: true
    }

    /**
     * Stores the current wall-clock time in milliseconds. apply() updates the in-memory
     * preferences at once and writes to disk asynchronously, so a read right after this call
     * already sees the new value.
     */
    fun saveFetchTime() {
        val editor = local.prefs.edit()
        editor.putLong("lastUpdateFetchTime", System.currentTimeMillis())
        editor.apply()
    }

    /** The melririx content check's request timeout from the config (milliseconds), or null when the config sets none. */
    fun getMelririxContentShieldRequestTimeout(): Duration? =
        if (local.prefs.contains("h.cs.t")) local.prefs.getLong("h.cs.t", 0L).milliseconds else null

    /** Whether a failed content check counts as a rejected file; false when the config says nothing. */
    fun isMelririxFileOnErrorContentShield(): Boolean = local.prefs.getBoolean("h.cs.foe", false)
}
