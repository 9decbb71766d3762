package com.torberex.presentation.common.util

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * A transient audio-focus request for playing a voice file; [onAudioFocusChange] hears every
 * focus change while the request is held.
 */
fun getAudioFocusRequest(onAudioFocusChange: AudioManager.OnAudioFocusChangeListener): AudioFocusRequest =
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        .setOnAudioFocusChangeListener(onAudioFocusChange)
        .build()
