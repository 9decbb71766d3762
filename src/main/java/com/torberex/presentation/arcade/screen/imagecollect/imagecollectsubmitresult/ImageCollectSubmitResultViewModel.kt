/*
 * Builds the submit result screen from navigation arguments that are read once from
 * SavedStateHandle, and turns button intents into navigation effects. The init block turns the
 * passed image arrays into a pass state or an all-fail state, which replaces the initial Loading
 * state. Intents never change the state. Each intent emits one effect built from the same stored
 * arguments, and the help desk effect is emitted only after the language lookup succeeds.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class ImageCollectSubmitResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSystemLanguageCodeUseCase: GetSystemLanguageOneShotUseCase,
) : MVIViewModel<ImageCollectSubmitResultIntent, ImageCollectSubmitResultState, ImageCollectSubmitResultEffect>() {

    /**
     * Missing arguments fall back to defaults instead of raising an error: -1 for the event id, 0
     * for points, empty arrays, false for the flag and a default category item.
     */
    private val eventId = savedStateHandle.get<Int>(KEY_EVENT_ID) ?: -1
    private val maxPoint = savedStateHandle.get<Int>(KEY_MAX_POINT) ?: 0
    private val passedImagePaths = savedStateHandle.get<Array<String>>(KEY_SUBMIT_PASSED_PATHS) ?: arrayOf()
    private val passedImageCaptions = savedStateHandle.get<Array<String>>(KEY_SUBMIT_PASSED_CAPTIONS) ?: arrayOf()
    private val passedImageTermAgrees = savedStateHandle.get<Array<String>>(KEY_SUBMIT_PASSED_TERMS_AGREES) ?: arrayOf()
    private val isCollectWithNoText = savedStateHandle.get<Boolean>(KEY_IS_COLLECT_WITH_NO_TEXT) ?: false
    private val categoryItem = savedStateHandle.get<CategoryItemUiModel>(KEY_CATEGORY_ITEM) ?: CategoryItemUiModel()

    init {
        viewModelScope.launch {
            setState {
                // An empty path array, including one left empty because the argument was missing,
                // means no image passed, so the state becomes all-fail whatever the captions or
                // terms hold.
                val isSubmitAllFailed = passedImagePaths.isEmpty()
                if (isSubmitAllFailed) {
                    return@setState ImageCollectSubmitResultState.ImageCollectSubmitAllFail
                }
                // Term agreements arrive as "true"/"false" strings
                val termsAgree = passedImageTermAgrees.map { it == "true" }
                // Captions and term flags are read at the same index as the paths, so each of
                // those arrays must be at least as long as the path array or indexing throws. For
                // example, paths [a, b] with terms ["true", "TRUE"] give agreements true and
                // false, because the comparison is exact and case-sensitive.
                val imageInfos = passedImagePaths.mapIndexed { index, imagePath ->
                    ImageCaptionInfo(
                        imageUrl = imagePath,
                        caption = passedImageCaptions[index],
                        isTermsAgrees = termsAgree[index]
                    )
                }
                ImageCollectSubmitResultState.ImageCollectSubmitPass(
                    maxPoint = maxPoint,
                    eventId = eventId,
                    imageInfos = imageInfos,
                    isCollectWithNoText = isCollectWithNoText
                )
            }
        }
    }

    override fun createInitialState(): ImageCollectSubmitResultState =
        ImageCollectSubmitResultState.Loading

    override suspend fun processIntent(intent: ImageCollectSubmitResultIntent) {
        when (intent) {
            ImageCollectSubmitResultIntent.OnClickImageCollectGuide -> {
                setEffect { ImageCollectSubmitResultEffect.NavigateToImageCollectGuide(eventId) }
            }

            ImageCollectSubmitResultIntent.OnClickHelpDesk -> {
                // The language lookup suspends, so it runs in its own coroutine. A non-success
                // result or a null code ends that coroutine quietly, and no effect is emitted.
                viewModelScope.launch {
                    val helpdeskLanguageCode = getSystemLanguageCodeUseCase(Unit).let {
                        (it as? ApiResult.Success)?.data?.code
                    } ?: return@launch
                    setEffect { ImageCollectSubmitResultEffect.NavigateToHelpDesk(helpdeskLanguageCode) }
                }
            }

            // Re-upload passes on the stored event id, text flag and category item, so the detail
            // screen opens again with the same arguments.
            ImageCollectSubmitResultIntent.OnClickReUpload -> {
                setEffect {
                    ImageCollectSubmitResultEffect.NavigateToImageCollectDetail(
                        eventId = eventId,
                        isCollectWithNoText = isCollectWithNoText,
                        categoryItem = categoryItem,
                    )
                }
            }
        }
    }

    /**
     * These keys must match the names under which the arguments were stored; any mismatch makes
     * get return null, and the defaults above apply.
     */
    companion object {
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_MAX_POINT = "max_point"
        private const val KEY_SUBMIT_PASSED_PATHS = "submit_passed_paths"
        private const val KEY_SUBMIT_PASSED_CAPTIONS = "submit_passed_captions"
        private const val KEY_SUBMIT_PASSED_TERMS_AGREES = "submit_passed_terms_agree"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
        private const val KEY_CATEGORY_ITEM = "category_item"
    }
}
