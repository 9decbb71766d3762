/*
 * Tests the text translation request graph for a confirmed account. askTranslation enters the
 * graph the way the translate screens do. The first test walks through the point, related field
 * and memo screens, then reads request 1 back through its detail screen. The second test uses an
 * account without points, so the point screen flags a shortage. It then opens billing and comes
 * back to the same point screen.
 */
package com.torberex.request

import android.os.Bundle
import com.torberex.app.AppHarness
import com.torberex.presentation.billing.InAppBillingFragment
import com.torberex.presentation.billing.InAppBillingState
import com.torberex.presentation.billing.InAppBillingViewModel
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.presentation.request.field.RequestRelatedFieldFragment
import com.torberex.presentation.request.memo.RequestMemoOptionFragment
import com.torberex.presentation.request.memo.RequestMemoOptionIntent
import com.torberex.presentation.request.point.RequestPointOptionFragment
import com.torberex.presentation.request.point.RequestPointOptionIntent
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A text sent for translation through the request graph: points, related field, memo. */
@RunWith(RobolectricTestRunner::class)
class TranslationRequestTest {

    /**
     * A new instance per test, so request ids on the server start fresh.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Enters the request graph with a text, as the translate screens' *_to_lite_request actions do. */
    private fun askTranslation(text: String) {
        // The two numbers are the from and to language ids. 33 is checked later as the request's
        // target language.
        val args = Bundle().apply { putParcelable("data", LiteRequestArgument.Text(text, 17, 33)) }
        // Navigates straight to the request graph with that argument.
        app.navController.navigate(com.torberex.presentation.request.R.ViewId.nav_request, args)
    }

    @Test
    fun aTextIsSentWithPointsRelatedFieldAndMemo() {
        app.start()
        // 1000 points is enough for the recommended point to be chosen without a shortage.
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        askTranslation("Good morning, how are you?")
        RequestSteps.pickRecommendedPoint(app)

        app.awaitUntil("the memo screen") { app.currentScreen is RequestMemoOptionFragment }
        val memo = app.currentScreen as RequestMemoOptionFragment
        memo.setIntent(RequestMemoOptionIntent.RelatedFieldClicked)
        // Waits until row 1 is bound, not just until the screen exists, so the click below has a
        // view to hit.
        app.awaitUntil("the related fields") {
            (app.currentScreen as? RequestRelatedFieldFragment)?.binding?.rvRelatedField?.findViewHolderForAdapterPosition(1) != null
        }
        val fields = app.currentScreen as RequestRelatedFieldFragment
        fields.binding.rvRelatedField.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.awaitUntil("the memo screen again") { app.currentScreen is RequestMemoOptionFragment }
        // The memo screen found after the picker closes is used from here on.
        val back = app.currentScreen as RequestMemoOptionFragment
        // An id above 0 shows that row 1 was taken as the related field.
        app.awaitUntil("the picked field") { back.viewModel.state.value.relatedFieldEntity.id > 0 }
        val field = back.viewModel.state.value.relatedFieldEntity
        RequestSteps.sendWithMemo(app, "For a letter")

        // Request id 1 is the first request on this test's fresh server.
        val detail = app.open(LiteDeepLink.ReqTranslation(1)) as ReqTranslationDetailFragment
        app.awaitUntil("my request") { detail.viewModel.state.value is ReqTranslationDetailState.Loaded }
        val loaded = detail.viewModel.state.value as ReqTranslationDetailState.Loaded
        assertEquals("For a letter", loaded.memo)
        // The field's text is also the failure message, so a failure shows what came back.
        assertTrue(loaded.headerState.relatedField, loaded.headerState.relatedField.isNotEmpty())
        assertEquals(33, loaded.headerState.toLanguage.id)
        // A paid point was chosen, so the request must not be free.
        assertEquals(false, loaded.isFreeRequest)
    }

    @Test
    fun withTooFewPointsThePointScreenTellsOfTheShortageAndOffersTheBilling() {
        app.start()
        // No points are granted, so any paid point is more than the balance.
        RequestSteps.signInConfirmed(app, "poor@example.org")
        askTranslation("Good night")
        app.awaitUntil("the point screen") { app.currentScreen is RequestPointOptionFragment }
        val points = app.currentScreen as RequestPointOptionFragment
        app.awaitUntil("the points") { points.viewModel.state.value.pointItem.isNotEmpty() }
        // Takes the first option with a positive amount that is not of the FREE type.
        val index = points.viewModel.state.value.pointUiModel.indexOfFirst { it.amount > 0 && it.type != com.torberex.presentation.common.lite.Point.Type.FREE }
        points.setIntent(RequestPointOptionIntent.SelectedPoint(index))
        points.setIntent(RequestPointOptionIntent.NextButtonClicked)
        // The shortage is flagged on the point screen instead of moving on to the memo screen.
        app.awaitUntil("the shortage") { points.viewModel.state.value.isPointShortage }
        assertTrue(app.currentScreen is RequestPointOptionFragment)

        // Topping up: the charge button opens the point packages; Play is not here, so back to the same shortage.
        points.binding.btnPointCharge.performClick()
        app.awaitUntil("the billing screen") { app.currentScreen is InAppBillingFragment && app.currentScreen!!.isResumed }
        // The billing state is read through the test helper's view model lookup.
        val billing = viewModelOf<InAppBillingViewModel>(app.currentScreen!!)
        // Packages are loaded even though no purchase is made.
        app.awaitUntil("the point packages") {
            (billing.state.value as? InAppBillingState.Loaded)?.pointProductEntities?.isNotEmpty() == true
        }
        // Pops back instead of buying, so the balance stays at zero.
        app.navController.popBackStack()
        // Identity check: the point screen is the same instance and resumed again.
        app.awaitUntil("the point screen again") { app.currentScreen === points && points.isResumed }
        // The shortage flag is still set once the point screen is back on top.
        assertTrue(points.viewModel.state.value.isPointShortage)
    }
}
