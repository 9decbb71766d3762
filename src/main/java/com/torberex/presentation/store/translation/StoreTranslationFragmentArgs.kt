/*
 * Carries the required StoreItemCut navigation argument under the key "cut" and converts it to and
 * from a Bundle or a SavedStateHandle. The writers check at runtime which interface StoreItemCut
 * implements and store the value as Parcelable or Serializable. The readers accept either
 * interface and cast the stored value back. A missing or null value makes the readers throw
 * IllegalArgumentException. A type implementing neither interface makes every method throw
 * UnsupportedOperationException.
 */
package com.torberex.presentation.store.translation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.store.model.StoreItemCut
import java.io.Serializable

data class StoreTranslationFragmentArgs(
  val cut: StoreItemCut
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
      result.putParcelable("cut", this.cut as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
      result.putSerializable("cut", this.cut as Serializable)
    } else {
      throw UnsupportedOperationException(StoreItemCut::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a fresh SavedStateHandle under the same key, so
   * fromSavedStateHandle can read the value back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
      result.set("cut", this.cut as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
      result.set("cut", this.cut as Serializable)
    } else {
      throw UnsupportedOperationException(StoreItemCut::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreTranslationFragmentArgs {
      // Setting the class loader to this class's own loader lets the bundle find app classes such
      // as StoreItemCut when it unmarshals the stored value.
      bundle.classLoader = StoreTranslationFragmentArgs::class.java.classLoader
      val __cut : StoreItemCut?
      if (bundle.containsKey("cut")) {
        if (Parcelable::class.java.isAssignableFrom(StoreItemCut::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
          // The cast gives null only when the key maps to null, and the next check rejects that
          // case. A stored value of another type throws ClassCastException here.
          __cut = bundle.get("cut") as StoreItemCut?
        } else {
          throw UnsupportedOperationException(StoreItemCut::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cut == null) {
          throw IllegalArgumentException("Argument \"cut\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"cut\" is missing and does not have an android:defaultValue")
      }
      return StoreTranslationFragmentArgs(__cut)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreTranslationFragmentArgs {
      val __cut : StoreItemCut?
      if (savedStateHandle.contains("cut")) {
        if (Parcelable::class.java.isAssignableFrom(StoreItemCut::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItemCut::class.java)) {
          __cut = savedStateHandle.get<StoreItemCut?>("cut")
        } else {
          throw UnsupportedOperationException(StoreItemCut::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cut == null) {
          throw IllegalArgumentException("Argument \"cut\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cut\" is missing and does not have an android:defaultValue")
      }
      return StoreTranslationFragmentArgs(__cut)
    }
  }
}
