/*
 * Signs up by e-mail, reaching the form from sign-in through the sign-up choice. openSignUpByEmail
 * waits at each hop until the new fragment is both current and resumed before sending it an
 * intent. It then waits for the native languages to load, because fill takes the first of them
 * from the field's dropdown. One test submits and confirms the account through the server's check
 * endpoint; the other expects an in-use message and a disabled sign-up.
 */
package com.torberex.presentation.auth

import android.widget.AutoCompleteTextView
import com.torberex.app.AppHarness
import com.torberex.presentation.auth.selector.SignUpSelectFragment
import com.torberex.presentation.auth.selector.SignUpSelectIntent
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.auth.signin.SignInIntent
import com.torberex.presentation.auth.signup.SignUpIntent
import com.torberex.presentation.auth.signup.email.SignUpByEmailFragment
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** Sign-up by e-mail, reached from the sign-in screen through the sign-up choice; the native language is picked from its dropdown. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun openSignUpByEmail(): SignUpByEmailFragment {
        val signIn = app.open(DeepLink.Auth) as SignInFragment
        signIn.setIntent(SignInIntent.SignUpClicked)
        // The type check alone passes as soon as the fragment is current; isResumed also waits for
        // its lifecycle to reach RESUMED.
        app.awaitUntil("the sign-up choice") { app.currentScreen is SignUpSelectFragment && app.currentScreen!!.isResumed }
        (app.currentScreen as SignUpSelectFragment).setIntent(SignUpSelectIntent.SignUpEmailClicked)
        app.awaitUntil("the e-mail sign-up") { app.currentScreen is SignUpByEmailFragment && app.currentScreen!!.isResumed }
        val screen = app.currentScreen as SignUpByEmailFragment
        // Until this list loads, the dropdown has nothing for pickFirstNativeLanguage to select.
        app.awaitUntil("the native languages") { screen.viewModel.state.value.nativeLanguageList.isNotEmpty() }
        return screen
    }

    private fun fill(screen: SignUpByEmailFragment, email: String) {
        screen.setIntent(SignUpIntent.EmailChanged(email))
        screen.setIntent(SignUpIntent.IdChanged("newuser1"))
        screen.setIntent(SignUpIntent.PasswordChanged("Secret123!"))
        // The language goes through the field's dropdown, not an intent, so the fragment's own
        // selection handling sets selectedLanguage, which the first test checks.
        pickFirstNativeLanguage(screen.binding.inputNativeLanguage.editText as AutoCompleteTextView)
        screen.setIntent(SignUpIntent.AllowAllChanged(true))
    }

    /** Opens the native-language dropdown of the field and takes its first entry, as the user does. */
    private fun pickFirstNativeLanguage(field: AutoCompleteTextView) {
        field.showDropDown()
        app.awaitUntil("the language list") { field.isPopupShowing }
        // The selection is set only after the popup shows. performCompletion then turns the
        // selected item into the field's text and dismisses the dropdown.
        field.listSelection = 0
        field.performCompletion()
    }

    /**
     * Any response body containing "true" counts as an existing account; the body is matched as
     * plain text, not parsed.
     */
    private fun exists(email: String) =
        URL("${app.server.baseUrl()}/api/1.2/auth/check?email=$email&lang_id=17").readText().contains("true")

    @Test
    fun signingUpByEmailCreatesTheAccountAndSignsIn() {
        app.start()
        val screen = openSignUpByEmail()
        fill(screen, "new@example.org")
        // This waits on the button view's isEnabled, not on the view-model's flag.
        app.awaitUntil("sign-up enabled") { screen.binding.layoutSignupButton.btnSignUp.isEnabled }
        // Only the local field is compared, so the picked language must be the first entry of the
        // loaded list.
        assertEquals(screen.viewModel.state.value.nativeLanguageList.first().local, screen.viewModel.state.value.selectedLanguage?.local)
        screen.binding.layoutSignupButton.btnSignUp.performClick()
        // Any screen other than this instance ends the wait; which screen follows is not checked.
        app.awaitUntil("the sign-up to finish") { app.currentScreen !== screen }
        assertTrue(exists("new@example.org"))
    }

    @Test
    fun anEmailInUseIsRefusedBeforeSignUp() {
        app.server.createAccount("taken@example.org", "Secret123!")
        app.start()
        val screen = openSignUpByEmail()
        fill(screen, "taken@example.org")
        // The message shows without a click, from the filled e-mail alone.
        app.awaitUntil("the in-use message") { screen.viewModel.state.value.emailExistMessage != null }
        assertNotNull(screen.viewModel.state.value.emailExistMessage)
        assertFalse(screen.viewModel.state.value.enableSignUp)
    }
}
