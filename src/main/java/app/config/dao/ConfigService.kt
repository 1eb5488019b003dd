/*
 * Retrofit interface for the remote config. Each call is a GET to the address the caller passes,
 * with a gateway-system header. Each call returns a response wrapper around the server's envelope
 * type. Retrofit builds the implementation at runtime from these annotations.
 */
package app.config.dao

import ai.ralrevia.app.features.config.data.model.network.ConfigBannerNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigMelririxNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigObjectNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigPaletteNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigTileNetwork
import ai.ralrevia.app.features.config.data.model.network.ConfigVersionNetwork
import ai.ralrevia.app.utils.data.ViraNetwork
import app.network.result.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ConfigService {

    /**
     * Every endpoint sends the caller's value in the gateway-system header. The ApiResponse
     * wrapper lets callers branch on success or error instead of catching exceptions.
     */
    @GET
    suspend fun fetchConfig(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<ConfigNetwork>>

    /**
     * List endpoints return named entries (ConfigObjectNetwork), which the repository reads by
     * name and value.
     */
    @GET
    suspend fun fetchVersions(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<List<ConfigObjectNetwork<ConfigVersionNetwork>>>>

    /**
     * The palette arrives as one object rather than as named entries.
     */
    @GET
    suspend fun fetchPalette(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<ConfigPaletteNetwork>>

    /**
     * Each entry pairs a section name with a Long timestamp.
     */
    @GET
    suspend fun fetchTimestamps(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<List<ConfigObjectNetwork<Long>>>>

    /**
     * Tiles arrive as named entries, so the repository reads each tile's name from the entry.
     */
    @GET
    suspend fun fetchTiles(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<List<ConfigObjectNetwork<ConfigTileNetwork>>>>

    /**
     * Banners arrive as named entries; toConfigBannerModel maps each one to a stored banner and
     * uses the entry name as the banner's name.
     */
    @GET
    suspend fun fetchBanners(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<List<ConfigObjectNetwork<ConfigBannerNetwork>>>>

    /**
     * The melririx section arrives as a single object, like the palette.
     */
    @GET
    suspend fun fetchMelririx(
        @Url url: String,
        @Header("gateway-system") gatewaySystem: String,
    ): ApiResponse<ViraNetwork<ConfigMelririxNetwork>>
}
