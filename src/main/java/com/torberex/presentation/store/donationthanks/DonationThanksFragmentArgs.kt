/*
 * Converts the donation thanks screen's three arguments (user name, product name, donated points)
 * between a typed object and either a Bundle or a SavedStateHandle. The to- methods write each
 * field under a fixed string key, and the from- methods read the same keys back. A round trip
 * through either container gives an equal instance. The readers throw IllegalArgumentException
 * when a key is absent or its value is null, so a key renamed on one side only will fail at read
 * time.
 */
package com.torberex.presentation.store.donationthanks

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DonationThanksFragmentArgs(
  val userName: String,
  val productName: String,
  val donatedPoint: Int
) : NavArgs {
  /**
   * Writes all three fields under the keys that fromBundle expects. No value is null here, because
   * the constructor takes only non-null types.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userName", this.userName)
    result.putString("productName", this.productName)
    result.putInt("donatedPoint", this.donatedPoint)
    return result
  }

  /**
   * Same keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userName", this.userName)
    result.set("productName", this.productName)
    result.set("donatedPoint", this.donatedPoint)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DonationThanksFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = DonationThanksFragmentArgs::class.java.classLoader
      val __userName : String?
      if (bundle.containsKey("userName")) {
        // A present key holding null and a missing key are separate cases, each with its own
        // exception message.
        __userName = bundle.getString("userName")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      val __donatedPoint : Int
      // No null check is needed here, because getInt returns a primitive. Only the missing-key
      // case can throw.
      if (bundle.containsKey("donatedPoint")) {
        __donatedPoint = bundle.getInt("donatedPoint")
      } else {
        throw IllegalArgumentException("Required argument \"donatedPoint\" is missing and does not have an android:defaultValue")
      }
      return DonationThanksFragmentArgs(__userName, __productName, __donatedPoint)
    }

    /**
     * Mirrors fromBundle, but SavedStateHandle lookups return nullable values, so even the Int
     * needs a null check.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DonationThanksFragmentArgs {
      val __userName : String?
      if (savedStateHandle.contains("userName")) {
        __userName = savedStateHandle["userName"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (savedStateHandle.contains("productName")) {
        __productName = savedStateHandle["productName"]
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      val __donatedPoint : Int?
      if (savedStateHandle.contains("donatedPoint")) {
        // Typed as Int? because the handle's get is nullable; a stored null leads to the
        // integer-specific exception below.
        __donatedPoint = savedStateHandle["donatedPoint"]
        if (__donatedPoint == null) {
          throw IllegalArgumentException("Argument \"donatedPoint\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"donatedPoint\" is missing and does not have an android:defaultValue")
      }
      return DonationThanksFragmentArgs(__userName, __productName, __donatedPoint)
    }
  }
}
