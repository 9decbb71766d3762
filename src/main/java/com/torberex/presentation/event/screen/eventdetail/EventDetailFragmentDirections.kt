/*
 * Builds the navigation action from event detail to event play. The companion factory wraps the
 * origin and requirement in a private NavDirections, and navigation reads its action id and
 * argument Bundle. Arguments are packed each time arguments is read, under the keys "origin" and
 * "requirements".
 */
package com.torberex.presentation.event.screen.eventdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.event.R
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventOrigin
import java.io.Serializable

class EventDetailFragmentDirections private constructor() {
  private data class ActionEventDetailToEventPlay(
    val origin: VoiceEventOrigin,
    val requirements: Requirement,
  ) : NavDirections {
    override val actionId: Int = R.id.action_eventDetail_to_eventPlay

    /**
     * This getter builds a new Bundle on every access. An origin or requirement type that is
     * neither Parcelable nor Serializable therefore throws when the arguments are read, not when
     * the action is created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
        result.putParcelable("origin", this.origin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VoiceEventOrigin::class.java)) {
        result.putSerializable("origin", this.origin as Serializable)
      } else {
        throw UnsupportedOperationException(VoiceEventOrigin::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Each argument is checked on its own, so origin may already be in the bundle when the
      // requirement check throws.
      if (Parcelable::class.java.isAssignableFrom(Requirement::class.java)) {
        result.putParcelable("requirements", this.requirements as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Requirement::class.java)) {
        result.putSerializable("requirements", this.requirements as Serializable)
      } else {
        throw UnsupportedOperationException(Requirement::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Returns only the NavDirections interface, so callers get the action id and arguments without
     * access to the private type.
     */
    fun actionEventDetailToEventPlay(origin: VoiceEventOrigin, requirements: Requirement):
        NavDirections = ActionEventDetailToEventPlay(origin, requirements)
  }
}
