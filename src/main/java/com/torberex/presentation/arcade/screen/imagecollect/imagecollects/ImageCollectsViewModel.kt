/*
 * Presents the image-collect cards for one feed card and turns card taps into navigation or toast
 * effects. The feed card id and the no-text flag come from saved navigation arguments. Each
 * emission of the load signal queries the use case for that feed card, and the results become
 * Loading, Error or Success screen states. The OnRefresh intent and a completed-participation
 * event from the event bus both call onRefresh. Taps are handled only while the state is Success.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity
import com.torberex.domain.usecase.arcade.GetImageCollectCardsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCard
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectStatus
import com.torberex.presentation.arcade.model.imagecollect.toUiModel
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ImageCollectsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventBus: EventBus,
    private val getImageCollectCardsUseCase: GetImageCollectCardsUseCase
) : MVIViewModel<ImageCollectsIntent, ImageCollectsState, ImageCollectsEffect>() {

    companion object {
        private const val KEY_FEED_CARD_ID = "feed_card_id"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
    }

    /**
     * When the argument is missing, -1 is passed to the use case as the feed card id.
     */
    private val feedCardId = savedStateHandle.get<Long>(KEY_FEED_CARD_ID) ?: -1L

    private val isCollectWithNoText: Boolean = savedStateHandle.get(KEY_IS_COLLECT_WITH_NO_TEXT) ?: false

    /**
     * flatMapLatest cancels an unfinished query when the load signal emits again, so only the
     * newest request's result reaches the state. Lazily starts the upstream on the first
     * collector, the init block below, and replays Loading until the first result arrives.
     */
    private val imageCollectsResult: StateFlow<ApiResult<List<ArcadeImageCollectCardEntity>>> = getLoadDataSignal()
        .flatMapLatest {
            getImageCollectCardsUseCase(feedCardId).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Every ApiResult is mapped to exactly one screen state; a refresh therefore shows
            // Loading again before the new result.
            imageCollectsResult.collect { result ->
                when (result) {
                    is ApiResult.Loading -> setState { ImageCollectsState.Loading }
                    is ApiResult.Error -> setState { ImageCollectsState.Error }
                    is ApiResult.Success -> {
                        // The entity-to-UI mapping runs in a child coroutine of this collector, so
                        // the Success state is set after the mapping finishes.
                        launch {
                            val imageCollectCardList = result.data.map {
                                it.toUiModel()
                            }

                            setState {
                                ImageCollectsState.Success(imageCollectCards = imageCollectCardList)
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            // Every ArcadeParticipationCompleted event triggers a reload, the same path as a user
            // refresh. Other events are ignored.
            eventBus.collect { event ->
                if (event == Event.Arcade.ArcadeParticipationCompleted) {
                    onRefresh()
                }
            }
        }
    }

    /**
     * This matches the initial value of imageCollectsResult, so the screen starts in Loading
     * either way.
     */
    override fun createInitialState(): ImageCollectsState {
        return ImageCollectsState.Loading
    }

    override suspend fun processIntent(intent: ImageCollectsIntent) {
        when (intent) {
            is ImageCollectsIntent.OnRefresh -> {
                onRefresh()
            }

            is ImageCollectsIntent.OnClickImageCollectCard -> {
                checkImageCollectStatus(cardInfo = intent.imageCollectCard)
            }

            else -> {}
        }
    }

    private fun checkImageCollectStatus(cardInfo: ArcadeImageCollectCard) {
        // Taps while Loading or Error do nothing.
        if (state.value !is ImageCollectsState.Success) return

        // In no-text mode a closed card only shows the toast; otherwise only shouldShowGuide picks
        // between the guide and caption selection, and the return keeps the status branch from
        // also firing.
        if (isCollectWithNoText) {
            when {
                cardInfo.status == ImageCollectStatus.CLOSED -> setToastEffect { LangSet.get("ac_feedcard_imgend_tst") }

                cardInfo.shouldShowGuide -> setEffect {
                    ImageCollectsEffect.NavigateToImageCollectGuide(
                        eventId = cardInfo.eventId,
                        isCollectWithNoText = isCollectWithNoText
                    )
                }

                else -> setEffect {
                    ImageCollectsEffect.NavigateToSelectCaption(
                        eventId = cardInfo.eventId,
                        isCollectWithNoText = isCollectWithNoText
                    )
                }
            }
            return
        }

        // Outside no-text mode the status alone picks the action. For example, an ONGOING card
        // opens the detail screen for its eventId, and an AVAILABLE card opens the guide whatever
        // shouldShowGuide is. Any other status does nothing.
        when (cardInfo.status) {
            ImageCollectStatus.AVAILABLE -> setEffect {
                ImageCollectsEffect.NavigateToImageCollectGuide(
                    eventId = cardInfo.eventId,
                    isCollectWithNoText = isCollectWithNoText
                )
            }

            ImageCollectStatus.ONGOING -> setEffect {
                ImageCollectsEffect.NavigateToImageCollectDetail(
                    eventId = cardInfo.eventId,
                    isCollectWithNoText = isCollectWithNoText
                )
            }

            ImageCollectStatus.CLOSED -> setToastEffect { LangSet.get("ac_feedcard_imgend_tst") }
            else -> Unit
        }
    }
}
