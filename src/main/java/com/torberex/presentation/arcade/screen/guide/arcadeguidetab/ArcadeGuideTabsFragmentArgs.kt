/*
 * Moves one required GuideParams value into and out of a Bundle or a SavedStateHandle, always
 * under the key "guideParams". The two writers check at run time whether the GuideParams class is
 * Parcelable or Serializable and store the value with the matching call. The two readers accept
 * either kind and cast the stored value back. Every path throws UnsupportedOperationException if
 * the class is neither, and the readers throw IllegalArgumentException when the key is absent or
 * holds null. The key string must match in all four methods so that a value written by toBundle
 * can be read by fromBundle.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.arcade.model.GuideParams
import java.io.Serializable

data class ArcadeGuideTabsFragmentArgs(
    val guideParams: GuideParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a GuideParams that implements both interfaces is stored
        // with putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(GuideParams::class.java)) {
            result.putParcelable("guideParams", this.guideParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuideParams::class.java)) {
            result.putSerializable("guideParams", this.guideParams as Serializable)
        } else {
            throw UnsupportedOperationException(GuideParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The checks run in the same order as in toBundle, so both containers hold the value as
        // the same kind.
        if (Parcelable::class.java.isAssignableFrom(GuideParams::class.java)) {
            result.set("guideParams", this.guideParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GuideParams::class.java)) {
            result.set("guideParams", this.guideParams as Serializable)
        } else {
            throw UnsupportedOperationException(GuideParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArcadeGuideTabsFragmentArgs {
            // The Bundle needs a class loader that can see this app's classes before it unparcels
            // a custom Parcelable; without one, reading the value can fail with
            // ClassNotFoundException.
            bundle.classLoader = ArcadeGuideTabsFragmentArgs::class.java.classLoader
            val __guideParams : GuideParams?
            if (bundle.containsKey("guideParams")) {
                if (Parcelable::class.java.isAssignableFrom(GuideParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(GuideParams::class.java)) {
                    __guideParams = bundle.get("guideParams") as GuideParams?
                } else {
                    throw UnsupportedOperationException(GuideParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, apart from the
                // missing-key case below.
                if (__guideParams == null) {
                    throw IllegalArgumentException("Argument \"guideParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guideParams\" is missing and does not have an android:defaultValue")
            }
            return ArcadeGuideTabsFragmentArgs(__guideParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArcadeGuideTabsFragmentArgs {
            val __guideParams : GuideParams?
            if (savedStateHandle.contains("guideParams")) {
                if (Parcelable::class.java.isAssignableFrom(GuideParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(GuideParams::class.java)) {
                    __guideParams = savedStateHandle.get<GuideParams?>("guideParams")
                } else {
                    throw UnsupportedOperationException(GuideParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both a null value and an absent key fail, so the returned args always hold a
                // non-null GuideParams.
                if (__guideParams == null) {
                    throw IllegalArgumentException("Argument \"guideParams\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guideParams\" is missing and does not have an android:defaultValue")
            }
            return ArcadeGuideTabsFragmentArgs(__guideParams)
        }
    }
}
