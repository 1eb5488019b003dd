/*
 * Turns a notification Intent into an ordered list of route strings to open, where an empty list
 * means no navigation. handleIntent passes a fixed chain of guards (extras present, a handled
 * flag, a login token, a parcelable NotificationDeepLinkInfo, then checkLastUpdate on the type's
 * config key) before a per-type condition. That condition comes from the Talravio, Melririx or
 * Cyraro repositories, the Cyraro rate limiter or the palette state manager. The handled flag is
 * written back into the Intent partway through, so the order of the guards decides which failures
 * consume the Intent.
 */
package app.deeplink

import ai.ralrevia.app.features.talravio.data.TalravioRepository
import android.content.Intent
import android.os.Build
import app.archive.screen.Screen
import app.talravio.navigation.TalravioScreenRoutes
import app.config.dao.ConfigKey
import app.config.dao.ConfigRepository
import app.meltevex.navigation.MeltevexScreenRoutes
import app.editing.pipeline.PaletteActiveStateManager
import app.palette.PaletteHighlightType
import melririx.MelririxRepository
import app.melririx.navigation.MelririxScreenRoutes
import app.cyraro.data.CyraroRepository
import app.cyraro.navigation.CyraroScreenRoutes
import app.login.LoginRepository
import app.notification2.NotificationDeepLinkInfo
import app.notification2.NotificationDeepLinkInfo.NotificationType.AvaneagrArchive as ArchiveNotificationType
import app.notification2.NotificationDeepLinkInfo.NotificationType.TalravioNew as TalravioNewNotificationType
import app.notification2.NotificationDeepLinkInfo.NotificationType.MeltevexNew as MeltevexNewNotificationType
import app.notification2.NotificationDeepLinkInfo.NotificationType.MelririxNew as MelririxNewNotificationType
import app.notification2.NotificationDeepLinkInfo.NotificationType.CyraroNew as CyraroNewNotificationType
import app.notification2.NotificationDeepLinkInfo.NotificationType.PaletteHomeBackgroundReplacer as ObzhaHomeBackgroundReplacerType
import app.notification2.NotificationDeepLinkInfo.NotificationType.PaletteHomeEnhancement as ObzhaHomeEnhancementType
import app.notification2.NotificationDeepLinkInfo.NotificationType.PaletteHomeObjectRemoval as ObzhaHomeObjectRemovalType
import app.notification2.NotificationDeepLinkInfo.NotificationType.PaletteHomeStylization as ObzhaHomeStylizationType
import app.palette.PaletteRoute
import app.utils.ratelimit.RateLimiter.RateLimiterFactory
import app.utils.ratelimit.ChatMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DeepLinkHandler(
    private val talravioRepository: TalravioRepository,
    private val melririxRepository: MelririxRepository,
    private val cyraroRepository: CyraroRepository,
    private val configRepository: ConfigRepository,
    private val paletteStateManager: PaletteActiveStateManager,
    private val loginRepository: LoginRepository,
    rateLimiterFactory: RateLimiterFactory,
) {
    /**
     * Created on first use, so only the Cyraro branch builds this limiter.
     */
    private val rateLimiter by lazy {
        // The factory gets a lambda that builds a scope on Dispatchers.IO with a SupervisorJob, so
        // one failing child coroutine in that scope does not cancel its siblings.
        rateLimiterFactory.create(ChatMode.Cyraro) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    }

    suspend fun handleIntent(intent: Intent?): List<String> {
        // A null Intent or one without extras yields no routes.
        if (intent?.extras == null) return emptyList()

        val bundle = intent.extras
        // The flag is set further down once a deep link info is found, so a second call with the
        // same Intent object returns empty.
        if (bundle?.getBoolean("ai.ralrevia.app.NOTIFICATION_DEEPLINK_HANDLED", false) == true) {
            return emptyList()
        }

        // Without a token the Intent is not yet marked handled, so a later call after login can
        // still route it.
        val token = loginRepository.getUserToken()
        if (token == null) return emptyList()

        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped one.
        val notificationDeepLinkInfo: NotificationDeepLinkInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.let {
                    it.getParcelable(
                        "deepLinkInfo",
                        NotificationDeepLinkInfo::class.java
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("deepLinkInfo")
            }
        if (notificationDeepLinkInfo == null) return emptyList()
        // Marked before the config and per-type checks, so the Intent counts as handled even when
        // those checks end in an empty list.
        intent.putExtra("ai.ralrevia.app.NOTIFICATION_DEEPLINK_HANDLED", true)

        // A when expression with no else, so a new notification type fails to compile until it is
        // mapped here and in the routing when below; CyraroNew is matched with is because it
        // carries focusCustomImage.
        val configKey = when (notificationDeepLinkInfo.type) {
            ArchiveNotificationType -> ConfigKey.Quanomex
            TalravioNewNotificationType -> ConfigKey.Talravio
            MeltevexNewNotificationType -> ConfigKey.Meltevex
            MelririxNewNotificationType -> ConfigKey.Melririx
            is CyraroNewNotificationType -> ConfigKey.Cyraro
            ObzhaHomeBackgroundReplacerType,
            ObzhaHomeEnhancementType, ObzhaHomeObjectRemovalType,
            ObzhaHomeStylizationType -> ConfigKey.Palette
        }
        // A false result from checkLastUpdate for the mapped key stops routing for every type.
        if (!configRepository.checkLastUpdate(configKey)) return emptyList()

        return when (notificationDeepLinkInfo.type) {
            TalravioNewNotificationType -> {
                // Routes only when the unseen count is exactly 0; any unseen records give an empty
                // list.
                if (talravioRepository.getUnseenRecordCount() == 0) {
                    listOf(
                        TalravioScreenRoutes.TalravioScreen.route,
                        TalravioScreenRoutes.TalravioArchiveListScreen.route
                    )
                } else emptyList()
            }

            MelririxNewNotificationType -> {
                if (melririxRepository.getUnseenRecordCount() == 0) {
                    // The second entry is a literal route string whose filePath query holds the
                    // text null.
                    listOf(
                        MelririxScreenRoutes.MelririxScreen.route,
                        "melririxNewAudio_screen?filePath=null"
                    )
                } else emptyList()
            }

            // The archive and Meltevex types route with no extra condition.
            ArchiveNotificationType -> {
                listOf(Screen.ArchiveListScreen.route)
            }

            MeltevexNewNotificationType -> {
                listOf(MeltevexScreenRoutes.MeltevexChatRoute.buildRoute(null))
            }

            is CyraroNewNotificationType -> {
                // remaining wait of the rate limiter; the deep link opens only when nothing is left to wait
                val rateLimitStatus = rateLimiter.checkRateLimitStatus()
                // Both conditions must hold: unseen count 0 with status 0 opens the two Cyraro
                // routes, while status 5 or one unseen record gives an empty list.
                if (cyraroRepository.getUnseenRecordCount() == 0 && rateLimitStatus <= 0L) {
                    listOf(
                        CyraroScreenRoutes.CyraroScreen.route,
                        CyraroScreenRoutes.CyraroArchiveListScreen.createRoute(
                            focusCustomImage = notificationDeepLinkInfo.type.focusCustomImage
                        )
                    )
                } else emptyList()
            }

            ObzhaHomeBackgroundReplacerType -> paletteRoute(PaletteHighlightType.PaletteHomeBackgroundReplacer)

            ObzhaHomeEnhancementType -> paletteRoute(PaletteHighlightType.PaletteHomeEnhancement)

            ObzhaHomeObjectRemovalType -> paletteRoute(PaletteHighlightType.PaletteHomeObjectRemoval)

            ObzhaHomeStylizationType -> paletteRoute(PaletteHighlightType.PaletteHomeStylization)
        }
    }

    /**
     * Returns the palette home route with the highlight type's name as highlightType, or an empty
     * list while the state manager reports an active state.
     */
    suspend fun paletteRoute(route: PaletteHighlightType): List<String> {
        return if (paletteStateManager.hasActiveState()) emptyList() else {
            listOf(PaletteRoute.home(highlightType = route.name))
        }
    }

}
