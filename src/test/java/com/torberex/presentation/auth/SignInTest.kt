/*
 * Drives the sign-in screen through AppHarness under Robolectric. Each test starts the app and
 * either passes through sign-in or opens the screen with the Auth deep link. It feeds the screen
 * SignInIntent values or walks its view tree, then waits with awaitUntil for a navigation, a toast
 * or a view-model state before asserting. Results are read from the nav controller's destination,
 * ShadowToast's latest toast and the fragment's view-model state.
 */
package com.torberex.presentation.auth

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sign-in with an e-mail (or user name) and password on the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test gets its own harness.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun signingInLeavesTheAuthScreensForHome() {
        app.start()
        app.signIn()
        // The screen is compared by nav destination id, not by fragment type.
        app.awaitUntil("home") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
        assertFalse(app.currentScreen is SignInFragment)
        // The sign-in ends by giving Crashlytics the user's id; no failure of it shows.
        repeat(20) { app.awaitUntil("the sign-in's last steps", 1_000) { true }; Thread.sleep(10) }
        // Null means no toast was shown at any point during the test, including the trailing steps
        // waited out above.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongPasswordKeepsTheUserOnTheSignInScreenWithTheServersMessage() {
        // The account exists before the app starts, so only the password is wrong and the message
        // asserted below is the server's refusal.
        app.server.createAccount("tester@example.org", "Secret123!")
        app.start()
        // The cast throws if the deep link lands on any screen other than sign-in.
        val screen = app.open(DeepLink.Auth) as SignInFragment
        screen.setIntent(SignInIntent.IdChanged("tester@example.org"))
        screen.setIntent(SignInIntent.PasswordChanged("Wrong999!"))
        screen.setIntent(SignInIntent.SignInClicked)
        // This waits for any toast; the next line then checks its exact text.
        app.awaitUntil("the error message") { ShadowToast.getLatestToast() != null }
        assertEquals("The password is incorrect", ShadowToast.getTextOfLatestToast())
        // assertSame requires the very same fragment instance, so it must not have been replaced
        // or recreated.
        assertSame(screen, app.currentScreen)
    }

    @Test
    fun theSignInButtonIsEnabledOnlyForAValidIdAndAPassword() {
        app.start()
        val screen = app.open(DeepLink.Auth) as SignInFragment
        screen.setIntent(SignInIntent.PasswordChanged("Secret123!"))
        // The state is read only after the password has reached it, so the false below comes from
        // the empty id and not from a state that is behind.
        app.awaitUntil("state") { screen.viewModel.state.value.password.isNotEmpty() }
        assertFalse(screen.viewModel.state.value.isBtnLoginEnabled)
        screen.setIntent(SignInIntent.IdChanged("tester@example.org"))
        app.awaitUntil("the button enabled") { screen.viewModel.state.value.isBtnLoginEnabled }
        assertTrue(screen.viewModel.state.value.isBtnLoginEnabled)
    }

    @Test
    fun theSignInScreensTitleLabelsHintsAndButtonsShowTheirLangSetTexts() {
        app.start()
        val screen = app.open(DeepLink.Auth) as SignInFragment
        // Flattens the tree in pre-order: the view itself, then every descendant, child by child.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // isShown is true only when the view and all its ancestors are visible.
        val shown = all(screen.requireView()).filter { it.isShown }
        // EditText extends TextView and is excluded, so typed input is not counted as a label.
        val texts = shown.filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }
        // The hints keep tree order, so the equality below also checks that Email comes before
        // Password.
        val hints = shown.filterIsInstance<TextInputLayout>().map { it.hint.toString() }
        assertEquals(listOf("Email", "Password"), hints)
        // The message argument prints the whole text list if a label is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign in", "or", "Forgot your password?", "Sign up")))
        assertTrue(texts.toString(), texts.none { it.isBlank() })
    }
}
