/*
 * Carries the seven arguments of the image collect submit result screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys such as "event_id" and
 * "category_item". toBundle and toSavedStateHandle write every field, and fromBundle and
 * fromSavedStateHandle read them back into a new instance, so the key names on the writing and
 * reading sides must stay identical. Every argument is required: a missing key, or a null for any
 * field, throws IllegalArgumentException instead of falling back to a default. The category item
 * is stored as Parcelable when its class implements that interface, otherwise as Serializable, and
 * each of the four methods throws UnsupportedOperationException when it is neither.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.CategoryItemUiModel
import java.io.Serializable

/**
 * Three properties are arrays, and data class equals and hashCode compare arrays by reference, so
 * two instances holding the same strings in separate arrays are not equal.
 */
data class ImageCollectSubmitResultFragmentArgs(
    val eventId: Int,
    val maxPoint: Int,
    val submitPassedPaths: Array<String>,
    val submitPassedCaptions: Array<String>,
    val submitPassedTermsAgree: Array<String>,
    val isCollectWithNoText: Boolean,
    val categoryItem: CategoryItemUiModel
) : NavArgs {
    /**
     * The cast warnings are silenced because each cast runs only after isAssignableFrom has shown
     * that CategoryItemUiModel implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("max_point", this.maxPoint)
        result.putStringArray("submit_passed_paths", this.submitPassedPaths)
        result.putStringArray("submit_passed_captions", this.submitPassedCaptions)
        result.putStringArray("submit_passed_terms_agree", this.submitPassedTermsAgree)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        // Parcelable is tested first, so a model that implements both interfaces is always written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.putParcelable("category_item", this.categoryItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result.putSerializable("category_item", this.categoryItem as Serializable)
        } else {
            // The test is made on the class, not the instance, so if this branch is reached it is
            // reached on every call, whatever the category item holds.
            throw UnsupportedOperationException("${CategoryItemUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same keys as toBundle so that fromSavedStateHandle can read them, but stores the
     * arrays and the category item as objects in the handle rather than through typed Bundle
     * setters.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["event_id"] = this.eventId
        result["max_point"] = this.maxPoint
        result["submit_passed_paths"] = this.submitPassedPaths
        result["submit_passed_captions"] = this.submitPassedCaptions
        result["submit_passed_terms_agree"] = this.submitPassedTermsAgree
        result["is_collect_with_no_text"] = this.isCollectWithNoText
        if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result["category_item"] = this.categoryItem as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
            result["category_item"] = this.categoryItem as Serializable
        } else {
            throw UnsupportedOperationException("${CategoryItemUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageCollectSubmitResultFragmentArgs {
            // Set before any read so that the Parcelable category item can be rebuilt with this
            // class's loader rather than the default one.
            bundle.setClassLoader(ImageCollectSubmitResultFragmentArgs::class.java.classLoader)
            val __eventId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // otherwise pass silently as event id 0.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val __maxPoint : Int
            if (bundle.containsKey("max_point")) {
                __maxPoint = bundle.getInt("max_point")
            } else {
                throw IllegalArgumentException("Required argument \"max_point\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedPaths : Array<String>
            if (bundle.containsKey("submit_passed_paths")) {
                // getStringArray also returns null when the key holds a value of another type, so
                // a wrongly typed value ends in this same exception.
                __submitPassedPaths = bundle.getStringArray("submit_passed_paths") ?:
                        throw IllegalArgumentException("Argument \"submit_passed_paths\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_paths\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedCaptions : Array<String>
            if (bundle.containsKey("submit_passed_captions")) {
                __submitPassedCaptions = bundle.getStringArray("submit_passed_captions") ?:
                        throw IllegalArgumentException("Argument \"submit_passed_captions\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_captions\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedTermsAgree : Array<String>
            if (bundle.containsKey("submit_passed_terms_agree")) {
                __submitPassedTermsAgree = bundle.getStringArray("submit_passed_terms_agree") ?:
                        throw IllegalArgumentException("Argument \"submit_passed_terms_agree\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_terms_agree\" is missing and does not have an android:defaultValue")
            }
            val __isCollectWithNoText : Boolean
            if (bundle.containsKey("is_collect_with_no_text")) {
                // Without the containsKey check an absent flag would read as false, because
                // getBoolean defaults to false.
                __isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            val __categoryItem : CategoryItemUiModel?
            if (bundle.containsKey("category_item")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) || Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    // get returns the stored object untyped; the cast throws ClassCastException if
                    // the key holds something other than a CategoryItemUiModel.
                    __categoryItem = bundle.get("category_item") as CategoryItemUiModel?
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Catches a key that is present but mapped to null, which the nullable cast above
                // lets through.
                if (__categoryItem == null) {
                    throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
            }
            // Each local is definitely assigned here, since every other branch above throws.
            return ImageCollectSubmitResultFragmentArgs(__eventId, __maxPoint, __submitPassedPaths, __submitPassedCaptions, __submitPassedTermsAgree,
                    __isCollectWithNoText, __categoryItem)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ImageCollectSubmitResultFragmentArgs {
            // The handle holds boxed values, so even the primitive arguments are read as nullable
            // and a stored null is rejected explicitly, unlike fromBundle.
            val __eventId : Int?
            if (savedStateHandle.contains("event_id")) {
                __eventId = savedStateHandle["event_id"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"event_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val __maxPoint : Int?
            if (savedStateHandle.contains("max_point")) {
                __maxPoint = savedStateHandle["max_point"]
                if (__maxPoint == null) {
                    throw IllegalArgumentException("Argument \"max_point\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"max_point\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedPaths : Array<String>?
            if (savedStateHandle.contains("submit_passed_paths")) {
                __submitPassedPaths = savedStateHandle["submit_passed_paths"]
                if (__submitPassedPaths == null) {
                    throw IllegalArgumentException("Argument \"submit_passed_paths\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_paths\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedCaptions : Array<String>?
            if (savedStateHandle.contains("submit_passed_captions")) {
                __submitPassedCaptions = savedStateHandle["submit_passed_captions"]
                if (__submitPassedCaptions == null) {
                    throw IllegalArgumentException("Argument \"submit_passed_captions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_captions\" is missing and does not have an android:defaultValue")
            }
            val __submitPassedTermsAgree : Array<String>?
            if (savedStateHandle.contains("submit_passed_terms_agree")) {
                __submitPassedTermsAgree = savedStateHandle["submit_passed_terms_agree"]
                if (__submitPassedTermsAgree == null) {
                    throw IllegalArgumentException("Argument \"submit_passed_terms_agree\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submit_passed_terms_agree\" is missing and does not have an android:defaultValue")
            }
            val __isCollectWithNoText : Boolean?
            if (savedStateHandle.contains("is_collect_with_no_text")) {
                __isCollectWithNoText = savedStateHandle["is_collect_with_no_text"]
                if (__isCollectWithNoText == null) {
                    throw IllegalArgumentException("Argument \"is_collect_with_no_text\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            val __categoryItem : CategoryItemUiModel?
            if (savedStateHandle.contains("category_item")) {
                // Same class-level check as in fromBundle; on success the stored object is taken
                // directly from the handle, whether it was put there as Parcelable or as
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(CategoryItemUiModel::class.java) || Serializable::class.java.isAssignableFrom(CategoryItemUiModel::class.java)) {
                    __categoryItem = savedStateHandle["category_item"]
                } else {
                    throw UnsupportedOperationException(CategoryItemUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null passes the contains check above, so the null is rejected
                // here.
                if (__categoryItem == null) {
                    throw IllegalArgumentException("Argument \"category_item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_item\" is missing and does not have an android:defaultValue")
            }
            // Every local has passed its null check by this point, so smart casts let the nullable
            // locals go into the non-null constructor parameters.
            return ImageCollectSubmitResultFragmentArgs(__eventId, __maxPoint,
                    __submitPassedPaths, __submitPassedCaptions, __submitPassedTermsAgree,
                    __isCollectWithNoText, __categoryItem)
        }
    }
}
