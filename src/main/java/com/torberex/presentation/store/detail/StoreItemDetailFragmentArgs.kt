/*
 * Holds the single required integer product id for the detail screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "product_id". Each reading path throws
 * IllegalArgumentException when that key is absent, so a caller never gets a default id.
 */
package com.torberex.presentation.store.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreItemDetailFragmentArgs(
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
        fun fromBundle(bundle: Bundle): StoreItemDetailFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack its contents with
            // this app's classes.
            bundle.classLoader = StoreItemDetailFragmentArgs::class.java.classLoader
            val __productId : Int
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getInt("product_id")
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            return StoreItemDetailFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreItemDetailFragmentArgs {
            // This is nullable because a handle can hold null under a present key. The check below
            // rejects that case before the value reaches the non-null constructor.
            val __productId : Int?
            if (savedStateHandle.contains("product_id")) {
                __productId = savedStateHandle["product_id"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            return StoreItemDetailFragmentArgs(__productId)
        }
    }
}
