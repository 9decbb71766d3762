/*
 * Reads native_language_origin from the SavedStateHandle and publishes it as the screen state when
 * the view model is created.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SttQcMissionGuideViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle
) : MVIViewModel<SttQcMissionGuideIntent, SttQcMissionGuideState, SttQcMissionGuideEffect>() {

  /**
   * A missing key becomes an empty string here, whereas the args class throws instead.
   */
  private val nativeLanguageOrigin: String =
    savedStateHandle.get<String>(
      KEY_NATIVE_LANGUAGE_ORIGIN
    ) ?: ""

  init {
    // Replaces the empty default from createInitialState with the value read above.
    setState {
      SttQcMissionGuideState(this@SttQcMissionGuideViewModel.nativeLanguageOrigin)
    }
  }

  override fun createInitialState(): SttQcMissionGuideState {
    return SttQcMissionGuideState()
  }

  override suspend fun processIntent(intent: SttQcMissionGuideIntent) {

  }

  companion object {
    /**
     * Must match the key the args class writes, or the state stays empty.
     */
    private const val KEY_NATIVE_LANGUAGE_ORIGIN = "native_language_origin"
  }
}
