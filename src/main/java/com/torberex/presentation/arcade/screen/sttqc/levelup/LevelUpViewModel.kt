/*
 * Builds the level-up popup state once, at construction, from four values read out of the
 * SavedStateHandle, and handles no intents after that. Each getter reads the handle on every
 * access and falls back to MAIN_LEVEL_UP, -1 for either level, or an empty string when its key is
 * absent.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.LevelUpPopupInfo
import com.torberex.presentation.common.model.SttQcPopupType
import javax.inject.Inject

class LevelUpViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<LevelUpIntent, LevelUpState, LevelUpEffect>() {

    /**
     * The getters below have no backing fields, so reading them in init works even though they are
     * declared later, and savedStateHandle is already set as a constructor property.
     */
    init {
        setState {
            LevelUpState(
                LevelUpPopupInfo(
                    levelUpType = levelUpType,
                    iconUrl = lottieUrl,
                    oldSttQcLevel = prevLevel,
                    newSttQcLevel = currentLevel
                )
            )
        }
    }

    override fun createInitialState(): LevelUpState = LevelUpState()

    override suspend fun processIntent(intent: LevelUpIntent) {
    }

    private val levelUpType: SttQcPopupType
        get() = savedStateHandle.get<SttQcPopupType>(KEY_LEVEL_UP_TYPE)
            ?: SttQcPopupType.MAIN_LEVEL_UP

    private val prevLevel: Int
        get() = savedStateHandle.get<Int>(KEY_PREV_LEVEL) ?: -1

    private val currentLevel: Int
        get() = savedStateHandle.get<Int>(KEY_CURRENT_LEVEL) ?: -1

    private val lottieUrl: String
        get() = savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""

    companion object {
        private const val KEY_LEVEL_UP_TYPE = "level_up_type"
        private const val KEY_PREV_LEVEL = "prev_level"
        private const val KEY_CURRENT_LEVEL = "current_level"
        private const val KEY_LOTTIE_URL = "lottie_url"
    }
}
