/*
 * Carries the required integer product id to this screen and converts it both ways, through a
 * Bundle or a SavedStateHandle, always under the "product_id" key. Reading throws
 * IllegalArgumentException when the key is absent. The handle path also throws when the stored
 * value is null.
 */
package com.torberex.presentation.store.inquiry

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreInquiryFragmentArgs(
    val productId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("product_id", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreInquiryFragmentArgs {
            // The loader is set before reading so that any parceled values in the bundle can be
            // resolved with this class's loader.
            bundle.classLoader = StoreInquiryFragmentArgs::class.java.classLoader
            if (bundle.containsKey("product_id")) {
                return StoreInquiryFragmentArgs(bundle.getInt("product_id"))
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreInquiryFragmentArgs {
            if (savedStateHandle.contains("product_id")) {
                // A handle key can map to null, so finding the key does not guarantee an Int. For
                // example, set("product_id", null) passes contains() and then reaches the throw
                // below.
                val product_id = savedStateHandle.get<Int>("product_id")
                if (product_id != null) {
                    return StoreInquiryFragmentArgs(product_id)
                } else {
                    throw IllegalArgumentException("Argument \"product_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
