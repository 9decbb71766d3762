/*
 * Builds the navigation directions the speaking play screen uses to leave for its timeout,
 * waiting, received and empty card destinations. Each companion factory returns the NavDirections
 * interface. The timeout route is a bare action id, while the other three wrap their values in a
 * private data class that packs them into a Bundle. Callers therefore never see the concrete
 * classes and can only create them through the factories.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

/**
 * The private constructor means the class is never instantiated, so only the companion factories
 * are reachable.
 */
class SpeakingPlayFragmentDirections private constructor() {
  private data class ActionSpeakingPlayFragmentToPresentReceivedFragment(
    public val lottieUrl: String,
    public val totalPoint: Int,
    public val expectedPoint: Int,
    public val bonusExp: Int,
    public val bonusPoint: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_speakingPlayFragment_to_presentReceivedFragment

    /**
     * A new Bundle is built on every read, so changes made to one returned Bundle do not carry
     * over. The string keys are the names the destination reads back, so renaming a key on one
     * side alone breaks the lookup.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        result.putInt("total_point", this.totalPoint)
        result.putInt("expected_point", this.expectedPoint)
        result.putInt("bonus_exp", this.bonusExp)
        result.putInt("bonus_point", this.bonusPoint)
        return result
      }
  }

  private data class ActionSpeakingPlayFragmentToPresentWaitingFragment(
    public val lottieUrl: String,
    public val expectedPoint: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_speakingPlayFragment_to_presentWaitingFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        result.putInt("expected_point", this.expectedPoint)
        return result
      }
  }

  private data class ActionSpeakingPlayFragmentToEmptyCardFragment(
    public val lottieUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_speakingPlayFragment_to_emptyCardFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        return result
      }
  }

  public companion object {
    /**
     * Timeout passes no values, so ActionOnlyNavDirections with its empty arguments is enough.
     */
    public fun actionSpeakingPlayFragmentToTimeoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speakingPlayFragment_to_timeoutFragment)

    public fun actionSpeakingPlayFragmentToPresentWaitingFragment(lottieUrl: String,
        expectedPoint: Int): NavDirections =
        ActionSpeakingPlayFragmentToPresentWaitingFragment(lottieUrl, expectedPoint)

    /**
     * Four of these five parameters are Int, so swapping any two still compiles and silently
     * misroutes the values. Example: passing bonusPoint before bonusExp stores each value under
     * the other's key.
     */
    public fun actionSpeakingPlayFragmentToPresentReceivedFragment(lottieUrl: String,
        totalPoint: Int,
        expectedPoint: Int,
        bonusExp: Int,
        bonusPoint: Int): NavDirections = ActionSpeakingPlayFragmentToPresentReceivedFragment(
        lottieUrl,
        totalPoint,
        expectedPoint, bonusExp, bonusPoint
    )

    public fun actionSpeakingPlayFragmentToEmptyCardFragment(lottieUrl: String): NavDirections =
        ActionSpeakingPlayFragmentToEmptyCardFragment(lottieUrl)
  }
}
