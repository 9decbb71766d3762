/*
 * Carries the one required argument, an AlertDialogSpec stored under the key "spec", between
 * navigation and LanguageLevelPassDialog. toBundle and toSavedStateHandle write it, and fromBundle
 * and fromSavedStateHandle read it back, so all four must agree on that key. Each method picks
 * Parcelable before Serializable by checking the class AlertDialogSpec, not the instance, and
 * throws UnsupportedOperationException if the class is neither. Reading throws
 * IllegalArgumentException when the key is absent or maps to null.
 */
package com.torberex.presentation.mypage.screen.language.test

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.design.system.AlertDialogSpec
import java.io.Serializable

data class LanguageLevelPassDialogArgs(
    val spec: AlertDialogSpec
) : NavArgs {
    /**
     * The suppression covers the casts below, which the compiler cannot prove but the
     * isAssignableFrom check guards at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when the class implements both, so such a spec is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
            result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
            result.putSerializable("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
            result.set("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
            result.set("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageLevelPassDialogArgs {
            // Setting the class loader first lets the Bundle unmarshal a Parcelable spec whose
            // class lives in the app.
            bundle.classLoader = LanguageLevelPassDialogArgs::class.java.classLoader
            val __spec : AlertDialogSpec?
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(AlertDialogSpec::class.java) || Serializable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
                    // A value of another type under "spec" makes this cast throw
                    // ClassCastException, not the IllegalArgumentException below.
                    __spec = bundle.get("spec") as AlertDialogSpec?
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AlertDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return LanguageLevelPassDialogArgs(__spec)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LanguageLevelPassDialogArgs {
            val __spec : AlertDialogSpec?
            if (savedStateHandle.contains("spec")) {
                if (Parcelable::class.java.isAssignableFrom(AlertDialogSpec::class.java) || Serializable::class.java.isAssignableFrom(AlertDialogSpec::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the typed get infers
                    // AlertDialogSpec? from the declared type of __spec.
                    __spec = savedStateHandle["spec"]
                    if (__spec == null) {
                        throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AlertDialogSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return LanguageLevelPassDialogArgs(__spec)
        }
    }
}
