/*
 * Carries the country settings screen's two navigation arguments, a FromType and an integer
 * country id, and converts them to and from a Bundle or a SavedStateHandle. Writers and readers
 * use the same keys, "fromType" and "countryId", so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle. FromType is stored as Parcelable if it
 * implements that, or else as Serializable; any other type makes every conversion throw
 * UnsupportedOperationException. Reading throws IllegalArgumentException when either key is
 * missing or holds null, because neither argument has a default.
 */
package com.torberex.presentation.setting.screen.country

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.FromType

data class SettingCountryFragmentArgs(
    val fromType: FromType,
    val countryId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch;
        // Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
            result.putParcelable("fromType", this.fromType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FromType::class.java)) {
            result.putSerializable("fromType", this.fromType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(FromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The id is stored as a primitive int, so any Int value, including 0 or a negative number,
        // passes through unchanged.
        result.putInt("countryId", this.countryId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
            result.set("fromType", this.fromType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FromType::class.java)) {
            result.set("fromType", this.fromType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(FromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("countryId", this.countryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingCountryFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel a Parcelable
            // FromType with a loader that can see that class.
            bundle.classLoader = SettingCountryFragmentArgs::class.java.classLoader
            val _arg_fromType: FromType?
            if (bundle.containsKey("fromType")) {
                if (Parcelable::class.java.isAssignableFrom(FromType::class.java) || java.io.Serializable::class.java.isAssignableFrom(FromType::class.java)) {
                    // The raw value is cast to a nullable FromType, so a stored null reaches the
                    // explicit check below instead of failing in the cast; a value of another type
                    // fails the cast with ClassCastException.
                    _arg_fromType = bundle.get("fromType") as FromType?
                    if (_arg_fromType == null) {
                        throw IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromType\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getInt returns 0 for an absent key, which could
            // not be told apart from a real id of 0.
            return SettingCountryFragmentArgs(_arg_fromType, if (bundle.containsKey("countryId")) bundle.getInt("countryId") else throw IllegalArgumentException("Required argument \"countryId\" is missing and does not have an android:defaultValue"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingCountryFragmentArgs {
            val _arg_fromType: FromType?
            if (savedStateHandle.contains("fromType")) {
                if (Parcelable::class.java.isAssignableFrom(FromType::class.java) || java.io.Serializable::class.java.isAssignableFrom(FromType::class.java)) {
                    _arg_fromType = savedStateHandle.get("fromType") as FromType?
                    if (_arg_fromType == null) {
                        throw IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(FromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromType\" is missing and does not have an android:defaultValue")
            }
            // A handle can hold null under a present key, so both checks are needed; for example,
            // set("countryId", null) passes contains but reaches the elvis throw.
            return SettingCountryFragmentArgs(_arg_fromType, if (savedStateHandle.contains("countryId")) savedStateHandle.get<Int?>("countryId") ?: throw IllegalArgumentException("Argument \"countryId\" of type integer does not support null values") else throw IllegalArgumentException("Required argument \"countryId\" is missing and does not have an android:defaultValue"))
        }
    }
}
