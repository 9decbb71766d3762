package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.othermt.OtherMtFragment
import com.torberex.presentation.translate.othermt.OtherMtState
import com.torberex.presentation.translate.text.TextTranslateFragmentDirections
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.text.TextTranslateState
import com.torberex.presentation.translate.text.TextTranslateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The translate tab: the home, live text translation (MT through the server's engine), the
 * recent-translation history and the language pair.
 */
@RunWith(RobolectricTestRunner::class)
class TextTranslateTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun loaded(vm: TextTranslateViewModel) = vm.state.value as? TextTranslateState.Loaded

    @Test
    fun typedTextIsTranslatedLive() {
        app.start()
        val vm = app.translateText("Hello")
        assertEquals("Hola", loaded(vm)!!.trInfo.translation.removeSuffix("...").trim())
    }

    @Test
    fun aTranslationIsListedAmongTheHomesRecentTranslations() {
        app.start()
        app.backFromText(app.translateText("Hello"))
        val vm = app.translateHome()
        app.awaitUntil("the recent translation") {
            (vm.state.value as TranslateHomeState.Success).currentRecentTranslates.any { it.content == "Hello" }
        }
        val recent = (vm.state.value as TranslateHomeState.Success).currentRecentTranslates.first { it.content == "Hello" }
        assertEquals("Hola", recent.translation.removeSuffix("...").trim())
        assertEquals(17, recent.fromLangId)
        assertEquals(52, recent.toLangId)
    }

    @Test
    fun theHomeSwapsTheLanguagePair() {
        app.start()
        // The pair that the text screen was opened with becomes the home's pair.
        val text = viewModelOf<TextTranslateViewModel>(app.open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52)))
        app.awaitUntil("the text screen to load") { loaded(text) != null }
        app.backFromText(text)
        val vm = app.translateHome()
        app.awaitUntil("the pair") { (vm.state.value as TranslateHomeState.Success).languagePair.from.id == 17 }
        val before = (vm.state.value as TranslateHomeState.Success).languagePair
        assertEquals(52, before.to.id)
        // The home reloads its pair on return from the text screen; a reload that read the pair before
        // the swap stored it writes the old pair back over the swapped one: tap again then (a tap stores
        // the reverse of the pair shown, so the stored pair stays the same).
        var tappedAt = 0L
        var pair = before
        app.awaitUntil("the swapped pair") {
            pair = (vm.state.value as TranslateHomeState.Success).languagePair
            if (pair.from.id == before.from.id && System.currentTimeMillis() - tappedAt > 2_000) {
                vm.dispatch(TranslateHomeIntent.OnClickSwapLanguage)
                tappedAt = System.currentTimeMillis()
            }
            pair.from.id == before.to.id
        }
        assertEquals(17, pair.to.id)
    }

    @Test
    fun otherEnginesResultsAreListedForTheText() {
        app.start()
        app.translateText("Hello")
        // What the screen's navigateToOtherMt does with the view model's OTHER_MT destination.
        app.navController.navigate(
            TextTranslateFragmentDirections.actionTextTranslateFragmentToOtherMt(LiteRequestArgument.Text("Hello", 17, 52))
        )
        app.awaitUntil("the other-MT screen") { app.currentScreen is OtherMtFragment && app.currentScreen!!.isResumed }
        val vm = (app.currentScreen as OtherMtFragment).viewModel
        app.awaitUntil("the engines' results", timeoutMs = 90_000) { vm.state.value is OtherMtState.Loaded }
        val list = (vm.state.value as OtherMtState.Loaded).otherMtList
        assertEquals(listOf("Hola"), list.map { it.mtContent.trim() })
    }
}
