/*
 * Builds the NavDirections for the two actions leaving the intro, tutorial and speaking play, each
 * carrying a feed card id under feed_card_id. Callers get them only through the companion
 * factories, and the private constructor blocks instances of the outer class.
 */
package com.torberex.presentation.arcade.screen.common.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class IntroFragmentDirections private constructor() {

  private data class ActionIntroFragmentToSpeakingPlayFragment(
    val feedCardId: Long
  ) : NavDirections {

    /**
     * The action id picks the navigation graph action, so the two classes differ only in this id.
     */
    override val actionId: Int = R.id.action_introFragment_to_speakingPlayFragment

    /**
     * A fresh Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  private data class ActionIntroFragmentToTutorialFragment(
    val feedCardId: Long
  ) : NavDirections {

    override val actionId: Int = R.id.action_introFragment_to_tutorialFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  companion object {

    fun actionIntroFragmentToTutorialFragment(feedCardId: Long): NavDirections =
        ActionIntroFragmentToTutorialFragment(feedCardId)

    fun actionIntroFragmentToSpeakingPlayFragment(feedCardId: Long): NavDirections =
        ActionIntroFragmentToSpeakingPlayFragment(feedCardId)
  }
}
