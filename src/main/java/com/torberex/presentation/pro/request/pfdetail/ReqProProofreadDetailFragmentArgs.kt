/*
 * Carries the single required id argument of the proofread detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "id". Both readers throw
 * IllegalArgumentException when the key is absent, so a missing id fails when it is read rather
 * than becoming zero.
 */
package com.torberex.presentation.pro.request.pfdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReqProProofreadDetailFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReqProProofreadDetailFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ReqProProofreadDetailFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ReqProProofreadDetailFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReqProProofreadDetailFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                // The handle may hold null under an existing key, so a nullable holder is used and
                // null is rejected explicitly below.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ReqProProofreadDetailFragmentArgs(__id)
        }
    }
}
