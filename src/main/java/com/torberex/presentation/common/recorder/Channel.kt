package com.torberex.presentation.common.recorder

/**
 * Number of channel that will be used to record voice
 */
sealed interface Channel {

    /**
     * Count is a Short because the wave header stores it in two bytes.
     */
    object Mono : Channel {
        override val count: Short = 1
    }

    object Stereo : Channel {
        override val count: Short = 2
    }

    /**
     * number of channel
     */
    val count: Short
}
