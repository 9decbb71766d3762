/*
 * Carries one required Long id as a navigation argument for the proofread submission screen,
 * converting it to and from a Bundle or a SavedStateHandle under the key "id". fromBundle throws
 * IllegalArgumentException when the key is absent. fromSavedStateHandle throws the same exception
 * when the key is absent or holds null.
 */
package com.torberex.presentation.lite.participation.proofread

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ProofreadSubmissionFragmentArgs(
    val id: Long
) : NavArgs {

    /**
     * The key "id" must match the one read back in fromBundle and fromSavedStateHandle.
     */
    fun toBundle(): Bundle = Bundle().also {
        it.putLong(
            "id",
            this.id
        )
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["id"] = this.id
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProofreadSubmissionFragmentArgs {
            // Sets the class loader on the Bundle the caller passed in, so that Bundle itself is
            // changed before the read.
            bundle.classLoader = ProofreadSubmissionFragmentArgs::class.java.classLoader
            return ProofreadSubmissionFragmentArgs(
                if (bundle.containsKey("id")) {
                    // Presence is checked first because getLong falls back to 0 for a missing key,
                    // which would otherwise be taken as a real id of 0.
                    bundle.getLong("id")
                } else {
                    throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): ProofreadSubmissionFragmentArgs = ProofreadSubmissionFragmentArgs(
            if (savedStateHandle.contains("id")) {
                // contains is true even for a key stored with null, so null is rejected
                // separately.
                savedStateHandle.get<Long>("id")
                    ?: throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
        )
    }
}
