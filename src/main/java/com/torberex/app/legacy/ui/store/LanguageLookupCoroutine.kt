/*
 * Resolves a Language from a code by wrapping it in UtilRequests.Params and running the fragment's
 * language-by-code use case, suspending until it returns.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.domain.usecase.util.UtilRequests
import com.torberex.core.domain.model.Language

internal class LanguageLookupCoroutine(
    private val code: String,
    private val fragment: ProductDetailFragment
) {
    suspend fun run(): Language {
        val param = UtilRequests.Params(code)
        return fragment.accessLanguageByCodeUseCase().execute(param)
    }
}
