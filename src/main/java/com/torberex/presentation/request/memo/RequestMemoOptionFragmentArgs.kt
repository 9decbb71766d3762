/*
 * Holds the five arguments passed to the memo-option screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write every
 * field. fromBundle and fromSavedStateHandle read each one back and throw IllegalArgumentException
 * when a key is absent or holds null, so every argument is required. The writers and readers must
 * use the same key strings, or reading fails. How "data" is stored depends on whether
 * LiteRequestArgument implements Parcelable or Serializable, which is checked on its class at
 * runtime.
 */
package com.torberex.presentation.request.memo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.lite.LiteRequestArgument
import java.io.Serializable

data class RequestMemoOptionFragmentArgs(
    val data: LiteRequestArgument,
    val point: Int,
    val isFreeRequest: Boolean,
    val isOverThanRecommendPointRequest: Boolean,
    val isSecret: Boolean,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is written with
        // putParcelable. The readers fetch "data" untyped, so either form reads back.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // The check looks at the declared class, not the instance. If it fails, it fails the
            // same way on every call.
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings here are the exact keys fromBundle looks up with containsKey.
        result.putInt("point", this.point)
        result.putBoolean("is_free_request", this.isFreeRequest)
        result.putBoolean("is_over_than_recommend_point_request",
                this.isOverThanRecommendPointRequest)
        result.putBoolean("is_secret", this.isSecret)
        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle with the same keys.
     * fromSavedStateHandle can therefore rebuild an equal instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("point", this.point)
        result.set("is_free_request", this.isFreeRequest)
        result.set("is_over_than_recommend_point_request",
                this.isOverThanRecommendPointRequest)
        result.set("is_secret", this.isSecret)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestMemoOptionFragmentArgs {
            // The class loader is set before any read so that a Parcelable stored under "data" can
            // be unmarshalled with this app's classes.
            bundle.classLoader = RequestMemoOptionFragmentArgs::class.java.classLoader
            val __data : LiteRequestArgument?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // The untyped get returns whatever was stored. If a value of another type sits
                    // under "data", this cast throws ClassCastException rather than
                    // IllegalArgumentException.
                    __data = bundle.get("data") as LiteRequestArgument?
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This covers a key that is present but mapped to null, which is a different
                // failure from a missing key.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __point : Int
            if (bundle.containsKey("point")) {
                // getInt would quietly return 0 for an absent key, so the containsKey check above
                // is what makes "point" required.
                __point = bundle.getInt("point")
            } else {
                throw IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue")
            }
            val __isFreeRequest : Boolean
            if (bundle.containsKey("is_free_request")) {
                // getBoolean defaults to false when the key is absent, so containsKey guards each
                // boolean the same way as "point".
                __isFreeRequest = bundle.getBoolean("is_free_request")
            } else {
                throw IllegalArgumentException("Required argument \"is_free_request\" is missing and does not have an android:defaultValue")
            }
            val __isOverThanRecommendPointRequest : Boolean
            if (bundle.containsKey("is_over_than_recommend_point_request")) {
                __isOverThanRecommendPointRequest = bundle.getBoolean("is_over_than_recommend_point_request")
            } else {
                throw IllegalArgumentException("Required argument \"is_over_than_recommend_point_request\" is missing and does not have an android:defaultValue")
            }
            val __isSecret : Boolean
            if (bundle.containsKey("is_secret")) {
                __isSecret = bundle.getBoolean("is_secret")
            } else {
                throw IllegalArgumentException("Required argument \"is_secret\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally in constructor order: data, point, isFreeRequest,
            // isOverThanRecommendPointRequest, isSecret.
            return RequestMemoOptionFragmentArgs(__data, __point, __isFreeRequest, __isOverThanRecommendPointRequest, __isSecret)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestMemoOptionFragmentArgs {
            // No class-loader step is needed here because the handle holds the objects themselves.
            val __data : LiteRequestArgument?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // The typed get is unchecked, so a value of the wrong type surfaces only when
                    // it is used, not at this line.
                    __data = savedStateHandle.get<LiteRequestArgument?>("data")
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
            val __point : Int?
            if (savedStateHandle.contains("point")) {
                // Unlike getInt, a stored null comes back as null here. For example, set("point",
                // null) passes the contains check and then fails on the null test below.
                __point = savedStateHandle["point"]
                if (__point == null) {
                    throw IllegalArgumentException("Argument \"point\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"point\" is missing and does not have an android:defaultValue")
            }
            val __isFreeRequest : Boolean?
            if (savedStateHandle.contains("is_free_request")) {
                __isFreeRequest = savedStateHandle["is_free_request"]
                if (__isFreeRequest == null) {
                    throw IllegalArgumentException("Argument \"is_free_request\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_free_request\" is missing and does not have an android:defaultValue")
            }
            val __isOverThanRecommendPointRequest : Boolean?
            if (savedStateHandle.contains("is_over_than_recommend_point_request")) {
                __isOverThanRecommendPointRequest = savedStateHandle["is_over_than_recommend_point_request"]
                if (__isOverThanRecommendPointRequest == null) {
                    throw IllegalArgumentException("Argument \"is_over_than_recommend_point_request\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_over_than_recommend_point_request\" is missing and does not have an android:defaultValue")
            }
            val __isSecret : Boolean?
            if (savedStateHandle.contains("is_secret")) {
                __isSecret = savedStateHandle["is_secret"]
                if (__isSecret == null) {
                    throw IllegalArgumentException("Argument \"is_secret\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_secret\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, the nullable locals are smart-cast to non-null Int and
            // Boolean for the constructor.
            return RequestMemoOptionFragmentArgs(__data, __point, __isFreeRequest, __isOverThanRecommendPointRequest, __isSecret)
        }
    }
}
