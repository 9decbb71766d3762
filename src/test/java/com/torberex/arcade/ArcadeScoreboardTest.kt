package com.torberex.arcade

import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragment
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardFragment
import com.torberex.presentation.arcade.screen.play.text.trqc.TrTextQcCardIntent
import com.torberex.presentation.arcade.screen.scoreboard.ArcadeScoreboardFragment
import com.torberex.presentation.arcade.screen.scoreboard.StatType
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The arcade scoreboard: today's ranking by arcade points and the user's own figures. Nothing in
 * the app opens the screen (no nav destination or deep link), so the test shows it in the activity.
 */
@RunWith(RobolectricTestRunner::class)
class ArcadeScoreboardTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun passedTranslationRanksItsAuthorAboveTheChecker() {
        val host = ArcadeSteps.play(app)
        ArcadeSteps.submitTranslation(app, host, "It rains.")
        app.signIn(CHECKER)
        app.server.registerArcadeProfile(CHECKER, 1985, "M", 52)
        val checkHost = app.open(DeepLink.ArcadePlay(17, 52, 0)) as ArcadePlayHostFragment
        fun qc() = checkHost.childFragmentManager.findFragmentById(R.id.content_container_view) as? TrTextQcCardFragment
        app.awaitUntil("the check card") { qc()?.isResumed == true && qc()!!.viewModel.state.value.cardId != -1L }
        qc()!!.setIntent(TrTextQcCardIntent.EvaluationChanged(TernaryEvaluation.Good))
        qc()!!.setIntent(TrTextQcCardIntent.SubmitClicked)
        ArcadeSteps.cardOf(app, checkHost)
        ArcadeSteps.signInAgain(app, ArcadeSteps.EMAIL)

        val board = ArcadeScoreboardFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, board).commit()
        app.awaitUntil("the ranking") { board.isResumed && board.viewModel.state.value.rankerInfoList.size == 2 }

        val state = board.viewModel.state.value
        assertEquals(listOf(1 to 3, 2 to 1), state.rankerInfoList.map { it.rank to it.points })
        assertEquals(listOf(true, false), state.rankerInfoList.map { it.isMe })
        assertEquals(
            mapOf(StatType.EARNED_POINTS to "3", StatType.QC_DONE to "1", StatType.PASS to "1"),
            state.statInfo.associate { it.type to it.content }
        )
    }

    private companion object {
        const val CHECKER = "checker@example.org"
    }
}
