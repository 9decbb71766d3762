/*
 * Carries the required Long orderId argument under the key "order_id", writing it to a Bundle or a
 * SavedStateHandle and reading it back. Both readers throw IllegalArgumentException when the key
 * is absent.
 */
package com.torberex.presentation.store.orderdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreOrderDetailFragmentArgs(
    val orderId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("order_id", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreOrderDetailFragmentArgs {
            bundle.classLoader = StoreOrderDetailFragmentArgs::class.java.classLoader
            val __orderId : Long
            // The key check is needed because getLong returns 0 for a missing key, which would
            // otherwise pass silently as order id 0.
            if (bundle.containsKey("order_id")) {
                __orderId = bundle.getLong("order_id")
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            return StoreOrderDetailFragmentArgs(__orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StoreOrderDetailFragmentArgs {
            // Nullable here, unlike the Bundle path, because the handle stores the value boxed and
            // may hold null under the key.
            val __orderId : Long?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            // The smart cast to Long after the null check lets the non-null constructor accept it.
            return StoreOrderDetailFragmentArgs(__orderId)
        }
    }
}
