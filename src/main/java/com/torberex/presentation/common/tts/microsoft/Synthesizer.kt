package com.torberex.presentation.common.tts.microsoft

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads text aloud with the speech service: the text goes out as SSML for the chosen [Voice]
 * through [SynthesizerClient], and the 16 kHz 16-bit mono PCM that comes back is played with an
 * AudioTrack. The state listener hears true while audio plays and false when it stops; the done
 * listener hears the end of each utterance (also when nothing could be fetched).
 */
class Synthesizer(
    private val client: SynthesizerClient = SynthesizerClient()
) {

    private var stateListener: (Boolean) -> Unit = {}
    private var doneListener: () -> Unit = {}
    private var audioTrack: AudioTrack? = null

    fun setStateListener(listener: (Boolean) -> Unit) {
        stateListener = listener
    }

    fun setDoneListener(listener: () -> Unit) {
        doneListener = listener
    }

    suspend fun speak(text: String, voice: Voice) {
        stop()
        val audio = client.requestAudioData(voice.toSsml(text)).receive()
        if (audio == null || audio.isEmpty()) {
            doneListener()
            return
        }
        withContext(Dispatchers.IO) { play(audio) }
        doneListener()
    }

    private fun play(audio: ByteArray) {
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(audio.size)
            .build()
        audioTrack = track
        track.write(audio, 0, audio.size)
        stateListener(true)
        track.play()
        // A static track plays from memory; wait until its last frame (2 bytes a frame) is out.
        val frames = audio.size / 2
        while (audioTrack === track && track.playState == AudioTrack.PLAYSTATE_PLAYING &&
            track.playbackHeadPosition < frames
        ) {
            Thread.sleep(POLL_MILLIS)
        }
        if (audioTrack === track) stop()
    }

    fun stop() {
        val track = audioTrack ?: return
        audioTrack = null
        runCatching { track.stop() }
        track.release()
        stateListener(false)
    }

    fun shutdown() {
        stop()
        stateListener = {}
        doneListener = {}
    }

    private fun Voice.toSsml(text: String): String {
        val escaped = text
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
        return "<speak version='1.0' xml:lang='$lang'>" +
            "<voice xml:lang='$lang' xml:gender='$gender' name='$name'>$escaped</voice></speak>"
    }

    private companion object {
        const val SAMPLE_RATE = 16_000
        const val POLL_MILLIS = 50L
    }
}
