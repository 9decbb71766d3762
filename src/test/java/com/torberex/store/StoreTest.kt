/*
 * Exercises the points store on Robolectric through AppHarness: browsing items by category,
 * reading an item's detail, and buying, donating, shipping and transferring abroad with points.
 * Each test signs in with a balance first. The detail and purchase helpers then open screens by
 * deep link or intent and block until the view models reach Loaded with the expected points or
 * price. A purchase dispatches an intent that carries a form holder, confirms the app's alerts in
 * order, and then reopens the detail to read the balance the server now reports. Compose screens
 * are read by forcing a layout and collecting the texts of clickable nodes.
 */
package com.torberex.store

import androidx.fragment.app.Fragment
import com.torberex.app.AppHarness
import com.torberex.app.composeClick
import com.torberex.app.composeClickables
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.detail.StoreItemDetailIntent
import com.torberex.presentation.store.detail.StoreItemDetailState
import com.torberex.presentation.store.detail.StoreItemDetailViewModel
import com.torberex.presentation.store.donationthanks.DonationThanksFragment
import com.torberex.presentation.store.history.StoreOrderHistoryFragment
import com.torberex.presentation.store.items.StoreItemsFragment
import com.torberex.presentation.store.items.StoreItemsIntent
import com.torberex.presentation.store.items.StoreItemsState
import com.torberex.presentation.store.items.StoreItemsViewModel
import com.torberex.presentation.store.orderdetail.StoreOrderDetailFragment
import com.torberex.presentation.store.orderdetail.StoreOrderDetailState
import com.torberex.presentation.store.orderdetail.StoreOrderDetailViewModel
import com.torberex.presentation.store.purchase.StorePurchaseFragment
import com.torberex.presentation.store.purchase.StorePurchaseIntent
import com.torberex.presentation.store.purchase.StorePurchaseState
import com.torberex.presentation.store.purchase.StorePurchaseViewModel
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The points store: items by category, an item's detail, buying and donating with points, my orders. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * A new instance per test method gives each test its own harness, which stop releases
     * afterwards.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun signedInWith(points: Int) {
        app.start()
        // The purchase form reads the signed-in user that the app keeps, so the points come first.
        app.signIn(SHOPPER, points = points)
    }

    /** Opens an item's detail and waits until it shows with my points. */
    private fun detail(productId: Int, points: Int): Pair<Fragment, StoreItemDetailViewModel> {
        val screen = app.open(DeepLink.StoreDetails(productId))
        val model = viewModelOf<StoreItemDetailViewModel>(screen)
        // Matching the balance, not just Loaded, lets callers check how many points a purchase
        // took: detail(1, 700) only returns once 700 is shown.
        app.awaitUntil("the item's detail") {
            (model.state.value as? StoreItemDetailState.Loaded)?.userAvailableStorePoint == points
        }
        return screen to model
    }

    /** From an item's detail, goes to its purchase screen and waits until the price is known. */
    private fun purchase(productId: Int, points: Int): Pair<StorePurchaseFragment, StorePurchaseViewModel> {
        val (_, model) = detail(productId, points)
        model.dispatch(StoreItemDetailIntent.PurchaseButtonClicked)
        // Waits for the purchase fragment to be resumed so that its view model can be read from
        // it.
        app.awaitUntil("the purchase screen") { (app.currentScreen as? StorePurchaseFragment)?.isResumed == true }
        val screen = app.currentScreen as StorePurchaseFragment
        val purchase = viewModelOf<StorePurchaseViewModel>(screen)
        // The price and quantities are only read after this, which keeps the unchecked cast in
        // loaded from meeting a non-Loaded state.
        app.awaitUntil("the purchase form") { purchase.state.value is StorePurchaseState.Loaded }
        return screen to purchase
    }

    /**
     * Unchecked cast: call it only after purchase has waited for Loaded, or it throws
     * ClassCastException.
     */
    private fun loaded(model: StorePurchaseViewModel) = model.state.value as StorePurchaseState.Loaded


    /** The texts of the clickable Compose nodes that [screen] shows, laid out as they are now. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun shown(screen: Fragment): List<String> {
        ((screen.requireView() as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.node.RootForTest).measureAndLayoutForTest()
        // The layout pass just above makes these texts match the current state, not the last drawn
        // frame, and each pair's first element is the node's text.
        return composeClickables(screen.requireView()).map { it.first }
    }

    /**
     * A new form on every call, with no zip or address, so a shipped item stops at the address
     * check until the test fills them in.
     */
    private fun customer() = InputStateHolder.UserInputStateHolder(
        initialName = "Min Kim", initialPhoneNumber = "01012345678", initialEmail = SHOPPER
    )

    @Test
    fun theStoreListsItemsByCategory() {
        signedInWith(0)
        // The cast fails the test if the store deep link opens any other screen.
        val screen = app.open(DeepLink.Store(1)) as StoreItemsFragment
        val model = viewModelOf<StoreItemsViewModel>(screen)
        app.awaitUntil("the categories") { model.state.value is StoreItemsState.Loaded }
        fun titles() = shown(screen)
        // With no category picked yet, items of all categories are listed, so the voucher showing
        // proves the unfiltered list.
        app.awaitUntil("the items of every category") { titles().any { "Coffee voucher" in it } }

        // single throws unless exactly one category is named Goods.
        val goods = (model.state.value as StoreItemsState.Loaded).categories.single { it.name == "Goods" }
        model.dispatch(StoreItemsIntent.CategorySelected(goods))
        // Both conditions must hold on the same poll, so a half-updated list does not pass.
        app.awaitUntil("the goods alone") {
            titles().any { "T-shirt" in it } && titles().none { "Coffee voucher" in it }
        }
    }

    @Test
    fun anItemShowsItsDetail() {
        signedInWith(0)
        val (_, model) = detail(2, 0)
        val item = (model.state.value as StoreItemDetailState.Loaded).detail
        assertEquals("T-shirt", item.title)
        assertTrue(item.isShipping)
        assertEquals(listOf("S", "M", "L"), item.options.map { it.name })
    }

    /**
     * Runs [block] and fails if the main thread meanwhile threw uncaught, which a device shows as a crash (here it is
     * only printed): paging throws so when a page hands back the key that loaded it as the next one.
     */
    private fun withoutCrash(block: () -> Unit) {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val thrown = mutableListOf<Throwable>()
        // Collects whatever the current thread throws uncaught, instead of letting the previous
        // handler only print it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        try {
            block()
        } finally {
            // Restored in finally, so a failing block still leaves the previous handler in place.
            thread.uncaughtExceptionHandler = before
        }
        // Checked only after restoring, and only the first throwable becomes the cause.
        if (thrown.isNotEmpty()) throw AssertionError("the app crashed", thrown.first())
    }

    @Test
    fun buyingWithPointsTakesThemAndListsTheOrder() = withoutCrash {
        signedInWith(1000)
        val (screen, model) = purchase(1, 1000)
        // Product 1 costs 300 points for one unit, and the dispatch waits for that price to show.
        app.awaitUntil("the price of one") { loaded(model).purchaseInfo.totalPriceByPoint == 300 }
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(customer()))
        app.confirmAlert(screen) // buy the voucher for this phone number?
        app.confirmAlert(screen) // see my orders?

        app.awaitUntil("my orders") { (app.currentScreen as? StoreOrderHistoryFragment)?.isResumed == true }
        val history = app.currentScreen!!
        app.awaitUntil("the order in my orders") { shown(history).any { "Coffee voucher" in it } }
        // Taps the clickable Compose node whose text is the order's title.
        composeClick(history.requireView(), "Coffee voucher")
        app.awaitUntil("the order's detail") { (app.currentScreen as? StoreOrderDetailFragment)?.isResumed == true }
        val order = viewModelOf<StoreOrderDetailViewModel>(app.currentScreen!!)
        app.awaitUntil("the order loaded") { order.state.value is StoreOrderDetailState.Loaded }
        val detail = (order.state.value as StoreOrderDetailState.Loaded).detail
        assertEquals(300, detail.points)
        assertEquals("01012345678", detail.customerPhoneNumber)

        // 1000 − 300 = 700 points left after the purchase.
        detail(1, 700)
    }

    @Test
    fun aDonationThanksTheDonorAndRanksThem() {
        signedInWith(500)
        val (_, model) = purchase(3, 500)
        app.awaitUntil("the price of one") { loaded(model).purchaseInfo.totalPriceByPoint == 100 }
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(customer()))

        app.awaitUntil("the thanks") { (app.currentScreen as? DonationThanksFragment)?.isResumed == true }
        // 500 − 100 = 400 points left after donating to product 3.
        val (_, item) = detail(3, 400)
        val ranking = (item.state.value as StoreItemDetailState.Loaded).detail.donorRanking!!
        // The ranking's text is the failure message, and the check passes if any group holds a
        // rank-1 entry with a name.
        assertTrue(ranking.toString(), ranking.rankers.values.flatten().any { it.rank == 1 && it.name.isNotEmpty() })
    }

    @Test
    fun pointsShortOfThePriceBuyNothing() {
        signedInWith(100)
        val (_, model) = purchase(1, 100)
        // 100 points cannot cover product 1's one-unit price of 300, so no quantity is offered.
        assertTrue(loaded(model).purchaseInfo.selectableQuantities.isEmpty())
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(customer()))
        app.awaitUntil("the warning") { ShadowToast.getTextOfLatestToast() == LangSet["not_enough_pts"] }
        // The purchasing flag stays off, and the balance check below confirms nothing was taken.
        assertFalse(loaded(model).inOnPurchasing)
        detail(1, 100)
    }

    @Test
    fun aShippedItemAsksForItsOptionAndAddressAndChargesShipping() {
        signedInWith(2000)
        val (screen, model) = purchase(2, 2000)
        // 1700 is the price of one unit with shipping included.
        app.awaitUntil("the price with shipping") { loaded(model).purchaseInfo.totalPriceByPoint == 1700 }
        val form = customer()
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(form))
        // The option is checked before the address, so the first warning asks for the option.
        app.awaitUntil("the option warning") { ShadowToast.getTextOfLatestToast() == LangSet["plz_sel_option"] }

        model.dispatch(StorePurchaseIntent.OptionSelected(1))
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(form))
        app.awaitUntil("the address warning") { ShadowToast.getTextOfLatestToast() == LangSet["input_zip"] }

        // The same form holder is changed in place and sent again.
        form.zip = "04524"
        form.address = "1 Sejong-daero, Seoul"
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(form))
        app.confirmAlert(screen) // ship it to this address?
        app.confirmAlert(screen) // see my orders?
        app.awaitUntil("my orders") { (app.currentScreen as? StoreOrderHistoryFragment)?.isResumed == true }
        // 2000 − 1700 = 300 points left.
        detail(2, 300)
    }

    @Test
    fun anOverseasTransferNeedsTheInvoiceConsentAndIsRememberedForNextTime() {
        signedInWith(2000)
        val (screen, model) = purchase(4, 2000)
        app.awaitUntil("the price of one") { loaded(model).purchaseInfo.totalPriceByPoint == 1000 }
        val form = InputStateHolder.OverseasUserInputStateHolder(
            initialFirstName = "Anna", initialLastName = "Schmidt", initialDetailAddress = "Hauptstrasse 5",
            initialCity = "Berlin", initialRegion = "Berlin", initialZip = "10115", initialPhoneNumber = "4930123456",
            initialEmail = SHOPPER, initialSwiftCode = "DEUTDEFF", initialBankAccount = "370400440532013000",
            initialBankName = "Deutsche Bank", initialBankAddress = "Taunusanlage 12 Frankfurt"
        )
        // An empty intermediary-bank holder: the transfer names no intermediary.
        val noMediary = InputStateHolder.MediaryBankInfoInputStateHolder()
        model.dispatch(StorePurchaseIntent.OverseasItemPurchaseButtonClicked(form, noMediary))
        // Without consent to the invoice the transfer is stopped with this warning.
        app.awaitUntil("the invoice warning") { ShadowToast.getTextOfLatestToast() == LangSet["str_abroad_confirminvoice_txt"] }

        // Toggled once, from off to on, before the second attempt.
        model.dispatch(StorePurchaseIntent.OnToggleAgreeToInvoice)
        model.dispatch(StorePurchaseIntent.OverseasItemPurchaseButtonClicked(form, noMediary))
        app.confirmAlert(screen) // transfer to this account?
        app.confirmAlert(screen) // see my orders?
        app.awaitUntil("my orders") { (app.currentScreen as? StoreOrderHistoryFragment)?.isResumed == true }

        // 2000 − 1000 = 1000 points now; the new purchase form holds the previous order's account
        // number.
        val (_, again) = purchase(4, 1000)
        assertEquals("370400440532013000", loaded(again).latestOrderInfo.accountNumber)
    }

    companion object {
        const val SHOPPER = "shopper@example.org"
    }
}
