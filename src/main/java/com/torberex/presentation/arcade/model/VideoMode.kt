/*
 * Names the three video display modes: mini, maxi and maxi button.
 */
package com.torberex.presentation.arcade.model

sealed class VideoMode {
    data object MiniMode : VideoMode()
    data object MaxiMode : VideoMode()
    data object MaxiButtonMode : VideoMode()
}
