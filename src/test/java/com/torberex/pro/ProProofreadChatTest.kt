/*
 * Runs the pro side of a proofread chat. ProSteps places a request with the signed-in pro
 * assigned, estimate sends a price from the job detail, and openChat opens the chat by deep link
 * and waits for a Loaded state. Messages from the requester are pushed through the harness server.
 * items re-reads the current chat fragment's state on every call, so each wait sees the latest
 * list. The last test builds the socket directly with a preference repository that throws on every
 * call.
 */
package com.torberex.pro

import com.torberex.app.AppHarness
import com.torberex.data.TorberexSocket
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.pro.chat.proofread.ProProofreadChatFragment
import com.torberex.presentation.pro.chat.proofread.ProProofreadChatIntent
import com.torberex.presentation.pro.chat.proofread.ProProofreadChatState
import com.torberex.presentation.pro.model.ProofreadChatMessageState
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailFragment
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailIntent
import com.torberex.presentation.pro.sendingestimate.SendingEstimateFragment
import com.torberex.presentation.pro.sendingestimate.SendingEstimateIntent
import com.torberex.pro.ProSteps.CLIENT
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The real-time chat of a pro proofread (over the stand-in server's Socket.IO endpoint): it opens once
 * the pro has sent an estimate; the pro writes, the requester answers from outside the app.
 */
@RunWith(RobolectricTestRunner::class)
class ProProofreadChatTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** The pro sends an estimate for the request from its detail, which opens the chat. */
    private fun estimate(id: Long) {
        val detail = app.open(ProDeepLink.PartProofread(id)) as PartProProofreadDetailFragment
        // The detail counts as ready once its request id matches the job that was opened.
        app.awaitUntil("the job's detail") { detail.viewModel.state.value.detail.requestId == id }
        detail.setIntent(PartProProofreadDetailIntent.EstimateButtonClicked)
        app.awaitUntil("the estimate screen") { app.currentScreen is SendingEstimateFragment && app.currentScreen!!.isResumed }
        val estimate = app.currentScreen as SendingEstimateFragment
        estimate.setIntent(SendingEstimateIntent.EstimatePriceChanged("40"))
        estimate.setIntent(SendingEstimateIntent.EstimateConfirmed)
        // A dialog tagged TorberexDialog among the estimate screen's child fragments is taken as
        // the sign that the estimate was sent.
        app.awaitUntil("the estimate sent") { estimate.childFragmentManager.findFragmentByTag("TorberexDialog") != null }
    }

    private fun openChat(id: Long): ProProofreadChatState.Loaded {
        val chat = app.open(ProDeepLink.ChatProofread(id)) as ProProofreadChatFragment
        app.awaitUntil("the chat") { chat.viewModel.state.value is ProProofreadChatState.Loaded }
        return chat.viewModel.state.value as ProProofreadChatState.Loaded
    }

    /**
     * Reads whatever screen is current, so it is valid only while the chat is on top.
     */
    private fun chat() = app.currentScreen as ProProofreadChatFragment

    /**
     * Casts to Loaded on each call and throws if the chat is in any other state.
     */
    private fun items() = (chat().viewModel.state.value as ProProofreadChatState.Loaded).items

    @Test
    fun theProEstimatesAndChatsWithTheRequester() {
        val id = ProSteps.placeSignedInAs(app, "P", PRO, PRO)
        estimate(id)

        // The input shows once an estimate exists; the test without an estimate checks that it is
        // hidden.
        assertTrue(openChat(id).input.visible)
        chat().binding.etInput.setText("I can start today.")
        chat().binding.btnOk.performClick()
        app.awaitUntil("my message in the chat") {
            items().any { it is ProofreadChatMessageState.MeState && it.message == "I can start today." }
        }

        app.server.sendProofreadChatMessage(CLIENT, id, "Great, thank you.")
        app.awaitUntil("the requester's message in the chat") {
            items().any { it is ProofreadChatMessageState.OpponentState && it.message == "Great, thank you." }
        }
        val messages = items().filter { it !is ProofreadChatMessageState.NoticeState }
        // Notices are filtered out, and the rest come newest first: the requester's reply, then
        // the pro's message.
        assertEquals(listOf("Great, thank you.", "I can start today."), messages.map { it.message })
    }

    @Test
    fun olderMessagesComeAPageAtATime() {
        val id = ProSteps.placeSignedInAs(app, "P", PRO, PRO)
        estimate(id)
        // 25 messages are more than one page: the first load below holds only the newest twenty,
        // Note 25 down to Note 6.
        for (n in 1..25) app.server.sendProofreadChatMessage(CLIENT, id, "Note $n")

        val first = openChat(id)
        assertEquals((25 downTo 6).map { "Note $it" }, first.items.map { it.message })
        chat().setIntent(ProProofreadChatIntent.FetchNextPage)
        // More than twenty items means the older page has arrived.
        app.awaitUntil("the older page") { items().size > 20 }
        val notes = items().filter { it !is ProofreadChatMessageState.NoticeState }
        assertEquals((25 downTo 1).map { "Note $it" }, notes.map { it.message })
        // The request notice is among the items once the older page is loaded.
        assertTrue(items().any { it.message == "Pro proofreading requested" })
    }

    @Test
    fun beforeAnyEstimateTheChatShowsTheRequestButTakesNoMessage() {
        val room = openChat(ProSteps.placeSignedInAs(app, "P", PRO, PRO))
        // With no estimate sent, the room holds notices only.
        assertTrue(room.items.all { it is ProofreadChatMessageState.NoticeState })
        assertTrue(room.items.any { it.message == "Pro proofreading requested" })
        assertFalse(room.input.visible)
    }

    @Test
    fun aChatSocketIsStillMadeWhenTheSocketDomainCannotBeRead() {
        // A dynamic proxy implements PreferenceRepository so that any method called on it throws.
        val unreadable = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferenceRepository::class.java)) { _, _, _ ->
            throw IllegalStateException("the settings can't be read")
        } as PreferenceRepository
        // Dispatchers.Unconfined runs the use case on the calling thread; create must still return
        // a socket despite the failing read.
        val socket = TorberexSocket(OkHttpClient(), GetCurrentSocketDomainUseCase(unreadable, Dispatchers.Unconfined))
            .create("/chat") {}
        // The socket exists but is not connected.
        assertFalse(socket.connected())
    }

    companion object {
        const val PRO = "pro1@example.org"
    }
}
