/*
 * Defines a voice recorder contract: start takes a spec and record time, then reports progress, a
 * finished file or an error through callbacks.
 */
package com.torberex.presentation.common.recorder

import java.io.File

interface VoiceRecorder {

    enum class State {
        IDLE, RECORDING, PAUSE
    }

    fun setPermissionDeniedCallback(action: () -> Unit)

    fun start(
        spec: RecordSpec,
        recordTime: Long,
        onStart: () -> Unit,
        onRecording: (Long, Double) -> Unit,
        onFinish: (File, RecordSpec, Long) -> Unit,
        onError: (Throwable) -> Unit
    )
    fun stop()
    fun checkPermissionGranted(): Boolean

    companion object {
        /**
         * A shared WAV file name both implementations and callers can refer to.
         */
        const val AudioFileName = "translate_audio.wav"
    }
}
