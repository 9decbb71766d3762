/*
 * Builds the navigation actions that leave the caption info screen, one to the caption editing
 * screen and one to the image collect detail screen. Each companion factory wraps its parameters
 * in a private NavDirections class. That class's actionId names the action, and its arguments
 * getter packs the parameters into a new Bundle every time it is read. Object parameters are
 * stored as Parcelable when possible, otherwise as Serializable, and any other type throws
 * UnsupportedOperationException.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the way to obtain directions.
 */
class CaptionInfoFragmentDirections private constructor() {
    private data class ActionCaptionInfoFragmentToEditCaptionFragment(
        val imageCaptionInfo: ImageCaptionInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_captionInfoFragment_to_editCaptionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, and each cast is reached only after its check
                // passes, which is why the cast warning is suppressed.
                if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
                    result.putParcelable("image_caption_info", this.imageCaptionInfo as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
                    result.putSerializable("image_caption_info", this.imageCaptionInfo as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCaptionInfoFragmentToImageCollectDetailFragment(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_captionInfoFragment_to_imageCollectDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, eventId 7 and isCollectWithNoText true yield a Bundle with event_id
                // = 7, is_collect_with_no_text = true and the category item under category_item.
                result.putInt("event_id", this.eventId)
                result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putParcelable("category_item", this.categoryItem as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putSerializable("category_item", this.categoryItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionCaptionInfoFragmentToEditCaptionFragment(imageCaptionInfo: ImageCaptionInfo):
                NavDirections = ActionCaptionInfoFragmentToEditCaptionFragment(imageCaptionInfo)

        /**
         * Returns the NavDirections interface type, so callers can pass the result to navigation
         * without seeing the private implementation class.
         */
        fun actionCaptionInfoFragmentToImageCollectDetailFragment(
            eventId: Int,
            isCollectWithNoText: Boolean,
            categoryItem: CategoryItemUiModel
        ): NavDirections = ActionCaptionInfoFragmentToImageCollectDetailFragment(eventId,
                isCollectWithNoText, categoryItem)
    }
}
