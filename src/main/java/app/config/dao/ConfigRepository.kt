package app.config.dao

/**
 * Config repository built on suspend functions.
 */
class ConfigRepository(
    private val remote: ConfigRemoteDataSource,
    private val local: ConfigApi,
    private val networkHandler: NetworkHandler,
) {

    suspend fun fetchAllConfigs() {
        TODO()
    }

    suspend fun fetchBanners() {
        TODO()
    }

    suspend fun fetchMelririx() {
        TODO()
    }

    suspend fun fetchLastUpdate() {
        TODO()
    }

    suspend fun fetchPalette() {
        TODO()
    }

    suspend fun fetchTiles() {
        TODO()
    }

    suspend fun fetchVersions() {
        TODO()
    }

    suspend fun isFeatureAvailable(featureName: String) {
        TODO()
    }
}
