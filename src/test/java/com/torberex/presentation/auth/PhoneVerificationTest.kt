/*
 * Robolectric tests for phone verification: the number check, then a captcha step and an SMS-code
 * step on one screen. submitNumber opens the check screen for a given spec and submits the fixed
 * number. captchaScreen waits until the verification screen is resumed and its step is Captcha.
 * The captcha answer and the SMS code are read back from the harness's server under country code
 * "86" and the same number. The last test stops at the check screen, which reports an error
 * instead of moving on.
 */
package com.torberex.presentation.auth

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaFragment
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaIntent
import com.torberex.presentation.auth.validation.captcha.VerifyPhoneNumberStep
import com.torberex.presentation.auth.validation.exist.PhoneNumberExistCheckFragment
import com.torberex.presentation.auth.validation.exist.PhoneNumberExistCheckIntent
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** Phone-number check, then captcha and SMS code, as a user reads them. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {

    private val app = AppHarness()
    /**
     * The same number is both typed into the form and used to look up the captcha and the SMS code
     * on the server.
     */
    private val tel = "13800138000"

    @After
    fun stop() = app.stop()

    /**
     * Returns right after submitting, without waiting, so callers decide what they wait for next.
     */
    private fun submitNumber(spec: PhoneNumberValidationSpec): PhoneNumberExistCheckFragment {
        val check = app.open(DeepLink.PhoneNumberVerify(spec)) as PhoneNumberExistCheckFragment
        check.setIntent(PhoneNumberExistCheckIntent.PhoneNumberChanged(tel))
        check.setIntent(PhoneNumberExistCheckIntent.SubmitPhoneNumberClicked)
        return check
    }

    private fun captchaScreen(): PhoneNumberCaptchaFragment {
        app.awaitUntil("the captcha screen") { app.currentScreen is PhoneNumberCaptchaFragment && app.currentScreen!!.isResumed }
        val screen = app.currentScreen as PhoneNumberCaptchaFragment
        app.awaitUntil("the captcha") { screen.viewModel.state.value.verifyStep is VerifyPhoneNumberStep.Captcha }
        return screen
    }

    @Test
    fun aNewNumberIsVerifiedWithTheCaptchaAndTheSmsCode() {
        app.start()
        var result: android.os.Bundle? = null
        // The listener is registered on the nav host's child fragment manager before the flow
        // starts, so the verified result cannot arrive unseen. It stores the bundle for the checks
        // below.
        app.navHost.childFragmentManager.setFragmentResultListener("VERIFY_RESULT_KEY", app.activity) { _, b -> result = b }
        submitNumber(PhoneNumberValidationSpec.Signup)
        val screen = captchaScreen()
        screen.setIntent(PhoneNumberCaptchaIntent.CaptchaCodeChanged(app.server.lastCaptcha("86", tel)))
        screen.setIntent(PhoneNumberCaptchaIntent.SubmitCodeClicked)
        app.awaitUntil("the SMS step") { screen.viewModel.state.value.verifyStep is VerifyPhoneNumberStep.SmsAuth }
        screen.setIntent(PhoneNumberCaptchaIntent.VerifyCodeChanged(app.server.lastSmsCode("86", tel)))
        screen.setIntent(PhoneNumberCaptchaIntent.SubmitCodeClicked)
        app.awaitUntil("the verified result") { result != null }
        // A successful verification sets "result" to true and carries a "data" entry.
        assertEquals(true, result!!.getBoolean("result"))
        assertNotNull(result!!.get("data"))
        app.awaitUntil("the verification screens closed") {
            app.currentScreen !is PhoneNumberCaptchaFragment && app.currentScreen !is PhoneNumberExistCheckFragment
        }
    }

    @Test
    fun theSmsCodesTimeLeftShowsInMinutesOnAPhoneInAHalfHourTimeZone() {
        // The default time zone is JVM-wide, so it is saved and restored in finally to keep it
        // from leaking into other tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            app.start()
            submitNumber(PhoneNumberValidationSpec.Signup)
            val screen = captchaScreen()
            screen.setIntent(PhoneNumberCaptchaIntent.CaptchaCodeChanged(app.server.lastCaptcha("86", tel)))
            screen.setIntent(PhoneNumberCaptchaIntent.SubmitCodeClicked)
            app.awaitUntil("the time left") { !screen.binding.inputCode.suffixText.isNullOrEmpty() }
            // Three minutes to enter the code.
            val left = screen.binding.inputCode.suffixText.toString()
            // The pattern accepts 00:00 to 03:59 as minutes and seconds. A half-hour offset mixed
            // into the time, such as 33:00, would not match. left is passed as the failure
            // message.
            assertTrue(left, left.matches(Regex("0[0-3]:[0-5][0-9]")))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aWrongCaptchaBringsANewCaptcha() {
        app.start()
        submitNumber(PhoneNumberValidationSpec.Signup)
        val screen = captchaScreen()
        val first = (screen.viewModel.state.value.verifyStep as VerifyPhoneNumberStep.Captcha).captchaImage
        screen.setIntent(PhoneNumberCaptchaIntent.CaptchaCodeChanged("wrong"))
        screen.setIntent(PhoneNumberCaptchaIntent.SubmitCodeClicked)
        app.awaitUntil("a new captcha") {
            val step = screen.viewModel.state.value.verifyStep
            // The new image is told apart by identity, and loading must also have ended, so the
            // state being read is the settled one.
            step is VerifyPhoneNumberStep.Captcha && step.captchaImage !== first && !screen.viewModel.state.value.isLoading
        }
        assertNotSame(first, (screen.viewModel.state.value.verifyStep as VerifyPhoneNumberStep.Captcha).captchaImage)
    }

    @Test
    fun resettingAPasswordRefusesAnUnregisteredNumber() {
        app.start()
        // No account with this number was created, so a password reset must be refused.
        val check = submitNumber(PhoneNumberValidationSpec.ResetPassword)
        app.awaitUntil("the error") { check.viewModel.state.value.errorMessage != null }
        // The check screen stays current rather than moving on to the captcha.
        assertSame(check, app.currentScreen)
    }
}
