package com.torberex.presentation.translate.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InputTranslateFailureHandler(
    private val scope: CoroutineScope,
    private val viewModel: TextTranslateViewModel,
    private val input: String
) : (Throwable?) -> Unit {
    /**
     * Whether error is null or not, translate(input) is launched again.
     */
    override fun invoke(error: Throwable?) {
        scope.launch {
            viewModel.translate(input)
        }
    }
}
