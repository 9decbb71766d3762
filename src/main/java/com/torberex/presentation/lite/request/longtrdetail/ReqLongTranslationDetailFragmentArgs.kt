/*
 * Holds the two Long navigation arguments for the long-translation detail screen, id and longTrId,
 * and converts them to and from a Bundle or a SavedStateHandle under the same two keys. Either
 * reader throws IllegalArgumentException when a key is absent, so both values must always be
 * supplied.
 */
package com.torberex.presentation.lite.request.longtrdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReqLongTranslationDetailFragmentArgs(
    val id: Long,
    val longTrId: Long
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads. For example, id=3 and longTrId=7
     * give a Bundle with "id"→3 and "longTrId"→7, which fromBundle turns back into an equal
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        result.putLong("longTrId", this.longTrId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("longTrId", this.longTrId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReqLongTranslationDetailFragmentArgs {
            bundle.classLoader = ReqLongTranslationDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // The containsKey check is needed because Bundle.getLong returns 0 for a missing key.
            // Without it, a missing id would silently become 0 instead of failing.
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
            return ReqLongTranslationDetailFragmentArgs(__id, __longTrId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReqLongTranslationDetailFragmentArgs {
            // The value is read as a nullable Long because a SavedStateHandle key can be present
            // while holding null. That case gets its own error, separate from the error for a
            // missing key.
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
            return ReqLongTranslationDetailFragmentArgs(__id, __longTrId)
        }
    }
}
