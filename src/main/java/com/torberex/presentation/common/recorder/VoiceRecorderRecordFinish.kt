/*
 * Suspending callback that reports a finished recording by passing the recorder's audio file, the
 * spec and recordTime minus alphaTime to onFinish.
 */
package com.torberex.presentation.common.recorder

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class VoiceRecorderRecordFinish(
    private val onFinish: (File, RecordSpec, Long) -> Unit,
    private val recorder: VoiceRecorderImpl,
    private val spec: RecordSpec,
    private val recordTime: Long,
    private val alphaTime: Ref.LongRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // alphaTime is a shared ref that is read when invoked, so updates made after construction
        // count; for example, 60000 minus 15000 passes 45000.
        onFinish.invoke(recorder.audioFile, spec, recordTime - alphaTime.element)
    }

}
