/*
 * Carries the five values the result screen needs between navigation destinations, and converts
 * them to and from a Bundle or a SavedStateHandle. Both writers store the same snake_case keys
 * that the two readers look up, so renaming a key on one side alone makes every later read throw.
 * Every argument is required: a reader throws IllegalArgumentException at the first missing key,
 * checking in field order from lottie_url to bonus_point. A round trip keeps the values: ("a",
 * 253, 250, 3, 3) written by toBundle and read by fromBundle gives an equal instance.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PresentResultFragmentArgs(
  val lottieUrl: String,
  val totalPoint: Int,
  val expectedPoint: Int,
  val bonusExp: Int,
  val bonusPoint: Int,
) : NavArgs {
  /**
   * Writes each field under its key, giving exactly the bundle that fromBundle expects to read
   * back.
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
   * Uses the same keys as toBundle, but the values go into the handle's map as objects, which
   * fromSavedStateHandle reads back with nullable types.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["lottie_url"] = this.lottieUrl
    result["total_point"] = this.totalPoint
    result["expected_point"] = this.expectedPoint
    result["bonus_exp"] = this.bonusExp
    result["bonus_point"] = this.bonusPoint
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresentResultFragmentArgs {
      // Sets the class loader that the bundle uses when it unparcels its contents, before any key
      // is read.
      bundle.classLoader = PresentResultFragmentArgs::class.java.classLoader
      val __lottieUrl : String?
      if (bundle.containsKey("lottie_url")) {
        __lottieUrl = bundle.getString("lottie_url")
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      // The key check matters because Bundle.getInt returns 0 for an absent key; without it, a
      // missing score would quietly read as 0 instead of failing.
      val __totalPoint : Int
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
      return PresentResultFragmentArgs(__lottieUrl, __totalPoint, __expectedPoint, __bonusExp, __bonusPoint)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresentResultFragmentArgs {
      // Unlike fromBundle, presence alone is not enough here: a key that exists but holds null is
      // also rejected, for the Int fields as well as the URL.
      val __lottieUrl : String?
      if (savedStateHandle.contains("lottie_url")) {
        __lottieUrl = savedStateHandle["lottie_url"]
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because SavedStateHandle.get returns T?; after the null check, the value
      // smart-casts to Int for the constructor call.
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
      // Reached only when all five keys were present and non-null.
      return PresentResultFragmentArgs(__lottieUrl, __totalPoint, __expectedPoint, __bonusExp, __bonusPoint)
    }
  }
}
