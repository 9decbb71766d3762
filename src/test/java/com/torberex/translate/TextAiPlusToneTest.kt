/*
 * Drives the text screen's AI+ path through AppHarness and the screen's view model. Each test
 * opens the text screen by deep link with a 100 ms debounce and AI+ turned on, dispatches intents
 * to TextTranslateViewModel and polls its Loaded state with awaitUntil. A signed-in user gets an
 * AI+ result for the typed text and then a tone-specific result once a tone is picked. A guest who
 * types is sent to the AI+ guide instead. The harness is stopped after every test.
 */
package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.translate.guide.AiPlusGuideFragment
import com.torberex.presentation.translate.text.TextTranslateIntent
import com.torberex.presentation.translate.text.TextTranslateState
import com.torberex.presentation.translate.text.TextTranslateViewModel
import com.torberex.presentation.translate.translator.TextTranslator
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The text screen's AI+: the typed text polished by the server's AI+ in the picked tone; a guest is shown the AI+ guide. */
@RunWith(RobolectricTestRunner::class)
class TextAiPlusToneTest {

    private val app = AppHarness()

    /**
     * Stops the harness after every test, pass or fail, so the next test's start() does not run
     * against a harness left running.
     */
    @After
    fun stop() = app.stop()

    /** Lets the main looper's clock run on, so that the screen's debounce delay before asking AI+ passes. */
    private fun clock() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    @Test
    fun aPickedToneAsksAiPlusForTheText() {
        app.start()
        app.signIn()
        // The 100 ms debounce is short enough for clock() to move past it in two polls;
        // isAiplusAvailable = true is what turns AI+ on for this screen.
        val vm = viewModelOf<TextTranslateViewModel>(
            app.open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52, debounceDuration = 100L, isAiplusAvailable = true))
        )
        fun loaded() = vm.state.value as? TextTranslateState.Loaded
        // More than one tone is required because the test later selects index 1; with a single
        // tone that index would not exist.
        app.awaitUntil("the tones") { loaded()?.tones?.size?.let { it > 1 } == true }
        vm.dispatch(TextTranslateIntent.InputChanged("Hello"))
        // Each poll advances the looper 50 ms. The wait ends only when AI+ has answered for
        // exactly "Hello" (prevAiplusInput) and no request is still loading.
        app.awaitUntil("the AI+ result", timeoutMs = 90_000) { clock(); loaded()?.let { it.prevAiplusInput == "Hello" && !it.isLoading } == true }

        vm.dispatch(TextTranslateIntent.OnSelectTone(1))
        app.awaitUntil("the tone's AI+ result", timeoutMs = 90_000) {
            clock()
            // The search preview that may come first ends in an ellipsis (TextTranslator.ELLIPSIS).
            loaded()?.let {
                // All three checks are needed: the picked tone is 1, nothing is loading, and the
                // text is a final translation rather than blank or an ellipsis-ending preview.
                it.selectedToneIndex == 1 && !it.isLoading && it.trInfo.translation.isNotBlank() &&
                    !it.trInfo.translation.endsWith(TextTranslator.ELLIPSIS)
            } == true
        }
        assertEquals("Hola", loaded()!!.trInfo.translation.trim())
    }

    @Test
    fun aGuestsAiPlusRequestOpensTheAiPlusGuide() {
        app.start()
        val vm = viewModelOf<TextTranslateViewModel>(
            app.open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52, debounceDuration = 100L, isAiplusAvailable = true))
        )
        // Any tone is enough here, since this test never picks one.
        app.awaitUntil("the tones") { (vm.state.value as? TextTranslateState.Loaded)?.tones?.isNotEmpty() == true }
        vm.dispatch(TextTranslateIntent.InputChanged("Hello"))
        // No signIn() was called, so the debounced AI+ request is made as a guest, and the guide
        // is expected to open.
        app.awaitUntil("the AI+ guide", timeoutMs = 90_000) { clock(); app.currentScreen is AiPlusGuideFragment }
    }
}
