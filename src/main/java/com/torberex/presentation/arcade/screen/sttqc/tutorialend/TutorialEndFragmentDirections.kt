/*
 * Builds the navigation action from the tutorial-end screen to the play screen. The class
 * constructor and the action type are private, so the companion factory is the only way to get
 * one.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torberex.presentation.arcade.R

public class TutorialEndFragmentDirections private constructor() {
  private data class ActionTutorialEndFragmentToSttQcPlayFragment(
    public val feedCardId: Long,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_tutorialEndFragment_to_sttQcPlayFragment

    /**
     * A new Bundle is built on each read, holding the id under the key feed_card_id.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }


  public companion object {
    public fun actionTutorialEndFragmentToSttQcPlayFragment(feedCardId: Long): NavDirections =
        ActionTutorialEndFragmentToSttQcPlayFragment(feedCardId)
  }
}
