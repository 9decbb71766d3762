/*
 * Holds the image URL and background color that the screen shows; both default to empty strings.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import com.torberex.core.mvi.ViewState

internal data class DuplicateDeviceState(
    val imageUrl: String = "",
    val backgroundColor: String = "",
) : ViewState
