/*
 * Builds the navigation actions that lead from the image translation screen to four destinations,
 * each of which carries one LiteRequestArgument. Callers get a NavDirections only through the
 * companion factory functions. Each private data class pairs a fixed action id with a Bundle that
 * is rebuilt every time arguments is read. The argument is stored under the key "data" as a
 * Parcelable if its class implements that, otherwise as a Serializable, and otherwise an exception
 * is thrown. Because these are data classes, two directions holding equal data compare equal.
 */
package com.torberex.presentation.translate.image

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class ImageTranslationFragmentDirections private constructor() {
  /**
   * Direction to the lite request destination; its Bundle holds exactly one entry, under the key
   * "data".
   */
  private data class ActionImageTranslationToLiteRequest(
    public val `data`: LiteRequestArgument
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageTranslation_to_lite_request

    /**
     * The getter creates a new Bundle on each access, so changes a caller makes to one returned
     * Bundle do not reach the next.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is made against the declared class LiteRequestArgument, not the runtime
        // object, so every instance takes the same branch. Parcelable is tested first, so a class
        // that implements both interfaces is put as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // This is raised only when arguments is read, so the factory call itself succeeds and
          // the failure appears when navigation reads the Bundle.
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs the argument the same way as the lite request direction; only the action id differs.
   */
  private data class ActionImageTranslationToLiteRequestGuide(
    public val `data`: LiteRequestArgument
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageTranslation_to_liteRequestGuide

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing under "data", sent with the action id for the other-MT destination.
   */
  private data class ActionImageTranslationToOtherMt(
    public val `data`: LiteRequestArgument
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageTranslation_to_otherMt

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing under "data", sent with the action id for the similar-TR destination.
   */
  private data class ActionImageTranslationToSimilarTr(
    public val `data`: LiteRequestArgument
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageTranslation_to_similarTr

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory wraps the given data unchanged and returns it as the NavDirections interface,
   * which keeps the concrete classes private.
   */
  public companion object {
    public fun actionImageTranslationToLiteRequest(`data`: LiteRequestArgument): NavDirections =
        ActionImageTranslationToLiteRequest(`data`)

    public fun actionImageTranslationToLiteRequestGuide(`data`: LiteRequestArgument): NavDirections
        = ActionImageTranslationToLiteRequestGuide(`data`)

    public fun actionImageTranslationToOtherMt(`data`: LiteRequestArgument): NavDirections =
        ActionImageTranslationToOtherMt(`data`)

    public fun actionImageTranslationToSimilarTr(`data`: LiteRequestArgument): NavDirections =
        ActionImageTranslationToSimilarTr(`data`)
  }
}
