/*
 * Matches a seven-parameter callback shape that takes recognition text, a recording path, timing
 * values and Aiplus settings. It ignores every argument.
 */
package com.torberex.presentation.translate.audio

private object IgnoredSettingsCallback :
    (String, String, Float, Long, Long, Boolean, Int) -> Unit {
    override fun invoke(
        sttResult: String,
        recordingFilePath: String,
        duration: Float,
        debounceDuration: Long,
        throttleDuration: Long,
        isAiplusAvailable: Boolean,
        aiplusToneIndex: Int,
    ) {
    }
}
