/*
 * Holds the three navigation arguments of the text translation screen and turns them into, and
 * back from, either a Bundle or a SavedStateHandle under the keys "content", "from_language" and
 * "to_language". When a key is absent, both readers use the same defaults as the constructor: null
 * content and -1 for each language. Because the writers always store all three keys, a value
 * written by one method and read back by its matching reader comes out the same.
 */
package com.torberex.presentation.translate.text

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Defaults here match the fallbacks used by fromBundle and fromSavedStateHandle, so an empty
 * container yields the same object as the no-argument constructor.
 */
data class TextTranslationFragmentArgs(
    val content: String? = null,
    val fromLanguage: Int = -1,
    val toLanguage: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("content", this.content)
        result.putInt("from_language", this.fromLanguage)
        result.putInt("to_language", this.toLanguage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["content"] = this.content
        result["from_language"] = this.fromLanguage
        result["to_language"] = this.toLanguage
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TextTranslationFragmentArgs {
            // The loader is set before any value is read from the bundle.
            bundle.classLoader = TextTranslationFragmentArgs::class.java.classLoader
            return TextTranslationFragmentArgs(
                if (bundle.containsKey("content")) bundle.getString("content") else null,
                if (bundle.containsKey("from_language")) {
                    // The key is checked first because Bundle.getInt returns 0 for a missing key,
                    // which would replace the -1 default with 0.
                    bundle.getInt("from_language")
                } else {
                    -1
                },
                if (bundle.containsKey("to_language")) bundle.getInt("to_language") else -1
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextTranslationFragmentArgs {
            return TextTranslationFragmentArgs(
                if (savedStateHandle.contains("content")) {
                    savedStateHandle["content"]
                } else {
                    null
                },
                if (savedStateHandle.contains("from_language")) {
                    // A key that is present but holds null is rejected rather than defaulted,
                    // while a missing key gives -1; content, unlike the two integers, accepts null
                    // both ways.
                    savedStateHandle["from_language"] ?: throw IllegalArgumentException("Argument \"from_language\" of type integer does not support null values")
                } else {
                    -1
                },
                if (savedStateHandle.contains("to_language")) {
                    savedStateHandle["to_language"] ?: throw IllegalArgumentException("Argument \"to_language\" of type integer does not support null values")
                } else {
                    -1
                }
            )
        }
    }
}
