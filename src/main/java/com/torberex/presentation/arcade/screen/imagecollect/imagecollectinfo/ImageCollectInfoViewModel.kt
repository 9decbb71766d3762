/*
 * Runs an image-collect guide screen. It loads guide info for an event id read from
 * SavedStateHandle, maps each load result to a Loading, Success or Error state, and turns user
 * intents into state changes or one-shot effects. A load-signal flow feeds flatMapLatest, and the
 * latest result is held in a StateFlow that a coroutine started in init collects. Per-guide
 * checked flags are mirrored into SavedStateHandle so they survive process recreation and are
 * reapplied on every Success. Guide and participation clicks emit navigation or toast effects, and
 * the guide handlers act only while the state is Success.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.usecase.arcade.GetImageCollectGuideInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.imagecollect.toUiModel
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ImageCollectInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getImageCollectGuideInfoUseCase: GetImageCollectGuideInfoUseCase,
) : MVIViewModel<ImageCollectInfoIntent, ImageCollectInfoState, ImageCollectInfoEffect>() {

    /**
     * Falls back to -1 when the argument is absent. The value goes unchanged to the use case and
     * to both navigation effects.
     */
    private val eventId: Int = savedStateHandle.get<Int>(KEY_EVENT_ID) ?: -1

    private val isCollectWithNoText: Boolean =
        savedStateHandle.get<Boolean>(KEY_IS_COLLECT_WITH_NO_TEXT) ?: false

    private val imageCollectInfoResult: StateFlow<ApiResult<ArcadeImageCollectGuideInfoEntity>>

    init {
        // flatMapLatest cancels an unfinished request when a new load signal arrives. Lazily
        // starts the upstream at the first subscriber, which is the collector launched just below,
        // then keeps it for the life of viewModelScope. Until the first result arrives, Loading is
        // the value.
        imageCollectInfoResult = getLoadDataSignal().flatMapLatest {
            getImageCollectGuideInfoUseCase(eventId)
                .asResult()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            ApiResult.Loading
        )

        viewModelScope.launch {
            imageCollectInfoResult.collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> ImageCollectInfoState.Loading
                        is ApiResult.Success -> {
                            // Used only for its size, with one false per guide.
                            val initCheckedList = it.data
                                .toUiModel()
                                .guideInfoList
                                .map { false }
                            // A saved list with one entry per guide is kept, including after a
                            // refresh; otherwise every guide starts unchecked. The list has one
                            // entry per guide, e.g. three guides give [false, false, false].
                            if (getCheckList().size != initCheckedList.size) {
                                savedStateHandle[KEY_GUIDE_CHECKED_LIST] = initCheckedList
                            }
                            // Reads the list back from SavedStateHandle, so the state holds either
                            // the preserved list or the freshly reset one.
                            ImageCollectInfoState.Success(
                                guideInfo = it.data.toUiModel(),
                                guideCheckedList = getCheckList()
                            )
                        }

                        is ApiResult.Error -> ImageCollectInfoState.Error
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list before anything is saved, so the first Success resets the flags unless
     * there are no guides, where both sizes are zero.
     */
    private fun getCheckList(): List<Boolean> {
        return savedStateHandle.get<List<Boolean>>(KEY_GUIDE_CHECKED_LIST) ?: emptyList()
    }

    override fun createInitialState(): ImageCollectInfoState {
        return ImageCollectInfoState.Loading
    }

    override suspend fun processIntent(intent: ImageCollectInfoIntent) {
        when (intent) {
            is ImageCollectInfoIntent.OnRefresh -> onRefresh()
            is ImageCollectInfoIntent.OnClickGuideConfirmed -> changeGuideConfirmedState(intent.index)
            is ImageCollectInfoIntent.OnClickGuide -> checkCurrentGuide(intent.index)
            is ImageCollectInfoIntent.OnClickParticipationImageCollect -> processParticipateImageCollect()
        }
    }

    /**
     * Only sets the confirmed index to true and never unchecks one. An index outside the list
     * changes no flag, but the list is still written back to SavedStateHandle.
     */
    private fun changeGuideConfirmedState(confirmedIndex: Int) {
        if (state.value !is ImageCollectInfoState.Success) return

        val currentState = state.value as ImageCollectInfoState.Success

        setState {
            currentState.copy(
                guideCheckedList = currentState.guideCheckedList.mapIndexed { index, isChecked ->
                    when (index) {
                        confirmedIndex -> true
                        else -> isChecked
                    }
                }.also {
                    savedStateHandle[KEY_GUIDE_CHECKED_LIST] = it
                }
            )
        }
    }

    private fun checkCurrentGuide(clickedIndex: Int) {
        if (state.value !is ImageCollectInfoState.Success) return

        val currentState = state.value as ImageCollectInfoState.Success

        // Clicking past the index from getCurrentGuideIndex shows a toast instead of navigating,
        // and -1 allows any index. For example, with index 1, a click on 2 shows the toast, while
        // a click on 0 or 1 navigates.
        if (currentState.getCurrentGuideIndex() != -1 && currentState.getCurrentGuideIndex() < clickedIndex) {
            setToastEffect { LangSet.get("ac_imgcol_guide_tst") }
        } else {
            setEffect {
                // Indexes guideInfoList directly, so clickedIndex must lie within the list.
                val guide = currentState.guideInfo.guideInfoList[clickedIndex]
                ImageCollectInfoEffect.NavigateToGuide(guide.url, guide.title, clickedIndex)
            }
        }
    }

    private fun processParticipateImageCollect() {
        // Both effects carry the same eventId and flag; only the flag picks the destination.
        if (isCollectWithNoText) {
            navigateToSelectCaption()
        } else {
            navigateToImageCollectDetail()
        }
    }

    private fun navigateToImageCollectDetail() {
        setEffect {
            ImageCollectInfoEffect.NavigateToImageCollectDetail(eventId, isCollectWithNoText)
        }
    }

    private fun navigateToSelectCaption() {
        setEffect { ImageCollectInfoEffect.NavigateToSelectCaption(eventId, isCollectWithNoText) }
    }

    /**
     * The event id and flag keys are only read here, while the checked-list key is both read and
     * written by this view model.
     */
    companion object {
        private const val KEY_GUIDE_CHECKED_LIST = "guide_checked_list"
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
    }
}
