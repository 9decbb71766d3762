/*
 * Converts the image translation screen's one required Uri between a typed value and the two forms
 * navigation stores it in, a Bundle and a SavedStateHandle, under the same "image_uri" key. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so every instance
 * they build has a Uri.
 */
package com.torberex.presentation.translate.image

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The arguments of the image translation screen: the Uri of the picked image, under "image_uri",
 * as ImageTranslationCameraFragmentDirections puts it.
 */
data class ImageTranslationFragmentArgs(
    val imageUri: Uri
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Uri is stored as a Parcelable, which fromBundle accepts, so passing an instance
        // through toBundle and then fromBundle gives back an equal instance.
        result.putParcelable("image_uri", this.imageUri as Parcelable)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("image_uri", this.imageUri)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ImageTranslationFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the Parcelable
            // Uri stored in it.
            bundle.classLoader = ImageTranslationFragmentArgs::class.java.classLoader
            val __imageUri : Uri?
            if (bundle.containsKey("image_uri")) {
                // android.net.Uri implements Parcelable, so for this type the first branch is
                // taken and the UnsupportedOperationException is not reached.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __imageUri = bundle.get("image_uri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value fails here, with a message that differs
                // from the one for a missing key.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            return ImageTranslationFragmentArgs(__imageUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageTranslationFragmentArgs {
            val __imageUri : Uri?
            if (savedStateHandle.contains("image_uri")) {
                __imageUri = savedStateHandle["image_uri"]
                // As in fromBundle, a present but null entry is rejected, so the non-null
                // constructor parameter below never receives null.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            return ImageTranslationFragmentArgs(__imageUri)
        }
    }
}
