/*
 * A single Robolectric flow across two accounts covers translations of a store item's cut. The
 * first user sends a translation, and the second finds it, likes it once and reports it.
 * cutTranslations opens the item detail by deep link and taps the translate button in its Compose
 * content. It returns the translation screen with its view model, so each account reaches the
 * screen the same way. Controls are found through Compose semantics by their LangSet labels, and
 * view-model state is checked after each step.
 */
package com.torberex.store

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.torberex.app.AppHarness
import com.torberex.app.composeClick
import com.torberex.app.composeClickables
import com.torberex.app.composeTexts
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.detail.StoreItemDetailState
import com.torberex.presentation.store.detail.StoreItemDetailViewModel
import com.torberex.presentation.store.report.StoreTranslationReportFragment
import com.torberex.presentation.store.translation.StoreTranslationFragment
import com.torberex.presentation.store.translation.StoreTranslationIntent
import com.torberex.presentation.store.translation.StoreTranslationState
import com.torberex.presentation.store.translation.StoreTranslationViewModel
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A store item's cuts: users translate a cut's text, and like and report one another's translations. */
@RunWith(RobolectricTestRunner::class)
class StoreCutTranslationTest {

    /**
     * Compose layout is switched on for this harness, because the semantics lookups here read
     * drawn content.
     */
    private val app = AppHarness().apply { layOutCompose = true }

    @After
    fun stop() = app.stop()

    /** From the donation's detail, taps its first cut's translate button and waits for the cut's translations. */
    private fun cutTranslations(): Pair<StoreTranslationFragment, StoreTranslationViewModel> {
        val detail = app.open(DeepLink.StoreDetails(3))
        val item = viewModelOf<StoreItemDetailViewModel>(detail)
        // Waits both for loaded cuts and for the translate button among the clickables, because
        // the click below looks the button up by its label.
        app.awaitUntil("the item's cuts") {
            (item.state.value as? StoreItemDetailState.Loaded)?.detail?.cuts?.isNotEmpty() == true &&
                composeClickables(detail.requireView()).any { it.first == LangSet["translate"] }
        }
        composeClick(detail.requireView(), LangSet["translate"])
        app.awaitUntil("the cut's translations") { (app.currentScreen as? StoreTranslationFragment)?.isResumed == true }
        val screen = app.currentScreen as StoreTranslationFragment
        val model = viewModelOf<StoreTranslationViewModel>(screen)
        app.awaitUntil("the translations loaded") { model.state.value is StoreTranslationState.Loaded }
        return screen to model
    }

    /**
     * Unchecked cast, used only after the Loaded state has been awaited.
     */
    private fun translations(model: StoreTranslationViewModel) = (model.state.value as StoreTranslationState.Loaded).translations

    /** The clickable Compose node under [root] whose text is [text]. */
    private fun clickable(root: View, text: String): SemanticsNode = composeClickables(root).first { it.first == text }.second

    @Test
    fun aTranslationSentIsListedLikedOnceAndReported() {
        app.start()
        app.signIn("translator@example.org")
        val (mine, own) = cutTranslations()
        // The text field is the first clickable that offers a SetText action.
        val field = composeClickables(mine.requireView()).map { it.second }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Text is entered through the SetText semantics action, with no keyboard involved.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(TEXT))
        // The confirm button stays disabled until there is text. The wait ends once its Disabled
        // property is gone.
        app.awaitUntil("the send button enabled") {
            clickable(mine.requireView(), LangSet["confirm"]).config.getOrNull(SemanticsProperties.Disabled) == null
        }
        composeClick(mine.requireView(), LangSet["confirm"])
        app.awaitUntil("my translation listed") { composeTexts(mine.requireView()).any { TEXT in it } }
        assertTrue(translations(own).single().isMe)

        // A second account signs in, so the translation now belongs to someone else.
        app.signIn("reader@example.org")
        val (screen, model) = cutTranslations()
        app.awaitUntil("the translator's translation") { translations(model).any { it.content == TEXT } }
        // The like button is found by its count label, which reads 0 before any like.
        clickable(screen.requireView(), "0").config[SemanticsActions.OnClick].action!!.invoke() // its like button
        app.awaitUntil("the like counted") { translations(model).single().likes == 1 }
        // The refresh reloads the list, so a count of 1 with alreadyLiked set shows the like was
        // stored, not just shown locally.
        model.dispatch(StoreTranslationIntent.RefreshTranslation)
        app.awaitUntil("the like kept") { translations(model).single().let { it.likes == 1 && it.alreadyLiked } }

        model.dispatch(StoreTranslationIntent.ReportClicked(translations(model).single())) // the sheet's report choice
        app.awaitUntil("the report screen") { (app.currentScreen as? StoreTranslationReportFragment)?.isResumed == true }
        val report = app.currentScreen!!
        // Picks the first non-empty clickable label other than the submit label as the report
        // reason.
        composeClick(report.requireView(), composeClickables(report.requireView()).map { it.first }.first { it.isNotEmpty() && it != LangSet["submit_2"] })
        composeClick(report.requireView(), LangSet["submit_2"])
        // A sent report shows only as the reported toast.
        app.awaitUntil("the report sent") { ShadowToast.getTextOfLatestToast() == LangSet["reported"] }
        app.awaitUntil("the translations again") { app.currentScreen === screen && screen.isResumed }
        app.awaitUntil("the report counted") { translations(model).single().reportCount == 1 }
        // Reporting leaves the like count unchanged.
        assertEquals(1, translations(model).single().likes)
    }

    companion object {
        const val TEXT = "Every child deserves a library."
    }
}
