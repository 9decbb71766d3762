/*
 * Keeps the caption info screen's state and turns its intents into state changes or navigation
 * effects. The starting values come from the saved state handle, and the checkbox starts from the
 * caption's own terms flag. Toggling and caption changes only update state. Edit and done each
 * emit an effect built from the current state, and done folds the checkbox back into the caption
 * info it returns.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import javax.inject.Inject

@HiltViewModel
class CaptionInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<CaptionInfoIntent, CaptionInfoState, CaptionInfoEffect>() {
    override fun createInitialState(): CaptionInfoState = CaptionInfoState()

    companion object {
        // The caller is expected to put the starting values under these keys; a missing key gives
        // the default below instead of failing.
        private const val KEY_IMAGE_CAPTION_INFO = "image_caption_info"
        private const val KEY_CATEGORY_ITEM = "category_item"
        private const val KEY_IS_TERMS_VISIBLE = "is_terms_visible"
    }

    private val imageCaptionInfo = savedStateHandle.get<ImageCaptionInfo>(KEY_IMAGE_CAPTION_INFO) ?: ImageCaptionInfo()
    private val categoryItem = savedStateHandle.get<CategoryItemUiModel>(KEY_CATEGORY_ITEM) ?: CategoryItemUiModel()
    private val isTermsVisible = savedStateHandle.get<Boolean>(KEY_IS_TERMS_VISIBLE) ?: false

    /**
     * Must stay below the property initializers, since Kotlin runs them in order and they would
     * still be null or false here.
     */
    init {
        setState {
            CaptionInfoState(
                imageCaptionInfo = this@CaptionInfoViewModel.imageCaptionInfo,
                currentCategoryItem = categoryItem,
                isPrivacyTermsVisible = isTermsVisible,
                isTermsChecked = this@CaptionInfoViewModel.imageCaptionInfo.isTermsAgrees
            )
        }
    }

    override suspend fun processIntent(intent: CaptionInfoIntent) {
        when (intent) {
            is CaptionInfoIntent.OnClickEditCaption -> processEditCaption()
            is CaptionInfoIntent.OnToggleTerms -> processToggleTerms()
            is CaptionInfoIntent.OnChangeCaption -> processChangeCaption(intent.imageCaptionInfo)
            is CaptionInfoIntent.OnClickDone -> processNavigateToImageCollectDetail()
        }
    }

    private fun processEditCaption() {
        val currentState = state.value
        setEffect {
            CaptionInfoEffect.NavigateToEditCaption(
                imageCaptionInfo = currentState.imageCaptionInfo
            )
        }
    }

    /**
     * Flips only the local checkbox; the caption info keeps its old isTermsAgrees until done.
     */
    private fun processToggleTerms() {
        setState {
            copy(isTermsChecked = !isTermsChecked)
        }
    }

    private fun processChangeCaption(imageCaptionInfo: ImageCaptionInfo) {
        setState {
            copy(imageCaptionInfo = imageCaptionInfo)
        }
    }

    private fun processNavigateToImageCollectDetail(){
        // Read once, so the caption and the checkbox come from the same snapshot.
        val currentState = state.value
        setEffect {
            // The checkbox overrides the stored flag: a caption loaded with isTermsAgrees true and
            // toggled once returns false.
            CaptionInfoEffect.NavigateBackToImageCollectDetail(
                imageCaptionInfo = currentState.imageCaptionInfo.copy(
                    isTermsAgrees = currentState.isTermsChecked
                )
            )
        }
    }
}
