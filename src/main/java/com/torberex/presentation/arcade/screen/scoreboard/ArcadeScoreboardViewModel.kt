/*
 * Loads the arcade scoreboard when a Setup intent arrives and publishes it as screen state. The
 * system language code is fetched first because the date label is localized with it. The
 * scoreboard info is then requested, and the block given to onComplete records the board's target
 * date as the last-entered time. That block then copies the ranker rows, the current user's stats
 * and the formatted date label into the state.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.arcade.GetScoreboardInfoUseCase
import com.torberex.domain.usecase.arcade.UpdateScoreboardLastEnteredTimeUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import javax.inject.Inject

@HiltViewModel
class ArcadeScoreboardViewModel @Inject constructor(
    private val getScoreboardInfoUseCase: GetScoreboardInfoUseCase,
    private val getSystemLanguageCodeUseCase: GetSystemLanguageCodeUseCase,
    private val updateScoreboardLastEnteredTimeUseCase: UpdateScoreboardLastEnteredTimeUseCase,
) : MVIViewModel<
        ArcadeScoreboardIntent,
        ArcadeScoreboardState,
        ArcadeScoreboardEffect, >() {
    /**
     * Every field holds its ArcadeScoreboardState default until Setup has loaded the data.
     */
    override fun createInitialState(): ArcadeScoreboardState {
        return ArcadeScoreboardState()
    }

    /**
     * Setup is the only intent this when handles, and it runs the whole load.
     */
    override suspend fun processIntent(intent: ArcadeScoreboardIntent) = when (intent) {
        ArcadeScoreboardIntent.Setup -> loadScoreboardData()
    }

    private suspend fun loadScoreboardData() {
        // A failed language lookup is propagated to the caller
        val systemLangCode = when (val languageResult = getSystemLanguageCodeUseCase(Unit)) {
            is Result.Success -> languageResult.data.value
            is Result.Failure -> throw languageResult.exception
        }
        // The language code is already resolved at this point, so the date label below can use it.
        getScoreboardInfoUseCase(Unit)
            .onComplete { scoreboardInfo ->
                updateScoreboardLastEnteredTimeUseCase(
                    UpdateScoreboardLastEnteredTimeUseCase.Params(scoreboardInfo.targetDate.value)
                )

                // The rankers, stats and date are set in one copy, so all three change in a single
                // state update.
                setState {
                    copy(
                        rankerInfoList = scoreboardInfo.rankers.toRankerUiModels(scoreboardInfo.me),
                        statInfo = scoreboardInfo.me.toUiModels(),
                        currentDate = LangSet["arcade_report_card_time"].replaceLangSet(
                            DateUtils.getLocalizedDate(
                                timestamp = scoreboardInfo.targetDate.value,
                                systemLanguageCode = systemLangCode,
                                type = DateUtils.LocalizationType.YMD
                            )
                        )
                    )
                }
            }
    }
}
