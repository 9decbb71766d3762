/*
 * Frees the given AudioRecord when invoked, whatever Throwable, or null, it receives.
 */
package com.torberex.presentation.common.recorder

import android.media.AudioRecord

internal class VoiceRecorderAudioReleaser(
    private val audioRecord: AudioRecord,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) = audioRecord.release()

}
