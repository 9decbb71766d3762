/*
 * Sealed marker type for one-off effects in the duplicate-device screen's MVIViewModel.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import com.torberex.core.mvi.ViewEffect

internal sealed interface DuplicateDeviceEffect : ViewEffect
