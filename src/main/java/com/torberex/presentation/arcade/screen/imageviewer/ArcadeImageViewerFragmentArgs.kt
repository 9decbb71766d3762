/*
 * Carries the single required image argument for the arcade image viewer and converts it to and
 * from a Bundle or a SavedStateHandle. The two factory methods read the "image" key, reject a
 * missing or null value, and check by reflection that BoxingImage is Parcelable or Serializable.
 * The two writer methods store the value under the same key using whichever of those interfaces
 * applies, so the output of toBundle can be read back by fromBundle. The type checks depend only
 * on the class, so they give the same result on every call.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.BoxingImage
import java.io.Serializable

data class ArcadeImageViewerFragmentArgs(
    val image: BoxingImage
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArcadeImageViewerFragmentArgs {
            // The class loader is set before any read so that a Parcelable image can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(ArcadeImageViewerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("image")) {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            // This check looks only at the BoxingImage class, not at the stored value. If the
            // class implements neither interface, every call fails here, even when the key is
            // present.
            if (!Parcelable::class.java.isAssignableFrom(BoxingImage::class.java) && !Serializable::class.java.isAssignableFrom(BoxingImage::class.java)) {
                throw UnsupportedOperationException(BoxingImage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Casting to a nullable type lets a stored null pass through to the null check below.
            // A value of some other type fails this cast with a ClassCastException.
            val image = bundle.get("image") as BoxingImage?
            if (image == null) {
                throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
            }
            return ArcadeImageViewerFragmentArgs(image)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ArcadeImageViewerFragmentArgs {
            // Uses the same checks in the same order as fromBundle. Presence is tested first, so a
            // missing key reports the missing-argument error before any type problem.
            if (!savedStateHandle.contains("image")) {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BoxingImage::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BoxingImage::class.java)) {
                throw UnsupportedOperationException(BoxingImage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is known to be present at this point, so a null result can only mean that a
            // null was stored under it.
            val image = savedStateHandle.get<BoxingImage?>("image")
            if (image == null) {
                throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
            }
            return ArcadeImageViewerFragmentArgs(image)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class that implements both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BoxingImage::class.java)) {
            result.putParcelable("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxingImage::class.java)) {
            result.putSerializable("image", this.image as Serializable)
        } else {
            // This branch runs only when BoxingImage implements neither interface.
            throw UnsupportedOperationException(BoxingImage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Returns a new handle that holds only "image", stored in the same form toBundle would use.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BoxingImage::class.java)) {
            result.set("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxingImage::class.java)) {
            result.set("image", this.image as Serializable)
        } else {
            throw UnsupportedOperationException(BoxingImage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
