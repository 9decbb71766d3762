/*
 * Holds the two navigation arguments of the event play screen, an origin and a requirement, and
 * converts them to and from a Bundle and a SavedStateHandle under the keys "origin" and
 * "requirements". The writers choose Parcelable or Serializable storage by checking the declared
 * class, and throw UnsupportedOperationException when neither fits. The readers require both keys
 * with non-null values, checking origin first, and throw IllegalArgumentException otherwise.
 */
package com.torberex.presentation.event.screen.eventplay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventOrigin
import java.io.Serializable

data class EventPlayFragmentArgs(
    val origin: VoiceEventOrigin,
    val requirements: Requirement
) : NavArgs {
    /**
     * Builds a Bundle that fromBundle can read back, because both use the same two keys; each
     * value is written exactly once.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; the test inspects the declared class rather than the instance, so every call
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
            // A Kotlin enum class extends java.lang.Enum, which is Serializable, so an enum origin
            // lands in this branch rather than the throw below.
            result.putSerializable("origin", this.origin as Serializable)
        } else {
            throw UnsupportedOperationException(VoiceEventOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Requirements go through the same Parcelable-then-Serializable choice, independently of
        // how origin was stored.
        if (Parcelable::class.java.isAssignableFrom(Requirement::class.java)) {
            result.putParcelable("requirements", this.requirements as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Requirement::class.java)) {
            result.putSerializable("requirements", this.requirements as Serializable)
        } else {
            throw UnsupportedOperationException(Requirement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild the arguments; values are
     * set through the indexing operator rather than typed put calls.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
            result["origin"] = this.origin as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
            result["origin"] = this.origin as Serializable
        } else {
            throw UnsupportedOperationException(VoiceEventOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Requirement::class.java)) {
            result["requirements"] = this.requirements as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Requirement::class.java)) {
            result["requirements"] = this.requirements as Serializable
        } else {
            throw UnsupportedOperationException(Requirement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventPlayFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal app-defined Parcelable classes
            // such as the origin and requirement types, which the default loader may fail to find.
            bundle.setClassLoader(EventPlayFragmentArgs::class.java.classLoader)
            // Presence is checked before the type test, so a missing key is reported as
            // IllegalArgumentException even when the type would also be rejected.
            if (!bundle.containsKey("origin")) {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(VoiceEventOrigin::class.java) && !Serializable::class.java.isAssignableFrom(
                    VoiceEventOrigin::class.java
                )
            ) {
                throw UnsupportedOperationException(VoiceEventOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key present with a null value passes the containsKey test above and is caught
                // here by the elvis throw, which gives a message distinct from the missing-key
                // case.
                val origin = bundle.get("origin") as VoiceEventOrigin?
                    ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                // Requirements are examined only after origin was read, so a Bundle lacking both
                // keys reports the origin error.
                if (!bundle.containsKey("requirements")) {
                    throw IllegalArgumentException("Required argument \"requirements\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(Requirement::class.java) && !Serializable::class.java.isAssignableFrom(
                        Requirement::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Requirement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val requirements = bundle.get("requirements") as Requirement?
                        ?: throw IllegalArgumentException("Argument \"requirements\" is marked as non-null but was passed a null value.")
                    return EventPlayFragmentArgs(origin, requirements)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventPlayFragmentArgs {
            // Follows the same checks and order as fromBundle: key presence, then the
            // declared-type test, then a non-null value, origin before requirements.
            if (!savedStateHandle.contains("origin")) {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(VoiceEventOrigin::class.java) && !Serializable::class.java.isAssignableFrom(
                    VoiceEventOrigin::class.java
                )
            ) {
                throw UnsupportedOperationException(VoiceEventOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null for origin passes the contains check above and ends here in
                // IllegalArgumentException.
                val origin = savedStateHandle.get<VoiceEventOrigin>("origin")
                    ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("requirements")) {
                    throw IllegalArgumentException("Required argument \"requirements\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(Requirement::class.java) && !Serializable::class.java.isAssignableFrom(
                        Requirement::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Requirement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val requirements = savedStateHandle.get<Requirement>("requirements")
                        ?: throw IllegalArgumentException("Argument \"requirements\" is marked as non-null but was passed a null value")
                    // Reached only when both keys hold non-null values.
                    return EventPlayFragmentArgs(origin, requirements)
                }
            }
        }
    }
}
