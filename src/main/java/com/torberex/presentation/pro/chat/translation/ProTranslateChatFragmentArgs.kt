/*
 * Holds the single required Long argument id for the translate chat fragment and converts it to
 * and from a Bundle or a SavedStateHandle, both keyed by the string "id". Both readers throw
 * IllegalArgumentException when the key is absent, so the caller must always supply it.
 */
package com.torberex.presentation.pro.chat.translation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProTranslateChatFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ProTranslateChatFragmentArgs {
            bundle.classLoader = ProTranslateChatFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong is reached only after containsKey succeeds, so its default of 0 for a
                // missing key never becomes the id.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProTranslateChatFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProTranslateChatFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The handle stores boxed values, so a present key may still hold null; that case
                // is rejected because id is a non-null Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ProTranslateChatFragmentArgs(__id)
        }
    }
}
