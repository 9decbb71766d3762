/*
 * Holds one required navigation argument, a region id. It converts that id to and from a Bundle or
 * a SavedStateHandle under the key region_id. Both from-methods throw IllegalArgumentException
 * when the key is absent, since no default is declared.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CountryRegionSelectorFragmentArgs(
    val regionId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("region_id", this.regionId)
        return result
    }


    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["region_id"] = this.regionId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryRegionSelectorFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = CountryRegionSelectorFragmentArgs::class.java.classLoader
            val __regionId : Int
            // getInt alone would return 0 for a missing key, so the key's presence is checked
            // first and a missing id fails instead.
            if (bundle.containsKey("region_id")) {
                __regionId = bundle.getInt("region_id")
            } else {
                throw IllegalArgumentException("Required argument \"region_id\" is missing and does not have an android:defaultValue")
            }
            return CountryRegionSelectorFragmentArgs(__regionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CountryRegionSelectorFragmentArgs {
            val __regionId : Int?
            if (savedStateHandle.contains("region_id")) {
                __regionId = savedStateHandle["region_id"]
                // The handle stores nullable objects, so a key that is present but holds null is
                // rejected as its own error, separate from a missing key.
                if (__regionId == null) {
                    throw IllegalArgumentException("Argument \"region_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region_id\" is missing and does not have an android:defaultValue")
            }
            return CountryRegionSelectorFragmentArgs(__regionId)
        }
    }
}
