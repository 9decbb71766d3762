/*
 * Holds the one required LiteRequestArgument for the SimilarTr screen and moves it to and from a
 * Bundle or SavedStateHandle under the key "data". Writers and readers choose Parcelable or
 * Serializable storage by checking LiteRequestArgument's class at runtime, and throw
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is missing or holds null, since no default value exists.
 */
package com.torberex.presentation.translate.similartr

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.lite.LiteRequestArgument
import java.io.Serializable

data class SimilarTrFragmentArgs(
  val `data`: LiteRequestArgument,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable; the check uses the declared class, not the runtime value.
    if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SimilarTrFragmentArgs {
      // Sets the class loader so a stored Parcelable can be unmarshalled with this module's
      // classes.
      bundle.setClassLoader(SimilarTrFragmentArgs::class.java.classLoader)
      val __data : LiteRequestArgument?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          // Bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable case.
          __data = bundle.get("data") as LiteRequestArgument?
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null and an absent key both throw IllegalArgumentException, each
        // with its own message.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SimilarTrFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SimilarTrFragmentArgs {
      val __data : LiteRequestArgument?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
          // The indexed get is typed by the declared variable, so the stored value is cast
          // straight to LiteRequestArgument with no class-loader step.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SimilarTrFragmentArgs(__data)
    }
  }
}
