package app.config.dao

import ai.ralrevia.app.features.config.data.ConfigDataHelper
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse

/**
 * Remote data source that fetches each config section through its subSchema query.
 */
class ConfigRemoteDataSource(
    private val api: ConfigApi2,
    private val helper: ConfigDataHelper,
) {

    /**
     * Fetches the whole config, with no subSchema query. On success the payload must be a
     * ViraNetwork, or the cast throws ClassCastException; only its inner data is returned. On
     * failure, only the error is carried over into a new ErrorResponse.
     */
    suspend fun fetchAllConfigs(): ApiResponse<*> =
        when (val resp = api.fetchConfig(helper.baseUrl(), helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * The section is chosen by appending "?subSchema=...". This assumes baseUrl() has no query
     * string of its own, or the URL would get a second '?'. The other section fetches below follow
     * the same pattern.
     */
    suspend fun fetchBanners(): ApiResponse<*> =
        when (val resp = api.fetchBanners("${helper.baseUrl()}?subSchema=banners", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    suspend fun fetchMelririx(): ApiResponse<*> =
        when (val resp = api.fetchMelririx("${helper.baseUrl()}?subSchema=melririx", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    suspend fun fetchLastUpdate(): ApiResponse<*> =
        when (val resp = api.fetchTimestamps("${helper.baseUrl()}?subSchema=lastUpdate", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    suspend fun fetchPalette(): ApiResponse<*> =
        when (val resp = api.fetchPalette("${helper.baseUrl()}?subSchema=palette", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    suspend fun fetchTiles(): ApiResponse<*> =
        when (val resp = api.fetchTiles("${helper.baseUrl()}?subSchema=tiles", helper.apiKey())) {
            is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
            is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
        }

    /**
     * With no declared return type, the result type is inferred from the two when branches rather
     * than fixed as ApiResponse<*> like the other fetches.
     */
    suspend fun fetchVersions() = when (val resp = api.fetchVersions("${helper.baseUrl()}?subSchema=versions", helper.apiKey())) {
        is ApiResponse.SuccessResponse -> ApiResponse.SuccessResponse((resp.data as ViraNetwork).data)
        is ApiResponse.ErrorResponse -> ApiResponse.ErrorResponse(resp.error)
    }
}
