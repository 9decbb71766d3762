/*
 * Builds the navigation action from the event list to the event detail destination, putting the
 * chosen voice event into the argument bundle under the key "voice_event".
 */
package com.torberex.presentation.event.screen.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.event.R
import com.torberex.presentation.event.model.VoiceEvent
import java.io.Serializable

class EventsFragmentDirections private constructor() {
    private data class ActionEventListToEventDetail(
        val voiceEvent: VoiceEvent
    ) : NavDirections {
        override val actionId: Int = R.id.action_eventList_to_eventDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs on every read of arguments, and Parcelable is tried first,
                // so a type implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
                    result.putParcelable("voice_event", this.voiceEvent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
                    result.putSerializable("voice_event", this.voiceEvent as Serializable)
                } else {
                    // This branch is reached only if VoiceEvent implements neither interface, so
                    // reading arguments throws instead of returning a bundle.
                    throw UnsupportedOperationException(VoiceEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun actionEventListToEventDetail(voiceEvent: VoiceEvent): NavDirections =
    ActionEventListToEventDetail(voiceEvent)
    }
}
