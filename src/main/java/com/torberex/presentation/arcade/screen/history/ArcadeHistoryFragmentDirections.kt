/*
 * Builds the NavDirections for the three navigation actions leaving the arcade history screen: to
 * the history filter, to the image viewer and to card objection. The private constructor and
 * private data classes mean callers only reach them through the companion factories, which return
 * the plain NavDirections type. Each direction pairs a fixed nav action id with an arguments
 * getter that builds a new Bundle on every read. Being data classes, two directions with equal
 * arguments compare equal.
 */
package com.torberex.presentation.arcade.screen.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions
import com.torberex.presentation.common.model.BoxingImage
import java.io.Serializable

class ArcadeHistoryFragmentDirections private constructor() {
  private data class ActionArcadeHistoryToArcadeHistoryFilter(
    val options: ArcadeHistoryFilterOptions
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_arcadeHistory_to_arcadeHistoryFilter
    /**
     * Each read returns a fresh Bundle, so changing one returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the instance. Parcelable is tested first, so a
        // type that implements both interfaces is stored as Parcelable. A type that implements
        // neither throws when arguments is read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
          result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
          result.putSerializable("options", this.options as Serializable)
        } else {
          throw UnsupportedOperationException(ArcadeHistoryFilterOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionArcadeHistoryToArcadeImageViewer(
    val image: BoxingImage
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_arcadeHistory_to_arcadeImageViewer
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same order as the filter options: Parcelable first, then Serializable, otherwise an
        // exception under the "image" key.
        if (Parcelable::class.java.isAssignableFrom(BoxingImage::class.java)) {
          result.putParcelable("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxingImage::class.java)) {
          result.putSerializable("image", this.image as Serializable)
        } else {
          throw UnsupportedOperationException(BoxingImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionArcadeHistoryToArcadeCardObjection(
    public val cardId: Long,
    public val reasonId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_arcadeHistory_to_arcadeCardObjection
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Longs go in directly with no type check. The keys "card_id" and "reason_id" must match
        // the argument names the destination reads.
        result.putLong("card_id", this.cardId)
        result.putLong("reason_id", this.reasonId)
        return result
      }
  }

  companion object {
    /**
     * The factories are the only way to build these directions, and each passes its arguments
     * straight into the matching private class.
     */
    public fun actionArcadeHistoryToArcadeHistoryFilter(options: ArcadeHistoryFilterOptions):
        NavDirections = ActionArcadeHistoryToArcadeHistoryFilter(options)

    public fun actionArcadeHistoryToArcadeImageViewer(image: BoxingImage): NavDirections =
        ActionArcadeHistoryToArcadeImageViewer(image)

    public fun actionArcadeHistoryToArcadeCardObjection(cardId: Long, reasonId: Long): NavDirections
        = ActionArcadeHistoryToArcadeCardObjection(cardId, reasonId)
  }
}
