/*
 * Moves the one required lottie_url string between a typed object and either a navigation Bundle
 * or a SavedStateHandle. Both readers use the same key as the writers, so each reader undoes its
 * writer.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmptyCardFragmentArgs(
    val lottieUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lottie_url", this.lottieUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmptyCardFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = EmptyCardFragmentArgs::class.java.classLoader
            val result : String?
            if (bundle.containsKey("lottie_url")) {
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor only ever gets a non-null string.
                result = bundle.getString("lottie_url") ?: throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }

            return EmptyCardFragmentArgs(result)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmptyCardFragmentArgs {
            // Makes the same two checks as fromBundle, reading through the handle instead.
            val result : String? = if (savedStateHandle.contains("lottie_url")) {
                savedStateHandle["lottie_url"] ?: throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }

            return EmptyCardFragmentArgs(result)
        }
    }
}
