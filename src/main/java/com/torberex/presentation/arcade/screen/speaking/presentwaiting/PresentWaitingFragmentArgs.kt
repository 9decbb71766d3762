/*
 * Carries the two navigation arguments of the present-waiting screen, an animation URL and an
 * expected point count, and converts them to and from a Bundle or a SavedStateHandle. The writing
 * and reading methods share the keys "lottie_url" and "expected_point", so a value written by one
 * is read back by the other. Reading throws IllegalArgumentException when either key is absent or
 * the URL is null, because neither argument has a default.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PresentWaitingFragmentArgs(
    val lottieUrl: String,
    val expectedPoint: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        result.putInt("expected_point", this.expectedPoint)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["lottie_url"] = this.lottieUrl
        result["expected_point"] = this.expectedPoint
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PresentWaitingFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = PresentWaitingFragmentArgs::class.java.classLoader
            val lottieUrl: String?
            if (bundle.containsKey("lottie_url")) {
                lottieUrl = bundle.getString("lottie_url")
                // A key stored with a null value still passes containsKey, so the null check is
                // needed on top of the presence check.
                if (lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("expected_point")) {
                // No null check is needed here because Bundle.getInt yields 0 rather than null for
                // a missing or non-int value.
                val expectedPoint = bundle.getInt("expected_point")
                return PresentWaitingFragmentArgs(lottieUrl, expectedPoint)
            } else {
                throw IllegalArgumentException("Required argument \"expected_point\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresentWaitingFragmentArgs {
            val lottieUrl: String?
            if (savedStateHandle.contains("lottie_url")) {
                lottieUrl = savedStateHandle["lottie_url"]
                if (lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }

            val expectedPoint: Int
            if (savedStateHandle.contains("expected_point")) {
                // The handle gives back a nullable Int, so a stored null reaches the elvis throw
                // instead of becoming 0 as it would on the Bundle path.
                expectedPoint = savedStateHandle["expected_point"]
                    ?: throw IllegalArgumentException("Argument \"expected_point\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"expected_point\" is missing and does not have an android:defaultValue")
            }

            return PresentWaitingFragmentArgs(lottieUrl, expectedPoint)
        }
    }
}
