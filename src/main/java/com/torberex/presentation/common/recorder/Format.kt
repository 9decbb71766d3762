package com.torberex.presentation.common.recorder

/**
 * Define wave file format
 */
sealed interface Format {

    /**
     * Ids are the WAVE format tags: 1 is linear PCM at 16 bits, 6 is A-law and 7 is mu-law at 8
     * bits.
     */
    object PCM : Format {
        override val id: Short = 1
        override val bitPerSample: Short = 16
    }

    object ALAW : Format {
        override val id: Short = 6
        override val bitPerSample: Short = 8
    }

    object ULAW : Format {
        override val id: Short = 7
        override val bitPerSample: Short = 8
    }

    /**
     * wave format id
     */
    val id: Short

    /**
     * bit per sample rate
     */
    val bitPerSample: Short
}
