/*
 * On a Setup intent, it looks up the current domain and the system language id and builds three
 * guide page URLs from them. It then delivers the list as a SetUrlList effect. The lookups run in
 * a coroutine on viewModelScope, so processIntent returns before they finish and the work is
 * cancelled with the ViewModel. If either lookup fails, the coroutine ends without emitting
 * anything.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.arcade.model.GuideParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ArcadeGuideTabsViewModel @Inject constructor(
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
) : MVIViewModel<ArcadeGuideTabsIntent, ArcadeGuideTabsState, ArcadeGuideTabsEffect>() {
    override fun createInitialState() = ArcadeGuideTabsState()

    override suspend fun processIntent(intent: ArcadeGuideTabsIntent) {
        when (intent) {
            is ArcadeGuideTabsIntent.Setup -> makeGuideUrlList(intent.guideParams)
        }
    }

    private fun makeGuideUrlList(guideParams: GuideParams): Job = viewModelScope.launch {
        val domainResult = getCurrentDomainUseCase(Unit)
        if (!domainResult.succeeded) return@launch
        // The !! relies on the succeeded check above meaning data is non-null; a null value here
        // would throw NullPointerException.
        val domain = domainResult.data!!.url
        // A failed language lookup also ends quietly, with no list emitted.
        val language = when (val languageResult = getSystemLanguageIdUseCase(Unit)) {
            is Result.Success -> languageResult.data.value
            is Result.Failure -> return@launch
        }

        // Example: with domain D and language id 3, the first URL ends in lang_id=3. The other two
        // end in lang_id=3 followed directly by guideParams.toString(), with no separator.
        val list = listOf(
            "$domain/webview/arcade_guide?os=a&lang_id=${language}",
            "$domain/webview/arcade_precautions?os=a&lang_id=${language}$guideParams",
            "$domain/webview/arcade_grade_guide?os=a&lang_id=${language}$guideParams"
        )

        setEffect { ArcadeGuideTabsEffect.SetUrlList(list) }
    }
}
