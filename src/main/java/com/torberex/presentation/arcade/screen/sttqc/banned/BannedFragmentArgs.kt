/*
 * Carries the banned screen's two navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys lottie_url and restricted_hour. The writers put both keys
 * unconditionally. The readers throw IllegalArgumentException when either key is absent or when
 * lottie_url holds null. BannedViewModel reads the same key strings, so renaming a key here breaks
 * its lookup there.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BannedFragmentArgs(
    val lottieUrl: String,
    val restrictedHour: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        result.putInt("restricted_hour", this.restrictedHour)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lottie_url", this.lottieUrl)
        result.set("restricted_hour", this.restrictedHour)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BannedFragmentArgs {
            // Sets the class loader before any read, so values the bundle unparcels resolve
            // against this class's loader.
            bundle.classLoader = BannedFragmentArgs::class.java.classLoader
            val __lottieUrl : String?
            if (bundle.containsKey("lottie_url")) {
                __lottieUrl = bundle.getString("lottie_url")
                if (__lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            val __restrictedHour : Int
            if (bundle.containsKey("restricted_hour")) {
                // getInt returns a primitive, so no null check is needed here; a value of another
                // type under this key comes back as 0.
                __restrictedHour = bundle.getInt("restricted_hour")
            } else {
                throw IllegalArgumentException("Required argument \"restricted_hour\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding lottie_url "x" and restricted_hour 3 yields
            // BannedFragmentArgs("x", 3), while a bundle missing either key throws instead.
            return BannedFragmentArgs(__lottieUrl, __restrictedHour)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BannedFragmentArgs {
            val __lottieUrl : String?
            if (savedStateHandle.contains("lottie_url")) {
                __lottieUrl = savedStateHandle["lottie_url"]
                if (__lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because the handle's get can return null, which is rejected below
            // rather than defaulted as on the Bundle path.
            val __restrictedHour : Int?
            if (savedStateHandle.contains("restricted_hour")) {
                __restrictedHour = savedStateHandle["restricted_hour"]
                if (__restrictedHour == null) {
                    throw IllegalArgumentException("Argument \"restricted_hour\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"restricted_hour\" is missing and does not have an android:defaultValue")
            }
            return BannedFragmentArgs(__lottieUrl, __restrictedHour)
        }
    }
}
