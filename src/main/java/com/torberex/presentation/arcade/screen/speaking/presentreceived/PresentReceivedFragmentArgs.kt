/*
 * Carries the five navigation arguments of the present-received screen and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the same five
 * snake_case keys that fromBundle and fromSavedStateHandle read back, so a round trip through
 * either container gives an equal instance. Both readers require every key to be present and throw
 * IllegalArgumentException otherwise, so no argument has a default. PresentReceivedViewModel reads
 * the same keys directly from its SavedStateHandle, so a renamed key here must also be renamed
 * there.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** 선물 받기 화면의 navigation args */
data class PresentReceivedFragmentArgs(
    val lottieUrl: String,
    val totalPoint: Int,
    val expectedPoint: Int,
    val bonusExp: Int,
    val bonusPoint: Int,
) : NavArgs {
    /**
     * Keys must match the ones fromBundle reads; each Int is stored as a primitive int entry, so
     * fromBundle can read it back with getInt.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lottie_url", this.lottieUrl)
        result.putInt("total_point", this.totalPoint)
        result.putInt("expected_point", this.expectedPoint)
        result.putInt("bonus_exp", this.bonusExp)
        result.putInt("bonus_point", this.bonusPoint)
        return result
    }

    /**
     * Stores the same five keys as toBundle, so fromSavedStateHandle and PresentReceivedViewModel,
     * which both read these keys, find every value.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lottie_url", this.lottieUrl)
        result.set("total_point", this.totalPoint)
        result.set("expected_point", this.expectedPoint)
        result.set("bonus_exp", this.bonusExp)
        result.set("bonus_point", this.bonusPoint)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PresentReceivedFragmentArgs {
            // The class loader is set before the first read, so any unparcelling uses the loader
            // that loaded this class.
            bundle.classLoader = PresentReceivedFragmentArgs::class.java.classLoader
            val __lottieUrl : String?
            if (bundle.containsKey("lottie_url")) {
                __lottieUrl = bundle.getString("lottie_url")
                // A key that is present but holds null is rejected separately from a missing key,
                // because the constructor takes lottieUrl as non-null.
                if (__lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            val __totalPoint : Int
            // Only presence is checked for the Int keys: getInt returns a primitive and gives 0
            // when the key maps to a non-int value, so no null check applies.
            if (bundle.containsKey("total_point")) {
                __totalPoint = bundle.getInt("total_point")
            } else {
                throw IllegalArgumentException("Required argument \"total_point\" is missing and does not have an android:defaultValue")
            }
            val __expectedPoint : Int
            if (bundle.containsKey("expected_point")) {
                __expectedPoint = bundle.getInt("expected_point")
            } else {
                throw IllegalArgumentException("Required argument \"expected_point\" is missing and does not have an android:defaultValue")
            }
            val __bonusExp : Int
            if (bundle.containsKey("bonus_exp")) {
                __bonusExp = bundle.getInt("bonus_exp")
            } else {
                throw IllegalArgumentException("Required argument \"bonus_exp\" is missing and does not have an android:defaultValue")
            }
            val __bonusPoint : Int
            if (bundle.containsKey("bonus_point")) {
                __bonusPoint = bundle.getInt("bonus_point")
            } else {
                throw IllegalArgumentException("Required argument \"bonus_point\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five keys were found, so every local is definitely assigned
            // and lottieUrl is smart-cast to non-null.
            return PresentReceivedFragmentArgs(
                lottieUrl = __lottieUrl,
                totalPoint = __totalPoint,
                expectedPoint = __expectedPoint,
                bonusExp = __bonusExp,
                bonusPoint = __bonusPoint
            )
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresentReceivedFragmentArgs {
            // Unlike the Bundle, the handle returns boxed values, so each key is checked for both
            // absence and a stored null. That makes five presence checks and five null checks; for
            // example, a handle whose total_point key is set to null fails at the total_point null
            // check even though the key exists.
            val __lottieUrl : String?
            if (savedStateHandle.contains("lottie_url")) {
                __lottieUrl = savedStateHandle["lottie_url"]
                if (__lottieUrl == null) {
                    throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
            }
            val __totalPoint : Int?
            if (savedStateHandle.contains("total_point")) {
                __totalPoint = savedStateHandle["total_point"]
                if (__totalPoint == null) {
                    throw IllegalArgumentException("Argument \"total_point\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"total_point\" is missing and does not have an android:defaultValue")
            }
            val __expectedPoint : Int?
            if (savedStateHandle.contains("expected_point")) {
                __expectedPoint = savedStateHandle["expected_point"]
                if (__expectedPoint == null) {
                    throw IllegalArgumentException("Argument \"expected_point\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expected_point\" is missing and does not have an android:defaultValue")
            }
            val __bonusExp : Int?
            if (savedStateHandle.contains("bonus_exp")) {
                __bonusExp = savedStateHandle["bonus_exp"]
                if (__bonusExp == null) {
                    throw IllegalArgumentException("Argument \"bonus_exp\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus_exp\" is missing and does not have an android:defaultValue")
            }
            val __bonusPoint : Int?
            if (savedStateHandle.contains("bonus_point")) {
                __bonusPoint = savedStateHandle["bonus_point"]
                if (__bonusPoint == null) {
                    throw IllegalArgumentException("Argument \"bonus_point\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus_point\" is missing and does not have an android:defaultValue")
            }
            // The order of the checks decides which error is thrown first: with lottie_url and
            // bonus_point both missing, the lottie_url message is the one raised.
            return PresentReceivedFragmentArgs(
                lottieUrl = __lottieUrl,
                totalPoint = __totalPoint,
                expectedPoint = __expectedPoint,
                bonusExp = __bonusExp,
                bonusPoint = __bonusPoint
            )
        }
    }
}
