/*
 * Converts the one required navigation argument, a UserBasicInfoArgument, between a typed object
 * and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "user_basic_info", and fromBundle and fromSavedStateHandle read it back under that same key, so
 * the key must match on both sides. Each write picks its storage form by a runtime check on the
 * class: Parcelable first, then Serializable, otherwise UnsupportedOperationException. Each read
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import java.io.Serializable

data class UserRegionSelectFragmentArgs(
    val userBasicInfo: UserBasicInfoArgument
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result.putParcelable("user_basic_info", this.userBasicInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result.putSerializable("user_basic_info", this.userBasicInfo as Serializable)
        } else {
            // The check looks at the class, not the value, so this throws on every call or on
            // none.
            throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            // This is the same Parcelable-first order as toBundle, so both containers hold the
            // value in the same form.
            result.set("user_basic_info", this.userBasicInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
            result.set("user_basic_info", this.userBasicInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserRegionSelectFragmentArgs {
            // The class loader is set before get so the Bundle can rebuild the stored object using
            // this app's classes.
            bundle.classLoader = UserRegionSelectFragmentArgs::class.java.classLoader
            val __userBasicInfo : UserBasicInfoArgument?
            if (bundle.containsKey("user_basic_info")) {
                if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
                    // A single get serves both storage forms, then the result is cast, so it does
                    // not matter which put stored the value.
                    __userBasicInfo = bundle.get("user_basic_info") as UserBasicInfoArgument?
                } else {
                    throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // and both cases end in IllegalArgumentException with different messages.
                if (__userBasicInfo == null) {
                    throw IllegalArgumentException("Argument \"user_basic_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_basic_info\" is missing and does not have an android:defaultValue")
            }
            return UserRegionSelectFragmentArgs(__userBasicInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle):
                UserRegionSelectFragmentArgs {
            val __userBasicInfo : UserBasicInfoArgument?
            if (savedStateHandle.contains("user_basic_info")) {
                if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
                    // There is no class loader step here; the value is read with the typed get.
                    __userBasicInfo = savedStateHandle.get<UserBasicInfoArgument?>("user_basic_info")
                } else {
                    throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userBasicInfo == null) {
                    throw IllegalArgumentException("Argument \"user_basic_info\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_basic_info\" is missing and does not have an android:defaultValue")
            }
            return UserRegionSelectFragmentArgs(__userBasicInfo)
        }
    }
}
