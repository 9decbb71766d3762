/*
 * Checks that buying points without a working Google Play leaves the buyer's balance untouched.
 * Each test opens the billing screen through the app harness as a signed-in buyer and waits until
 * the screen's model has loaded its packages and set up billing. It then drives the model with
 * intents and reads the outcome from toasts, the current screen and the stub server's point count.
 * The first test clicks a package and expects the payment-failure toast. The second feeds in a
 * purchase result directly and expects the server's unpaid answer to credit nothing.
 */
package com.torberex.billing

import androidx.lifecycle.viewModelScope
import com.torberex.app.AppHarness
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.presentation.billing.InAppBillingFragment
import com.torberex.presentation.billing.InAppBillingIntent
import com.torberex.presentation.billing.InAppBillingState
import com.torberex.presentation.billing.InAppBillingViewModel
import com.torberex.presentation.billing.client.PurchaseResult
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.translate.viewModelOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Buying points through Google Play. No billing service runs here: Play never connects, and the
 * stand-in server confirms no purchase (it answers unpaid), so the balance must stay as it was.
 */
@RunWith(RobolectricTestRunner::class)
class InAppBillingTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun billingScreen(): Pair<InAppBillingFragment, InAppBillingViewModel> {
        app.start()
        app.signIn(BUYER)
        val screen = app.open(DeepLink.Billing) as InAppBillingFragment
        val model = viewModelOf<InAppBillingViewModel>(screen)
        // Both tests cast the state to Loaded right after this returns, so they must wait for both
        // the packages and the billing manager first.
        app.awaitUntil("the point packages, with billing set up") {
            (model.state.value as? InAppBillingState.Loaded)?.isBillingManagerInitialized == true
        }
        return screen to model
    }

    /**
     * Grants zero points, so the stub server's balance stays as it is, and the call's result is
     * used as the current balance.
     */
    private fun balance() = app.server.grantPoints(BUYER, 0)

    @Test
    fun choosingAPackageOrdersItAndFailsWithoutPlay() {
        val (_, model) = billingScreen()
        val packages = (model.state.value as InAppBillingState.Loaded).pointProductEntities
        assertEquals(listOf(100, 500, 1000), packages.map { it.point })

        // packages[1] is the 500-point package, per the order asserted above.
        model.dispatch(InAppBillingIntent.ProductItemClicked(packages[1]))
        app.awaitUntil("the payment to fail") { ShadowToast.getTextOfLatestToast() == LangSet["pay_fail"] }
        assertEquals(0, balance())
    }

    @Test
    fun aPlayPurchaseThatTheServerFindsUnpaidCreditsNothing() {
        val (screen, model) = billingScreen()
        val consuming = mutableListOf<Boolean>()
        // Unconfined starts the collector at once, so it records isConsuming from every Loaded
        // state in order, including the current one.
        model.viewModelScope.launch(Dispatchers.Unconfined) {
            model.state.collect { (it as? InAppBillingState.Loaded)?.let { s -> consuming += s.isConsuming } }
        }
        val purchase = GoogleConsumable(
            orderId = 1, token = "token-1", signature = "", userId = 0, googleOrderId = "GPA.1",
            currencyCode = "USD", product = "500 points", purchaseTime = System.currentTimeMillis(),
            purchaseState = 1, packageName = "com.torberex.app", developerPayload = "", originJson = "{}"
        )
        // Skips the Play flow and hands the model a purchase directly, so the server's unpaid
        // answer is the only thing deciding the outcome.
        model.dispatch(InAppBillingIntent.PurchaseResultReceived(PurchaseResult.Success(purchase)))

        // A true followed by false at the end means consumption started and the server's answer
        // ended it.
        app.awaitUntil("the server's answer") { consuming.takeLast(2) == listOf(true, false) }
        assertEquals(0, balance())
        // Staying on the same screen shows no success navigation took place.
        assertSame(screen, app.currentScreen)
        assertNotEquals(LangSet["pay_success"], ShadowToast.getTextOfLatestToast())
    }

    companion object {
        const val BUYER = "buyer@example.org"
    }
}
