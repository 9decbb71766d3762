/*
 * Holds the single required boolean navigation argument isPro and moves it in and out of a Bundle
 * or a SavedStateHandle under the key "isPro". Both readers throw IllegalArgumentException when
 * the key is absent, because no default value exists.
 */
package com.torberex.presentation.mypage.screen.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ActivityTabsFragmentArgs(
    val isPro: Boolean
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPro", this.isPro)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isPro"] = this.isPro
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityTabsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ActivityTabsFragmentArgs::class.java.classLoader)
            val __isPro : Boolean
            if (bundle.containsKey("isPro")) {
                // getBoolean is only reached once containsKey has confirmed the key, so its false
                // default for a missing key never applies.
                __isPro = bundle.getBoolean("isPro")
            } else {
                throw IllegalArgumentException("Required argument \"isPro\" is missing and does not have an android:defaultValue")
            }
            return ActivityTabsFragmentArgs(__isPro)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivityTabsFragmentArgs {
            // Nullable because the handle's get can return null even when the key is present.
            val __isPro : Boolean?
            if (savedStateHandle.contains("isPro")) {
                __isPro = savedStateHandle["isPro"]
                // A key stored with a null value is rejected, since the argument is a non-null
                // boolean.
                if (__isPro == null) {
                    throw IllegalArgumentException("Argument \"isPro\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPro\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __isPro is smart-cast to Boolean for the constructor.
            return ActivityTabsFragmentArgs(__isPro)
        }
    }
}
