/*
 * Holds the fragment's one navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both directions use the same key string, so changing that key on only one side
 * breaks round-trips. The writers always store the value. The readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserBirthDateFragmentArgs(
    val needsRegionInfo: Boolean,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putBoolean("needs_region_info", needsRegionInfo)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("needs_region_info", needsRegionInfo)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserBirthDateFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(UserBirthDateFragmentArgs::class.java.classLoader)
            val __needsRegionInfo: Boolean
            if (bundle.containsKey("needs_region_info")) {
                // getBoolean returns false for a missing key, so the containsKey check is what
                // makes the argument required.
                __needsRegionInfo = bundle.getBoolean("needs_region_info")
            } else {
                throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
            }
            return UserBirthDateFragmentArgs(__needsRegionInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserBirthDateFragmentArgs {
            val __needsRegionInfo: Boolean?
            if (savedStateHandle.contains("needs_region_info")) {
                // A SavedStateHandle can hold an explicit null under an existing key, so a stored
                // null is rejected separately.
                __needsRegionInfo = savedStateHandle["needs_region_info"]
                if (__needsRegionInfo == null) {
                    throw IllegalArgumentException("Argument \"needs_region_info\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
            }
            // At this point the value has been checked as non-null, so it can be passed as a plain
            // Boolean.
            return UserBirthDateFragmentArgs(__needsRegionInfo)
        }
    }
}
