/*
 * Carries the three arguments of the caption info screen between a typed data class and either a
 * navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the values under
 * the keys "image_caption_info", "category_item" and "is_terms_visible", and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so a key renamed on one side must also
 * be renamed on the other. Each object value is stored as Parcelable when its class implements
 * that interface, otherwise as Serializable, and any other type throws
 * UnsupportedOperationException. Reading requires all three keys and rejects null for each of
 * them, so no argument has a default.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import java.io.Serializable

/**
 * Holds the values only after they have been checked as present and non-null, which is why all
 * three properties are non-nullable.
 */
data class CaptionInfoFragmentArgs(
    val imageCaptionInfo: ImageCaptionInfo,
    val categoryItem: CategoryItemUiModel,
    val isTermsVisible: Boolean
) : NavArgs {
    /**
     * The cast warning is suppressed because each cast is reached only in the branch where
     * isAssignableFrom has already confirmed that the class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
            result.putParcelable("image_caption_info", this.imageCaptionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
            result.putSerializable("image_caption_info", this.imageCaptionInfo as Serializable)
        } else {
            // Thrown before the Bundle is returned, so a type with neither interface makes the
            // whole call fail instead of returning partial arguments.
            throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.putParcelable("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.putSerializable("category_item", this.categoryItem as Serializable)
        } else {
            throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Boolean is a primitive and needs no interface check.
        result.putBoolean("is_terms_visible", this.isTermsVisible)
        return result
    }

    /**
     * Follows the same key names and the same Parcelable-before-Serializable order as toBundle,
     * but stores into a new SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
            result.set("image_caption_info", this.imageCaptionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
            result.set("image_caption_info", this.imageCaptionInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.set("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.set("category_item", this.categoryItem as Serializable)
        } else {
            throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("is_terms_visible", this.isTermsVisible)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaptionInfoFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve this app's
            // Parcelable or Serializable classes when it unparcels them; without it, reading a
            // custom type may fail.
            bundle.setClassLoader(CaptionInfoFragmentArgs::class.java.classLoader)
            val __imageCaptionInfo : ImageCaptionInfo?
            if (bundle.containsKey("image_caption_info")) {
                if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
                    // get returns the stored object whichever put method wrote it, and the cast to
                    // the nullable type lets an explicitly stored null through to the check below.
                    __imageCaptionInfo = bundle.get("image_caption_info") as ImageCaptionInfo?
                } else {
                    throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // just as a missing key is in the else branch.
                if (__imageCaptionInfo == null) {
                    throw IllegalArgumentException("Argument \"image_caption_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_caption_info\" is missing and does not have an android:defaultValue")
            }
            val __categoryItem : CategoryItemUiModel?
            if (bundle.containsKey("category_item")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    __categoryItem = bundle.get("category_item") as CategoryItemUiModel?
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__categoryItem == null) {
                    throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
            }
            val __isTermsVisible : Boolean
            if (bundle.containsKey("is_terms_visible")) {
                // getBoolean returns false for a missing key, so it is the containsKey check above
                // that makes this argument required. For example, a Bundle without
                // "is_terms_visible" throws instead of producing isTermsVisible = false.
                __isTermsVisible = bundle.getBoolean("is_terms_visible")
            } else {
                throw IllegalArgumentException("Required argument \"is_terms_visible\" is missing and does not have an android:defaultValue")
            }
            // After the checks, Kotlin smart-casts the nullable locals to non-null types for the
            // constructor.
            return CaptionInfoFragmentArgs(__imageCaptionInfo, __categoryItem, __isTermsVisible)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CaptionInfoFragmentArgs {
            // Unlike fromBundle, no class loader is set here. Each value is read with
            // SavedStateHandle.get using the expected type, and the same present-and-non-null
            // rules apply to every key.
            val __imageCaptionInfo : ImageCaptionInfo?
            if (savedStateHandle.contains("image_caption_info")) {
                if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
                    __imageCaptionInfo = savedStateHandle.get<ImageCaptionInfo?>(
                            "image_caption_info")
                } else {
                    throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__imageCaptionInfo == null) {
                    throw IllegalArgumentException("Argument \"image_caption_info\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_caption_info\" is missing and does not have an android:defaultValue")
            }
            val __categoryItem : CategoryItemUiModel?
            if (savedStateHandle.contains("category_item")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    __categoryItem = savedStateHandle.get<CategoryItemUiModel?>("category_item")
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__categoryItem == null) {
                    throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because SavedStateHandle.get returns a nullable value even for a
            // Boolean, so null has to be checked explicitly here, unlike the primitive read in
            // fromBundle.
            val __isTermsVisible : Boolean?
            if (savedStateHandle.contains("is_terms_visible")) {
                __isTermsVisible = savedStateHandle.get<Boolean?>("is_terms_visible")
                if (__isTermsVisible == null) {
                    throw IllegalArgumentException("Argument \"is_terms_visible\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_terms_visible\" is missing and does not have an android:defaultValue")
            }
            return CaptionInfoFragmentArgs(__imageCaptionInfo, __categoryItem, __isTermsVisible)
        }
    }
}
