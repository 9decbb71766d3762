/*
 * Provides typed navigation actions out of the arcade dashboard. Each action pairs a navigation
 * action id from R with a Bundle of the arguments that destination reads. Callers use the
 * companion factories, which return plain NavDirections, while the concrete data classes stay
 * private. A consumer such as NavController reads actionId to choose the route and arguments to
 * fill the destination.
 */
package com.torberex.presentation.arcade.screen.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

/**
 * The private constructor leaves the class as a namespace for the companion factories only.
 */
class ArcadeDashboardFragmentDirections private constructor() {
  /**
   * Because these are data classes, two actions with equal arguments compare equal.
   */
  private data class ActionArcadeDashboardToArcadePlayHost(
    val nativeLanguageId: Int,
    val learningLanguageId: Int,
    val feedCardId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_arcadeDashboard_to_arcadePlayHost

    /**
     * Builds a new Bundle on each read. The string keys must match the argument names the
     * destination declares, so renaming only one side leaves the destination without that value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("native_language_id", this.nativeLanguageId)
        result.putInt("learning_language_id", this.learningLanguageId)
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  private data class ActionArcadeDashboardToImageCollectsFragment(
    val feedCardId: Long,
    val isCollectWithNoText: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_arcadeDashboard_to_imageCollectsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
      }
  }

  private data class ActionArcadeDashboardToDailyLimitFragment(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_arcadeDashboard_to_dailyLimitFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionArcadeDashboardToArcadePlayHost(
      nativeLanguageId: Int,
      learningLanguageId: Int,
      feedCardId: Long
    ): NavDirections = ActionArcadeDashboardToArcadePlayHost(
        nativeLanguageId,
        learningLanguageId,
        feedCardId
    )

    fun actionArcadeDashboardToImageCollectsFragment(feedCardId: Long, isCollectWithNoText: Boolean):
        NavDirections = ActionArcadeDashboardToImageCollectsFragment(feedCardId,
        isCollectWithNoText)

    fun actionArcadeDashboardToDailyLimitFragment(title: String): NavDirections =
        ActionArcadeDashboardToDailyLimitFragment(title)
  }
}
