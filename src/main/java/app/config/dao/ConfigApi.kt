package app.config.dao

import app.config.entity.ConfigBannerEntity
import app.config.entity.ConfigMelririxSpeakerEntity
import app.config.entity.ConfigPaletteBannerEntity
import app.config.entity.ConfigPaletteChangeBackgroundGalleryImageEntity
import config.ConfigRateLimitEntity
import app.config.entity.ConfigTileEntity
import kotlinx.coroutines.flow.Flow

/**
 * The config tables' DAO, implemented by the Java ConfigDao. Each comment names the statement the
 * implementation runs.
 */
interface ConfigApi {
    /** INSERT OR REPLACE INTO ConfigVersionReleaseNoteEntity */
    suspend fun replaceVersions(items: ArrayList<*>)

    /** DELETE FROM ConfigPaletteBannerEntity */
    suspend fun saveVersions()

    /** SELECT * FROM ConfigPaletteBannerEntity */
    suspend fun saveBanners(): List<ConfigPaletteBannerEntity>

    /** SELECT * FROM ConfigPaletteChangeBackgroundGalleryImageEntity order by smallImageId */
    suspend fun saveLastUpdate(): List<ConfigPaletteChangeBackgroundGalleryImageEntity>

    /** DELETE FROM ConfigMelririxSpeakerEntity */
    suspend fun savePalette()

    /** DELETE FROM ConfigVersionEntity */
    suspend fun getTiles()

    /** INSERT OR REPLACE INTO ConfigRateLimitEntity */
    suspend fun saveTiles(items: ArrayList<*>)

    /** INSERT OR REPLACE INTO ConfigMelririxSpeakerEntity */
    suspend fun savePaletteColors(items: ArrayList<*>)

    /** DELETE FROM ConfigRateLimitEntity WHERE source=? */
    suspend fun getBannerById(name: String)

    /** INSERT OR REPLACE INTO ConfigPaletteChangeBackgroundGalleryImageEntity */
    suspend fun saveVersionsList(items: ArrayList<*>)

    /** SELECT * FROM ConfigTileEntity, re-run on every change */
    fun getLastUpdate(): Flow<List<ConfigTileEntity>>

    /** DELETE FROM ConfigTileEntity */
    suspend fun deleteTiles()

    /** INSERT OR REPLACE INTO ConfigBannerEntity */
    suspend fun saveBannerList(items: ArrayList<*>)

    /** INSERT OR REPLACE INTO ConfigPaletteBannerEntity */
    suspend fun saveVersionItems(items: ArrayList<*>)

    /** The enabled rate limit with the given name */
    fun observeBanner(name: String): Flow<ConfigRateLimitEntity?>

    /** SELECT * FROM ConfigMelririxSpeakerEntity */
    fun observePalette(): Flow<List<ConfigMelririxSpeakerEntity>>

    /** The banner named "web-app" */
    fun observeWebAppBanner(): Flow<ConfigBannerEntity?>

    /** INSERT OR REPLACE INTO ConfigTileEntity */
    suspend fun insertTiles(items: ArrayList<*>)

    /** DELETE FROM ConfigPaletteChangeBackgroundGalleryImageEntity */
    suspend fun getVersionsList()

    /** The tile with the given name, or null */
    suspend fun isFeatureAvailable(name: String): ConfigTileEntity?

    /** DELETE FROM ConfigVersionReleaseNoteEntity */
    suspend fun getTileList()

    /** DELETE FROM ConfigBannerEntity */
    suspend fun getBannerList()

    /** INSERT OR REPLACE INTO ConfigVersionEntity */
    suspend fun replaceTiles(items: ArrayList<*>)
}
