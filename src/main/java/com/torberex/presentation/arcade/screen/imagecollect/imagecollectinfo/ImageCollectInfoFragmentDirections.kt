/*
 * Builds the navigation actions that leave the image-collect info screen: one to the detail screen
 * with an event id, a no-text flag and a category item, and one to the caption-selection screen
 * with only the id and the flag. Callers get NavDirections from the companion factories. The
 * private data classes supply the action id and build a fresh argument Bundle each time arguments
 * is read, using the same event_id and is_collect_with_no_text keys as the info screen's own args.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

class ImageCollectInfoFragmentDirections private constructor() {
    private data class ActionImageCollectInfoFragmentToImageCollectDetailFragment(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_imageCollectInfoFragment_to_imageCollectDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
                // The item is stored as Parcelable if its class implements Parcelable, otherwise
                // as Serializable. The check is on the declared class, so every instance takes the
                // same branch. A class that implements neither makes reading arguments throw,
                // while construction still succeeds.
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putParcelable("category_item",
                            this.categoryItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putSerializable("category_item",
                            this.categoryItem as Serializable)
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class ActionImageCollectInfoFragmentToSelectCaptionFragment(
        val eventId: Int,
        val isCollectWithNoText: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_imageCollectInfoFragment_to_selectCaptionFragment

        override val arguments: Bundle
            get() {
                // Uses the same two keys as the detail action, without a category item.
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
                return result
            }
    }

    companion object {
        fun actionImageCollectInfoFragmentToImageCollectDetailFragment(
            eventId: Int,
            isCollectWithNoText: Boolean,
            categoryItem: CategoryItemUiModel
        ): NavDirections =
                ActionImageCollectInfoFragmentToImageCollectDetailFragment(eventId,
                isCollectWithNoText, categoryItem)

        fun actionImageCollectInfoFragmentToSelectCaptionFragment(
            eventId: Int,
            isCollectWithNoText: Boolean
        ): NavDirections =
                ActionImageCollectInfoFragmentToSelectCaptionFragment(eventId, isCollectWithNoText)
    }
}
