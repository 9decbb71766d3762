/*
 * Carries the gender and age navigation arguments for this screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the same keys, "gender" and "age", so toBundle
 * pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. A missing key
 * falls back to Gender.NONE or Ages.None, the same values the constructor uses as defaults.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import java.io.Serializable

data class UserGenderAgeFragmentArgs(
    val gender: Gender = Gender.NONE,
    val age: Ages = Ages.None
) : NavArgs {
    /**
     * Writes each field as Parcelable when its type implements Parcelable, otherwise as
     * Serializable. Because the Parcelable check comes first, a type implementing both is stored
     * as Parcelable. If a type implements neither, its key is left out, and fromBundle later
     * returns the default for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            result.putParcelable("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            result.putSerializable("gender", this.gender as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Ages::class.java)) {
            result.putParcelable("age", this.age as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ages::class.java)) {
            result.putSerializable("age", this.age as Serializable)
        }
        return result
    }

    /**
     * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Gender::class.java)) {
            result.set("gender", this.gender as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Gender::class.java)) {
            result.set("gender", this.gender as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Ages::class.java)) {
            result.set("age", this.age as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ages::class.java)) {
            result.set("age", this.age as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserGenderAgeFragmentArgs {
            // The Bundle gets this class's loader before any read, so that stored Parcelable
            // values of app types can be rebuilt.
            bundle.classLoader = UserGenderAgeFragmentArgs::class.java.classLoader
            val gender: Gender
            // Each key has three outcomes. An absent key gives the default. A key whose type is
            // neither Parcelable nor Serializable throws UnsupportedOperationException. A key that
            // is present with a null value throws IllegalArgumentException.
            if (bundle.containsKey("gender")) {
                if (Parcelable::class.java.isAssignableFrom(Gender::class.java) || Serializable::class.java.isAssignableFrom(Gender::class.java)) {
                    // The stored value is cast to Gender?, so a value of another type under this
                    // key fails with ClassCastException rather than IllegalArgumentException.
                    gender = bundle.get("gender") as Gender?
                        ?: throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Gender::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                gender = Gender.NONE
            }
            val age: Ages
            // Age follows the same rules as gender, with Ages.None as its default.
            if (bundle.containsKey("age")) {
                if (Parcelable::class.java.isAssignableFrom(Ages::class.java) || Serializable::class.java.isAssignableFrom(
                        Ages::class.java
                    )
                ) {
                    age = bundle.get("age") as Ages?
                        ?: throw IllegalArgumentException("Argument \"age\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Ages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                age = Ages.None
            }
            return UserGenderAgeFragmentArgs(gender, age)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserGenderAgeFragmentArgs {
            val gender: Gender?
            if (savedStateHandle.contains("gender")) {
                if (Parcelable::class.java.isAssignableFrom(Gender::class.java) || Serializable::class.java.isAssignableFrom(Gender::class.java)) {
                    gender = savedStateHandle.get<Gender?>("gender") ?: throw IllegalArgumentException(
                        "Argument \"gender\" is marked as non-null but was passed a null value"
                    )
                } else {
                    throw UnsupportedOperationException(Gender::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                gender = Gender.NONE
            }
            val age: Ages?
            if (savedStateHandle.contains("age")) {
                if (Parcelable::class.java.isAssignableFrom(Ages::class.java) || Serializable::class.java.isAssignableFrom(
                        Ages::class.java
                    )
                ) {
                    age = savedStateHandle.get<Ages>("age") ?: throw IllegalArgumentException(
                        "Argument \"age\" is marked as non-null but was passed a null value"
                    )
                } else {
                    throw UnsupportedOperationException(Ages::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                age = Ages.None
            }
            return UserGenderAgeFragmentArgs(gender, age)
        }
    }
}
