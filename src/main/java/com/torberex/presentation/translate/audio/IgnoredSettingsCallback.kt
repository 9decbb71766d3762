package com.torberex.presentation.translate.audio

/**
 * Accepts and drops all seven values, so nothing reported through it takes effect.
 */
private object IgnoredSettingsCallback :
    (String, String, Float, Long, Long, Boolean, Int) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: Float,
        p4: Long,
        p5: Long,
        p6: Boolean,
        p7: Int,
    ) {
    }
}
