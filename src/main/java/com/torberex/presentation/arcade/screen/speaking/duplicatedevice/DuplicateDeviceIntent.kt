/*
 * Sealed marker type for user intents passed to the duplicate-device view model's processIntent.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import com.torberex.core.mvi.ViewIntent

internal sealed interface DuplicateDeviceIntent : ViewIntent
