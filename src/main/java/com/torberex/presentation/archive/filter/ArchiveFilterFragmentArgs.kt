/*
 * Holds the two required navigation arguments of the archive filter screen, the filter options and
 * the feed type, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "options" and "feedType". Writing picks Parcelable or Serializable storage by checking each
 * declared class at runtime. Reading checks that a key is present and then that its value is
 * non-null, and throws IllegalArgumentException otherwise, before it builds the object. toBundle
 * pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so the key strings must
 * stay identical on both sides.
 */
package com.torberex.presentation.archive.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import java.io.Serializable

data class ArchiveFilterFragmentArgs(
    val options: ArchiveFilterOptions,
    val feedType: FeedType
) : NavArgs {
    /**
     * The checks test the declared class rather than the runtime value, so each type always takes
     * the same branch. Parcelable is tried first, so a type implementing both interfaces is stored
     * as Parcelable. The suppression silences the warning on the cast in the branch that the class
     * check excludes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
            result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
            result.putSerializable("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(ArchiveFilterOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.putParcelable("feedType", this.feedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.putSerializable("feedType", this.feedType as Serializable)
        } else {
            throw UnsupportedOperationException(FeedType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same selection order as toBundle but fills a new SavedStateHandle on each call, so
     * the result shares nothing with earlier handles.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
            result.set("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
            result.set("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(ArchiveFilterOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.set("feedType", this.feedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.set("feedType", this.feedType as Serializable)
        } else {
            throw UnsupportedOperationException(FeedType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArchiveFilterFragmentArgs {
            // Setting the loader lets the Bundle resolve this app's Parcelable classes when it
            // unparcels them. Without it, reading a custom Parcelable can fail with a
            // class-not-found error.
            bundle.classLoader = ArchiveFilterFragmentArgs::class.java.classLoader
            val __options : ArchiveFilterOptions?
            if (bundle.containsKey("options")) {
                if (Parcelable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java) || Serializable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
                    // bundle.get is untyped, so this cast throws ClassCastException if the key
                    // holds a value of another type.
                    __options = bundle.get("options") as ArchiveFilterOptions?
                } else {
                    throw UnsupportedOperationException(ArchiveFilterOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two failures give different messages.
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __feedType : FeedType?
            if (bundle.containsKey("feedType")) {
                if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) || Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
                    __feedType = bundle.get("feedType") as FeedType?
                } else {
                    throw UnsupportedOperationException(FeedType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feedType == null) {
                    throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every missing or null path above has thrown.
            return ArchiveFilterFragmentArgs(__options, __feedType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchiveFilterFragmentArgs {
            val __options : ArchiveFilterOptions?
            if (savedStateHandle.contains("options")) {
                if (Parcelable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java) || Serializable::class.java.isAssignableFrom(ArchiveFilterOptions::class.java)) {
                    __options = savedStateHandle.get<ArchiveFilterOptions?>("options")
                } else {
                    throw UnsupportedOperationException(ArchiveFilterOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__options == null) {
                    throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __feedType : FeedType?
            if (savedStateHandle.contains("feedType")) {
                if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) || Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
                    __feedType = savedStateHandle.get<FeedType?>("feedType")
                } else {
                    throw UnsupportedOperationException(FeedType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feedType == null) {
                    throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
            }
            return ArchiveFilterFragmentArgs(__options, __feedType)
        }
    }
}
