/*
 * Carries the three navigation arguments of the reject-reason input screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys requestType, requestId and reasonKey.
 * toBundle and toSavedStateHandle write all three values. fromBundle and fromSavedStateHandle read
 * them back and throw IllegalArgumentException when a key is absent or holds null. requestType is
 * stored as Parcelable when RequestType implements it, otherwise as Serializable, and each method
 * throws UnsupportedOperationException if it is neither. The key strings must match between writer
 * and reader, so renaming a key on only one side makes every read throw.
 */
package com.torberex.presentation.pro.reject

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.domain.enums.RequestType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RejectReasonInputFragmentArgs(
  val requestType: RequestType,
  val requestId: Long,
  val reasonKey: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is always written with
    // putParcelable; the test is on the declared class, not on the instance.
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putParcelable("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putSerializable("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("requestId", this.requestId)
    result.putString("reasonKey", this.reasonKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.set("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.set("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestId", this.requestId)
    result.set("reasonKey", this.reasonKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RejectReasonInputFragmentArgs {
      // Lets the bundle resolve a Parcelable or Serializable requestType with this class's loader
      // when it is unparcelled.
      bundle.setClassLoader(RejectReasonInputFragmentArgs::class.java.classLoader)
      val __requestType : RequestType?
      if (bundle.containsKey("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // The untyped get is cast here, so a value of some other type under this key fails with
          // ClassCastException rather than IllegalArgumentException.
          __requestType = bundle.get("requestType") as RequestType?
          if (__requestType == null) {
            throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      val __requestId : Long
      if (bundle.containsKey("requestId")) {
        // getLong returns 0 for an absent key, which is why presence is checked first instead of
        // trusting the default.
        __requestId = bundle.getLong("requestId")
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __reasonKey : String?
      if (bundle.containsKey("reasonKey")) {
        __reasonKey = bundle.getString("reasonKey")
        if (__reasonKey == null) {
          throw IllegalArgumentException("Argument \"reasonKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reasonKey\" is missing and does not have an android:defaultValue")
      }
      return RejectReasonInputFragmentArgs(__requestType, __requestId, __reasonKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RejectReasonInputFragmentArgs {
      val __requestType : RequestType?
      if (savedStateHandle.contains("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          __requestType = savedStateHandle["requestType"]
          if (__requestType == null) {
            throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      val __requestId : Long?
      if (savedStateHandle.contains("requestId")) {
        // The handle holds requestId boxed, so a null entry can exist and is rejected here; the
        // Bundle path cannot see null for a long.
        __requestId = savedStateHandle["requestId"]
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __reasonKey : String?
      if (savedStateHandle.contains("reasonKey")) {
        __reasonKey = savedStateHandle["reasonKey"]
        if (__reasonKey == null) {
          throw IllegalArgumentException("Argument \"reasonKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reasonKey\" is missing and does not have an android:defaultValue")
      }
      return RejectReasonInputFragmentArgs(__requestType, __requestId, __reasonKey)
    }
  }
}
