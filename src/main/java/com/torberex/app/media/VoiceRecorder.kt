/*
 * Captures PCM audio on a background thread and hands each read buffer to a RecorderListener while
 * the state is RECORDING. start moves IDLE to RECORDING, opens an AudioRecord from the
 * RecordConfig, registers a lifecycle observer and launches the read loop. pause and resume switch
 * between RECORDING and PAUSE. stop sets IDLE, which the loop notices before it releases the
 * recorder and effects and calls onRecordStop. The owner's lifecycle drives the same calls:
 * ON_STOP and ON_PAUSE pause, ON_START and ON_RESUME resume, and ON_DESTROY stops.
 */
package com.torberex.app.media

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.NoiseSuppressor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.torberex.core.data.remote.model.event.RecordMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [VoiceRecorder] will be enabled when [start] will run.
 * when [pause] will invoke, [RecordState] will be changed as PAUSE state and be stop writing.
 * when [resume] will invoke, [RecordState] will be changed as RECORDING state and be start writing again.
 */
class VoiceRecorder(
    private val config: RecordConfig,
    private val listener: RecorderListener,
    private val owner: LifecycleOwner
) :
    LifecycleObserver {
    /**
     * Volatile so the read thread sees changes made by start, pause, resume and stop on other
     * threads.
     */
    @Volatile
    private var state: RecordState = RecordState.IDLE

    /**
     * A single lazy instance, so stop removes the same observer that start added.
     */
    private val observer by lazy { RecorderObserver() }

    private lateinit var record: AudioRecord

    private var recordThread: Thread? = null

    private var noiseSuppressor: NoiseSuppressor? = null

    private var echoCanceler: AcousticEchoCanceler? = null

    private fun getObserver() = observer

    fun getListener() = listener

    fun getState() = state

    fun setState(recordState: RecordState) {
        state = recordState
    }

    /**
     * This method does not change State if processor is not [RecordState.RECORDING]
     */
    fun pause() {
        if (getState() != RecordState.RECORDING) return
        setState(RecordState.PAUSE)
    }

    /**
     * This method does not change State if processor is not [RecordState.PAUSE]
     */
    fun resume() {
        if (getState() != RecordState.PAUSE) return
        setState(RecordState.RECORDING)
    }

    fun start() {
        // Only an IDLE recorder starts; a call while RECORDING or PAUSE does nothing.
        if (getState() != RecordState.IDLE) return
        // Waits for the previous recording thread to stop and release its record.
        recordThread?.takeIf { it !== Thread.currentThread() }?.join()
        owner.lifecycle.addObserver(getObserver())

        setState(RecordState.RECORDING)

        // A fresh AudioRecord is built on each start because the previous read thread releases its
        // own.
        record = createAudioRecord()
        record.startRecording()

        getListener().onRecordStart()

        recordThread = Thread {
            // The chunk is half of getBufferSize, which is twice the platform minimum, so each
            // read asks for exactly the minimum size in bytes.
            val readBuffer = ByteArray(config.getBufferSize() / 2)
            outer@ while (true) {
                // While paused, the loop neither reads nor delivers; it keeps checking the state
                // until resume or stop.
                if (getState() == RecordState.PAUSE) continue@outer
                // Cleanup runs here on the read thread, so stop returns before the recorder is
                // released; the join in start waits for this.
                if (getState() == RecordState.IDLE) {
                    record.stop()
                    record.release()
                    noiseSuppressor?.release()
                    echoCanceler?.release()
                    getListener().onRecordStop()
                    break
                }
                val readSize =
                    record.read(readBuffer, 0, readBuffer.size)
                // A zero or negative result, such as no data or an error code, is skipped and the
                // loop reads again.
                if (readSize <= 0) {
                    continue
                }

                synchronized(getState()) {
                    // The state is checked again, so a buffer read just before pause or stop is
                    // dropped. The listener always gets the same reused array, and only its first
                    // readSize bytes are valid.
                    if (getState() == RecordState.RECORDING) {
                        getListener().onRecordData(readBuffer, readSize)
                    }
                }
            }
        }.apply {
            this.start()
        }
    }

    fun stop() {
        setState(RecordState.IDLE)
        // The observer is removed on the main dispatcher within the owner's lifecycleScope,
        // because lifecycle observer changes must happen on the main thread.
        owner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                owner.lifecycle.removeObserver(getObserver())
            }
        }
    }

    private fun createAudioRecord(): AudioRecord {
        return AudioRecord(
            config.getSource(),
            config.getSampleRate(),
            config.getChannel(),
            config.getFormat(),
            config.getBufferSize(),
        ).apply {
            // Both effects are bound to this recording's audio session. create can return null
            // where an effect is unavailable, hence the nullable fields and safe-call release.
            noiseSuppressor = NoiseSuppressor.create(audioSessionId)
            echoCanceler = AcousticEchoCanceler.create(audioSessionId)
        }
    }

    inner class RecorderObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            stop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            resume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            resume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            pause()
        }
    }

    sealed class RecordConfig {
        abstract fun getConfigData(): ConfigData

        fun getChannel() = getConfigData().getChannel()

        fun getFormat() = getConfigData().getFormat()

        fun getSource() = getConfigData().getSource()

        /**
         * Twice the platform minimum for this rate, channel and format; a minimum of 1280 bytes
         * gives 2560.
         */
        fun getBufferSize() =
            AudioRecord.getMinBufferSize(getSampleRate(), getChannel(), getFormat()) * 2

        /**
         * ConfigData.getBufferSize returns the stored sampleRate, so this yields the rate in Hz,
         * for example 16000 for DefaultRecordConfig.
         */
        fun getSampleRate() = getConfigData().getBufferSize()

        /**
         * Only CHANNEL_IN_MONO maps to mono and only ENCODING_PCM_16BIT maps to Pcm16; any other
         * value becomes stereo or Pcm8.
         */
        fun buildOutputConfig(fileLength: Int): OutputConfig =
            OutputConfig.Builder()
                .setChannel(
                    if (getChannel() == AudioFormat.CHANNEL_IN_MONO) {
                        ChannelType.Mono
                    } else {
                        ChannelType.Stereo
                    }
                )
                .setSampleRate(getSampleRate())
                .setFileLength(fileLength)
                .setEncoding(
                    if (getFormat() == AudioFormat.ENCODING_PCM_16BIT) {
                        EncodingType.Pcm16
                    } else {
                        EncodingType.Pcm8
                    }
                )
                .build()

        object DefaultRecordConfig : RecordConfig() {
            override fun getConfigData(): ConfigData = ConfigData(
                audioSource = MediaRecorder.AudioSource.MIC,
                sampleRate = 16000,
                audioChannel = AudioFormat.CHANNEL_IN_MONO,
                audioFormat = AudioFormat.ENCODING_PCM_16BIT
            )
        }

        class MetaRecordConfig(recordMeta: RecordMeta) : RecordConfig() {
            private val configData = ConfigData(
                audioSource = MediaRecorder.AudioSource.MIC,
                sampleRate = recordMeta.samplingRate,
                audioChannel = AudioFormat.CHANNEL_IN_MONO,
                audioFormat = if (recordMeta.bitDepth == 16) {
                    AudioFormat.ENCODING_PCM_16BIT
                } else {
                    AudioFormat.ENCODING_PCM_8BIT
                }
            )

            override fun getConfigData(): ConfigData = configData
        }
    }

    data class ConfigData(
        private val audioSource: Int,
        private val sampleRate: Int,
        private val audioChannel: Int,
        private val audioFormat: Int
    ) {
        fun getSource() = audioSource

        fun getBufferSize() = sampleRate

        fun getChannel() = audioChannel

        fun getFormat() = audioFormat
    }
}
