/*
 * Navigation effects for the event home screen: popping back or opening the event list.
 */
package com.torberex.presentation.event.screen

import com.torberex.core.mvi.ViewEffect

sealed interface EventHomeEffect : ViewEffect {
    data object NavigatePopBackEffect : EventHomeEffect
    data object NavigateEventListEffect : EventHomeEffect
}
