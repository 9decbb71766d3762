/*
 * Holds the one required filter-options argument for the filter screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "options". Each direction checks at runtime whether
 * ArcadeHistoryFilterOptions is Parcelable or Serializable and uses the matching storage call. If
 * it is neither, the call throws UnsupportedOperationException. The read paths also throw
 * IllegalArgumentException when the key is absent or holds null. So a value written by toBundle or
 * toSavedStateHandle is expected before fromBundle or fromSavedStateHandle runs.
 */
package com.torberex.presentation.arcade.screen.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions
import java.io.Serializable

data class ArcadeHistoryFilterFragmentArgs(
  val options: ArcadeHistoryFilterOptions
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
      result.putParcelable("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
      result.putSerializable("options", this.options as Serializable)
    } else {
      // The same three-way check repeats in every method, so all four fail alike for an
      // unsupported type.
      throw UnsupportedOperationException(ArcadeHistoryFilterOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle under the same key and check order, so fromSavedStateHandle can read it
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
      result.set("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
      result.set("options", this.options as Serializable)
    } else {
      throw UnsupportedOperationException(ArcadeHistoryFilterOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArcadeHistoryFilterFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so the bundle can
      // recreate the options class when it unparcels.
      bundle.classLoader = ArcadeHistoryFilterFragmentArgs::class.java.classLoader
      val __options : ArcadeHistoryFilterOptions?
      if (bundle.containsKey("options")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
          // The cast to a nullable type lets a stored null through, so it reaches the explicit
          // null check below rather than failing here.
          __options = bundle.get("options") as ArcadeHistoryFilterOptions?
        } else {
          throw UnsupportedOperationException(ArcadeHistoryFilterOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a present-but-null value raise different messages, which tells the two
        // cases apart.
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return ArcadeHistoryFilterFragmentArgs(__options)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArcadeHistoryFilterFragmentArgs {
      // Unlike fromBundle, no class loader is set; the value is read straight from the handle.
      val __options : ArcadeHistoryFilterOptions?
      if (savedStateHandle.contains("options")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeHistoryFilterOptions::class.java)) {
          __options = savedStateHandle.get<ArcadeHistoryFilterOptions?>("options")
        } else {
          throw UnsupportedOperationException(ArcadeHistoryFilterOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return ArcadeHistoryFilterFragmentArgs(__options)
    }
  }
}
