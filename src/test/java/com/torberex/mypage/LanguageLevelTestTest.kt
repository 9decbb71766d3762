package com.torberex.mypage

import android.view.View
import android.widget.CheckBox
import com.torberex.app.AppHarness
import com.torberex.mypage.LanguageSteps.addLanguage
import com.torberex.mypage.LanguageSteps.languages
import com.torberex.presentation.common.model.Failed
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingFragment
import com.torberex.presentation.mypage.screen.language.setting.LanguageSettingIntent
import com.torberex.presentation.mypage.screen.language.test.LanguageLevelPassDialog
import com.torberex.presentation.mypage.screen.language.test.LanguageTestFragment
import com.torberex.presentation.mypage.screen.language.test.LanguageTestFragmentArgs
import com.torberex.presentation.mypage.screen.language.test.LanguageTestState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language test that verifies the level of one of my using languages. */
@RunWith(RobolectricTestRunner::class)
class LanguageLevelTestTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Signs in, adds Spanish (52) at level 3 as the app does, and returns my languages screen. */
    private fun withSpanish(): LanguageSettingFragment {
        app.start()
        // Adding a language asks for a confirmed e-mail.
        RequestSteps.signInConfirmed(app, "tested@example.org")
        return addLanguage(app, 52, 3)
    }

    /** Picks the answer [answerId] on the shown question, as the user ticks it, and submits it. */
    private fun answer(test: LanguageTestFragment, answerId: Long) {
        app.awaitUntil("question ${answerId / 10}") {
            (test.viewModel.state.value as? LanguageTestState.Success)?.questionId == answerId / 10
        }
        val choice = (0 until test.binding.layoutAnswer.childCount)
            .map { test.binding.layoutAnswer.getChildAt(it).findViewById<CheckBox>(com.torberex.presentation.mypage.R.id.cb_answer)!! }
            .single { it.isVisible() && it.text == (test.viewModel.state.value as LanguageTestState.Success).answerList.single { a -> a.id == answerId }.answer }
        choice.performClick()
        app.awaitUntil("submit enabled") { test.binding.btnSubmit.isEnabled }
        test.binding.btnSubmit.performClick()
    }

    private fun View.isVisible() = visibility == View.VISIBLE

    /** The test button of my only language's row. */
    private fun testButton(setting: LanguageSettingFragment): View =
        setting.binding.layoutLanguage.getChildAt(0).findViewById(com.torberex.presentation.mypage.R.id.btn_test)!!

    /**
     * Taps the test button of my only language (a level of 2 or more not yet verified asks for the test) and answers
     * [answers] in turn, going on to each next question at its alert.
     */
    private fun takeTest(setting: LanguageSettingFragment, vararg answers: Long): LanguageTestFragment {
        assertTrue(setting.languages()!!.single().testRequired)
        assertTrue(testButton(setting).isVisible())
        testButton(setting).performClick()
        app.awaitUntil("the language test") { app.currentScreen is LanguageTestFragment }
        val test = app.currentScreen as LanguageTestFragment
        app.confirmAlert(test) // start
        answers.forEachIndexed { i, answerId ->
            if (i > 0) app.confirmAlert(test) // the next question
            answer(test, answerId)
        }
        return test
    }

    @Test
    fun passingTheTestVerifiesTheLevel() {
        val setting = withSpanish()
        takeTest(setting, 11, 22, 33) // right answers
        fun passDialog() = app.navHost.childFragmentManager.fragments.filterIsInstance<LanguageLevelPassDialog>().firstOrNull()
        app.awaitUntil("the pass dialog") { passDialog()?.isResumed == true }
        passDialog()!!.requireDialog().findViewById<View>(com.torberex.presentation.mypage.R.id.tv_positive)!!.performClick()
        app.awaitUntil("my verified Spanish") {
            app.currentScreen === setting && setting.languages()?.singleOrNull()?.isVerified == true
        }
        assertEquals(3, setting.languages()!!.single().level)
        assertFalse(setting.languages()!!.single().testRequired)
    }

    @Test
    fun afterAFailedTestTheNextWaits() {
        val setting = withSpanish()
        val test = takeTest(setting, 12, 21, 31) // a wrong answer first
        app.confirmAlert(test) // the test failed: back to my languages
        app.awaitUntil("my languages again") { app.currentScreen === setting }
        assertFalse(setting.languages()!!.single().isVerified)

        setting.setIntent(LanguageSettingIntent.TestLanguageClicked(setting.languages()!!.single()))
        app.awaitUntil("the language test again") { app.currentScreen is LanguageTestFragment && app.currentScreen !== test }
        val again = LanguageTestFragmentArgs.fromBundle(app.currentScreen!!.requireArguments()).languageTestState
        assertTrue(again.applyTestState.toString(), again.applyTestState is Failed)
    }
}
