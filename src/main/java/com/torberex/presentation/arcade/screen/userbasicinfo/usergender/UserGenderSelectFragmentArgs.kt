/*
 * Carries the two navigation arguments of the gender screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "user_basic_info" and "needs_region_info". When writing, it
 * picks the storage form by checking at runtime whether UserBasicInfoArgument implements
 * Parcelable or Serializable. When reading, it repeats that check and rejects a missing key or a
 * null value with IllegalArgumentException. Each writer pairs with its reader, so the key strings
 * must stay identical on both sides.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import java.io.Serializable

data class UserGenderSelectFragmentArgs(
    val userBasicInfo: UserBasicInfoArgument,
    val needsRegionInfo: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result.putParcelable("user_basic_info", this.userBasicInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result.putSerializable("user_basic_info", this.userBasicInfo as Serializable)
        } else {
            // The check looks at the class, not the instance, so this throws for every call or for
            // none.
            throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("needs_region_info", this.needsRegionInfo)
        return result
    }

    /**
     * Makes the same storage choice as toBundle, but puts the values into a new SavedStateHandle
     * that fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result["user_basic_info"] = this.userBasicInfo as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result["user_basic_info"] = this.userBasicInfo as Serializable
        } else {
            throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["needs_region_info"] = this.needsRegionInfo
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserGenderSelectFragmentArgs {
            // Sets the class loader before any read, so the Bundle can rebuild
            // UserBasicInfoArgument from the app's own classes when it unparcels.
            bundle.classLoader = UserGenderSelectFragmentArgs::class.java.classLoader
            val userBasicInfo: UserBasicInfoArgument
            // The checks run in a fixed order: user_basic_info is present, its type is supported,
            // its value is non-null, then needs_region_info is present; the first check that fails
            // throws.
            if (!bundle.containsKey("user_basic_info")) {
                throw IllegalArgumentException("Required argument \"user_basic_info\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java) && !Serializable::class.java.isAssignableFrom(
                    UserBasicInfoArgument::class.java)) {
                throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null passes containsKey, then fails at the elvis
                // and throws.
                userBasicInfo = bundle.get("user_basic_info") as UserBasicInfoArgument?
                    ?: throw IllegalArgumentException("Argument \"user_basic_info\" is marked as non-null but was passed a null value.")
                return if (!bundle.containsKey("needs_region_info")) {
                    throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
                } else {
                    // Once containsKey has passed, getBoolean reads the stored value; if the key
                    // holds something other than a boolean, Bundle returns false rather than
                    // throwing.
                    UserGenderSelectFragmentArgs(userBasicInfo, bundle.getBoolean("needs_region_info"))
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserGenderSelectFragmentArgs {
            // Declared nullable so that a key present with a null value is caught by the explicit
            // check below.
            val userBasicInfo: UserBasicInfoArgument?
            if (!savedStateHandle.contains("user_basic_info")) {
                throw IllegalArgumentException("Required argument \"user_basic_info\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java) && !Serializable::class.java.isAssignableFrom(
                    UserBasicInfoArgument::class.java)) {
                throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The generic get is an unchecked cast, so a value of the wrong type is not
                // rejected here.
                userBasicInfo = savedStateHandle.get<UserBasicInfoArgument?>("user_basic_info")
                if (userBasicInfo == null) {
                    throw IllegalArgumentException("Argument \"user_basic_info\" is marked as non-null but was passed a null value")
                } else {
                    val needsRegionInfo: Boolean?
                    if (!savedStateHandle.contains("needs_region_info")) {
                        throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
                    } else {
                        // SavedStateHandle hands back a boxed Boolean?, so unlike fromBundle this
                        // path must reject null itself.
                        needsRegionInfo = savedStateHandle["needs_region_info"]
                        if (needsRegionInfo == null) {
                            throw IllegalArgumentException("Argument \"needs_region_info\" of type boolean does not support null values")
                        } else {
                            return UserGenderSelectFragmentArgs(userBasicInfo, needsRegionInfo)
                        }
                    }
                }
            }
        }
    }
}
