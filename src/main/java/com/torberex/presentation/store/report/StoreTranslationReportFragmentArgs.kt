/*
 * Carries the three integer ids the report screen needs and converts them to and from a Bundle or
 * a SavedStateHandle. The write methods use the same keys, product_id, cut_id and translation_id,
 * that the matching read methods look up, so writing args and reading them back gives equal args.
 * Each read method requires all three keys and throws IllegalArgumentException at the first one
 * missing, checked in product, cut, translation order. No key has a fallback value.
 */
package com.torberex.presentation.store.report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreTranslationReportFragmentArgs(
    val productId: Int,
    val cutId: Int,
    val translationId: Int
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = android.os.Bundle()
        result.putInt("product_id", this.productId)
        result.putInt("cut_id", this.cutId)
        result.putInt("translation_id", this.translationId)
        return result
    }

    /**
     * Stores the ids as boxed Int values under the same keys as toBundle, so fromSavedStateHandle
     * can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["product_id"] = this.productId
        result["cut_id"] = this.cutId
        result["translation_id"] = this.translationId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreTranslationReportFragmentArgs {
            // Sets the class loader before any read so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = StoreTranslationReportFragmentArgs::class.java.classLoader
            val __productId : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // otherwise pass silently as a real id.
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getInt("product_id")
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __cutId : Int
            if (bundle.containsKey("cut_id")) {
                __cutId = bundle.getInt("cut_id")
            } else {
                throw IllegalArgumentException("Required argument \"cut_id\" is missing and does not have an android:defaultValue")
            }
            val __translationId : Int
            if (bundle.containsKey("translation_id")) {
                __translationId = bundle.getInt("translation_id")
            } else {
                throw IllegalArgumentException("Required argument \"translation_id\" is missing and does not have an android:defaultValue")
            }
            return StoreTranslationReportFragmentArgs(__productId, __cutId, __translationId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StoreTranslationReportFragmentArgs {
            // Values from the handle are read as nullable, so a key that is present but mapped to
            // null is rejected as well as a missing key.
            val __productId : Int?
            if (savedStateHandle.contains("product_id")) {
                __productId = savedStateHandle["product_id"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __cutId : Int?
            if (savedStateHandle.contains("cut_id")) {
                __cutId = savedStateHandle["cut_id"]
                if (__cutId == null) {
                    throw IllegalArgumentException("Argument \"cut_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cut_id\" is missing and does not have an android:defaultValue")
            }
            val __translationId : Int?
            if (savedStateHandle.contains("translation_id")) {
                __translationId = savedStateHandle["translation_id"]
                if (__translationId == null) {
                    throw IllegalArgumentException("Argument \"translation_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"translation_id\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let the nullable locals be smart-cast to Int here. For
            // example, a handle with product_id=5, cut_id=2 and translation_id mapped to null
            // throws at the translation check and never reaches this line.
            return StoreTranslationReportFragmentArgs(__productId, __cutId, __translationId)
        }
    }
}
