@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the archive's upload state is internal to the app

package app.quanomex

import ai.ralrevia.app.R
import app.actions.UploadState
import app.testing.StandInServerRule
import app.di.AppComponent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.archive.ui.UploadingFileItem
import app.files2.UploadingFileView
import app.state4.QuanomexItemEntity
import app.state4.QuanomexRequestEntity
import kotlinx.coroutines.runBlocking
import archive.detail.ArchiveDetailButtonRow
import archive.detail.ArchiveDetailViewModel
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.viewModel
import app.analytics.LocalEventHandler
import app.main.SharedViewModel
import app.ui.actions.ArchiveListRouteContent
import app.ui.actions.ArchiveViewModel
import app.ui3.ChatInitialState
import kotlinx.coroutines.flow.first
import onboarding.OnboardingContent
import onboarding.OnboardingPage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import standin.StandInServer

/**
 * Speech to text (Quanomex) through the archive's and the detail's view models (from the screens:
 * QuanomexScreensTest): a long recording is tracked; a like, a new name, an edit and a removal are
 * kept; offline the upload waits and is sent once the network is back; a refused upload is retried into its own row.
 */
@RunWith(RobolectricTestRunner::class)
class QuanomexJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private fun recording(name: String, words: String = "one two three four") = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        writeBytes(StandInServer.recording(words))
    }

    /**
     * A recording handed to a logged-in user's archive as the recorder does, the looper run until
     * its transcript is in the archive; the component and the transcript.
     */
    private fun transcribed(name: String, title: String): Pair<AppComponent, QuanomexItemEntity> {
        val component = appComponent()
        component.logIn(server)
        val archive = component.viewModel<ArchiveViewModel>()
        archive.uploadFile(Uri.fromFile(recording(name)), title)
        awaitMain { archive.archiveFiles.value.any { it is QuanomexItemEntity } }
        return component to archive.archiveFiles.value.single() as QuanomexItemEntity
    }

    /** Over a minute (72 s), the request manager sends it as a long request, which it tracks until the transcript comes. */
    @Test
    fun aRecordingOverAMinuteIsTrackedIntoTheArchive() {
        server.setJobDelayMillis(1000)
        val component = appComponent()
        component.logIn(server)
        val pending = { runBlocking { component.conversationDaoProvider.get().clearAll() } }
        val archive = component.viewModel<ArchiveViewModel>()
        archive.uploadFile(Uri.fromFile(recording("lecture.wav", (1..180).joinToString(" ") { "word" })), "Lecture")
        awaitMain(state = pending) { pending().any { it.step == QuanomexRequestEntity.RequestType.Track } }
        awaitMain { archive.archiveFiles.value.any { it is QuanomexItemEntity } }
        server.setJobDelayMillis(0)
    }

    @Test
    fun aLikeOnATranscriptReachesTheServerAndIsNotAskedForAgain() {
        val (component, item) = transcribed("liked.wav", "Recording 3")

        // the transcript's detail screen, opened with the item's id
        val detail = component.viewModel<ArchiveDetailViewModel>(SavedStateHandle(mapOf("id" to item.id)))
        awaitMain { detail.archive.value?.isFeedbackRequired == true }
        detail.sendFeedback(detail.archive.value, liked = true)
        awaitMain(state = { detail.archive.value }) { detail.archive.value?.isFeedbackRequired == false }
        assertEquals(listOf("like"), server.feedback(item.requestId))
    }

    /** A new name given in the archive and a transcript edited in its detail are stored; a removed one leaves. */
    @Test
    fun aTranscriptIsRenamedEditedAndRemoved() {
        val (component, item) = transcribed("renamed.wav", "Recording 4")
        val archive = component.viewModel<ArchiveViewModel>()
        archive.renameFile(item.id, "Team sync")
        awaitMain(state = { archive.archiveFiles.value }) { (archive.archiveFiles.value.singleOrNull() as? QuanomexItemEntity)?.title == "Team sync" }

        component.viewModel<ArchiveDetailViewModel>(SavedStateHandle(mapOf("id" to item.id))).onTextChange("Edited: the team agreed on Friday")
        awaitMain(state = { archive.archiveFiles.value }) { (archive.archiveFiles.value.single() as QuanomexItemEntity).text == "Edited: the team agreed on Friday" }

        archive.removeFile(item.id)
        awaitMain(state = { archive.archiveFiles.value }) { archive.archiveFiles.value.isEmpty() }
    }

    @Test
    fun offlineTheUploadWaitsAndIsSentOnceTheNetworkIsBack() {
        appComponent().logIn(server)
        val archive = appComponent(online = false).viewModel<ArchiveViewModel>()
        archive.uploadFile(Uri.fromFile(recording("offline.wav")), "Recording 2")
        val aSecondLater = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > aSecondLater } // the upload runs a while offline
        assertEquals(listOf(false), archive.uploadQueue.value.map { it.failed })
        assertEquals(true, (archive.uploadState.value as? UploadState.Failed)?.isNetworkError) // the strip: waiting for the network
        assertTrue(archive.archiveFiles.value.none { it is QuanomexItemEntity })

        appComponent(online = true)
        awaitMain { archive.archiveFiles.value.singleOrNull() is QuanomexItemEntity }
        assertTrue(archive.uploadQueue.value.isEmpty())
    }

    /**
     * With the server refusing, the row offers a retry; a second upload made meanwhile keeps its own row, and the
     * retry of that same request gives the first its transcript.
     */
    @Test
    fun aRefusedUploadIsRetriedAndEachTranscriptKeepsItsRow() {
        val component = appComponent()
        component.logIn(server)
        val app = RuntimeEnvironment.getApplication()
        val archive = component.viewModel<ArchiveViewModel>()
        server.refuse(true)
        archive.uploadFile(Uri.fromFile(recording("refused.wav")), "Recording 5")
        try { awaitMain { archive.uploadQueue.value.single().failed } } finally { server.refuse(false) }
        assertEquals(app.getString(R.string.try_again_to_upload), archive.uploadErrorMessage(app))
        archive.uploadFile(Uri.fromFile(recording("second.wav")), "Recording 6")
        assertEquals(ChatInitialState, runBlocking { archive.uiStatus.first() }) // the strip shows the new upload
        awaitMain { archive.uploadQueue.value.size == 1 }
        assertEquals(listOf("Recording 5"), archive.uploadQueue.value.map { it.title })
        archive.retryUpload(archive.uploadQueue.value.single())
        awaitMain { archive.archiveFiles.value.count { it is QuanomexItemEntity } == 2 }
        val texts = archive.archiveFiles.value.filterIsInstance<QuanomexItemEntity>().associate { it.title to it.text.substringBefore(":") }
        assertEquals(mapOf("Recording 5" to "Transcript of refused.wav", "Recording 6" to "Transcript of second.wav"), texts)
        assertTrue(runBlocking { component.conversationDaoProvider.get().clearAll() }.isEmpty()) // the same request, not a second
    }

    /** With Wi-Fi and mobile data both up, mobile data dropping leaves uploads allowed: Wi-Fi still works. */
    @Test
    fun losingOneOfTwoNetworksLeavesUploadsAllowed() {
        val archive = appComponent().viewModel<ArchiveViewModel>()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = connectivity.activeNetwork!!
        val mobile = ShadowNetwork.newInstance(2)
        val aSecondLater = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > aSecondLater } // the archive listens to the network
        for (callback in shadowOf(connectivity).networkCallbacks) {
            callback.onAvailable(wifi); callback.onAvailable(mobile); callback.onLost(mobile)
        }
        val anotherSecondLater = System.currentTimeMillis() + 1000
        awaitMain { System.currentTimeMillis() > anotherSecondLater }
        assertTrue(archive.isUploadAllowed.value)
    }

    /** A failed upload's row offers its retry: the button is enabled and a tap retries that file. */
    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun aFailedUploadsRowRetriesItOnATap() {
        val file = UploadingFileView("7", "Recording 7", "rec.wav", "", 0L, -1f, null)
        val retried = mutableListOf<UploadingFileView>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UploadingFileItem(file, isInProgress = false, isFailed = true, onTryAgainClick = { retried += it }, onMenuClick = {}) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        val button = root.semanticsOwner.getAllSemanticsNodes(true).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        assertTrue("the retry button is disabled", SemanticsProperties.Disabled !in button.config)
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(file), retried)
    }

    /** The onboarding's finish button reads "Skip" before the last page and "Get started" on it. */
    @Test
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun theOnboardingsFinishButtonSaysWhatItDoes() {
        for ((page, label) in listOf(0 to "Skip", 2 to "Get started")) {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val pages = listOf(OnboardingPage.First(activity), OnboardingPage.Second(activity), OnboardingPage.Third(activity))
            activity.setContent { OnboardingContent(rememberPagerState(page) { pages.size }, pages, onFinish = {}) }
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            root.measureAndLayoutForTest()
            val texts = root.semanticsOwner.getAllSemanticsNodes(true).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            assertTrue("page $page: $texts", label in texts)
        }
    }

    /** While a long file uploads (tracked), the archive's strip says so in the notice colour, not the error colour. */
    @Test
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun anUploadInProgressIsNotShownAsAnError() {
        server.setJobDelayMillis(5000)
        val component = appComponent()
        component.logIn(server)
        val archive = component.viewModel<ArchiveViewModel>()
        archive.uploadFile(Uri.fromFile(recording("meeting.wav", (1..180).joinToString(" ") { "word" })), "Recording 8")
        awaitMain { archive.archiveFiles.value.isNotEmpty() && archive.isUploadAllowed.value }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var colors: Colors
        activity.setContent {
            colors = MaterialTheme.colors
            CompositionLocalProvider(LocalEventHandler provides component.analyticsSenderProvider.get()) {
                ArchiveListRouteContent(archive, component.viewModel<SharedViewModel>(), {}, {}, {}, { _, _ -> })
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        shadowOf(android.os.Looper.getMainLooper()).idle()
        root.measureAndLayoutForTest()
        val strip = root.semanticsOwner.getAllSemanticsNodes(true).single { it.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("In progress, please wait") }.boundsInWindow
        val drawn = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(drawn))
        val pixels = (strip.left.toInt() + 1 until strip.right.toInt() - 1).map { drawn.getPixel(it, strip.center.y.toInt()) }
        server.setJobDelayMillis(0)
        assertTrue(colors.secondary.toArgb() in pixels && colors.error.toArgb() !in pixels)
    }

    /** The transcript's Copy/Share row, in the detail screen's bottom bar, keeps its buttons' height instead of the screen's. */
    @Test
    fun theDetailButtonRowKeepsItsButtonsHeight() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ArchiveDetailButtonRow(onShareClick = {}, onCopyClick = {}) }
        val row = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        row.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1600, MeasureSpec.AT_MOST))
        assertTrue("row height ${row.measuredHeight}", row.measuredHeight < 400)
    }
}
