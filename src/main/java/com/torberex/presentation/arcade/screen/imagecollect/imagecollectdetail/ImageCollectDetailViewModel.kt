/*
 * Loads the image-collect card detail for one event and turns each load result into a Loading,
 * Success or Error screen state. It also manages the user's selected images, filters new picks
 * against the card's size, type and ratio rules, and submits them. SavedStateHandle holds the
 * selected media list, and the Success state copies it after every change, so a reload or
 * recreated process keeps the selection. Most intents do nothing unless the current state is
 * Success. Effects drive navigation, popups, toasts and the loading indicator.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity
import com.torberex.domain.usecase.arcade.GetImageCollectCardDetailUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeImageCollectImagesUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectResult
import com.torberex.presentation.arcade.model.imagecollect.toUiModel
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.model.toDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ImageCollectDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getImageCollectCardDetailUseCase: GetImageCollectCardDetailUseCase,
    private val submitArcadeImageCollectImagesUseCase: SubmitArcadeImageCollectImagesUseCase,
) : MVIViewModel<ImageCollectDetailIntent, ImageCollectDetailState, ImageCollectDetailEffect>() {

    /**
     * Falls back to 0 when the argument is absent, and that 0 is still passed to the detail and
     * submit use cases.
     */
    private val eventId: Int = savedStateHandle[KEY_EVENT_ID] ?: 0

    private val isCollectWithNoText: Boolean = savedStateHandle[KEY_IS_COLLECT_WITH_NO_TEXT] ?: false

    private val categoryItem: CategoryItemUiModel =
        savedStateHandle[KEY_CATEGORY_ITEM] ?: CategoryItemUiModel()

    /**
     * Each signal emission starts a new detail request, and transformLatest cancels any request
     * still running. With SharingStarted.Lazily, loading begins when the first collector arrives,
     * which is the init block below. Loading is the initial value.
     */
    private val imageCollectCardDetailResult: StateFlow<ApiResult<ArcadeImageCollectCardDetailEntity>> = getLoadDataSignal()
        .transformLatest {
            getImageCollectCardDetailUseCase(eventId).asResult()
                .let { emitAll(it) }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // On Success, the selected images come from SavedStateHandle rather than the previous
            // state, so a reload keeps the current picks.
            imageCollectCardDetailResult.collect { apiResult ->
                when (apiResult) {
                    is ApiResult.Loading -> {
                        setState { ImageCollectDetailState.Loading }
                    }

                    is ApiResult.Success -> {
                        setState {
                            ImageCollectDetailState.Success(
                                imageCollectDetailInfo = apiResult.data.toUiModel(),
                                selectedImages = getSelectedUploadImageMedias(),
                                currentCategoryItem = categoryItem,
                                isCollectWithNoText = isCollectWithNoText
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        setState { ImageCollectDetailState.Error }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list when nothing has been stored, or after clearSubmitMedias removed the
     * key.
     */
    private fun getSelectedUploadImageMedias(): List<MediaInfo> =
        savedStateHandle[KEY_SELECTED_MEDIA] ?: emptyList()

    override fun createInitialState(): ImageCollectDetailState = ImageCollectDetailState.Loading

    override suspend fun processIntent(intent: ImageCollectDetailIntent) {
        when (intent) {
            ImageCollectDetailIntent.OnRefresh -> onRefresh()

            is ImageCollectDetailIntent.OnRemoveMedia -> {
                removeSelectedImagePath(intent.media)
            }

            is ImageCollectDetailIntent.OnSelectedMedias -> {
                addSelectedImagePath(intent.medias)
            }

            ImageCollectDetailIntent.OnClickImageCollectGuide -> {
                setEffect { ImageCollectDetailEffect.NavigateToImageCollectGuide(eventId) }
            }

            is ImageCollectDetailIntent.OnClickMediaPicker -> {
                (state.value as? ImageCollectDetailState.Success)?.let {
                    // Counts the remaining slots. For example, a per-upload maximum of 5 with 2
                    // already selected opens the picker with maxCount 3. At 0 or below no effect
                    // is sent.
                    val maxPhotos = it.imageCollectDetailInfo.maxImageCountPerUpload - it.selectedImages.size
                    if (maxPhotos > 0) {
                        setEffect {
                            ImageCollectDetailEffect.NavigateToMediaPicker(
                                eventId = eventId,
                                maxCount = maxPhotos,
                                isCollectWithNoText = it.isCollectWithNoText
                            )
                        }
                    }
                }
            }

            is ImageCollectDetailIntent.OnClickImageCollectSubmit -> {
                submitImageCollectMedias()
            }

            is ImageCollectDetailIntent.OnChangeCaption -> {
                processChangeCaption(intent.imageCaptionInfo)
            }

            is ImageCollectDetailIntent.OnClickAddCaption -> {
                processAddCaption(intent.imageUrl)
            }
        }
    }

    /**
     * Appends the new picks to the stored list and refilters the whole list. Images picked earlier
     * are therefore checked again too.
     */
    private fun addSelectedImagePath(medias: List<MediaInfo>) {
        (state.value as? ImageCollectDetailState.Success)?.also { success ->
            val tempMedia = getSelectedUploadImageMedias().toMutableList()
            tempMedia.addAll(medias)
            val filterMedia = with(success.imageCollectDetailInfo) {
                // In no-text mode an image must also have a mimeType containing one of the allowed
                // extensions. Its width/height must be within 0.01 of some "w:h" entry. With
                // "4:3", 1200x900 gives 1.333 and passes, but 900x1200 gives 0.75 and fails.
                // Duplicates are then dropped by imageHash.
                if (success.isCollectWithNoText) {
                    // shortMin is checked against the shorter side and longMin against the longer
                    // side, whatever the image's orientation.
                    tempMedia.filter { minOf(it.width, it.height) >= shortMin && maxOf(it.width, it.height) >= longMin }
                        .filter { media -> fileExtensions.any { media.mimeType.contains(it) } }
                        .filter { media ->
                            aspectRatios.any { ratio ->
                                val ratios = ratio.split(":").map { it.toInt() }
                                abs(ratios[0].toFloat() / ratios[1].toFloat() - media.width.toFloat() / media.height.toFloat()) < 0.01f
                            }
                        }
                        .distinctBy { it.imageHash }
                } else {
                    // Outside no-text mode only the pixel minimums apply. distinct() removes only
                    // entries that are fully equal.
                    tempMedia.filter { minOf(it.width, it.height) >= shortMin && maxOf(it.width, it.height) >= longMin }
                        .distinct()
                }
            }

            // Written before setState so that getSelectedUploadImageMedias() returns the filtered
            // list in the next step.
            savedStateHandle[KEY_SELECTED_MEDIA] = filterMedia

            setState { success.copy(selectedImages = getSelectedUploadImageMedias()) }

            // A size difference means at least one image was rejected, whether by a rule or as a
            // duplicate. The popup text key depends on the mode. The 500 ms delay runs inside a
            // coroutine and does not block the intent.
            if (tempMedia.size != getSelectedUploadImageMedias().size) {
                viewModelScope.launch {
                    delay(500L)
                    setEffect {
                        ImageCollectDetailEffect.ShowUploadLimitPopup(
                            if (success.isCollectWithNoText) LangSet["ac_imgcol_upload_pixel_tst_2"]
                            else LangSet["ac_imgcol_upload_pixel_tst"]
                        )
                    }
                }
            } else if (success.isCollectWithNoText) {
                // Runs only when every image passed in no-text mode. It shows the loading
                // indicator, waits, and then opens the caption screen for the first image in this
                // pick.
                viewModelScope.launch {
                    delay(500L)
                    setLoadingEffect { true }
                    delay(500L)
                    medias.getOrNull(0)?.let {
                        // By now the state already holds the new media, so processAddCaption can
                        // find it by its uri string.
                        processAddCaption(it.uri.toString())
                    }
                }
            }
        }
    }

    /**
     * Removes every stored entry equal to mediaInfo, then mirrors the stored list into the state.
     */
    private fun removeSelectedImagePath(mediaInfo: MediaInfo) {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            val tempMedia = getSelectedUploadImageMedias().toMutableList()
            tempMedia.removeAll { it == mediaInfo }
            savedStateHandle[KEY_SELECTED_MEDIA] = tempMedia
            setState { success.copy(selectedImages = getSelectedUploadImageMedias()) }
        }
    }

    /**
     * Removes the stored key entirely, so the state's selection becomes an empty list.
     */
    private fun clearSubmitMedias() {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            savedStateHandle.remove<List<MediaInfo>>(KEY_SELECTED_MEDIA)
            setState { success.copy(selectedImages = getSelectedUploadImageMedias()) }
        }
    }

    private fun submitImageCollectMedias() {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            val fileSizeLimit = success.imageCollectDetailInfo.fileSizeLimit * 1000
            val selectedMedias = if (success.imageCollectDetailInfo.compressLevel == 100) {
                success.selectedImages.filter { it.fileSize <= fileSizeLimit }
            } else {
                success.selectedImages
            }
            viewModelScope.launch {
                submitArcadeImageCollectImagesUseCase(
                    SubmitArcadeImageCollectImagesUseCase.Params(
                        eventId = eventId,
                        mediaInfos = selectedMedias.map { it.toDomain() },
                        compressValue = success.imageCollectDetailInfo.compressLevel,
                        isCollectWithNoText = success.isCollectWithNoText,
                        categoryId = success.currentCategoryItem.id
                    )
                ).asResult()
                    .onEach {
                        // The loading indicator stays on only while the result is Loading and
                        // turns off on Success or Error.
                        setLoadingEffect { it is ApiResult.Loading }
                    }
                    .collect { apiResult ->
                        when (apiResult) {
                            is ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                // Navigation reads the current Success state, and the selection is
                                // cleared afterwards, so coming back shows no images.
                                navigateToImageCollectResult(apiResult.data.map { it.toUiModel() })
                                clearSubmitMedias()
                            }

                            is ApiResult.Error -> {
                                setToastEffect {
                                    // Uses the exception's own message when it converts to a base
                                    // exception, and otherwise a generic localized text.
                                    apiResult.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet["disconnect_interval"]
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun navigateToImageCollectResult(imageCollectResults: List<ArcadeImageCollectResult>) {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            val passImage = imageCollectResults.filterNot { it.isDuplicated }
            setEffect {
                ImageCollectDetailEffect.NavigateToImageCollectResult(
                    eventId = eventId,
                    maxPoint = passImage.size * success.imageCollectDetailInfo.maxPoint,
                    uploadedImageInfos = passImage.map {
                        ImageCaptionInfo(
                            imageUrl = it.imageUrl,
                            caption = it.caption,
                            isTermsAgrees = it.isTermsAgree
                        )
                    },
                    isCollectWithNoText = success.isCollectWithNoText,
                    categoryItem = categoryItem
                )
            }
        }
    }

    /**
     * Matches images by their uri string against imageUrl and updates the caption and terms flag
     * only on matches. Unmatched entries are left unchanged, and the result is stored back so it
     * survives recreation.
     */
    private fun processChangeCaption(imageCaptionInfo: ImageCaptionInfo) {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            val changedCaption = success.selectedImages.map {
                if (it.uri.toString() == imageCaptionInfo.imageUrl) {
                    it.copy(
                        imageCaption = imageCaptionInfo.caption,
                        isTermsAgree = imageCaptionInfo.isTermsAgrees
                    )
                } else {
                    it
                }
            }
            setState { success.copy(selectedImages = changedCaption) }
            savedStateHandle[KEY_SELECTED_MEDIA] = changedCaption
        }
    }

    /**
     * Acts only in no-text mode. If no selected image has this uri string, nothing happens. The
     * terms section is shown when the card requires a face check.
     */
    private fun processAddCaption(imageUrl: String) {
        (state.value as? ImageCollectDetailState.Success)?.let { success ->
            if (success.isCollectWithNoText) {
                success.selectedImages.find { it.uri.toString() == imageUrl }?.let { media ->
                    setEffect {
                        ImageCollectDetailEffect.NavigateToCaptionInfo(
                            imageCaptionInfo = ImageCaptionInfo(
                                imageUrl = media.uri.toString(),
                                caption = media.imageCaption,
                                isTermsAgrees = media.isTermsAgree
                            ),
                            categoryItem = success.currentCategoryItem,
                            isTermsVisible = success.imageCollectDetailInfo.requiresFaceCheck
                        )
                    }
                }
            }
        }
    }

    /**
     * Argument and state keys for SavedStateHandle. Only KEY_SELECTED_MEDIA is written by this
     * class; the other three are read once at construction.
     */
    companion object {
        private const val KEY_EVENT_ID = "event_id"
        private const val KEY_CATEGORY_ITEM = "category_item"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
        private const val KEY_SELECTED_MEDIA = "selected_media"
    }
}
