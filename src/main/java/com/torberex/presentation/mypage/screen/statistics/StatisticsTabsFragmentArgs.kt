/*
 * Holds the one required isPro flag for the statistics tabs screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "isPro". Both readers throw
 * IllegalArgumentException when the key is absent, because no default value exists.
 */
package com.torberex.presentation.mypage.screen.statistics

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StatisticsTabsFragmentArgs(
    val isPro: Boolean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPro", isPro)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isPro"] = isPro
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticsTabsFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = StatisticsTabsFragmentArgs::class.java.classLoader
            val __isPro : Boolean
            if (bundle.containsKey("isPro")) {
                __isPro = bundle.getBoolean("isPro")
            } else {
                throw IllegalArgumentException("Required argument \"isPro\" is missing and does not have an android:defaultValue")
            }
            return StatisticsTabsFragmentArgs(__isPro)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StatisticsTabsFragmentArgs {
            // Nullable because a SavedStateHandle key can be present with a null value, which is
            // rejected below.
            val __isPro : Boolean?
            if (savedStateHandle.contains("isPro")) {
                __isPro = savedStateHandle["isPro"]
                if (__isPro == null) {
                    throw IllegalArgumentException("Argument \"isPro\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPro\" is missing and does not have an android:defaultValue")
            }
            // By this point __isPro has passed the null check, so it is smart-cast to a non-null
            // Boolean.
            return StatisticsTabsFragmentArgs(__isPro)
        }
    }
}
