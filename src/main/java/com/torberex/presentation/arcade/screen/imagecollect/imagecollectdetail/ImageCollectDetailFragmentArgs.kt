/*
 * Holds the three required arguments of the detail destination and moves them to and from a Bundle
 * or a SavedStateHandle under the keys event_id, is_collect_with_no_text and category_item. The
 * to-methods and from-methods use the same keys, so a value written by one is read back by the
 * other. Both readers throw IllegalArgumentException when a key is absent or holds null. The
 * category item is stored as Parcelable or Serializable depending on which interface
 * CategoryItemUiModel implements. Otherwise UnsupportedOperationException is thrown.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

/**
 * All three fields are non-null and have no defaults, which is why every reader rejects a missing
 * key.
 */
data class ImageCollectDetailFragmentArgs(
  val eventId: Int,
  val isCollectWithNoText: Boolean,
  val categoryItem: CategoryItemUiModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("event_id", this.eventId)
    result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
    // The test is on the class, not on the instance, so every call takes the same branch.
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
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

  /**
   * The same storage rule as toBundle applies, but values go into a SavedStateHandle, as when
   * arguments are handed to a ViewModel.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("event_id", this.eventId)
    result.set("is_collect_with_no_text", this.isCollectWithNoText)
    if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
      result.set("category_item", this.categoryItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
      result.set("category_item", this.categoryItem as Serializable)
    } else {
      throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageCollectDetailFragmentArgs {
      // Setting the class loader lets the bundle unparcel category_item into the app's own class
      // rather than failing with the framework loader.
      bundle.classLoader = ImageCollectDetailFragmentArgs::class.java.classLoader
      val __eventId : Int
      // The key is checked before getInt because getInt returns 0 for a missing key, which could
      // not be told apart from a real event id of 0.
      if (bundle.containsKey("event_id")) {
        __eventId = bundle.getInt("event_id")
      } else {
        throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
      }
      val __isCollectWithNoText : Boolean
      if (bundle.containsKey("is_collect_with_no_text")) {
        __isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
      } else {
        throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
      }
      val __categoryItem : CategoryItemUiModel?
      if (bundle.containsKey("category_item")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          // The stored object is cast to a nullable type because a present key can still hold
          // null, and that case is rejected just below.
          __categoryItem = bundle.get("category_item") as CategoryItemUiModel?
        } else {
          throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categoryItem == null) {
          throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
      }
      return ImageCollectDetailFragmentArgs(__eventId, __isCollectWithNoText, __categoryItem)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageCollectDetailFragmentArgs {
      // Values are read as nullable boxed types because a SavedStateHandle can map a present key
      // to null, and null is then rejected for the primitive Int and Boolean.
      val __eventId : Int?
      if (savedStateHandle.contains("event_id")) {
        __eventId = savedStateHandle["event_id"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"event_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
      }
      val __isCollectWithNoText : Boolean?
      if (savedStateHandle.contains("is_collect_with_no_text")) {
        __isCollectWithNoText = savedStateHandle["is_collect_with_no_text"]
        if (__isCollectWithNoText == null) {
          throw IllegalArgumentException("Argument \"is_collect_with_no_text\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
      }
      val __categoryItem : CategoryItemUiModel?
      if (savedStateHandle.contains("category_item")) {
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
          // The read is unchecked. If the stored object is some other type, the failure surfaces
          // at the point of use rather than here.
          __categoryItem = savedStateHandle["category_item"]
        } else {
          throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categoryItem == null) {
          throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means all three values passed their checks, so the nullable locals are
      // smart-cast to the non-null constructor types.
      return ImageCollectDetailFragmentArgs(__eventId, __isCollectWithNoText, __categoryItem)
    }
  }
}
