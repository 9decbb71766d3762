package com.torberex.pro

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.pro.chat.translation.ProTranslateChatFragment
import com.torberex.presentation.pro.chat.translation.ProTranslateChatIntent
import com.torberex.presentation.pro.chat.translation.ProTranslateChatState
import com.torberex.presentation.pro.model.ChatUiModel
import com.torberex.pro.ProSteps.CLIENT
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat of a pro translation: the assigned pro writes, the requester reads and answers. */
@RunWith(RobolectricTestRunner::class)
class ProTranslateChatTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun openChat(id: Long): ProTranslateChatFragment {
        val chat = app.open(ProDeepLink.ChatTranslation(id)) as ProTranslateChatFragment
        app.awaitUntil("the chat") { chat.viewModel.state.value is ProTranslateChatState.Loaded }
        return chat
    }

    private fun messages(chat: ProTranslateChatFragment) =
        (chat.viewModel.state.value as ProTranslateChatState.Loaded).chatList.filter { it !is ChatUiModel.NoticeChatUiModel }

    /** Types [text] and sends it as the user does; waits until the chat shows it as mine. */
    private fun send(chat: ProTranslateChatFragment, text: String) {
        chat.binding.etInput.setText(text)
        chat.binding.btnOk.performClick()
        app.awaitUntil("my message in the chat") {
            messages(chat).any { it is ChatUiModel.MeChatUiModel && it.message == text }
        }
    }

    @Test
    fun theProWritesAndTheRequesterAnswers() {
        val id = ProSteps.placeSignedInAs(app, "T", PRO, PRO)

        send(openChat(id), "Which tone do you want?")

        app.signInAgain(CLIENT)

        val chat = openChat(id)
        val received = messages(chat).single()
        assertEquals("Which tone do you want?", received.message)
        assertEquals(ChatUiModel.OppositeChatUiModel::class, received::class)
        send(chat, "A formal one, please.")
        assertEquals(2, messages(chat).size)
    }

    @Test
    fun aChatWithNoMessagesShowsItsNoticesOnce() {
        val id = ProSteps.placeSignedInAs(app, "T", CLIENT)
        val chat = openChat(id)
        // Laid out, the list asks for an older page when it holds few rows; an empty chat has none to give.
        app.awaitUntil("the chat's rows") { chat.binding.rvChat.childCount > 0 }
        val state = chat.viewModel.state.value as ProTranslateChatState.Loaded
        assertTrue(state.endOfPaginationReached)
        assertEquals(1, state.chatList.filterIsInstance<ChatUiModel.NoticeChatUiModel>().size)
    }

    @Test
    fun anOlderPageLoadsEachEarlierMessageOnce() {
        val id = ProSteps.placeSignedInAs(app, "T", PRO, PRO)
        val first = openChat(id)
        for (n in 1..25) send(first, "Note $n")

        val chat = openChat(id)
        // What the list sends when it is scrolled up to its oldest row.
        chat.setIntent(ProTranslateChatIntent.LoadMoreChatList)
        app.awaitUntil("the older page") { messages(chat).size > 20 }
        assertEquals((25 downTo 1).map { "Note $it" }, messages(chat).map { it.message })
    }

    companion object {
        const val PRO = "pro1@example.org"
    }
}
