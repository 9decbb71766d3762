/*
 * Builds the two navigation actions that leave the submit result screen: one to the tabs screen
 * carrying only the event id, and one to the detail screen carrying the event id, the no-text flag
 * and the category item. Callers get NavDirections from the companion factories. Each private data
 * class pairs its action id with an arguments Bundle that is rebuilt on every read, using the same
 * keys as ImageCollectSubmitResultFragmentArgs.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

/**
 * With the constructor private, the companion functions are the only way to get these directions.
 */
class ImageCollectSubmitResultFragmentDirections private constructor() {
    private data class ActionImageCollectSubmitResultFragmentToImageCollectTabsFragment(
        val eventId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_imageCollectSubmitResultFragment_to_imageCollectTabsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                return result
            }
    }

    private data class ActionImageCollectSubmitResultFragmentToImageCollectDetailFragment(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_imageCollectSubmitResultFragment_to_imageCollectDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
                // Uses the same Parcelable-before-Serializable order as
                // ImageCollectSubmitResultFragmentArgs.toBundle.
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

    companion object {
        /**
         * Declared to return the NavDirections interface, so callers never see the private data
         * class; two calls with equal arguments give equal directions through data class equality.
         */
        fun actionImageCollectSubmitResultFragmentToImageCollectTabsFragment(eventId: Int):
                NavDirections =
            ActionImageCollectSubmitResultFragmentToImageCollectTabsFragment(eventId)

        fun actionImageCollectSubmitResultFragmentToImageCollectDetailFragment(
            eventId: Int,
            isCollectWithNoText: Boolean,
            categoryItem: CategoryItemUiModel
        ): NavDirections =
            ActionImageCollectSubmitResultFragmentToImageCollectDetailFragment(eventId,
                isCollectWithNoText, categoryItem)
    }
}
