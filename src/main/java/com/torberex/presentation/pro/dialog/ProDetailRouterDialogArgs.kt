/*
 * Holds the two navigation arguments of the pro detail router dialog, a request id and a request
 * type. It converts them to and from Bundle and SavedStateHandle, always under the keys
 * "requestId" and "requestType". The writers store the type as Parcelable or Serializable,
 * depending on what RequestType implements. The readers reject a missing key or a null type with
 * IllegalArgumentException, so a round trip through toBundle and fromBundle restores an equal
 * instance.
 */
package com.torberex.presentation.pro.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.domain.enums.RequestType
import java.io.Serializable

public data class ProDetailRouterDialogArgs(
  public val requestId: Long,
  public val requestType: RequestType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("requestId", this.requestId)
    // Storage is chosen by the declared class, not by the value. A Parcelable type is preferred, a
    // Serializable one (every enum is) takes the second branch, and anything else throws before
    // the bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      __result.putParcelable("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      __result.putSerializable("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  /**
   * Mirrors toBundle with the same keys and type check, so fromSavedStateHandle can read the
   * result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("requestId", this.requestId)
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      __result.set("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      __result.set("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProDetailRouterDialogArgs {
      // The class loader is set before reading, so that a Parcelable or Serializable requestType
      // can be resolved to the app's own class.
      bundle.classLoader = ProDetailRouterDialogArgs::class.java.classLoader
      val __requestId : Long
      // getLong returns 0 for a missing key, so presence is checked first instead of accepting 0
      // as an id.
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getLong("requestId")
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __requestType : RequestType?
      if (bundle.containsKey("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // The stored value is cast to RequestType?. A stored null passes this cast and is
          // rejected just below.
          __requestType = bundle.get("requestType") as RequestType?
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestType == null) {
          throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      return ProDetailRouterDialogArgs(__requestId, __requestType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProDetailRouterDialogArgs {
      val __requestId : Long?
      if (savedStateHandle.contains("requestId")) {
        // The handle holds a boxed Long, so a key that is present with a null value must be
        // rejected explicitly. This differs from the Bundle path, where getLong cannot yield null.
        __requestId = savedStateHandle["requestId"]
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
      }
      val __requestType : RequestType?
      if (savedStateHandle.contains("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          __requestType = savedStateHandle["requestType"]
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestType == null) {
          throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      // Both values are known to be non-null here, so smart casts let them pass as non-nullable
      // constructor arguments.
      return ProDetailRouterDialogArgs(__requestId, __requestType)
    }
  }
}
