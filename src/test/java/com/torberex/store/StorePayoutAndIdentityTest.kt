/*
 * Runs the store's payout and identity-check flows end to end on Robolectric through AppHarness,
 * steering each screen by dispatching intents to its view model. Every test starts the app and
 * signs a shopper in, sometimes with a points balance, then opens an item's detail by deep link.
 * The detail and identityCheck helpers block on view-model state, so a step only runs once the
 * previous screen has loaded. chooseCountry changes the signed-in user's country through the
 * settings list before a purchase. Outcomes are read from view-model state, the current screen and
 * the latest toast, and the harness is stopped after each test.
 */
package com.torberex.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torberex.app.AppHarness
import com.torberex.request.RequestSteps
import com.torberex.setting.SettingSteps
import com.torberex.presentation.setting.screen.country.SettingCountryFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeFragment
import com.torberex.presentation.setting.screen.settinghome.SettingHomeIntent
import com.torberex.presentation.setting.screen.settinghome.SettingHomeState
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.detail.StoreItemDetailFragmentDirections
import com.torberex.presentation.store.detail.StoreItemDetailIntent
import com.torberex.presentation.store.detail.StoreItemDetailState
import com.torberex.presentation.store.detail.StoreItemDetailViewModel
import com.torberex.presentation.store.identity.IdentityVerificationFragment
import com.torberex.presentation.store.identity.IdentityVerificationIntent
import com.torberex.presentation.store.identity.IdentityVerificationState
import com.torberex.presentation.store.identity.IdentityVerificationViewModel
import com.torberex.presentation.store.purchase.StorePurchaseFragment
import com.torberex.presentation.store.purchase.StorePurchaseIntent
import com.torberex.presentation.store.purchase.StorePurchaseState
import com.torberex.presentation.store.purchase.StorePurchaseViewModel
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A payout to a Korean bank account (pick a bank, look up the holder), and the identity check
 * (a confirmed e-mail, then the real-name check on the provider's page) that buying may ask for.
 * No bank or real-name provider exists here: the stand-in server refuses the holder look-up.
 */
@RunWith(RobolectricTestRunner::class)
class StorePayoutAndIdentityTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own harness, and
     * stop releases it afterwards.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Opens an item's detail and waits until it shows with my points. */
    private fun detail(productId: Int, points: Int): Pair<Fragment, StoreItemDetailViewModel> {
        val screen = app.open(DeepLink.StoreDetails(productId))
        val model = viewModelOf<StoreItemDetailViewModel>(screen)
        // Waiting on the balance as well as on Loaded makes the helper double as a points check:
        // detail(5, 2000) after a refused purchase only returns if the detail still reports 2000.
        app.awaitUntil("the item's detail") {
            (model.state.value as? StoreItemDetailState.Loaded)?.userAvailableStorePoint == points
        }
        return screen to model
    }

    /**
     * Reaches the identity check the way the detail screen would, by navigating from product 1's
     * detail opened with 0 points, and returns its view model once the e-mail status has loaded.
     */
    private fun identityCheck(): IdentityVerificationViewModel {
        val (screen, _) = detail(1, 0)
        // as the detail does when buying needs the identity check first
        screen.navigate(StoreItemDetailFragmentDirections.actionStoreDetailsToIdentityVerification())
        // Waits for the fragment to be resumed, not just current, so the currentScreen!! read
        // below finds the identity screen and its view model.
        app.awaitUntil("the identity check") { (app.currentScreen as? IdentityVerificationFragment)?.isResumed == true }
        val model = viewModelOf<IdentityVerificationViewModel>(app.currentScreen!!)
        app.awaitUntil("my e-mail status") { model.state.value is IdentityVerificationState.Loaded }
        return model
    }

    /** Picks [country] as my country in the settings' country list, as the user taps its row. */
    private fun chooseCountry(country: String) {
        val settings = SettingSteps.openSettings(app)
        settings.dispatch(SettingHomeIntent.OnClickCountry)
        app.awaitUntil("the country list") { app.currentScreen is SettingCountryFragment }
        // Only the list's current child views are searched, so the wanted country has to be among
        // the rows laid out now.
        val list = (app.currentScreen as SettingCountryFragment).binding.rvCountry
        // Collects every TextView text under a view, depth first, so a row matches whatever nested
        // layout it uses, and other view types add nothing.
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        // Evaluated afresh on each call because the list may rebind its rows while loading, and it
        // returns null until a row holds the exact country text.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { country in it.texts() }
        app.awaitUntil("the row $country") { row() != null }
        row()!!.performClick()
        // Both conditions are needed: the return to settings alone would not show that the new
        // country has reached the settings state.
        app.awaitUntil("settings with $country") {
            app.currentScreen is SettingHomeFragment && (settings.state.value as? SettingHomeState.Me)?.countryName == country
        }
    }

    @Test
    fun aKoreanBuyerNotYetVerifiedIsSentToTheIdentityCheck() {
        app.start()
        app.signIn(SHOPPER, points = 1000)
        // The country is set before the detail opens, and the purchase tap below is then expected
        // to lead to the identity check instead of the purchase screen.
        chooseCountry("Korea, Republic of")
        val (_, item) = detail(1, 1000)
        item.dispatch(StoreItemDetailIntent.PurchaseButtonClicked)
        app.awaitUntil("the identity check") { (app.currentScreen as? IdentityVerificationFragment)?.isResumed == true }
    }

    @Test
    fun theHolderLookUpIsRefusedAndNoPayoutStartsUnverified() {
        app.start()
        app.signIn(SHOPPER, points = 2000)
        val (_, item) = detail(5, 2000)
        item.dispatch(StoreItemDetailIntent.PurchaseButtonClicked)
        app.awaitUntil("the payout screen") { (app.currentScreen as? StorePurchaseFragment)?.isResumed == true }
        val model = viewModelOf<StorePurchaseViewModel>(app.currentScreen!!)
        fun loaded() = model.state.value as StorePurchaseState.Loaded
        // Waits for the purchase info to report quantity 1 before the bank list is indexed.
        app.awaitUntil("the banks") { (model.state.value as? StorePurchaseState.Loaded)?.purchaseInfo?.quantity == 1 }
        // Index 3 is checked by name so that BankSelected(3) below picks a known entry.
        assertEquals("Shinhan Bank", loaded().bankAccountInfo.bankList[3].bankName)

        model.dispatch(StorePurchaseIntent.BankSelected(3))
        // Selection is applied asynchronously, so the search waits until the selected bank's swift
        // code shows.
        app.awaitUntil("the bank chosen") { loaded().bankAccountInfo.selectedBank?.swiftCode == "088" }
        // The server refuses the holder look-up, and the refusal only shows as a toast.
        model.dispatch(StorePurchaseIntent.SearchAccount("110123456789", "900101", "1234567"))
        app.awaitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "The bank's account inquiry is not available" }
        // After the refusal no holder name is filled in.
        assertEquals("", loaded().bankAccountInfo.accountHolderName)

        val form = InputStateHolder.UserInputStateHolder(
            initialName = "Min Kim", initialPhoneNumber = "01012345678", initialEmail = SHOPPER,
            initialBankAccount = "110123456789"
        )
        // Buying unverified, with no holder found, only raises the verification warning.
        model.dispatch(StorePurchaseIntent.PurchaseButtonClicked(form))
        app.awaitUntil("the identity warning") { ShadowToast.getTextOfLatestToast() == LangSet["verification_ph"] }
        // Reopening the detail still at 2000 shows that no points were taken.
        detail(5, 2000)
    }

    @Test
    fun anUnconfirmedEmailIsConfirmedBeforeTheRealNameCheck() {
        app.start()
        app.signIn(SHOPPER)
        val model = identityCheck()
        // Full equality: a fresh unconfirmed user gets Loaded with the send-mail flag on and every
        // other field at its default.
        assertEquals(IdentityVerificationState.Loaded(isRequestSendEmailEnabled = true), model.state.value)

        model.dispatch(IdentityVerificationIntent.VerificationButtonClicked)
        val host = app.currentScreen!!
        // Tapping verify with an unconfirmed e-mail raises an alert on the current screen, and it
        // is confirmed here.
        app.confirmAlert(host)

        model.dispatch(IdentityVerificationIntent.SendEmailClicked)
        app.awaitUntil("the mail to be sent") { ShadowToast.getTextOfLatestToast() == LangSet["sent_email"] }
        // Sending the mail leaves the same screen current, so the real-name check has not opened.
        assertEquals(host, app.currentScreen)
    }

    @Test
    fun aConfirmedEmailOpensTheRealNameCheck() {
        app.start()
        // Confirmed before the sign-in: the identity check reads the user that the app fetched and kept then.
        RequestSteps.signInConfirmed(app, SHOPPER)
        val model = identityCheck()
        model.dispatch(IdentityVerificationIntent.VerificationButtonClicked)
        // The provider's page is matched by its simple class name.
        app.awaitUntil("the provider's page") { app.currentScreen?.javaClass?.simpleName == "NiceCheckFragment" }
    }

    companion object {
        const val SHOPPER = "payee@example.org"
    }
}
