package app.meltevex

import app.testing.StandInServerRule
import ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel
import app.chat.MessageRating
import app.meltevex.chat.items.ChatListItem
import app.message.ChatMessageItem
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.viewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AI chat (Meltevex): a message sent from the chat's view model is streamed to the chat server and
 * the question and the whole streamed answer are stored in the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class MeltevexJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    @Test
    fun aMessageAndItsStreamedAnswerAreStored() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val chat = component.viewModel<MeltevexChatViewModel>()
        val dao = component.meltevexRepositoryProvider.get().localDataSource.dao

        chat.sendMessage("what is the tallest mountain")
        val stored = { runBlocking { dao.observeMessages(chat.conversationId).first() } }
        awaitMain(state = { "${stored()} ${chat.uiState.value} server ${server.conversation(chat.conversationId)}" }) { runBlocking { dao.observeMessages(chat.conversationId).first() }.any { it.status == "Complete" } }

        val messages = dao.observeMessages(chat.conversationId).first().sortedBy { it.createdAt }
        assertEquals("what is the tallest mountain", messages.first().text)
        val answer = messages.last().text
        assertTrue(answer, answer.startsWith("You asked: \"what is the tallest mountain\" (message 1"))
        assertTrue(answer, answer.endsWith("Read backwards: \"mountain tallest the is what\"."))
    }

    @Test
    fun aLikedAnswerGoesToTheServerUnderItsIdAndIsMarkedRated() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val chat = component.viewModel<MeltevexChatViewModel>()
        val dao = component.meltevexRepositoryProvider.get().localDataSource.dao
        val stored = { runBlocking { dao.observeMessages(chat.conversationId).first() } }

        chat.sendMessage("rate this answer")
        awaitMain { stored().any { it.status == "Complete" } }
        // the chat list's answer, as the screen shows it, liked
        val answer = chat.messageList.first().mapNotNull { (it as? ChatListItem.ChatTextItem)?.message as? ChatMessageItem.BotMessageItem }.single()
        chat.rateMessage(answer, MessageRating.Like)

        awaitMain(state = { stored() }) { stored().single { it.messageType == "bot" }.isRated }
        assertEquals(listOf("like"), server.feedback(answer.realId))
    }

    @Test
    fun aFollowUpContinuesTheSameConversation() = runBlocking {
        val component = appComponent()
        component.logIn(server)
        val chat = component.viewModel<MeltevexChatViewModel>()
        val dao = component.meltevexRepositoryProvider.get().localDataSource.dao
        val answers = { runBlocking { dao.observeMessages(chat.conversationId).first() }.filter { it.status == "Complete" } }

        chat.sendMessage("hello")
        awaitMain { answers().size == 1 }
        chat.sendMessage("and then")
        awaitMain(state = { runBlocking { dao.observeMessages(chat.conversationId).first() } }) { answers().size == 2 }

        // the first answer stays whole; the server's conversation id was kept and sent again, so the server counts on
        val (first, second) = answers().sortedBy { it.createdAt }.map { it.text }
        assertTrue(first, first.endsWith("Read backwards: \"hello\"."))
        assertTrue(second, second.startsWith("You asked: \"and then\" (message 3 of this conversation)"))
    }
}
