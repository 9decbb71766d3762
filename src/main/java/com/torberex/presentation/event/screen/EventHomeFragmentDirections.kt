/*
 * Builds the argument-free action from event home to the event list, reached through the companion
 * because the class cannot be instantiated.
 */
package com.torberex.presentation.event.screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.event.R.id as EventIdRes

class EventHomeFragmentDirections private constructor() {
  companion object {
    fun actionEventHomeToEventList(): NavDirections =
        ActionOnlyNavDirections(EventIdRes.action_eventHome_to_eventList)
  }
}
