/*
 * Builds the navigation requests that leave the participate-home screen, each pairing an action id
 * from R with a Bundle of arguments. Callers go through the companion's factory functions, which
 * wrap their parameters in private NavDirections data classes. Navigation then reads actionId and
 * asks for arguments. Each arguments getter builds a new Bundle on every access and stores values
 * under fixed string keys that the receiving screen must read back by the same names. The objects
 * share no state.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.ArcadeType
import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated, so the companion object is the
 * only way to get directions.
 */
class ParticipateHomeFragmentDirections private constructor() {
  /**
   * Carries only the arcade type; being a data class, two instances holding equal types compare
   * equal and hash alike.
   */
  private data class ActionParticipateHomeFragmentToLevelInfoFragment(
    public val arcadeType: ArcadeType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_levelInfoFragment

    /**
     * Silences the compile-time warning about casting ArcadeType to Parcelable or Serializable;
     * the isAssignableFrom checks below make sure only a cast matching the real type runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the storage form at runtime, trying Parcelable first and then Serializable. A
        // Kotlin enum fails the first check and passes the second, since Java enums implement
        // Serializable. A type implementing both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putParcelable("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putSerializable("arcade_type", this.arcadeType as Serializable)
        } else {
          // Reached only when ArcadeType is neither Parcelable nor Serializable; the exception
          // surfaces when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Needs both values; it writes the same arcade_type entry as the level info action and then adds
   * the feed card id.
   */
  private data class ActionParticipateHomeFragmentToIntroFragment(
    public val arcadeType: ArcadeType,
    public val feedCardId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_introFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putParcelable("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putSerializable("arcade_type", this.arcadeType as Serializable)
        } else {
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive long, so any value, including 0 or a negative id, passes through
        // unchanged under the feed_card_id key.
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  private data class ActionParticipateHomeFragmentToArcadeNewHistoryFragment(
    public val arcadeType: ArcadeType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_arcadeNewHistoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putParcelable("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          result.putSerializable("arcade_type", this.arcadeType as Serializable)
        } else {
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Sends only the feed card id, so its getter needs no type checks: a Long goes straight into the
   * Bundle.
   */
  private data class ActionParticipateHomeFragmentToSttQcPlayFragment(
    public val feedCardId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_sttQcPlayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  private data class ActionParticipateHomeFragmentToSpeakingPlayFragment(
    public val feedCardId: Long,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_speakingPlayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
      }
  }

  /**
   * The string is passed as given, with no checks, under the native_language_origin key.
   */
  private data class ActionParticipateHomeFragmentToSttQcMissionGuideFragment(
    public val nativeLanguageOrigin: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_sttQcMissionGuideFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("native_language_origin", this.nativeLanguageOrigin)
        return result
      }
  }

  /**
   * The two strings go under separate keys, image_url and background_color, with no parsing or
   * validation of their content here.
   */
  private data class ActionParticipateHomeFragmentToDuplicateDeviceFragment(
    public val imageUrl: String,
    public val backgroundColor: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_duplicateDeviceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image_url", this.imageUrl)
        result.putString("background_color", this.backgroundColor)
        return result
      }
  }

  private data class ActionParticipateHomeFragmentToEmptyCardFragment(
    public val lottieUrl: String,
  ) : NavDirections {
    /**
     * The destination receives only the lottie_url string stored below.
     */
    public override val actionId: Int = R.id.action_ParticipateHomeFragment_to_emptyCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        return result
      }
  }

  /**
   * The factories are the public entry point. Each returns the NavDirections interface, so callers
   * never depend on the private classes and can hand the result straight to navigation.
   */
  public companion object {
    public fun actionParticipateHomeFragmentToLevelInfoFragment(arcadeType: ArcadeType):
        NavDirections = ActionParticipateHomeFragmentToLevelInfoFragment(arcadeType)

    public
        fun actionParticipateHomeFragmentToIntroFragment(arcadeType: ArcadeType, feedCardId: Long):
        NavDirections = ActionParticipateHomeFragmentToIntroFragment(arcadeType, feedCardId)

    public
        fun actionParticipateHomeFragmentToArcadeNewHistoryFragment(arcadeType: ArcadeType):
        NavDirections = ActionParticipateHomeFragmentToArcadeNewHistoryFragment(arcadeType)

    public fun actionParticipateHomeFragmentToSttQcPlayFragment(feedCardId: Long): NavDirections =
        ActionParticipateHomeFragmentToSttQcPlayFragment(feedCardId)

    public fun actionParticipateHomeFragmentToSpeakingPlayFragment(feedCardId: Long):
        NavDirections = ActionParticipateHomeFragmentToSpeakingPlayFragment(feedCardId)

    /**
     * This action takes no arguments, so it uses ActionOnlyNavDirections, whose arguments Bundle
     * is empty, instead of a private class.
     */
    public fun actionParticipateHomeFragmentToSpeakingMissionGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ParticipateHomeFragment_to_speakingMissionGuideFragment)

    public
        fun actionParticipateHomeFragmentToSttQcMissionGuideFragment(nativeLanguageOrigin: String):
        NavDirections = ActionParticipateHomeFragmentToSttQcMissionGuideFragment(nativeLanguageOrigin)

    /**
     * Argument order matters here: imageUrl comes first and backgroundColor second, and swapping
     * two String arguments would still compile.
     */
    public
        fun actionParticipateHomeFragmentToDuplicateDeviceFragment(imageUrl: String,
        backgroundColor: String): NavDirections =
        ActionParticipateHomeFragmentToDuplicateDeviceFragment(imageUrl, backgroundColor)

    public fun actionParticipateHomeFragmentToEmptyCardFragment(lottieUrl: String): NavDirections =
        ActionParticipateHomeFragmentToEmptyCardFragment(lottieUrl)
  }
}
