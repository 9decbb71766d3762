/*
 * Builds the navigation requests for the two moves out of the tutorial screen. Each one pairs a
 * generated action id with a Bundle of its arguments. Callers get them only through the companion
 * factory functions, which hide the private data classes behind the NavDirections type. The
 * Navigation library then reads actionId and arguments to perform the move.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

/**
 * The private constructor means the class is never created; it only groups the factories and their
 * direction types.
 */
class TutorialFragmentDirections private constructor() {
  private data class ActionTutorialFragmentToSttQcEditFragment(
    val origins: Array<String>,
    val targets: Array<String>,
    val answers: Array<String>,
    val voiceFileUrl: String,
    val isOriginArabic: Boolean,
    val isTutorial: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorialFragment_to_sttQcEditFragment

    override val arguments: Bundle
      @SuppressLint("Recycle")
      get() {
        // A new Bundle is built each time arguments is read. The receiving screen must read these
        // same string keys. isTutorial is written even when it keeps its false default.
        val result = Bundle()
        result.putStringArray("origins", origins)
        result.putStringArray("targets", targets)
        result.putStringArray("answers", answers)
        result.putBoolean("is_tutorial", isTutorial)
        result.putString("voice_file_url", voiceFileUrl)
        result.putBoolean("is_origin_arabic", isOriginArabic)
        return result
      }
  }

  private data class ActionTutorialFragmentToTutorialEndFragment(
    val feedCardId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorialFragment_to_tutorialEndFragment

    override val arguments: Bundle
      @SuppressLint("Recycle")
      get() {
        val result = Bundle()
        // The card id is stored as a Long under feed_card_id, matching the factory's parameter
        // type.
        result.putLong("feed_card_id", feedCardId)
        return result
      }
  }

  companion object {
    fun actionTutorialFragmentToSttQcEditFragment(
      origins: Array<String>,
      targets: Array<String>,
      answers: Array<String>,
      voiceFileUrl: String,
      isOriginArabic: Boolean,
      isTutorial: Boolean = false,
    ): NavDirections = ActionTutorialFragmentToSttQcEditFragment(
      origins, targets, answers, voiceFileUrl, isOriginArabic, isTutorial)

    fun actionTutorialFragmentToTutorialEndFragment(feedCardId: Long): NavDirections =
        ActionTutorialFragmentToTutorialEndFragment(feedCardId)
  }
}
