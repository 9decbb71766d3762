/*
 * Declares a translator contract: callers set a throttle duration, submit entries through a
 * suspending translate call, can cancel or check progress, and collect results from a Flow.
 */
package com.torberex.presentation.translate.translator

import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult
import kotlinx.coroutines.flow.Flow

interface Translator {

    fun initializeThrottleDuration(duration: Long)

    suspend fun translate(
        translationEntry: TranslationEntry,
        source: TranslationSource = TranslationSource.BOTH
    )

    fun cancel()

    fun isOnTranslating(): Boolean

    fun getResult(): Flow<Result<TranslationResult>>

}
