/*
 * Builds the navigation action from the audio translation screen to its result screen, carrying
 * the speech-to-text result, the recording path and the timing and tone settings. The outer
 * constructor is private and the action class is private, so callers get an action only through
 * the companion factory, typed as NavDirections. Each read of arguments packs the fields into a
 * new Bundle under fixed keys.
 */
package com.torberex.presentation.translate.audio

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.translate.R

public class AudioTranslationFragmentDirections private constructor() {
  private data class ActionAudioTranslationToAudioTranslationResult(
    public val sttResult: String,
    public val recordingFilePath: String,
    public val duration: Float,
    public val debounceDuration: Long,
    public val throttleDuration: Long,
    public val isAiplusAvailable: Boolean,
    public val aiplusToneIndex: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_audioTranslation_to_audioTranslationResult

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("sttResult", this.sttResult)
        result.putString("recordingFilePath", this.recordingFilePath)
        result.putFloat("duration", this.duration)
        // Keys mix camelCase and snake_case, and the result screen must read these exact strings,
        // so renaming any key here breaks that argument's lookup.
        result.putLong("debounce_duration", this.debounceDuration)
        result.putLong("throttle_duration", this.throttleDuration)
        result.putBoolean("is_aiplus_available", this.isAiplusAvailable)
        result.putInt("aiplus_tone_index", this.aiplusToneIndex)
        return result
      }
  }

  public companion object {
    public fun actionAudioTranslationToAudioTranslationResult(
      sttResult: String,
      recordingFilePath: String,
      duration: Float,
      debounceDuration: Long,
      throttleDuration: Long,
      isAiplusAvailable: Boolean,
      aiplusToneIndex: Int
    ): NavDirections =
        ActionAudioTranslationToAudioTranslationResult(sttResult, recordingFilePath, duration,
        debounceDuration, throttleDuration, isAiplusAvailable, aiplusToneIndex)
  }
}
