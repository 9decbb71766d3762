/*
 * Holds the one required Long navigation argument, id, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key "id", so a value written by toBundle or toSavedStateHandle
 * reads back through the matching factory.
 */
package com.torberex.presentation.pro.participation.pfdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PartProProofreadDetailFragmentArgs(
    val id: Long,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("id", this@PartProProofreadDetailFragmentArgs.id)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("id", this@PartProProofreadDetailFragmentArgs.id)
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fromBundle(bundle: Bundle): PartProProofreadDetailFragmentArgs {
            // Sets the class loader before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = PartProProofreadDetailFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PartProProofreadDetailFragmentArgs(__id)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartProProofreadDetailFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // Covers a key that exists but maps to null, which a Long argument cannot hold.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the nullable local be passed here as a non-null Long.
            return PartProProofreadDetailFragmentArgs(__id)
        }
    }
}
