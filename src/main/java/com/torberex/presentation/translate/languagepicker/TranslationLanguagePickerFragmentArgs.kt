/*
 * Carries the four required navigation arguments of the language picker, and converts them to and
 * from a Bundle and a SavedStateHandle. Both readers check the keys "type", "click_from",
 * "latest_from_lang_id" and "latest_to_lang_id" in that order and throw at the first problem. A
 * missing key or a stored null throws IllegalArgumentException, and an object type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException. Both writers use the same
 * keys, so a key renamed on one side breaks the round trip.
 */
package com.torberex.presentation.translate.languagepicker

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.LanguageDisplayType
import java.io.Serializable

/**
 * The fragment's navArgs() delegate builds this from the fragment's argument bundle through
 * fromBundle.
 */
data class TranslationLanguagePickerFragmentArgs(
    val type: LanguageDisplayType,
    val clickFrom: ClickFrom,
    val latestFromLangId: Int,
    val latestToLangId: Int
) : NavArgs {

    companion object {

        /**
         * Reads the same keys from a SavedStateHandle, as when a view model receives the
         * arguments, and checks each one for presence and non-null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TranslationLanguagePickerFragmentArgs {
            val __type : LanguageDisplayType?
            if (savedStateHandle.contains("type")) {
                // The check is on the declared class, not the stored value. A Kotlin enum passes
                // through the Serializable branch, because every Java enum implements
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(LanguageDisplayType::class.java)
                    || Serializable::class.java.isAssignableFrom(LanguageDisplayType::class.java)
                ) {
                    __type =
                        savedStateHandle.get<LanguageDisplayType?>("type")
                } else {
                    throw UnsupportedOperationException(
                        LanguageDisplayType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null gets its own message, separate from a
                // missing key.
                if (__type == null) {
                    throw IllegalArgumentException(
                        "Argument \"type\" is marked as non-null but was passed a null" +
                                " value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"type\" is missing and does not" +
                            " have an android:defaultValue"
                )
            }
            // Same three outcomes as for type: stored value, unsupported class, or missing key or
            // null.
            val __clickFrom : ClickFrom?
            if (savedStateHandle.contains("click_from")) {
                if (Parcelable::class.java.isAssignableFrom(ClickFrom::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClickFrom::class.java)
                ) {
                    __clickFrom =
                        savedStateHandle.get<ClickFrom?>("click_from")
                } else {
                    throw UnsupportedOperationException(
                        ClickFrom::class.java.name + " must implement Parcelable" +
                                " or Serializable or must be an Enum."
                    )
                }
                if (__clickFrom == null) {
                    throw IllegalArgumentException(
                        "Argument \"click_from\" is marked as non-null but was"
                                + " passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"click_from\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            val __latestFromLangId : Int?
            if (savedStateHandle.contains("latest_from_lang_id")) {
                // SavedStateHandle.get returns null when null was stored under the key, so
                // integers get an explicit null check here.
                __latestFromLangId =
                    savedStateHandle.get<Int>("latest_from_lang_id")
                if (__latestFromLangId == null) {
                    throw IllegalArgumentException(
                        "Argument \"latest_from_lang_id\" of type integer does" +
                                " not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"latest_from_lang_id\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            // Same rule as the from id: the key must be present and must not hold null.
            val __latestToLangId : Int?
            if (savedStateHandle.contains("latest_to_lang_id")) {
                __latestToLangId =
                    savedStateHandle.get<Int>("latest_to_lang_id")
                if (__latestToLangId == null) {
                    throw IllegalArgumentException(
                        "Argument \"latest_to_lang_id\" of type integer does" +
                                " not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"latest_to_lang_id\" is missing and does" +
                            " not have an android:defaultValue"
                )
            }
            // Reached only when all four values were found and non-null.
            return TranslationLanguagePickerFragmentArgs(__type, __clickFrom,
                    __latestFromLangId, __latestToLangId)
        }

        /**
         * Reads the fragment argument bundle; unlike the SavedStateHandle path, the integer ids
         * are not checked for null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationLanguagePickerFragmentArgs {
            // The class loader is set before any get, so that custom Parcelable or Serializable
            // classes from this module can be unmarshalled.
            bundle.classLoader = TranslationLanguagePickerFragmentArgs::class.java.classLoader
            val __type : LanguageDisplayType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(LanguageDisplayType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LanguageDisplayType::class.java)
                ) {
                    // The unchecked cast throws ClassCastException when a value of another type
                    // was stored under "type".
                    __type = bundle.get("type") as LanguageDisplayType?
                } else {
                    throw UnsupportedOperationException(
                        LanguageDisplayType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __clickFrom : ClickFrom?
            if (bundle.containsKey("click_from")) {
                if (Parcelable::class.java.isAssignableFrom(ClickFrom::class.java) ||
                    Serializable::class.java.isAssignableFrom(ClickFrom::class.java)
                ) {
                    // Same cast rule for click_from: a value of another type throws
                    // ClassCastException.
                    __clickFrom = bundle.get("click_from") as ClickFrom?
                } else {
                    throw UnsupportedOperationException(ClickFrom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__clickFrom == null) {
                    throw IllegalArgumentException("Argument \"click_from\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"click_from\" is missing and does not have an android:defaultValue")
            }
            val __latestFromLangId : Int?
            if (bundle.containsKey("latest_from_lang_id")) {
                // Bundle.getInt returns 0 when the key holds null or a non-int value, so this path
                // yields 0 instead of throwing.
                __latestFromLangId =
                    bundle.getInt("latest_from_lang_id")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"latest_from_lang_id\" is missing and does not have an android:defaultValue"
                )
            }
            val __latestToLangId : Int?
            if (bundle.containsKey("latest_to_lang_id")) {
                // Same as the from id: 0 when the stored value is null or not an int.
                __latestToLangId =
                    bundle.getInt("latest_to_lang_id")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"latest_to_lang_id\" is missing and does not have an android:defaultValue"
                )
            }
            return TranslationLanguagePickerFragmentArgs(__type, __clickFrom, __latestFromLangId, __latestToLangId)
        }
    }

    /**
     * Parcelable is tried before Serializable, so a type that implements both is stored as
     * Parcelable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                LanguageDisplayType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ClickFrom::class.java)) {
            result.set("click_from", this.clickFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClickFrom::class.java)) {
            result.set("click_from", this.clickFrom as Serializable)
        } else {
            throw UnsupportedOperationException(
                ClickFrom::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The ids are stored as boxed Ints, which the null checks in fromSavedStateHandle read
        // back.
        result.set("latest_from_lang_id", this.latestFromLangId)
        result.set("latest_to_lang_id", this.latestToLangId)
        return result
    }

    /**
     * Mirrors toSavedStateHandle with typed Bundle puts, so fromBundle can read the result back
     * with the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanguageDisplayType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                LanguageDisplayType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ClickFrom::class.java)) {
            result.putParcelable("click_from", this.clickFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClickFrom::class.java)) {
            result.putSerializable("click_from", this.clickFrom as Serializable)
        } else {
            throw UnsupportedOperationException(
                ClickFrom::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // putInt stores primitives, which matches the getInt reads in fromBundle.
        result.putInt("latest_from_lang_id", this.latestFromLangId)
        result.putInt("latest_to_lang_id", this.latestToLangId)
        return result
    }
}
