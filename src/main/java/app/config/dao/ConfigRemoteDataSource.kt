/*
 * Wraps the config service so each config section can be fetched on its own through a subSchema
 * query on the helper's base URL, or fetched all at once without one. Every call sends the
 * helper's API key along with the URL. On success the payload nested in the body's data field is
 * returned. On failure only the error is kept and put into a new error response. ConfigRepository
 * in this package consumes these results and maps them to stored entities.
 */
package app.config.dao

import ai.ralrevia.app.features.config.data.ConfigDataHelper
import ai.ralrevia.app.features.config.data.model.network.ConfigBannerNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigMelririxNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigObjectNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigPaletteNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigTileNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigVersionNetwork
import app.network.result.ApiResponse

/**
 * Remote data source that fetches each config section through its subSchema query.
 */
class ConfigRemoteDataSource(
    private val api: ConfigService,
    private val helper: ConfigDataHelper,
) {

    /**
     * Fetches the whole config, with no subSchema query. On success only the ViraNetwork's inner
     * data is returned. On failure, only the error is carried over into a new ErrorResponse.
     */
    suspend fun fetchAllConfigs(): ApiResponse<ConfigNetwork> =
        when (val resp = api.fetchConfig(helper.baseUrl(), helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * Queries subSchema=banners and returns the list of banner objects taken from the body's data
     * field. The error branch builds a fresh ErrorResponse from the error alone, so its type
     * parameter matches the unwrapped list rather than the wrapped body.
     */
    suspend fun fetchBanners(): ApiResponse<List<ConfigObjectNetwork<ConfigBannerNetwork>>> =
        when (val resp = api.fetchBanners("${helper.baseUrl()}?subSchema=banners", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * Same pattern for the melririx section, which arrives as a single object rather than a list.
     */
    suspend fun fetchMelririx(): ApiResponse<ConfigMelririxNetwork> =
        when (val resp = api.fetchMelririx("${helper.baseUrl()}?subSchema=melririx", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * The lastUpdate section goes through the service's timestamps call. Each element pairs a name
     * with a Long value, which the repository folds into a map keyed by name.
     */
    suspend fun fetchLastUpdate(): ApiResponse<List<ConfigObjectNetwork<Long>>> =
        when (val resp = api.fetchTimestamps("${helper.baseUrl()}?subSchema=lastUpdate", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * The palette section arrives as a single object, which the repository passes to
     * ConfigPaletteMapper.
     */
    suspend fun fetchPalette(): ApiResponse<ConfigPaletteNetwork> =
        when (val resp = api.fetchPalette("${helper.baseUrl()}?subSchema=palette", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * The tiles section is a list that the repository maps element by element into tile entities.
     */
    suspend fun fetchTiles(): ApiResponse<List<ConfigObjectNetwork<ConfigTileNetwork>>> =
        when (val resp = api.fetchTiles("${helper.baseUrl()}?subSchema=tiles", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * Each element's value carries a version number, a name, a numeric force flag and release
     * notes, which the repository splits into separate version and release-note lists.
     */
    suspend fun fetchVersions(): ApiResponse<List<ConfigObjectNetwork<ConfigVersionNetwork>>> = when (val resp = api.fetchVersions("${helper.baseUrl()}?subSchema=versions", helper.apiKey())) {
        is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse(resp.data.data)
        is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
    }
}
