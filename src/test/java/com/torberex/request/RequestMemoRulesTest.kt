/*
 * Tests the memo step's rules. memoScreen starts the app, signs in a confirmed account with
 * points, and enters the request graph with a text argument. It picks the recommended point and
 * waits until the memo screen holds its request. pickField makes a round trip through the related
 * field picker and returns the memo screen found afterwards, because navigation may hand back a
 * different fragment instance. The results are read back from the harness server, directly or
 * through the request's detail screen.
 */
package com.torberex.request

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.presentation.request.field.RequestRelatedFieldFragment
import com.torberex.presentation.request.field.RequestRelatedFieldState
import com.torberex.presentation.request.memo.RequestMemoOptionFragment
import com.torberex.presentation.request.memo.RequestMemoOptionIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The memo step's rules: the memo's length limit, and the related field picked, shown again and cleared. */
@RunWith(RobolectricTestRunner::class)
class RequestMemoRulesTest {

    /**
     * A new instance per test, so request ids on the server start fresh.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * Also starts the app, so a test that uses it must not call app.start itself.
     */
    private fun memoScreen(): RequestMemoOptionFragment {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request,
            Bundle().apply { putParcelable("data", LiteRequestArgument.Text("See you tomorrow.", 17, 33)) })
        RequestSteps.pickRecommendedPoint(app)
        app.awaitUntil("the memo screen") { app.currentScreen is RequestMemoOptionFragment }
        val memo = app.currentScreen as RequestMemoOptionFragment
        // The memo screen receives its request after it opens. Until then the argument is None and
        // sending would have nothing to send.
        app.awaitUntil("the memo screen's request") { memo.viewModel.state.value.argument != LiteRequestArgument.None }
        return memo
    }

    /** Opens the field picker from the memo screen, taps row [row], and returns the memo screen again. */
    private fun pickField(memo: RequestMemoOptionFragment, row: Int, check: (RequestRelatedFieldState.Loaded) -> Unit = {}): RequestMemoOptionFragment {
        memo.setIntent(RequestMemoOptionIntent.RelatedFieldClicked)
        // Waits until row number row is bound in the RecyclerView, not just until the picker
        // screen exists, so the click below has a view to hit.
        app.awaitUntil("the related fields") {
            (app.currentScreen as? RequestRelatedFieldFragment)?.binding?.rvRelatedField?.findViewHolderForAdapterPosition(row) != null
        }
        val fields = app.currentScreen as RequestRelatedFieldFragment
        // check sees the picker's loaded state before the click changes anything.
        check(fields.viewModel.state.value as RequestRelatedFieldState.Loaded)
        fields.binding.rvRelatedField.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        app.awaitUntil("the memo screen again") { app.currentScreen is RequestMemoOptionFragment }
        return app.currentScreen as RequestMemoOptionFragment
    }

    @Test
    fun aMemoOverTheLimitIsFlaggedAndNotSent() {
        val memo = memoScreen()
        // 101 characters is meant to be over the limit. The flag is read as memoError.
        memo.setIntent(RequestMemoOptionIntent.MemoChanged("x".repeat(101)))
        app.awaitUntil("the limit message") { memo.viewModel.state.value.memoError != null }
        memo.setIntent(RequestMemoOptionIntent.RequestClicked)
        // Each call runs one awaitUntil whose condition sleeps 20 ms and returns true. Twenty-five
        // of them give the app about half a second to show a dialog or send, had it been going to.
        repeat(25) { app.awaitUntil("a looper step") { Thread.sleep(20); true } }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // Asks the server directly for request 1, the first id on a fresh server. A 404 means
        // nothing was stored.
        val sent = URL("${app.server.baseUrl()}/api/1.3/tr/requests/1").openConnection() as HttpURLConnection
        assertEquals(404, sent.responseCode)
    }

    @Test
    fun thePickedFieldIsMarkedWhenThePickerOpensAgainAndNoChoiceClearsIt() {
        // Row 1 is picked here, and its id becomes the remembered field.
        var memo = pickField(memoScreen(), 1)
        // An id above 0 is taken as a picked field.
        app.awaitUntil("the picked field") { memo.viewModel.state.value.relatedFieldEntity.id > 0 }
        val picked = memo.viewModel.state.value.relatedFieldEntity.id
        var marked: List<Int>? = null
        // The second visit records which ids are checked before row 0 is clicked.
        memo = pickField(memo, 0) { loaded -> marked = loaded.itemUiModel.filter { it.isChecked }.map { it.id } }
        // Only the earlier pick is marked, and only once.
        assertEquals(listOf(picked), marked)
        // Clicking row 0 clears the pick, which shows as id -1.
        app.awaitUntil("no field") { memo.viewModel.state.value.relatedFieldEntity.id == -1 }
        // An empty memo is sent. The test checks only the related field.
        RequestSteps.sendWithMemo(app, "")
        val detail = app.open(LiteDeepLink.ReqTranslation(1)) as ReqTranslationDetailFragment
        app.awaitUntil("my request") { detail.viewModel.state.value is ReqTranslationDetailState.Loaded }
        // The cleared pick reaches the server as an empty related field.
        assertEquals("", (detail.viewModel.state.value as ReqTranslationDetailState.Loaded).headerState.relatedField)
    }
}
