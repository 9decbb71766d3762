package com.torberex.presentation.common.recorder

import android.content.Context
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import com.torberex.presentation.common.ext.createVoiceEffects
import com.torberex.presentation.common.ext.toMaxPeak
import com.torberex.presentation.common.ext.writeWaveHeader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Simple Voice Recorder
 *
 * Supports short recording
 */
class SimpleVoiceRecorder @Inject constructor(
    @ApplicationContext private val context: Context,
    private val globalScope: CoroutineScope
) {
    private var recorder: AudioRecord? = null
    private var isRecording = false

    private val audioFile by lazy { File(context.filesDir, FileName) }
    /**
     * The whole take stays in memory until the loop ends. 3 * 1024 * 1024 = 3,145,728 bytes of raw
     * samples.
     */
    private val audioFileBuffer = ByteArray(3 * 1024 * 1024) // 3 MB of raw audio
    private var audioFileBufferIndex = 0

    internal var onRecording: (Long, Int) -> Unit = { time: Long, volume: Int -> Unit }
    private var onFinishRecord: (File) -> Unit = {}

    private var isCanceled = false

    private var maxRecordTime = 0L
    private var recordSpec: RecordSpec = RecordSpec.default

    fun initRecord(
        maxRecordTime: Long,
        recordSpec: RecordSpec,
        onRecording: (Long, Int) -> Unit,
        onFinishRecord: (File) -> Unit,
    ) {
        this.onRecording = onRecording
        this.onFinishRecord = onFinishRecord
        this.maxRecordTime = maxRecordTime
        this.recordSpec = recordSpec
    }

    fun startRecording() {
        // A second start while a take is running is ignored.
        if (isRecording) {
            return
        }

        val recorder = AudioRecord(
            recordSpec.audioSource,
            recordSpec.sampleRate,
            recordSpec.audioChannel,
            recordSpec.audioFormat,
            recordSpec.bufferSize
        )
        // Noise suppression and echo cancellation are attached to this recorder's audio session
        // before capture begins, and released with it.
        val effects = recorder.createVoiceEffects()

        recorder.startRecording()
        isRecording = true
        this.recorder = recorder

        globalScope.launch(Dispatchers.Default) {
            val buffer = ByteArray(recordSpec.minBufferSize)
            var volume: Int
            // Reset per take, so each recording overwrites the previous one in the shared buffer.
            audioFileBufferIndex = 0
            var duration = 0L

            // Ends when stop or cancel clears isRecording, or when the measured time reaches
            // maxRecordTime.
            while (isRecording && duration < maxRecordTime) {
                yield() //Let other coroutines entering the queue

                // Timing spans the read and the main-thread callback, so duration follows
                // wall-clock time.
                val startTimeAt = System.currentTimeMillis()
                val read = recorder.read(buffer, 0, buffer.size)

                // Only the bytes actually read are appended, as far as the buffer holds them; an
                // error code from read appends nothing.
                val count = read.coerceIn(0, audioFileBuffer.size - audioFileBufferIndex)
                buffer.copyInto(audioFileBuffer, audioFileBufferIndex, 0, count)
                audioFileBufferIndex += count
                volume = buffer.toMaxPeak().times(100).toInt()

                // The progress callback always runs on the main thread.
                withContext(Dispatchers.Main) {
                    onRecording(duration, volume)
                }

                /**
                 * Add the actual time spent on this read
                 */
                duration += (System.currentTimeMillis() - startTimeAt)
            }

            // A cancelled take writes no file and never calls onFinishRecord.
            if (!isCanceled) {
                FileOutputStream(audioFile).use {
                    // The header is built from the byte count collected, so it matches the payload
                    // written next.
                    it.writeWaveHeader(recordSpec.toWaveHeader(audioFileBufferIndex))
                    it.write(audioFileBuffer.copyOfRange(0, audioFileBufferIndex))
                }

                onFinishRecord(audioFile)
            }

        }.invokeOnCompletion {
            // Runs after a normal end, a cancel or a failure. It resets the listener on the main
            // thread and releases this take's recorder; the flags are cleared so the next start is
            // accepted, unless a newer take has already started.
            Handler(Looper.getMainLooper()).post { onRecording(0, 0) }
            recorder.apply {
                stop()
                release()
            }
            effects.forEach { it.release() }
            if (this.recorder === recorder) {
                this.recorder = null
                isCanceled = false
                isRecording = false
            }
        }
    }

    fun stopRecording() {
        if (!isRecording) {
            return
        }

        recorder?.stop()
        isRecording = false
    }

    fun cancelRecording() {
        // Set before stopping so the loop sees the cancel when it exits.
        isCanceled = true
        stopRecording()
    }

    companion object {
        const val FileName = "translate_audio.wav"
    }
}
