/*
 * Carries two Long deadline values between navigation destinations by writing them to, and reading
 * them back from, a Bundle or a SavedStateHandle under the keys "originDeadLine" and "deadline".
 * Each to-method writes both keys, and the matching from-method reads the same keys and throws
 * IllegalArgumentException if either one is absent. The key strings therefore have to stay
 * identical on the writing and reading sides.
 */
package com.torberex.presentation.pro.extenddeadline

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExtendDeadlineFragmentArgs(
    val originDeadLine: Long,
    val deadline: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("originDeadLine", this.originDeadLine)
        result.putLong("deadline", this.deadline)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("originDeadLine", this.originDeadLine)
        result.set("deadline", this.deadline)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendDeadlineFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = ExtendDeadlineFragmentArgs::class.java.classLoader
            val __originDeadLine : Long
            // The key is checked first because Bundle.getLong returns 0 when the key is missing.
            // Without this check, a missing argument would silently become a deadline of 0 instead
            // of raising an error.
            if (bundle.containsKey("originDeadLine")) {
                __originDeadLine = bundle.getLong("originDeadLine")
            } else {
                throw IllegalArgumentException("Required argument \"originDeadLine\" is missing and does not have an android:defaultValue")
            }
            val __deadline : Long
            if (bundle.containsKey("deadline")) {
                __deadline = bundle.getLong("deadline")
            } else {
                throw IllegalArgumentException("Required argument \"deadline\" is missing and does not have an android:defaultValue")
            }
            return ExtendDeadlineFragmentArgs(__originDeadLine, __deadline)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ExtendDeadlineFragmentArgs {
            val __originDeadLine : Long?
            if (savedStateHandle.contains("originDeadLine")) {
                __originDeadLine = savedStateHandle["originDeadLine"]
                // A key can exist but hold null, for example after set(key, null). That case is
                // rejected because neither constructor field accepts null.
                if (__originDeadLine == null) {
                    throw IllegalArgumentException("Argument \"originDeadLine\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"originDeadLine\" is missing and does not have an android:defaultValue")
            }
            val __deadline : Long?
            if (savedStateHandle.contains("deadline")) {
                __deadline = savedStateHandle["deadline"]
                if (__deadline == null) {
                    throw IllegalArgumentException("Argument \"deadline\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deadline\" is missing and does not have an android:defaultValue")
            }
            return ExtendDeadlineFragmentArgs(__originDeadLine, __deadline)
        }
    }
}
