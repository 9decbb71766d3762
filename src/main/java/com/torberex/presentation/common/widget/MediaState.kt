package com.torberex.presentation.common.widget

/**
 * Where AudioPlayerView's player is: nothing loaded yet, playing, or stopped at the start.
 */
internal enum class MediaState {
    NotInitialized,
    Playing,
    Stopped
}
