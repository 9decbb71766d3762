/*
 * Carries the two navigation arguments of the participate screen, an ArcadeType and a feed card
 * id. It converts them to and from a Bundle or a SavedStateHandle under the keys "arcade_type" and
 * "feed_card_id". The to-methods write both keys and the from-methods read the same keys back, so
 * a round trip gives back an equal instance. Each conversion first checks whether ArcadeType is
 * Parcelable or Serializable and throws UnsupportedOperationException if it is neither; that test
 * depends only on the class, so every call takes the same branch. Reading fails with
 * IllegalArgumentException when either key is absent or the type argument is null.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ArcadeType
import java.io.Serializable

data class ParticipateHomeFragmentArgs(
    val arcadeType: ArcadeType,
    val feedCardId: Long,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.putParcelable("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.putSerializable("arcade_type", this.arcadeType as Serializable)
        } else {
            throw UnsupportedOperationException("${ArcadeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The id is stored as a primitive long, and fromBundle reads it back with getLong under
        // the same key.
        result.putLong("feed_card_id", this.feedCardId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.set("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.set("arcade_type", this.arcadeType as Serializable)
        } else {
            throw UnsupportedOperationException("${ArcadeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("feed_card_id", this.feedCardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipateHomeFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the stored ArcadeType; without
            // it, a Parcelable value from app code could fail to load.
            bundle.classLoader = ParticipateHomeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("arcade_type")) {
                val arcadeType: ArcadeType?
                if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) || Serializable::class.java.isAssignableFrom(
                        ArcadeType::class.java)) {
                    // If the key holds a value of some other type, this cast throws
                    // ClassCastException before the null check is reached.
                    arcadeType = bundle.get("arcade_type") as ArcadeType?
                    if (arcadeType == null) {
                        throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${ArcadeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (bundle.containsKey("feed_card_id")) {
                    // Since containsKey was checked above, getLong falls back to its 0 default
                    // only when the stored value is not a long.
                    val feedCardId = bundle.getLong("feed_card_id")
                    return ParticipateHomeFragmentArgs(arcadeType, feedCardId)
                } else {
                    throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParticipateHomeFragmentArgs {
            val arcadeType: ArcadeType?
            val feedCardId: Long
            if (savedStateHandle.contains("arcade_type")) {
                if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) || Serializable::class.java.isAssignableFrom(
                        ArcadeType::class.java)) {
                    arcadeType = savedStateHandle.get<ArcadeType?>("arcade_type")
                    if (arcadeType == null) {
                        throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException("${ArcadeType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (savedStateHandle.contains("feed_card_id")) {
                    // Unlike the Bundle path, this path rejects a key that is present but holds
                    // null, instead of turning it into 0.
                    feedCardId = savedStateHandle.get<Long?>("feed_card_id") ?: throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                } else {
                    throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
                }
                return ParticipateHomeFragmentArgs(arcadeType, feedCardId)
            } else {
                throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
