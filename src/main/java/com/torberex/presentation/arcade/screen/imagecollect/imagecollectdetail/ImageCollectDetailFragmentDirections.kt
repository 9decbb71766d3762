/*
 * Builds the navigation actions that leave the image-collect detail screen. The companion's
 * factory functions wrap their arguments in private NavDirections data classes. Each class pairs a
 * fixed action resource id with an arguments getter that packs its fields into a Bundle under
 * string keys, which the destination screen reads back. Object-typed arguments go in as Parcelable
 * or Serializable, depending on which interface the model class implements. The outer class cannot
 * be instantiated, so callers reach the actions only through the companion functions.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get an action.
 */
class ImageCollectDetailFragmentDirections private constructor() {
  /**
   * Action to the tabs screen, which carries only the event id.
   */
  private data class ActionImageCollectDetailFragmentToImageCollectTabsFragment(
    val eventId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_imageCollectDetailFragment_to_imageCollectTabsFragment

    /**
     * A new Bundle is built on each read, so editing a returned Bundle never changes later reads
     * or the action's own fields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        return result
      }
  }

  /**
   * Action to the submit-result screen. The three string arrays go into the Bundle as they are,
   * with no length or content checks.
   */
  private data class ActionImageCollectDetailFragmentToImageCollectSubmitResultFragment(
    val eventId: Int,
    val maxPoint: Int,
    val submitPassedPaths: Array<String>,
    val submitPassedCaptions: Array<String>,
    val submitPassedTermsAgree: Array<String>,
    val isCollectWithNoText: Boolean,
    val categoryItem: CategoryItemUiModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_imageCollectDetailFragment_to_imageCollectSubmitResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("max_point", this.maxPoint)
        result.putStringArray("submit_passed_paths", this.submitPassedPaths)
        result.putStringArray("submit_passed_captions", this.submitPassedCaptions)
        result.putStringArray("submit_passed_terms_agree", this.submitPassedTermsAgree)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        // The check runs on the declared class, not on the instance, and Parcelable is tried
        // first. A model that implements both Parcelable and Serializable is therefore stored with
        // putParcelable, and the receiver must read it back the same way.
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putParcelable("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putSerializable("category_item", this.categoryItem as Serializable)
        } else {
          // This throw happens only when arguments is read, usually during navigation, not when
          // the factory creates the action. A model class that implements neither interface
          // therefore fails late.
          throw UnsupportedOperationException("${CategoryItemUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Action to the caption-info screen, carrying two model objects and a visibility flag.
   */
  private data class ActionImageCollectDetailFragmentToCaptionInfoFragment(
    val imageCaptionInfo: ImageCaptionInfo,
    val categoryItem: CategoryItemUiModel,
    val isTermsVisible: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_imageCollectDetailFragment_to_captionInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The two models are checked in order. If ImageCaptionInfo fails the check, the exception
        // ends the build before categoryItem or the flag are added.
        if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
          result.putParcelable("image_caption_info", this.imageCaptionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
          result.putSerializable("image_caption_info", this.imageCaptionInfo as Serializable)
        } else {
          throw UnsupportedOperationException("${ImageCaptionInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putParcelable("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          result.putSerializable("category_item", this.categoryItem as Serializable)
        } else {
          throw UnsupportedOperationException("${CategoryItemUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_terms_visible", this.isTermsVisible)
        return result
      }
  }

  /**
   * Factory functions return the NavDirections interface, so callers see only actionId and
   * arguments, never the concrete data class.
   */
  companion object {
    /**
     * Example: passing eventId 5 gives an action whose arguments hold event_id = 5 and nothing
     * else.
     */
    public fun actionImageCollectDetailFragmentToImageCollectTabsFragment(eventId: Int):
        NavDirections = ActionImageCollectDetailFragmentToImageCollectTabsFragment(eventId)

    public fun actionImageCollectDetailFragmentToImageCollectSubmitResultFragment(
      eventId: Int,
      maxPoint: Int,
      submitPassedPaths: Array<String>,
      submitPassedCaptions: Array<String>,
      submitPassedTermsAgree: Array<String>,
      isCollectWithNoText: Boolean,
      categoryItem: CategoryItemUiModel
    ): NavDirections = ActionImageCollectDetailFragmentToImageCollectSubmitResultFragment(
        eventId, maxPoint, submitPassedPaths, submitPassedCaptions, submitPassedTermsAgree,
        isCollectWithNoText, categoryItem)

    public fun actionImageCollectDetailFragmentToCaptionInfoFragment(
      imageCaptionInfo: ImageCaptionInfo,
      categoryItem: CategoryItemUiModel,
      isTermsVisible: Boolean
    ): NavDirections = ActionImageCollectDetailFragmentToCaptionInfoFragment(imageCaptionInfo,
        categoryItem, isTermsVisible)
  }
}
