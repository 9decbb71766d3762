/*
 * Holds the four required navigation arguments (request type, service type, status and feed type)
 * and converts them to and from a Bundle or a SavedStateHandle under the fixed keys "requestType",
 * "serviceType", "status" and "feedType". For each value, the writers test at runtime whether its
 * class is Parcelable or Serializable and store it that way. The readers check the keys in
 * declared order and throw at the first key that is missing or null, so the returned object always
 * has all four values non-null. Because both directions use the same keys, writing with toBundle
 * and reading with fromBundle gives an equal data class, and the same holds for the
 * SavedStateHandle pair.
 */
package com.torberex.presentation.archive

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * As a data class, two instances with the same four values are equal, so a round trip through
 * either container gives a value that compares equal to the one written.
 */
data class ArchiveFragmentArgs(
  val requestType: RequestType,
  val serviceType: RequestServiceType,
  val status: FeedStatus,
  val feedType: FeedType
) : NavArgs {
  /**
   * Builds a new Bundle with one entry per property. The branch for each type depends only on the
   * class, so every call takes the same path. If a class is neither Parcelable nor Serializable,
   * this throws before it returns and leaves a partly filled Bundle unused.
   */
  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable. A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum
    // without Parcelable falls through to putSerializable.
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putParcelable("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putSerializable("requestType", this.requestType as Serializable)
    } else {
      // This branch is reached only when RequestType implements neither interface, and fromBundle
      // then cannot read the key back either.
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
      result.putParcelable("serviceType", this.serviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
      result.putSerializable("serviceType", this.serviceType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestServiceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The status and feedType blocks repeat the same decide-then-store pattern, each under its own
    // key.
    if (Parcelable::class.java.isAssignableFrom(FeedStatus::class.java)) {
      result.putParcelable("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedStatus::class.java)) {
      result.putSerializable("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(FeedStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
      result.putParcelable("feedType", this.feedType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
      result.putSerializable("feedType", this.feedType as Serializable)
    } else {
      throw UnsupportedOperationException(FeedType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but stores each value in a fresh SavedStateHandle under the same key. This
   * keeps the keys lined up with fromSavedStateHandle, and with fromBundle if the handle's
   * contents end up in a Bundle.
   */
  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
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
    if (Parcelable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
      result.set("serviceType", this.serviceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
      result.set("serviceType", this.serviceType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestServiceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeedStatus::class.java)) {
      result.set("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedStatus::class.java)) {
      result.set("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(FeedStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
      result.set("feedType", this.feedType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
      result.set("feedType", this.feedType as Serializable)
    } else {
      throw UnsupportedOperationException(FeedType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * Reads the four arguments in declared order. Each one must have its key present and a
     * non-null value, or the method throws IllegalArgumentException and does not read the later
     * keys.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArchiveFragmentArgs {
      // Setting the class loader first lets a Parcelable value of an app class be unmarshalled
      // when the Bundle is read. Without it, reading a Parcelable from a Bundle that came through
      // a Parcel can fail to find the class.
      bundle.classLoader = ArchiveFragmentArgs::class.java.classLoader
      val __requestType : RequestType?
      if (bundle.containsKey("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // The cast is to a nullable type, so a stored null gets through here and is caught just
          // below. A value of another type under this key throws ClassCastException instead.
          __requestType = bundle.get("requestType") as RequestType?
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: a Bundle where "requestType" maps to null passes containsKey, returns null from
        // get, and ends here with the non-null message rather than the missing-key one.
        if (__requestType == null) {
          throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: an empty Bundle fails at this first check, so the error always names
        // requestType even if the other three keys are also absent.
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      // Because the checks run one after another, a Bundle holding only "requestType" fails here
      // and names serviceType.
      val __serviceType : RequestServiceType?
      if (bundle.containsKey("serviceType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestServiceType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
          __serviceType = bundle.get("serviceType") as RequestServiceType?
        } else {
          throw UnsupportedOperationException(RequestServiceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__serviceType == null) {
          throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceType\" is missing and does not have an android:defaultValue")
      }
      val __status : FeedStatus?
      if (bundle.containsKey("status")) {
        if (Parcelable::class.java.isAssignableFrom(FeedStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedStatus::class.java)) {
          __status = bundle.get("status") as FeedStatus?
        } else {
          throw UnsupportedOperationException(FeedStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      val __feedType : FeedType?
      if (bundle.containsKey("feedType")) {
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
          __feedType = bundle.get("feedType") as FeedType?
        } else {
          throw UnsupportedOperationException(FeedType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedType == null) {
          throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
      }
      // Each local is a val that is assigned once and null-checked with a throw, so Kotlin
      // smart-casts all four to non-null types for the constructor.
      return ArchiveFragmentArgs(__requestType, __serviceType, __status, __feedType)
    }

    /**
     * Follows the same order and the same rules as fromBundle, but reads from a SavedStateHandle.
     * Values held in the handle are already objects, so no class loader is set.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchiveFragmentArgs {
      val __requestType : RequestType?
      if (savedStateHandle.contains("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // The typed get returns null both for a stored null and for a missing key. The contains
          // check above is what tells the missing-key case apart.
          __requestType = savedStateHandle.get<RequestType?>("requestType")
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
      val __serviceType : RequestServiceType?
      if (savedStateHandle.contains("serviceType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestServiceType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestServiceType::class.java)) {
          __serviceType = savedStateHandle.get<RequestServiceType?>("serviceType")
        } else {
          throw UnsupportedOperationException(RequestServiceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a key that is present but holds null throws here, after requestType
        // has already been read successfully.
        if (__serviceType == null) {
          throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceType\" is missing and does not have an android:defaultValue")
      }
      val __status : FeedStatus?
      if (savedStateHandle.contains("status")) {
        if (Parcelable::class.java.isAssignableFrom(FeedStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedStatus::class.java)) {
          __status = savedStateHandle.get<FeedStatus?>("status")
        } else {
          throw UnsupportedOperationException(FeedStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      val __feedType : FeedType?
      if (savedStateHandle.contains("feedType")) {
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
          __feedType = savedStateHandle.get<FeedType?>("feedType")
        } else {
          throw UnsupportedOperationException(FeedType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedType == null) {
          throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value")
        }
      } else {
        // This last check means a handle missing only "feedType" still fails after the first three
        // values have been read.
        throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
      }
      // All four values are non-null by this point, so the result equals the args that
      // toSavedStateHandle wrote into the same keys.
      return ArchiveFragmentArgs(__requestType, __serviceType, __status, __feedType)
    }
  }
}
