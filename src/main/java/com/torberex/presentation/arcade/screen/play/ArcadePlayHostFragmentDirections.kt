/*
 * Builds the navigation actions that lead from the arcade play host screen to the guide tabs and
 * to the image viewer. Both action classes are private, so the companion factories are the only
 * way to create them, and callers see only NavDirections. Each action holds a single argument and
 * builds its Bundle on every read of arguments.
 */
package com.torberex.presentation.arcade.screen.play

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.GuideParams
import com.torberex.presentation.common.model.BoxingImage
import java.io.Serializable

class ArcadePlayHostFragmentDirections private constructor() {
  private data class ActionArcadePlayHostToArcadeGuideTabs(
    public val guideParams: GuideParams
  ) : NavDirections {
    public override val actionId: Int = R.id.action_arcadePlayHost_to_arcadeGuideTabs

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class, not the runtime object. Parcelable is tried before
        // Serializable, so a type that implements both is stored as Parcelable under
        // "guideParams".
        if (Parcelable::class.java.isAssignableFrom(GuideParams::class.java)) {
          result.putParcelable("guideParams", this.guideParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuideParams::class.java)) {
          result.putSerializable("guideParams", this.guideParams as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(GuideParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionArcadePlayHostToArcadeImageViewer(
    public val image: BoxingImage
  ) : NavDirections {
    public override val actionId: Int = R.id.action_arcadePlayHost_to_arcadeImageViewer

    /**
     * Each read builds a new Bundle, and the destination must read the argument under the same
     * "image" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * As data classes, two actions built from equal arguments compare equal.
   */
  public companion object {
    public fun actionArcadePlayHostToArcadeGuideTabs(guideParams: GuideParams): NavDirections =
        ActionArcadePlayHostToArcadeGuideTabs(guideParams)

    public fun actionArcadePlayHostToArcadeImageViewer(image: BoxingImage): NavDirections =
        ActionArcadePlayHostToArcadeImageViewer(image)
  }
}
