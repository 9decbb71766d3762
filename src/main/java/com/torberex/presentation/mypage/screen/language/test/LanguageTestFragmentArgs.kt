/*
 * Carries the language test screen's two navigation arguments, a language id and an
 * ApplyLanguageTest state, between Bundle or SavedStateHandle form and a typed object. toBundle
 * and toSavedStateHandle write both values under the keys "language_id" and "language_test_state",
 * and fromBundle and fromSavedStateHandle read those same keys back, so the key strings must match
 * on both sides. Both arguments are required: a missing key or a null state throws
 * IllegalArgumentException instead of using a default.
 */
package com.torberex.presentation.mypage.screen.language.test

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ApplyLanguageTest
import java.io.Serializable

data class LanguageTestFragmentArgs(
  val languageId: Int,
  val languageTestState: ApplyLanguageTest
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("language_id", this.languageId)
    // The branch depends on the declared type ApplyLanguageTest, not on the runtime object, so
    // every call takes the same path; Parcelable is checked first, so a type implementing both
    // interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
      result.putParcelable("language_test_state", this.languageTestState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
      result.putSerializable("language_test_state", this.languageTestState as
          Serializable)
    } else {
      throw UnsupportedOperationException(ApplyLanguageTest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("language_id", this.languageId)
    if (Parcelable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
      result.set("language_test_state", this.languageTestState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
      result.set("language_test_state", this.languageTestState as Serializable)
    } else {
      throw UnsupportedOperationException(ApplyLanguageTest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LanguageTestFragmentArgs {
      // Setting the class loader before any read lets the Bundle find the app's own class when it
      // unparcels the stored state.
      bundle.classLoader = LanguageTestFragmentArgs::class.java.classLoader
      val __languageId : Int
      // A missing id throws instead of falling back to getInt's default of 0, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("language_id")) {
        __languageId = bundle.getInt("language_id")
      } else {
        throw IllegalArgumentException("Required argument \"language_id\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("language_test_state")) {
        throw IllegalArgumentException("Required argument \"language_test_state\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(ApplyLanguageTest::class.java) &&
          !Serializable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
        throw UnsupportedOperationException(ApplyLanguageTest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The nullable cast lets a stored null reach the explicit check below, which gives a clear
      // message instead of failing inside the cast.
      val __languageTestState = bundle.get("language_test_state") as ApplyLanguageTest?
      if (__languageTestState == null) {
        throw IllegalArgumentException("Argument \"language_test_state\" is marked as non-null but was passed a null value.")
      }
      return LanguageTestFragmentArgs(__languageId, __languageTestState)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LanguageTestFragmentArgs {
      val __languageId : Int?
      if (savedStateHandle.contains("language_id")) {
        // SavedStateHandle holds boxed values, so the id is read as Int? and a stored null is
        // rejected below; fromBundle needs no such check because getInt returns a primitive.
        __languageId = savedStateHandle["language_id"]
        if (__languageId == null) {
          throw IllegalArgumentException("Argument \"language_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language_id\" is missing and does not have an android:defaultValue")
      }
      if (!savedStateHandle.contains("language_test_state")) {
        throw IllegalArgumentException("Required argument \"language_test_state\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(ApplyLanguageTest::class.java) &&
          !Serializable::class.java.isAssignableFrom(ApplyLanguageTest::class.java)) {
        throw UnsupportedOperationException(ApplyLanguageTest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __languageTestState = savedStateHandle.get<ApplyLanguageTest>("language_test_state")
      if (__languageTestState == null) {
        throw IllegalArgumentException("Argument \"language_test_state\" is marked as non-null but was passed a null value")
      }
      return LanguageTestFragmentArgs(__languageId, __languageTestState)
    }
  }
}
