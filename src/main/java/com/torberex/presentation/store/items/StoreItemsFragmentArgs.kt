/*
 * Carries one required navigation argument, a country id under the key country_id, and converts it
 * to and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the
 * key is absent, so the argument has no default.
 */
package com.torberex.presentation.store.items

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreItemsFragmentArgs(
  val countryId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("country_id", this.countryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("country_id", this.countryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreItemsFragmentArgs {
      bundle.classLoader = StoreItemsFragmentArgs::class.java.classLoader
      val __countryId : Int
      // The key is checked with containsKey because getInt returns 0 for a missing key, and 0
      // would otherwise pass as a valid id.
      if (bundle.containsKey("country_id")) {
        __countryId = bundle.getInt("country_id")
      } else {
        throw IllegalArgumentException("Required argument \"country_id\" is missing and does not have an android:defaultValue")
      }
      return StoreItemsFragmentArgs(__countryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreItemsFragmentArgs {
      val __countryId : Int?
      if (savedStateHandle.contains("country_id")) {
        __countryId = savedStateHandle["country_id"]
        // A key that is present but holds null is rejected here, because the id is a non-null Int.
        if (__countryId == null) {
          throw IllegalArgumentException("Argument \"country_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"country_id\" is missing and does not have an android:defaultValue")
      }
      return StoreItemsFragmentArgs(__countryId)
    }
  }
}
