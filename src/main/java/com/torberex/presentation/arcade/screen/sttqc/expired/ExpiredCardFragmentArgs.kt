/*
 * Moves the single required navigation argument, a non-null string under the key lottie_url,
 * between a Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write
 * that key. The companion readers check that the key exists and holds a non-null value, and they
 * throw IllegalArgumentException otherwise. A value written by either writer therefore reads back
 * as an equal object.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExpiredCardFragmentArgs(
    val lottieUrl: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("lottie_url", lottieUrl)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("lottie_url", lottieUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpiredCardFragmentArgs {
            // Setting the loader first means any unparcelling of the bundle uses this class's
            // loader.
            bundle.setClassLoader(ExpiredCardFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("lottie_url")) {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here.
            val lottieUrl = bundle.getString("lottie_url")
                ?: throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
            return ExpiredCardFragmentArgs(lottieUrl = lottieUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpiredCardFragmentArgs {
            if (!savedStateHandle.contains("lottie_url")) {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            val lottieUrl = savedStateHandle.get<String>("lottie_url")
                ?: throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
            return ExpiredCardFragmentArgs(lottieUrl = lottieUrl)
        }
    }
}
