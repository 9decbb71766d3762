/*
 * Suspending callback for one recording tick: it reports recordTime minus the shared alphaTime,
 * read when invoked, together with the peak fixed at construction.
 */
package com.torberex.presentation.common.recorder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class VoiceRecorderRecordTick(
    private val recordTime: Long,
    private val alphaTime: Ref.LongRef,
    private val onRecording: (Long, Double) -> Unit,
    private val peak: Double,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val leftRecordTime = recordTime - alphaTime.element
        onRecording.invoke(leftRecordTime, peak)
    }

}
