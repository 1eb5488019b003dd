/*
 * Persists a configuration object into a Room database and SharedPreferences. insertConfigEntity
 * writes the config group by group, passing ArrayList copies to ConfigApi calls, each group in its
 * own db.withTransaction. It then stores per-key last-update times and the melririx part, whose
 * two optional settings go to prefs. The single-part insert methods repeat the same call sequences
 * without opening a transaction. speakers and bannerFlow read data back from configDao.
 */
package app.config.dao

import androidx.room.RoomDatabase
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.withTransaction
import app.config.entity.ConfigEntity
import app.config.entity.ConfigBannerEntity
import app.config.entity.ConfigMelririxEntity
import app.config.entity.ConfigPaletteEntity
import app.config.entity.ConfigTileEntity
import app.config.entity.ConfigVersionEntity
import app.config.entity.ConfigVersionReleaseNoteEntity

/**
 * db serves only to open transactions around configDao calls; prefs holds the melririx settings
 * and the lastUpdate_ timestamps.
 */
class ConfigLocalDataSource(
    val db: RoomDatabase,
    val configDao: ConfigApi,
    val prefs: SharedPreferences
) {
    /** The melririx speakers as stored, re-emitted on every change. */
    val speakers = configDao.observePalette()

    /** The "web-app" banner, or null when there is none; re-emitted on every change. */
    fun bannerFlow() = configDao.observeWebAppBanner()

    /**
     * Each group commits in its own transaction, so if a later step throws, earlier groups stay
     * written and the later groups and preference writes may never run.
     */
    suspend fun insertConfigEntity(configEntity: ConfigEntity) {
        db.withTransaction {
            configDao.apply {
                deleteTiles()
                getBannerById("Tiles")
                insertTiles(ArrayList(configEntity.tiles))
                // Only non-null rate limits are kept, and saveTiles is skipped when none remain:
                // three tiles where one has a rate limit give a one-element list.
                configEntity.tiles.mapNotNull { it.rateLimit }
                    .takeIf { it.isNotEmpty() }
                    ?.let { saveTiles(ArrayList(it)) }
            }
        }

        // Same calls in the same order as insertVersions followed by insertVersionReleaseNotes.
        db.withTransaction {
            configDao.apply {
                getTileList()
                getTiles()
                replaceTiles(ArrayList(configEntity.versions))
                replaceVersions(ArrayList(configEntity.releaseNotes))
            }
        }

        saveLastUpdate(lastUpdate = configEntity.lastUpdate)

        // Commits in a transaction of its own, separate from the ones above.
        insertMelririxEntity(configEntity.melririx)

        // Same sequence as insertPalette, here wrapped in a transaction.
        db.withTransaction {
            configDao.apply {
                getBannerById("Palette")
                saveTiles(ArrayList(configEntity.palette.rateLimits))
                saveVersions()
                saveVersionItems(ArrayList(configEntity.palette.banners))
                getVersionsList()
                saveVersionsList(ArrayList(configEntity.palette.changeBackgroundGallery))
            }
        }

        db.withTransaction {
            configDao.apply {
                getBannerList()
                saveBannerList(ArrayList(configEntity.banners))
            }
        }
    }

    suspend fun insertMelririxEntity(melririx: ConfigMelririxEntity) {
        db.withTransaction {
            configDao.apply {
                savePalette()
                savePaletteColors(ArrayList(melririx.speakers))
            }
        }
        // A null setting removes its key rather than storing a default, so readers find the key
        // absent; androidx edit applies the changes asynchronously by default.
        prefs.edit {
            if (melririx.contentShieldFailOnError == null) {
                remove("h.cs.foe")
            } else {
                putBoolean(
                    "h.cs.foe",
                    melririx.contentShieldFailOnError,
                )
            }
            if (melririx.contentShieldTimeout == null) {
                remove("h.cs.t")
            } else {
                putLong("h.cs.t", melririx.contentShieldTimeout)
            }
        }
    }

    /**
     * Replaces every banner. The caller runs it inside a transaction.
     */
    suspend fun insertBanners(banners: List<ConfigBannerEntity>) {
        configDao.getBannerList()
        configDao.saveBannerList(ArrayList(banners))
    }

    /**
     * Replaces the palette's rate limits, banners and gallery images, as insertConfigEntity does.
     */
    suspend fun insertPalette(palette: ConfigPaletteEntity) {
        configDao.apply {
            getBannerById("Palette")
            saveTiles(ArrayList(palette.rateLimits))
            saveVersions()
            saveVersionItems(ArrayList(palette.banners))
            getVersionsList()
            saveVersionsList(ArrayList(palette.changeBackgroundGallery))
        }
    }

    /**
     * Replaces every tile and the rate limits that came with the tiles.
     */
    suspend fun insertTiles(tiles: List<ConfigTileEntity>) {
        // Same sequence as the first transaction of insertConfigEntity, but with no transaction
        // here, so a caller must supply one for these steps to commit together.
        configDao.apply {
            deleteTiles()
            getBannerById("Tiles")
            insertTiles(ArrayList(tiles))
            tiles.mapNotNull { it.rateLimit }
                .takeIf { it.isNotEmpty() }
                ?.let { saveTiles(ArrayList(it)) }
        }
    }

    /**
     * Opens no transaction; the caller supplies one if these two calls must commit together.
     */
    suspend fun insertVersions(versions: List<ConfigVersionEntity>) {
        configDao.getTiles()
        configDao.replaceTiles(ArrayList(versions))
    }

    suspend fun insertVersionReleaseNotes(releaseNotes: List<ConfigVersionReleaseNoteEntity>) {
        configDao.getTileList()
        configDao.replaceVersions(ArrayList(releaseNotes))
    }

    fun saveLastUpdate(lastUpdate: Map<String, Long>) {
        // Only keys named by a ConfigKey entry count; any other key in the map is dropped.
        val keysToUpdate = ConfigKey.entries.map { it.key }
        val filteredLastUpdate =
            lastUpdate.filter { (key, _) -> keysToUpdate.contains(key) }
        // When no key matches, every known lastUpdate_ entry is removed. Otherwise only matched
        // keys are written and other stored entries stay as they are: with entry keys "a" and "b",
        // the map {"a" to 5, "x" to 7} writes lastUpdate_a = 5 and leaves lastUpdate_b unchanged.
        if (filteredLastUpdate.isNullOrEmpty()) {
            prefs.edit {
                keysToUpdate.forEach { remove("lastUpdate_" + it) }
            }
        } else {
            prefs.edit {
                filteredLastUpdate.forEach { (key, value) ->
                    putLong(
                        "lastUpdate_" + key,
                        value,
                    )
                }
            }
        }
    }
}
