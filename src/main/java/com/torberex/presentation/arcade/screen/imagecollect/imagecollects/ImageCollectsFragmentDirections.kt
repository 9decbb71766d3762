/*
 * Builds the navigation actions that leave the image-collects screen for the info, detail and
 * caption screens. Callers use only the companion factories, which return private data classes
 * typed as NavDirections, each pairing a fixed action id with its arguments. Every action writes
 * the event id under "event_id" and the no-text flag under "is_collect_with_no_text", and the
 * detail action also adds the category item. The Bundle is built only when the arguments property
 * is read.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, and the class
 * itself is never instantiated.
 */
class ImageCollectsFragmentDirections private constructor() {
  private data class ActionImageCollectsFragmentToImageCollectInfoFragment(
    public val eventId: Int,
    public val isCollectWithNoText: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageCollectsFragment_to_imageCollectInfoFragment

    /**
     * A fresh Bundle is built on every read, so edits to a returned Bundle are not seen by later
     * reads.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
      }
  }

  private data class ActionImageCollectsFragmentToImageCollectDetailFragment(
    public val eventId: Int,
    public val isCollectWithNoText: Boolean,
    public val categoryItem: CategoryItemUiModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_imageCollectsFragment_to_imageCollectDetailFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        // The storage form is chosen at runtime from the item's declared class. Parcelable is
        // checked first, so a type implementing both is stored as Parcelable. A type implementing
        // neither throws only when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putParcelable("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putSerializable("category_item", this.categoryItem as Serializable)
        } else {
          throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionImageCollectsFragmentToSelectCaptionFragment(
    public val eventId: Int,
    public val isCollectWithNoText: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_imageCollectsFragment_to_selectCaptionFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, and two actions compare equal when their
   * data class fields match.
   */
  public companion object {
    public fun actionImageCollectsFragmentToImageCollectInfoFragment(eventId: Int,
        isCollectWithNoText: Boolean): NavDirections =
        ActionImageCollectsFragmentToImageCollectInfoFragment(eventId, isCollectWithNoText)

    public fun
        actionImageCollectsFragmentToImageCollectDetailFragment(eventId: Int,
        isCollectWithNoText: Boolean, categoryItem: CategoryItemUiModel): NavDirections =
        ActionImageCollectsFragmentToImageCollectDetailFragment(eventId, isCollectWithNoText,
        categoryItem)

    public fun actionImageCollectsFragmentToSelectCaptionFragment(eventId: Int,
        isCollectWithNoText: Boolean): NavDirections =
        ActionImageCollectsFragmentToSelectCaptionFragment(eventId, isCollectWithNoText)
  }
}
