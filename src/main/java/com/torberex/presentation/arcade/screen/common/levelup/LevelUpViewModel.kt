/*
 * Builds the level-up state from navigation arguments read out of the SavedStateHandle, under the
 * same keys that LevelUpFragmentArgs writes. An argument that is absent or null falls back to a
 * default instead of throwing. init then combines the arguments into an ArcadeParticipatePopupInfo
 * through setState, and processIntent ignores every intent.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeParticipatePopupType
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LevelUpViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle
) : MVIViewModel<LevelUpIntent, LevelUpState, LevelUpEffect>() {

  private val levelUpType = savedStateHandle.get<ArcadeParticipatePopupType?>(
    KEY_LEVEL_UP_TYPE
  ) ?: ArcadeParticipatePopupType.MAIN_LEVEL_UP

  /**
   * A missing level becomes -1, which passes unchanged into prevNeuronLevel; currentLevel falls
   * back the same way.
   */
  private val prevLevel = savedStateHandle.get<Int?>(
    KEY_PREV_LEVEL
  ) ?: -1

  private val currentLevel = savedStateHandle.get<Int?>(
    KEY_CURRENT_LEVEL
  ) ?: -1

  private val arcadeType = savedStateHandle.get<ArcadeType?>(
    KEY_ARCADE_TYPE
  ) ?: ArcadeType.STTQC

  private val lottieUrl = savedStateHandle.get<String?>(
    KEY_LOTTIE_URL
  ) ?: ""

  init {
    setState {
      LevelUpState(
        popupInfo = ArcadeParticipatePopupInfo(
          type = levelUpType,
          lottieUrl = lottieUrl,
          prevNeuronLevel = prevLevel,
          currentNeuronLevel = currentLevel
        ),
        arcadeType = this@LevelUpViewModel.arcadeType
      )
    }
  }

  /**
   * Returns the all-default state; the argument values reach the state only through the setState
   * call in init.
   */
  override fun createInitialState(): LevelUpState {
    return LevelUpState()
  }

  override suspend fun processIntent(intent: LevelUpIntent) {}

  companion object {
    private const val KEY_LEVEL_UP_TYPE = "level_up_type"
    private const val KEY_PREV_LEVEL = "prev_level"
    private const val KEY_CURRENT_LEVEL = "current_level"
    private const val KEY_ARCADE_TYPE = "arcade_type"
    private const val KEY_LOTTIE_URL = "lottie_url"
  }
}
