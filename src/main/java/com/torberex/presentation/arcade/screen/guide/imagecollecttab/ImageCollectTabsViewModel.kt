/*
 * Loads the image-collect guide info for one event id taken from saved state and turns it into
 * Loading, Success or Error screen state. Each emission of the inherited load signal starts a new
 * use-case call, and flatMapLatest cancels any call still running. The init block collects the
 * shared result flow and maps every result into state through setState. Refresh requests arrive as
 * intents through processIntent, which passes them to onRefresh.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.usecase.arcade.GetImageCollectGuideInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.imagecollect.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ImageCollectTabsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getImageCollectGuideInfoUseCase: GetImageCollectGuideInfoUseCase,
) : MVIViewModel<ImageCollectTabsIntent, ImageCollectTabsState, ImageCollectTabsEffect>() {

    /**
     * Falls back to -1 when the saved state has no event id, and that -1 is still passed to the
     * use case.
     */
    private val eventId = savedStateHandle.get<Int>(KEY_EVENT_ID) ?: -1

    private val guideInfoResult: StateFlow<ApiResult<ArcadeImageCollectGuideInfoEntity>> =
        getLoadDataSignal().flatMapLatest {
            getImageCollectGuideInfoUseCase(eventId).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            guideInfoResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> ImageCollectTabsState.Loading
                        is ApiResult.Success -> ImageCollectTabsState.Success(result.data.toUiModel().guideInfoList)
                        is ApiResult.Error -> ImageCollectTabsState.Error
                    }
                }
            }
        }
    }

    /**
     * Matches the stateIn start value, so the screen shows Loading before any result arrives.
     */
    override fun createInitialState(): ImageCollectTabsState.Loading {
        return ImageCollectTabsState.Loading
    }


    override suspend fun processIntent(intent: ImageCollectTabsIntent) {
        when (intent) {
            ImageCollectTabsIntent.OnRefresh -> onRefresh()
        }
    }

    companion object {
        private const val KEY_EVENT_ID = "event_id"
    }
}
