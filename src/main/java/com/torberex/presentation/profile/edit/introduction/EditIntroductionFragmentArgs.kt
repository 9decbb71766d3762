/*
 * Carries the one required userId navigation argument for the introduction editor and converts it
 * to and from a Bundle or a SavedStateHandle under the same "userId" key. Both factories throw
 * IllegalArgumentException when the key is absent, so every navigation to this destination must
 * supply it.
 */
package com.torberex.presentation.profile.edit.introduction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditIntroductionFragmentArgs(
    val userId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditIntroductionFragmentArgs {
            bundle.setClassLoader(EditIntroductionFragmentArgs::class.java.getClassLoader())
            val __userId : Long
            // Checked first because getLong returns 0 for a missing key, which would otherwise
            // pass as a real id.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return EditIntroductionFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditIntroductionFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                // The key can exist with a null value, which the non-null Long field cannot hold,
                // so it is rejected here.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return EditIntroductionFragmentArgs(__userId)
        }
    }
}
