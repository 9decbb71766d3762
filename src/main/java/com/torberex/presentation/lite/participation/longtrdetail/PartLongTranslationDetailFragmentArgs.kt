/*
 * Holds two required Long navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle, both keyed by the strings "id" and "longTrId". The to-methods write both keys
 * unconditionally. The from-methods require both keys and throw IllegalArgumentException when
 * either is absent, so a round trip through either container yields an equal instance. The key
 * strings must stay identical across all four methods.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartLongTranslationDetailFragmentArgs(
    val id: Long,
    val longTrId: Long
) : NavArgs {
    /**
     * Builds a new Bundle on each call, using the keys that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLong("longTrId", this.longTrId)
        return result
    }

    /**
     * Each value is stored under its key as a Long, which fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["longTrId"] = this.longTrId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartLongTranslationDetailFragmentArgs {
            // The class loader is set before any read, so any unparcelling done on this bundle
            // uses this class's loader.
            bundle.classLoader = PartLongTranslationDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // containsKey is checked first because getLong returns 0 for a missing key, and that 0
            // would otherwise pass as a valid id.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __longTrId : Long
            if (bundle.containsKey("longTrId")) {
                __longTrId = bundle.getLong("longTrId")
            } else {
                throw IllegalArgumentException("Required argument \"longTrId\" is missing and does not have an android:defaultValue")
            }
            return PartLongTranslationDetailFragmentArgs(__id, __longTrId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartLongTranslationDetailFragmentArgs {
            // Declared nullable because the handle's typed get returns T?. A key that is present
            // but mapped to null is rejected separately from a missing key.
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __longTrId : Long?
            if (savedStateHandle.contains("longTrId")) {
                __longTrId = savedStateHandle["longTrId"]
                if (__longTrId == null) {
                    throw IllegalArgumentException("Argument \"longTrId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longTrId\" is missing and does not have an android:defaultValue")
            }
            // After the null checks above, both ids are smart-cast to non-null Long here.
            return PartLongTranslationDetailFragmentArgs(__id, __longTrId)
        }
    }
}
