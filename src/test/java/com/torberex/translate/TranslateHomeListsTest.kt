/*
 * Checks the translate home tab through AppHarness. Deleting a recent translation removes it from
 * the home's lists. A target language chosen on the language picker becomes the home's pair, and
 * the source language is kept. The tests dispatch intents to TranslateHomeViewModel and
 * TranslationLanguagePickerViewModel and poll their state with awaitUntil. Screens are located by
 * type among resumed fragments.
 */
package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerFragment
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerIntent
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The translate home's recent translations (delete) and its language pair, chosen on the language picker. */
@RunWith(RobolectricTestRunner::class)
class TranslateHomeListsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * This is a hard cast, so it throws if the state is not yet Success. It is only safe to call
     * after translateHome has waited for Success.
     */
    private fun success(vm: TranslateHomeViewModel) = vm.state.value as TranslateHomeState.Success

    @Test
    fun aDeletedRecentTranslationLeavesTheHome() {
        app.start()
        // A recent translation exists only after a text has been translated. Going back returns to
        // the home that lists it.
        app.backFromText(app.translateText("Hello"))
        val vm = app.translateHome()
        app.awaitUntil("the recent translation") { success(vm).currentRecentTranslates.any { it.content == "Hello" } }
        vm.dispatch(TranslateHomeIntent.OnDeleteRecentTr(success(vm).currentRecentTranslates.first { it.content == "Hello" }))
        // The wait is on the original list, not the current one. The assertion then expects the
        // current list to be empty as well, with "Hello" as the only recent translation this test
        // made.
        app.awaitUntil("the deletion") { success(vm).originRecentTranslates.none { it.content == "Hello" } }
        assertTrue(success(vm).currentRecentTranslates.isEmpty())
    }

    @Test
    fun aTargetLanguagePickedOnThePickerBecomesTheHomesPair() {
        app.start()
        val vm = app.translateHome()
        // A target id above 0 shows that the stored pair has loaded, so the source id read next is
        // the real one.
        app.awaitUntil("the pair") { success(vm).languagePair.to.id > 0 }
        val from = success(vm).languagePair.from.id
        vm.dispatch(TranslateHomeIntent.OnClickLanguage(ClickFrom.To))
        app.awaitUntil("the language picker") { app.currentScreen is TranslationLanguagePickerFragment && app.currentScreen!!.isResumed }
        val picker = viewModelOf<TranslationLanguagePickerViewModel>(app.currentScreen!!)
        app.awaitUntil("the languages") { picker.state.value.toLanguages.isNotEmpty() && picker.state.value.languagePair.to.id > 0 }
        // first() throws NoSuchElementException if language 33 is not among the picker's target
        // languages, which fails the test at this point.
        val korean = picker.state.value.toLanguages.first { it.id == 33 }
        // The picker's own source language is passed back unchanged, so only the target should
        // differ afterwards.
        picker.dispatch(TranslationLanguagePickerIntent.SelectBtnClicked(LanguagePair(picker.state.value.languagePair.from, korean)))
        app.awaitUntil("the picker to close") { app.screen<TranslateHomeFragment>() != null }

        // The home view model is fetched again after the picker closes. The test then waits for
        // the new target, because the pair may be reloaded after the home has resumed.
        val back = app.translateHome()
        app.awaitUntil("the new pair") { success(back).languagePair.to.id == 33 }
        assertEquals(from, success(back).languagePair.from.id)
    }
}
