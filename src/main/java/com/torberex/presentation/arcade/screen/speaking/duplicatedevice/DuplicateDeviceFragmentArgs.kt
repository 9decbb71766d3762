/*
 * Carries the two required string arguments, the image URL and the background color, into the
 * duplicate-device screen. toBundle and toSavedStateHandle write them under the keys "image_url"
 * and "background_color". fromBundle and fromSavedStateHandle read those same keys back. Both
 * readers throw IllegalArgumentException when a key is absent or when its value is null.
 * DuplicateDeviceViewModel reads these keys from its SavedStateHandle, so the key strings must
 * stay the same in both places.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DuplicateDeviceFragmentArgs(
    val imageUrl: String,
    val backgroundColor: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle checks, or a round trip fails with a "missing"
        // error.
        result.putString("image_url", this.imageUrl)
        result.putString("background_color", this.backgroundColor)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["image_url"] = imageUrl
        result["background_color"] = backgroundColor
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuplicateDeviceFragmentArgs {
            // The loader is set before any read so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = DuplicateDeviceFragmentArgs::class.java.classLoader
            // An absent key and a null value are separate failures: a bundle that maps "image_url"
            // to null passes containsKey but then fails the null check.
            val __imageUrl : String?
            if (bundle.containsKey("image_url")) {
                __imageUrl = bundle.getString("image_url")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __backgroundColor : String?
            if (bundle.containsKey("background_color")) {
                __backgroundColor = bundle.getString("background_color")
                if (__backgroundColor == null) {
                    throw IllegalArgumentException("Argument \"background_color\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"background_color\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null at this point, because every other path has already thrown.
            return DuplicateDeviceFragmentArgs(__imageUrl, __backgroundColor)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DuplicateDeviceFragmentArgs {
            // Follows the same steps as fromBundle: image_url is checked first, so when both keys
            // are missing the error names image_url.
            val __imageUrl : String?
            if (savedStateHandle.contains("image_url")) {
                __imageUrl = savedStateHandle["image_url"]
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            val __backgroundColor : String?
            if (savedStateHandle.contains("background_color")) {
                __backgroundColor = savedStateHandle["background_color"]
                if (__backgroundColor == null) {
                    throw IllegalArgumentException("Argument \"background_color\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"background_color\" is missing and does not have an android:defaultValue")
            }
            return DuplicateDeviceFragmentArgs(__imageUrl, __backgroundColor)
        }
    }
}
