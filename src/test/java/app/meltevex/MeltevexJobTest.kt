package app.meltevex

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.testing.StandInServerRule
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel
import app.chat.MessageRating
import app.meltevex.dao.MeltevexDao
import app.meltevex.chat.items.ChatListItem
import app.message.ChatMessageItem
import chat.model.MessageUnionDto
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.onboardingSeen
import app.testing.viewModel
import app.ui3.ClearInputEvent
import app.function.Supplier
import app.utils.ratelimit.ChatMode
import app.voice.model.Voice2VoiceConfig
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import voice.audio.SpeechDetector
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * AI chat (Meltevex) through the chat's view model: messages sent are answered by the chat server's
 * stream and stored whole in one conversation; an answer is rated, deleted and asked for again. A voice
 * chat from the screens.
 */
@RunWith(RobolectricTestRunner::class)
class MeltevexJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    private lateinit var chat: MeltevexChatViewModel
    private lateinit var dao: MeltevexDao

    /** A logged-in user's chat, as its screen gets it. */
    @Before
    fun openChat() {
        val component = appComponent()
        component.logIn(server)
        chat = component.viewModel()
        dao = component.meltevexRepositoryProvider.get().localDataSource.dao
    }

    /** The conversation's stored messages, oldest first. */
    private fun stored() = runBlocking { dao.observeMessages(chat.conversationId).first() }.sortedBy { it.createdAt }

    /** Sends [text] from the chat and runs the looper until one more answer is stored whole; the stored messages. */
    private fun send(text: String): List<MessageUnionDto> {
        val answered = stored().count { it.status == "Complete" }
        chat.sendMessage(text)
        // the answer is stored whole and the chat is ready for the next message (its send button enabled again)
        awaitMain(state = { "${stored()} ${chat.uiState.value} server ${server.conversation(chat.conversationId)}" }) {
            stored().count { it.status == "Complete" } > answered && chat.uiState.value == ClearInputEvent
        }
        return stored()
    }

    @Test
    fun aMessageAndAFollowUpAreAnsweredInOneConversationAndStoredWhole() {
        send("hello")
        val messages = send("and then")

        val conversation = runBlocking { dao.getConversation(chat.conversationId) }!!
        // the server's conversation id was kept and sent again: the questions and the streamed answers as the server has them
        assertEquals(server.conversation(conversation.realId), messages.map { it.text })
        // its title came from the server after the first answer
        assertEquals("hello", conversation.title)
    }

    @Test
    fun theSameQuestionAskedTwiceStandsTwiceWithItsAnswers() {
        send("hello")
        assertEquals(listOf("user", "bot", "user", "bot"), send("hello").map { it.messageType })
    }

    /** The voice chat's limit after the server's 429, as its view model starts it: the twelve hours it was given. */
    @Test
    fun aManualRateLimitLastsTheTimeItWasStartedWith() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO)
        val limiter = appComponent().rateLimiterFactory().create(ChatMode.MeltevexVoice2Voice, Supplier<CoroutineScope> { scope })
        limiter.startManualRateLimitFor(12.hours)
        val left = limiter.checkRateLimitStatusDuration()
        scope.cancel()
        assertTrue("$left", left > 11.hours && left <= 12.hours)
    }

    /** A voice chat makes a speech detector for each take: closing one ends its thread. */
    @Test
    fun aClosedSpeechDetectorLeavesNoThread() {
        val config = Voice2VoiceConfig(Mode.NORMAL, SampleRate.SAMPLE_RATE_16K, FrameSize.FRAME_SIZE_512, 800.milliseconds, 100.milliseconds)
        SpeechDetector(RuntimeEnvironment.getApplication(), config, {}, {}).close()
        awaitMain(10_000, state = { Thread.getAllStackTraces().keys.map { it.name } }) {
            Thread.getAllStackTraces().keys.none { it.name == "v2vProcessor" }
        }
    }

    @Test
    fun aLikedAnswerGoesToTheServerUnderItsIdAndIsMarkedRated() = runBlocking {
        send("rate this answer")
        // the chat list's answer, as the screen shows it, liked
        val answer = chat.messageList.first().mapNotNull { (it as? ChatListItem.ChatTextItem)?.message as? ChatMessageItem.BotMessageItem }.single()
        chat.rateMessage(answer, MessageRating.Like)

        awaitMain(state = { stored() }) { stored().single { it.messageType == "bot" }.isRated }
        assertEquals(listOf("like"), server.feedback(answer.realId))
    }

    @Test
    fun aDeletedAnswerLeavesTheChatAndRetryAsksTheLastQuestionAgain() = runBlocking {
        send("hello")
        // the screen's delete of the answer, as its menu offers it
        val answer = chat.chatMessages.first().mapNotNull { (it as? ChatListItem.ChatTextItem)?.message as? ChatMessageItem.BotMessageItem }.single()
        chat.delete(answer)
        awaitMain(state = { stored() }) { stored().none { it.messageType == "bot" } }

        chat.retryLast()
        awaitMain(state = { stored() }) { stored().any { it.status == "Complete" } && chat.uiState.value == ClearInputEvent }
        // the question stands once, with its new answer
        assertEquals(listOf("user", "bot"), stored().map { it.messageType })
    }

    /**
     * Voice to voice from MainActivity: the chat's "Record audio" -> "Record" opens the voice chat, a tap on
     * its circle listens; one spoken turn (a made-up microphone: a second of a loud tone, then silence) is
     * answered, and the voice chat ended with the red X while the answer plays is the chat's row "Voice chat 1"
     * and keeps the time talked.
     */
    @Test
    fun aVoiceChatEndedWhileItsAnswerPlaysKeepsItsLength() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) } // every answer lasts 10 s
        var frames = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                runCatching { Thread.sleep(32) } // a frame's time (512 samples at 16 kHz); the recorder's stop interrupts it
                val level = if (frames++ < 30) 8000 else 0 // about a second of a loud tone, then silence
                for (i in 0 until sizeInBytes / 2) {
                    val sample = if (i % 2 == 0) level else -level
                    audioData[offsetInBytes + 2 * i] = sample.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (sample shr 8).toByte()
                }
                return sizeInBytes
            }
        })
        onboardingSeen()
        val session = StartSession(MainActivity::class.java, File("target/meltevex"), "voice2voice", server)
        val clickable = { session.allNodes().filter { SemanticsActions.OnClick in it.config } }
        try {
            session.open()
            session.click("Chat")
            session.click("Record audio")
            session.click("Record", 1) // the button ("Record audio" is the toggle's description)
            session.click(clickable().maxBy { it.boundsInWindow.width }) // the circle
            session.expect("Interrupt") // the answer plays
            session.click(clickable().minBy { it.boundsInWindow.left }) // the red X (the layout is right to left)
            session.back()
            session.expect("Voice chat")
            assertTrue(session.texts().toString(), "Voice chat 1" in session.texts()) // the chat's row
        } finally {
            session.close()
        }
        val parent = runBlocking { dao.observeAll().first() }.single { it.voiceChatCounts > 0 }
        assertTrue(runBlocking { dao.observeVoice2VoiceConversations(parent.id).first() }.single().durationMs > 0)
    }

    /**
     * On a density-2 screen (800 dp = 1600 px high) the chat's snackbar, here for a microphone refused at
     * "Record", stands 40 dp (80 px) above the bottom edge and its message shows whole.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    fun theChatsSnackbarStandsFullyAboveTheBottomOnADensityTwoScreen() {
        onboardingSeen()
        val session = StartSession(MainActivity::class.java, File("target/meltevex"), "snackbar", server)
        try {
            val activity = session.open() as ComponentActivity
            session.click("Chat")
            session.click("Record audio")
            session.click("Record", 1) // asks for the microphone
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            session.expect("Permission denied")
            val message = session.nodes("Permission denied").single().boundsInWindow
            val bottom = activity.window.decorView.height
            assertTrue("$message in $bottom px", message.top >= bottom - 80 && message.bottom < bottom)
        } finally {
            session.close()
        }
    }
}
