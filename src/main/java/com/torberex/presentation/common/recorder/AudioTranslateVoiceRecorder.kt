/*
 * Captures microphone audio with AudioRecord on a background coroutine and keeps it in a fixed 3
 * MiB memory buffer. When the take ends, it writes that audio out as one WAV file. initRecord must
 * run first to set the time limit, RecordSpec and callbacks. startRecording then loops reading
 * chunks, reports peak levels on the main thread and, if a streaming callback is set, batches
 * chunks into buffers of at least 6400 bytes. The other controls change the shared state field
 * that the loop polls, and cleanup runs when the coroutine completes.
 */
package com.torberex.presentation.common.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioRecord
import android.media.audiofx.AudioEffect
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
 * Records audio for audio translation into a WAV file
 */
class AudioTranslateVoiceRecorder @Inject constructor(
    @ApplicationContext val context: Context,
    private val globalScope: CoroutineScope
) {

    /**
     * IDLE ends the read loop, RECORDING reads a chunk on each pass, and PAUSE keeps the loop
     * spinning without reading.
     */
    enum class State {
        IDLE, RECORDING, PAUSE
    }

    /**
     * When this is null, no streaming buffers are filled or sent.
     */
    private var onStreamingDataAvailable: ((ByteArray) -> Unit)? = null

    internal var onStartRecording: () -> Unit = {}
    internal var onRecording: (Long, Int) -> Unit = { _, _ -> }
    internal var onFinishRecording: (File, Long) -> Unit = { _, _ -> }

    private var recorder: AudioRecord? = null
    private var currentRecordingState: State = State.IDLE
    private var recordSpec: RecordSpec = RecordSpec.default
    /**
     * Compared against elapsedTime in milliseconds; with 0 the loop never runs and a WAV with no
     * audio data is written.
     */
    internal var maxRecordTime: Long = 0

    /**
     * Every take overwrites this same file.
     */
    internal val audioFile: File by lazy {
        File(context.filesDir, FileName)
    }

    /**
     * Until this runs, maxRecordTime stays 0 and RecordSpec.default is used.
     */
    fun initRecord(
        maxRecordTime: Long,
        recordSpec: RecordSpec,
        onStartRecording: () -> Unit,
        onRecording: (Long, Int) -> Unit,
        onFinishRecording: (File, Long) -> Unit,
        onStreamingDataAvailable: (ByteArray) -> Unit
    ) {
        this.maxRecordTime = maxRecordTime
        this.recordSpec = recordSpec
        this.onStartRecording = onStartRecording
        this.onRecording = onRecording
        this.onFinishRecording = onFinishRecording
        this.onStreamingDataAvailable = onStreamingDataAvailable
    }

    @SuppressLint("MissingPermission")
    fun startRecording() {
        // Blocks a second take while one is recording or paused.
        if (currentRecordingState != State.IDLE) return

        var effects = emptyList<AudioEffect>()
        recorder = with(recordSpec) {
            AudioRecord(
                audioSource,
                sampleRate,
                audioChannel,
                audioFormat,
                bufferSize
            ).apply {
                effects = createVoiceEffects()
                startRecording()
            }
        }.also { record ->
            currentRecordingState = State.RECORDING
            // Reading runs on Dispatchers.Default, and each callback switches to Main.
            globalScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    onStartRecording()
                }

                // 3 MiB buffer holding the whole recording
                val data = ByteArray(3 * 1024 * 1024)
                var dataIndex = 0
                val chunk = ByteArray(recordSpec.minBufferSize)
                // For example, a minBufferSize of 3840 gives 7680, the smallest multiple of it
                // that is at least 6400.
                val streamingBufferSize = calculateStreamingBufferSize(recordSpec.minBufferSize)
                var streamingBuffer = ByteArray(streamingBufferSize)
                var streamingIndex = 0

                var elapsedTime: Long = 0
                var peak: Int
                while (currentRecordingState != State.IDLE && elapsedTime < maxRecordTime) {
                    // Lets cancellation and other coroutines run, which matters during PAUSE, when
                    // a pass does nothing else.
                    yield()
                    val startTime = System.currentTimeMillis()
                    if (currentRecordingState == State.RECORDING) {
                        // An error code from read counts as nothing read, and a read past the full
                        // buffer is cut to what fits.
                        val read = record.read(chunk, 0, chunk.size).coerceIn(0, data.size - dataIndex)

                        onStreamingDataAvailable?.let { callback ->
                            // Accumulate data for streaming
                            System.arraycopy(chunk, 0, streamingBuffer, streamingIndex, read)
                            streamingIndex += read

                            // If buffer is full, send it
                            if (streamingIndex >= streamingBufferSize) {
                                // A fresh array replaces the sent one, so later reads never
                                // overwrite bytes the callback still holds.
                                callback(streamingBuffer)
                                streamingBuffer = ByteArray(streamingBufferSize)
                                streamingIndex = 0
                            }
                        }

                        chunk.copyInto(data, dataIndex, 0, read)
                        dataIndex += read
                        // Scales the value from toMaxPeak by 100 and truncates it, so 0.427
                        // becomes 42.
                        peak = (chunk.toMaxPeak() * 100F).toInt()

                        withContext(Dispatchers.Main) {
                            onRecording(elapsedTime, peak)
                        }
                    }
                    // Time is added on paused passes too, so time spent paused counts toward
                    // maxRecordTime.
                    elapsedTime += (System.currentTimeMillis() - startTime)
                }

                // Send any remaining data for streaming
                onStreamingDataAvailable?.let { callback ->
                    if (streamingIndex > 0) {
                        // The whole array is sent, and bytes past streamingIndex are left as zero.
                        callback(streamingBuffer)
                    }
                }

                FileOutputStream(audioFile).use {
                    // The header is sized from dataIndex, the count of bytes actually stored.
                    it.writeWaveHeader(recordSpec.toWaveHeader(dataIndex))
                    it.write(data.copyOfRange(0, dataIndex))
                }
                withContext(Dispatchers.Main) {
                    // The last pass can overshoot the limit, so the reported duration is capped at
                    // maxRecordTime.
                    onFinishRecording(audioFile, minOf(elapsedTime, maxRecordTime))
                }
            }.invokeOnCompletion {
                // Releases this take's record; the state is reset only while no newer take runs.
                record.apply {
                    stop()
                    release()
                }
                effects.forEach { it.release() }
                // The identity check keeps a take that finishes late from clearing the recorder or
                // state of a newer take started after stopRecording.
                if (recorder === record) {
                    recorder = null
                    currentRecordingState = State.IDLE
                }
            }
        }

    }

    fun pauseRecording() {
        if (currentRecordingState != State.RECORDING) return

        currentRecordingState = State.PAUSE
    }

    fun resumeRecording() {
        if (currentRecordingState != State.PAUSE) return

        currentRecordingState = State.RECORDING
    }

    fun stopRecording() {
        currentRecordingState = State.IDLE
        // Setting IDLE first ends the loop on its next pass, and stopping the recorder ends the
        // active recording.
        if (recorder != null && recorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            recorder?.stop()
        }
    }

    /**
     * Calculates buffer size that meets Google STT Streaming requirements
     * (minimum 6400 bytes per request)
     */
    private fun calculateStreamingBufferSize(minBufferSize: Int): Int {
        val minSttBufferSize = GOOGLE_STT_STREAMING_MIN_BUFFER_SIZE
        // A minBufferSize of 8192 is returned as it is.
        if (minBufferSize >= minSttBufferSize) {
            return minBufferSize
        }
        
        // Find the smallest size that is a multiple of minBufferSize and >= minSttBufferSize
        if (minSttBufferSize % minBufferSize == 0) {
            return minSttBufferSize
        }
        
        // If not a perfect multiple, find the next multiple
        val multiple = (minSttBufferSize + minBufferSize - 1) / minBufferSize
        return minBufferSize * multiple
    }

    companion object {
        const val FileName = "translate_audio.wav"
        const val GOOGLE_STT_STREAMING_MIN_BUFFER_SIZE = 6400
    }
}
