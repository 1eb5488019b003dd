package app.meltevex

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
import app.testing.viewModel
import app.ui3.ClearInputEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AI chat (Meltevex) through the chat's view model: messages sent are answered by the chat server's
 * stream and stored whole in one conversation; an answer is rated, deleted and asked for again.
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
}
