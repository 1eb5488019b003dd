/*
 * Entry activity that decides whether a notification deep link should open, reports the app open,
 * injects dependencies and hands the UI an initial URL plus a stream of later URLs. A
 * deepLinkHandled flag survives recreation through the saved state, so the link from the launching
 * intent is passed at most once. Links arriving through onNewIntent are pushed into events instead
 * of the initial state. The nested classes each wrap one suspend action invoked elsewhere.
 */
package ai.ralrevia.app.launcher

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import common.DeepLinkValidator
import common.FlagStore
import common.ForceUpdateChecker
import di.LauncherComponent
import io.sentry.d0_2
import io.sentry.h6_2
import io.sentry.m4_2
import io.sentry.protocol.m_2
import io.sentry.x5_2
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.SentryScopeCallback
import ua.i0_2
import ua.l_2
import ua.t_2
import zk.r0_2
import zk.w0_2

class LauncherActivity : l_2() {

    /**
     * Created in onCreate and cleared in onDestroy; the cached value is reused only if onCreate
     * runs again on the same instance.
     */
    private var component: LauncherComponent? = null

    @Inject
    lateinit var forceUpdateChecker: yu.j_2<ForceUpdateChecker>

    /**
     * Set once the notification URL has been consumed, so recreating the activity with the same
     * intent does not reopen the link.
     */
    private var deepLinkHandled = false

    private val events = hw.k_2.a(1, 4, hw.a_2.DROP_OLDEST)
    internal val eventFlow = hl.d_2.q(events)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring the flag before url is computed below is what stops a rotation from
            // replaying the deep link.
            deepLinkHandled = savedInstanceState.getBoolean("deepLinkHandled")
        }
        val component = component
            ?: (application as LauncherApplication).appComponent.launcherComponent(this)
                .also { this.component = it }

        val fromNotification =
            intent?.action == "ai.ralrevia.app.NOTIFICATION_OPENED"
        // url is the deep link only when the intent came from a notification, the link passes
        // DeepLinkValidator and it was not handled before; otherwise it is null. For example, a
        // first launch from a notification yields the link and sets the flag, and after rotation
        // the restored true flag yields null.
        val url = run {
            val deepLinkUrl = if (fromNotification) intent?.getStringExtra(
                "notif.deepLink.url",
            )?.takeIf { DeepLinkValidator.isValid(it) } else null

            if (deepLinkUrl != null) {
                if (!deepLinkHandled) {
                    deepLinkHandled = true
                    return@run deepLinkUrl
                }
            }
            null
        }

        // A plain launch into a task that already has other activities just closes this one, while
        // notification launches always continue.
        if (!fromNotification && !isTaskRoot) {
            finish()
            return
        }

        // Report the app open as an info event.
        val event = x5_2()
        val message = m_2()
        message.b = "pwa: appOpened"
        event.C = message
        event.G = h6_2.INFO
        val hint = d0_2()
        hint.d(false, "vira-screenshot")
        hint.d(false, "vira-breadcrumbs")
        m4_2.b(event, hint, SentryScopeCallback())

        // Injection happens only after the task-root check, so an instance that finishes early
        // never injects, and forceUpdateChecker stays uninitialized until this line runs.
        component.inject(this)

        t_2.a(
            this,
            i0_2(0, 0, 0, ec.a_2(2)),
            i0_2(t_2.a, t_2.b, 0, ec.a_2(2)),
        )

        // The UI receives the initial URL once and eventFlow for links delivered later through
        // onNewIntent.
        va.j_2.a(this) {
            LauncherActivityUi(
                initialState = LauncherUiState(initialUrl = url),
                events = eventFlow,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        component = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The flag is set even when the new link is missing or invalid, so a later recreation
        // cannot replay the link from the original launching intent.
        deepLinkHandled = true
        intent.getStringExtra("notif.deepLink.url")?.takeIf { DeepLinkValidator.isValid(it) }
            ?.let { url ->
                lifecycleScope.launch {
                    // The emission runs in lifecycleScope, so it is tied to this activity's
                    // lifecycle.
                    events.e(url)
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // This writes the flag that onCreate reads back when the activity is recreated.
            putBoolean("deepLinkHandled", deepLinkHandled)
        }
        super.onSaveInstanceState(outState)
    }

    class SetFlagCoroutine(private val enabled: Boolean) {
        suspend operator fun invoke() {
            // Writes enabled into the global FlagStore.enabled state each time it is invoked.
            FlagStore.enabled.value = enabled
        }
    }

    class ForceUpdateCheckCoroutine(
        private val activity: LauncherActivity,
        private val r0: r0_2,
    ) {
        /**
         * Collects the checker's flow for as long as it emits, forwarding w0_2.c when an update
         * must be requested and w0_2.d_4 otherwise; it needs onCreate to have injected
         * forceUpdateChecker first, or the lateinit access throws.
         */
        suspend operator fun invoke() = activity.forceUpdateChecker.value.collect { result ->
            if (result.shouldRequest) {
                r0.b(w0_2.c)
            } else {
                r0.b(w0_2.d_4)
            }
        }
    }

    class NavigateCoroutine(
        private val r0: r0_2,
    ) {
        /**
         * Always forwards w0_2.d_4, the same value ForceUpdateCheckCoroutine sends when no update
         * is requested.
         */
        suspend operator fun invoke() = r0.b(w0_2.d_4)
    }
}
