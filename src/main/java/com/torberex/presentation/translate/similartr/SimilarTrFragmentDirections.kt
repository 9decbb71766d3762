/*
 * Builds NavDirections for the two actions leaving the SimilarTr screen, one to the lite request
 * screen and one to its guide. The companion factories are the only public entry points; each
 * wraps the argument in a private data class whose actionId selects the navigation-graph action
 * and whose arguments getter packs the value under "data", the key the destination has to read.
 */
package com.torberex.presentation.translate.similartr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.R
import java.io.Serializable

public class SimilarTrFragmentDirections private constructor() {
  private data class ActionSimilarTrToLiteRequest(
    public val `data`: LiteRequestArgument,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_similarTr_to_lite_request

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each access, with the same Parcelable-before-Serializable
        // order as SimilarTrFragmentArgs.toBundle.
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
   * Same as ActionSimilarTrToLiteRequest apart from the action id; as data classes, two directions
   * with equal arguments compare equal.
   */
  private data class ActionSimilarTrToLiteRequestGuide(
    public val `data`: LiteRequestArgument,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_similarTr_to_liteRequestGuide

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  public companion object {
    /**
     * Returns the NavDirections interface, keeping the concrete classes private.
     */
    public fun actionSimilarTrToLiteRequest(`data`: LiteRequestArgument): NavDirections =
        ActionSimilarTrToLiteRequest(`data`)

    public fun actionSimilarTrToLiteRequestGuide(`data`: LiteRequestArgument): NavDirections =
        ActionSimilarTrToLiteRequestGuide(`data`)
  }
}
