/*
 * Tests the proofread request round trip for a confirmed account with points, and checks that a
 * guest who asks for a proofread is sent to sign in.
 */
package com.torberex.proofread

import com.torberex.app.AppHarness
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Proofread: pick the language, type the text, request it, and find it in the proofread home's history. */
@RunWith(RobolectricTestRunner::class)
class ProofreadRequestTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aTypedTextIsRequestedAndShowsInTheProofreadHistory() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)

        // The memo travels through sendWithMemo.
        RequestSteps.requestProofread(app, "This are a sentence. It need a check.", memo = "Formal, please")

        val home = RequestSteps.openProofreadHome(app)
        app.awaitUntil("my proofread history") { home.viewModel.state.value.proofreadList.isNotEmpty() }
        // The cast fails if the history entry is not a request feed.
        val item = home.viewModel.state.value.proofreadList.single() as LiteProofreadFeed.LitePfRequestFeed
        assertEquals("This are a sentence. It need a check.", item.content)
        // The stored text comes back as its two sentences, in order.
        assertEquals(listOf("This are a sentence.", "It need a check."), item.sentenceEntities.map { it.content })
        // 17 is typeProofread's default langId, so the request keeps the language picked on the
        // selector.
        assertEquals(17, item.language.id)
    }

    @Test
    fun aGuestWhoAsksForAProofreadIsSentToSignIn() {
        app.start()
        // No one is signed in, so the request click ends on the sign-in screen.
        RequestSteps.typeProofread(app, "Check this please.")
        app.awaitUntil("the sign-in screen") { app.currentScreen is SignInFragment }
    }
}
