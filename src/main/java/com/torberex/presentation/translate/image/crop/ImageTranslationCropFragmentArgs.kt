/*
 * Carries the crop screen's single required navigation argument, imageUri, and converts it to and
 * from a Bundle or a SavedStateHandle. Both forms store it under the key "image_uri", so toBundle
 * output can be read back by fromBundle and toSavedStateHandle output by fromSavedStateHandle.
 * Each reader rejects bad input rather than falling back to a default.
 */
package com.torberex.presentation.translate.image.crop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageTranslationCropFragmentArgs(
    val imageUri: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("image_uri", this.imageUri)
        return result
    }

    /**
     * Builds a fresh handle holding only the one entry, which is the shape fromSavedStateHandle
     * expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("image_uri", this.imageUri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageTranslationCropFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ImageTranslationCropFragmentArgs::class.java.classLoader
            val __imageUri : String?
            if (bundle.containsKey("image_uri")) {
                __imageUri = bundle.getString("image_uri")
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            return ImageTranslationCropFragmentArgs(__imageUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageTranslationCropFragmentArgs {
            val __imageUri : String?
            if (savedStateHandle.contains("image_uri")) {
                __imageUri = savedStateHandle["image_uri"]
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            return ImageTranslationCropFragmentArgs(__imageUri)
        }
    }
}
