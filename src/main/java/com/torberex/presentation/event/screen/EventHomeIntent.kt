/*
 * Defines the single data-free Refresh intent for the event home screen.
 */
package com.torberex.presentation.event.screen

import com.torberex.core.mvi.ViewIntent

internal sealed interface EventHomeIntent : ViewIntent {
    data object Refresh : EventHomeIntent
}
