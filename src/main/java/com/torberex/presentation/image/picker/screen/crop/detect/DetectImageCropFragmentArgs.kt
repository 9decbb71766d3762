/*
 * Carries the crop screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The writers and readers share the keys image_uri, ratio and detect_result, so
 * renaming a key on only one side breaks the round trip. The readers require all three keys, and
 * only detect_result may hold null. The Parcelable and Serializable checks depend only on the
 * classes of Uri and DetectionResult, so every call takes the same branch.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * imageUri and ratio are required. detectResult may be null, but its key must still be written,
 * because both readers treat a missing key as an error.
 */
data class DetectImageCropFragmentArgs(
  val imageUri: Uri,
  val ratio: Int,
  val detectResult: com.torberex.presentation.image.detection.dto.DetectionResult?
) : androidx.navigation.NavArgs {
    /**
     * Writes all three keys. For example, args(uri, 3, null) yields image_uri=uri, ratio=3 and
     * detect_result=null, and fromBundle reads that back as equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("image_uri", this.imageUri as Parcelable)
        // Serializable
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("image_uri", this.imageUri as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("ratio", this.ratio)
        // Parcelable
        if (Parcelable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
            // The nullable cast keeps a null detectResult valid. The key is still stored with a
            // null value, and that is what lets fromBundle find it present.
            result.putParcelable("detect_result", this.detectResult as Parcelable?)
        // Serializable
        } else if (Serializable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
            result.putSerializable("detect_result", this.detectResult as java.io.Serializable?)
        } else {
            throw UnsupportedOperationException(com.torberex.presentation.image.detection.dto.DetectionResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle into a SavedStateHandle with the same keys and the same branch choices, and
     * fromSavedStateHandle reverses it. A null detectResult is stored under its key here too.
     */
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        // Parcelable
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("image_uri", this.imageUri as Parcelable)
        // Serializable
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("image_uri", this.imageUri as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("ratio", this.ratio)
        // Parcelable
        if (Parcelable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
            result.set("detect_result", this.detectResult as Parcelable?)
        // Serializable
        } else if (Serializable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
            result.set("detect_result", this.detectResult as java.io.Serializable?)
        } else {
            throw UnsupportedOperationException(com.torberex.presentation.image.detection.dto.DetectionResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Rebuilds the args from a Bundle. It throws IllegalArgumentException when any key is
         * missing or image_uri is null, and UnsupportedOperationException if a type is neither
         * Parcelable nor Serializable.
         */
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle) : DetectImageCropFragmentArgs {
            // Set before any read so that parcelled app classes such as DetectionResult are
            // unmarshalled with this class's loader rather than the Bundle's default.
            bundle.classLoader = DetectImageCropFragmentArgs::class.java.classLoader
            val __imageUri : Uri?
            if (bundle.containsKey("image_uri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __imageUri = bundle.get("image_uri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, and the non-null constructor parameter
                // needs that case rejected here.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            val ratio : Int
            if (bundle.containsKey("ratio")) {
                // getInt returns 0 if the stored value is not an Int, so a wrongly typed ratio
                // yields 0 instead of an error.
                ratio = bundle.getInt("ratio")
            } else {
                throw IllegalArgumentException("Required argument \"ratio\" is missing and does not have an android:defaultValue")
            }
            // Unlike image_uri, a null value is accepted here, and only a missing key is an error.
            val __detectResult : com.torberex.presentation.image.detection.dto.DetectionResult?
            if (bundle.containsKey("detect_result")) {
                if (Parcelable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
                    __detectResult = bundle.get("detect_result") as com.torberex.presentation.image.detection.dto.DetectionResult?
                } else {
                    throw UnsupportedOperationException(com.torberex.presentation.image.detection.dto.DetectionResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detect_result\" is missing and does not have an android:defaultValue")
            }
            return DetectImageCropFragmentArgs(__imageUri, ratio, __detectResult)
        }

        /**
         * Applies the same key and null rules as fromBundle, but reads from a SavedStateHandle.
         */
        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle) :
                DetectImageCropFragmentArgs {
            val __imageUri : Uri?
            if (savedStateHandle.contains("image_uri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __imageUri = savedStateHandle.get<Uri?>("image_uri")
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
            }
            // The handle can hold null under any key, so ratio is read as Int? and a null throws,
            // where fromBundle could only fall back to 0.
            val ratio : Int?
            if (savedStateHandle.contains("ratio")) {
                ratio = savedStateHandle.get<Int?>("ratio")
                if (ratio == null) {
                    throw IllegalArgumentException("Argument \"ratio\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ratio\" is missing and does not have an android:defaultValue")
            }
            val __detectResult : com.torberex.presentation.image.detection.dto.DetectionResult?
            if (savedStateHandle.contains("detect_result")) {
                if (Parcelable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(com.torberex.presentation.image.detection.dto.DetectionResult::class.java)) {
                    __detectResult = savedStateHandle.get<com.torberex.presentation.image.detection.dto.DetectionResult?>("detect_result")
                } else {
                    throw UnsupportedOperationException(com.torberex.presentation.image.detection.dto.DetectionResult::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detect_result\" is missing and does not have an android:defaultValue")
            }
            // ratio is smart-cast to Int here because the null case already threw above.
            return DetectImageCropFragmentArgs(__imageUri, ratio, __detectResult)
        }
    }
}
