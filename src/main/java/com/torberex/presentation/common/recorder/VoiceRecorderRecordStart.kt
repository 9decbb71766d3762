/*
 * Suspending wrapper that runs the onStart callback and ignores the scope it receives.
 */
package com.torberex.presentation.common.recorder

import kotlinx.coroutines.CoroutineScope

internal class VoiceRecorderRecordStart(
    private val onStart: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = onStart.invoke()

}
