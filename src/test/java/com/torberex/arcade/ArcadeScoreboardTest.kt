package com.torberex.arcade

import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.scoreboard.ArcadeScoreboardFragment
import com.torberex.presentation.arcade.screen.scoreboard.StatType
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
        ArcadeSteps.checkAs(app, CHECKER, TernaryEvaluation.Good)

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
