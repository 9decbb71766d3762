/*
 * Builds the navigation action from the caption-selection screen to the image-collect detail
 * screen, packing an event id, a no-text flag and the chosen category into a Bundle under fixed
 * keys. Callers use the companion factory, which hands back the private data class typed only as
 * NavDirections. The Bundle is built anew each time arguments is read.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

class SelectCaptionFragmentDirections private constructor() {
    private data class ActionSelectCaptionFragmentToImageCollectDetailFragment(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectCaptionFragment_to_imageCollectDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
                // The test is on the class, not the instance, so the branch is the same for every
                // call; Parcelable wins when a type implements both.
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putParcelable("category_item", this.categoryItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    result.putSerializable("category_item", this.categoryItem as Serializable)
                } else {
                    // Reached only when the category type implements neither interface; the throw
                    // happens when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSelectCaptionFragmentToImageCollectDetailFragment(
            eventId: Int,
            isCollectWithNoText: Boolean,
            categoryItem: CategoryItemUiModel
        ): NavDirections = ActionSelectCaptionFragmentToImageCollectDetailFragment(
            eventId,
            isCollectWithNoText,
            categoryItem
        )
    }
}
