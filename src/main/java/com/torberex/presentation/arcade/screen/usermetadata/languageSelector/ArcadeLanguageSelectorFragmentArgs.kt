/*
 * Carries one optional integer language id into the screen, stored under the key "language_id" in
 * either a Bundle or a SavedStateHandle. The to-methods write the id, and the matching
 * from-methods read it back. Both readers treat a missing key as -1.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArcadeLanguageSelectorFragmentArgs(
    val languageId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("language_id", this.languageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("language_id", this.languageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArcadeLanguageSelectorFragmentArgs {
            bundle.setClassLoader(ArcadeLanguageSelectorFragmentArgs::class.java.classLoader)
            // An empty bundle gives languageId -1, while a bundle holding language_id 5 gives 5.
            val __languageId = if (bundle.containsKey("language_id")) {
                bundle.getInt("language_id")
            } else {
                -1
            }
            return ArcadeLanguageSelectorFragmentArgs(__languageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArcadeLanguageSelectorFragmentArgs {
            val __languageId: Int
            if (savedStateHandle.contains("language_id")) {
                // A key that is present but holds null throws here instead of falling back to -1.
                __languageId = savedStateHandle["language_id"]
                    ?: throw IllegalArgumentException("Argument \"language_id\" of type integer does not support null values")
            } else {
                __languageId = -1
            }
            return ArcadeLanguageSelectorFragmentArgs(__languageId)
        }
    }
}
