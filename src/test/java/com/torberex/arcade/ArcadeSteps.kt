package com.torberex.arcade

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import com.torberex.app.composeClickables
import com.torberex.app.AppHarness
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.home.HomeIntent
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardFragment
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardIntent
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardFragment
import com.torberex.presentation.arcade.screen.play.text.tr.TrTextCardIntent
import com.torberex.presentation.common.deeplink.DeepLink

/** Steps of the arcade tests that several screens start from. */
internal object ArcadeSteps {
    const val EMAIL = "player@example.org"

    /** Signs in, registers an arcade profile learning Spanish (52) and opens play for English (17) ← Spanish. */
    fun play(app: AppHarness): ArcadePlayHostFragment {
        app.start()
        app.signIn(EMAIL)
        app.server.registerArcadeProfile(EMAIL, 1990, "F", 1, 52)
        return app.open(DeepLink.ArcadePlay(17, 52, 0)) as ArcadePlayHostFragment
    }

    /** Signs in again on the sign-in screen with the existing account [email] (password as AppHarness.signIn). */
    fun signInAgain(app: AppHarness, email: String) = app.signInAgain(email)

    /** The translation card that the host shows once it is set up, other than the card [notId]. */
    fun cardOf(app: AppHarness, host: ArcadePlayHostFragment, notId: Long = -1): TrTextCardFragment {
        fun card() = host.childFragmentManager.findFragmentById(R.id.content_container_view) as? TrTextCardFragment
        app.awaitUntil("a translation card") {
            card()?.takeIf { it.isResumed }?.viewModel?.state?.value?.cardId?.let { it != -1L && it != notId } == true
        }
        return card()!!
    }

    /**
     * Taps the mission home's top-bar icon [index] (0 the back icon, then the actions: the guide, after play the
     * history), once it is drawn in the bar's row (the topmost drawn clickables, left to right). Needs the harness's
     * `layOutCompose`.
     */
    fun tapTopBarIcon(app: AppHarness, home: Fragment, index: Int) {
        fun icons() = composeClickables(home.requireView()).map { it.second }.filter { it.boundsInRoot.width > 0 }.let { all ->
            all.filter { it.boundsInRoot.top == all.minOf { n -> n.boundsInRoot.top } }.sortedBy { it.boundsInRoot.left }
        }
        app.awaitUntil("the top bar's icon $index") { composeClickables(home.requireView()).isNotEmpty() && icons().size > index }
        icons()[index].config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the positive button of the alert that [host] shows. */
    fun confirmAlert(app: AppHarness, host: ArcadePlayHostFragment) = app.confirmAlert(host)

    /** Types [text] into the shown card, submits it through the daily warning; returns the next card. */
    fun submitTranslation(app: AppHarness, host: ArcadePlayHostFragment, text: String): TrTextCardFragment {
        val card = cardOf(app, host)
        card.setIntent(TrTextCardIntent.UserInputChanged(text))
        card.setIntent(TrTextCardIntent.SubmitClicked)
        confirmAlert(app, host)
        return cardOf(app, host, notId = card.viewModel.state.value.cardId)
    }

    /**
     * [checker], a user of the same pair, gets the submitted translation to check and judges it; then the
     * player signs in again. The day's warning was shown on this device already: the check is sent at
     * once, and a translation card follows. Returns the check card's sentence and the text that it shows to judge.
     */
    fun checkAs(app: AppHarness, checker: String, evaluation: TernaryEvaluation): Pair<String, String> {
        app.signIn(checker)
        app.server.registerArcadeProfile(checker, 1985, "M", 2, 52)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 52, 0)) as ArcadePlayHostFragment
        fun qc() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view) as? TrTextQcCardFragment
        app.awaitUntil("the check card") { qc()?.isResumed == true && qc()!!.viewModel.state.value.cardId != -1L }
        val shown = qc()!!.viewModel.state.value.let { it.contentText to it.submissionText }
        qc()!!.setIntent(TrTextQcCardIntent.EvaluationChanged(evaluation))
        qc()!!.setIntent(TrTextQcCardIntent.SubmitClicked)
        cardOf(app, checkHost)
        signInAgain(app, EMAIL)
        return shown
    }

    /**
     * Selects the Arcade tab on [home] and returns what the tab shows once resumed. The home's own refresh after a
     * sign-in may still put its main tab back over a tab selected before it ended; the tab is then selected again.
     */
    fun arcadeTab(app: AppHarness, home: HomeFragment): Fragment {
        fun shown() = (home.childFragmentManager.findFragmentByTag(TorberexTab.ArcadeTab.name) as? ArcadeFragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }
        app.awaitUntil("the arcade tab") {
            if (home.viewModel.state.value.tab != TorberexTab.ArcadeTab) home.setIntent(HomeIntent.TabSelected(TorberexTab.ArcadeTab))
            shown() != null
        }
        return shown()!!
    }
}
