/*
 * Carries the language selector's two navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. Both directions use the keys "languageType" and "display_type". The
 * second key is not spelled like the property displayType, so a rename must change writers and
 * readers together. LanguageType is stored as Parcelable if it implements that interface,
 * otherwise as Serializable. Reading fails with an exception when either key is missing or holds
 * null.
 */
package com.torberex.presentation.setting.screen.languageselector

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.domain.enums.LanguageType
import java.io.Serializable

data class LanguageSelectorFragmentArgs(
    val languageType: LanguageType,
    val displayType: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The type checks test the LanguageType class, not the
     * value, so every call takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable. A Kotlin enum class would take the Serializable branch, because enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(LanguageType::class.java)) {
            result.putParcelable("languageType", this.languageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageType::class.java)) {
            result.putSerializable("languageType", this.languageType as Serializable)
        } else {
            // Reached only if LanguageType implements neither interface; because the check is on
            // the class, no argument value can avoid it.
            throw UnsupportedOperationException(LanguageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("display_type", this.displayType)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and type checks, writing into a new SavedStateHandle
     * instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LanguageType::class.java)) {
            result.set("languageType", this.languageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageType::class.java)) {
            result.set("languageType", this.languageType as Serializable)
        } else {
            throw UnsupportedOperationException(LanguageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["display_type"] = this.displayType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageSelectorFragmentArgs {
            // The class loader must be set so that the Bundle can rebuild a LanguageType value
            // when it unparcels.
            bundle.setClassLoader(LanguageSelectorFragmentArgs::class.java.classLoader)
            val languageType: LanguageType?
            if (bundle.containsKey("languageType")) {
                if (Parcelable::class.java.isAssignableFrom(LanguageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LanguageType::class.java)
                ) {
                    // The cast allows null, so a key that is present but holds null reaches the
                    // explicit check below.
                    languageType = bundle.get("languageType") as LanguageType?
                } else {
                    throw UnsupportedOperationException(LanguageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that holds null gets a different message from a key that is absent, which
                // tells the two causes apart.
                if (languageType == null) {
                    throw IllegalArgumentException("Argument \"languageType\" is marked as non-null but was passed a null value.")
                } else {
                    val displayType: String?
                    if (bundle.containsKey("display_type")) {
                        // getString also returns null when the stored value is not a String, so
                        // that case ends in the same exception.
                        displayType = bundle.getString("display_type")
                        if (displayType == null) {
                            throw IllegalArgumentException("Argument \"display_type\" is marked as non-null but was passed a null value.")
                        } else {
                            // Reached only when both keys exist and hold non-null values.
                            return LanguageSelectorFragmentArgs(languageType, displayType)
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"display_type\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"languageType\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LanguageSelectorFragmentArgs {
            val languageType: LanguageType?
            if (savedStateHandle.contains("languageType")) {
                if (Parcelable::class.java.isAssignableFrom(LanguageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LanguageType::class.java)
                ) {
                    languageType = savedStateHandle.get<LanguageType?>("languageType")
                } else {
                    throw UnsupportedOperationException(LanguageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (languageType == null) {
                    throw IllegalArgumentException("Argument \"languageType\" is marked as non-null but was passed a null value")
                } else {
                    val displayType: String?
                    if (savedStateHandle.contains("display_type")) {
                        // The String? type comes from displayType's declaration.
                        displayType = savedStateHandle["display_type"]
                        if (displayType == null) {
                            throw IllegalArgumentException("Argument \"display_type\" is marked as non-null but was passed a null value")
                        } else {
                            return LanguageSelectorFragmentArgs(languageType, displayType)
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"display_type\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"languageType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
