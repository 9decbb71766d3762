/*
 * Robolectric tests of the My page tab, each with its own harness. They reach the page from the
 * home's bottom bar through MyPageSteps and then check my summary, the welcome dialog after an
 * e-mail sign-up, the requester/translator mode switch, and the activity menu. After the mode
 * switch the app returns home, so the page is opened again instead of reusing the old instance.
 */
package com.torberex.mypage

import com.torberex.app.AppHarness
import com.torberex.domain.enums.Mode
import com.torberex.presentation.common.R
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.mypage.screen.MyPageIntent
import com.torberex.presentation.mypage.screen.MyPageState
import com.torberex.presentation.mypage.screen.statistics.StatisticsTabsFragment
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.auth.selector.SignUpSelectFragment
import com.torberex.presentation.auth.selector.SignUpSelectIntent
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.auth.signup.SignUpIntent
import com.torberex.presentation.auth.signup.email.SignUpByEmailFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The My page tab: my summary, the mode switch and its menu. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Picks the My page tab from the bottom bar, as the user does, and waits for my loaded summary. */
    private fun openMyPage() = MyPageSteps.openMyPage(app, app.currentScreen as HomeFragment)

    /**
     * The cast throws if the page is a guest's or is still loading, so call it only after
     * openMyPage has waited for a user.
     */
    private fun MyPageFragment.user() = viewModel.state.value as MyPageState.Success.User

    @Test
    fun myPageShowsMySummary() {
        app.start()
        // signInConfirmed returns the user's id, and the summary's id and username are checked
        // against it.
        val userId = RequestSteps.signInConfirmed(app, "mypage@example.org", points = 300)
        val screen = openMyPage()
        assertEquals(userId, screen.user().userId)
        assertEquals(300, screen.user().point)
        // The expected username is "user" followed by the id, as this server creates the account.
        assertEquals("user$userId", screen.binding.tvUsername.text.toString())
        assertEquals("United States", screen.binding.tvCountry.text.toString())
    }

    @Test
    fun aNewMemberIsWelcomedOnMyPage() {
        app.start()
        val home = app.currentScreen as HomeFragment
        // Opened before any sign-in, so the wait accepts the Guest state instead of the default
        // User one.
        val myPage = MyPageSteps.openMyPage(app, home) { it is MyPageState.Success.Guest }

        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.setIntent(SignInIntent.SignUpClicked)
        app.awaitUntil("the sign-up choice") { app.currentScreen is SignUpSelectFragment && app.currentScreen!!.isResumed }
        (app.currentScreen as SignUpSelectFragment).setIntent(SignUpSelectIntent.SignUpEmailClicked)
        app.awaitUntil("the e-mail sign-up") { app.currentScreen is SignUpByEmailFragment && app.currentScreen!!.isResumed }
        val signUp = app.currentScreen as SignUpByEmailFragment
        // The native language picked below is the first of this list, so the list must be loaded
        // before it is read.
        app.awaitUntil("the native languages") { signUp.viewModel.state.value.nativeLanguageList.isNotEmpty() }
        signUp.setIntent(SignUpIntent.EmailChanged("welcome@example.org"))
        signUp.setIntent(SignUpIntent.IdChanged("welcome1"))
        signUp.setIntent(SignUpIntent.PasswordChanged("Secret123!"))
        signUp.setIntent(SignUpIntent.NativeLanguageSelected(signUp.viewModel.state.value.nativeLanguageList.first().local))
        signUp.setIntent(SignUpIntent.AllowAllChanged(true))
        // Waits until sign-up is enabled, after all fields and the consent are set.
        app.awaitUntil("sign-up enabled") { signUp.viewModel.state.value.enableSignUp }
        signUp.setIntent(SignUpIntent.SignUpClicked)

        // The dialog is looked up by tag on the guest My page instance opened earlier, so that
        // same instance must still be alive after sign-up.
        app.awaitUntil("the welcome dialog") { myPage.childFragmentManager.findFragmentByTag("SignupCompleteDialog") != null }
    }

    @Test
    fun theModeSwitchTurnsARequesterIntoATranslatorAndBack() {
        app.start()
        app.signIn("mode@example.org")
        val screen = openMyPage()
        assertEquals(Mode.Requester, screen.user().mode)
        // The real button is clicked, not an intent, so its click handler is part of the test.
        screen.binding.btnSwitchMode.performClick()
        // The app goes home again, which a translator enters at the participate tab.
        app.awaitUntil("home in translator mode") {
            val home = app.currentScreen as? HomeFragment
            // The mode is checked through home's first tab: the participate router is shown for a
            // translator.
            home?.childFragmentManager?.findFragmentById(R.id.home_container) is ParticipateRouterFragment
        }
        // Home was shown again, so the page is opened anew, and MyPageSteps selects the tab again
        // if home's refresh changes it back.
        val translator = openMyPage()
        assertEquals(Mode.Participator, translator.user().mode)

        // And back: a requester again enters home at the translate tab.
        translator.binding.btnSwitchMode.performClick()
        app.awaitUntil("home in requester mode") {
            val home = app.currentScreen as? HomeFragment
            home?.childFragmentManager?.findFragmentById(R.id.home_container) is TranslateHomeFragment
        }
        assertEquals(Mode.Requester, openMyPage().user().mode)
    }

    @Test
    fun theActivityMenuOpensMyActivity() {
        app.start()
        app.signIn("menu@example.org")
        val screen = openMyPage()
        // Sent as an intent; the wait passes once my activity is the current screen.
        screen.setIntent(MyPageIntent.OnClickMenuActivity)
        app.awaitUntil("my activity") { app.currentScreen is StatisticsTabsFragment }
    }
}
