/*
 * Drives a media picker screen: once permission is granted it loads albums, picks the first one
 * (or a fallback "ALL" album), and publishes a Success state. The chosen album feeds a paged media
 * stream, and each item in it is marked with its selection order by combining it with the selected
 * list kept in SavedStateHandle. Taps toggle items in and out of that list, up to a maximum count,
 * and each change is written back to the handle, which refreshes both the paged markers and the
 * state. Finishing emits a navigation effect carrying the current selection.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.media.GetMediaAlbumsUseCase
import com.torberex.domain.usecase.media.GetMediasUseCase
import com.torberex.domain.util.getData
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.image.picker.model.Album
import com.torberex.presentation.image.picker.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class MediaPickerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getMediaUseCase: GetMediasUseCase,
    private val getMediaAlbumsUseCase: GetMediaAlbumsUseCase,
) : MVIViewModel<MediaPickerIntent, MediaPickerState, MediaPickerEffect>() {
    /**
     * The selection lives in SavedStateHandle so it survives process death; getStateFlow emits on
     * each write to KEY_SELECTED_MEDIAS, which re-marks the media list below.
     */
    private val selectedMediaPaths: StateFlow<List<MediaInfo>> =
        savedStateHandle.getStateFlow(KEY_SELECTED_MEDIAS, listOf<MediaInfo>())
    /**
     * A missing max count defaults to 0, which blocks every new selection unless
     * isCollectWithNoText forces the limit to 1.
     */
    private val selectedMaxCount: Int = savedStateHandle[KEY_MAX_COUNT] ?: 0
    private val isCollectWithNoText: Boolean = savedStateHandle[KEY_IS_COLLECT_WITH_NO_TEXT] ?: false

    /**
     * Stays null until albums load; filterNotNull below keeps the paging query from running before
     * then.
     */
    private val selectedAlbum = MutableStateFlow<Album?>(null)

    /**
     * flatMapLatest drops the previous album's query when the album changes. cachedIn comes before
     * combine, so a selection change re-marks cached pages instead of reloading them.
     */
    val medias: Flow<PagingData<MediaInfo>> = selectedAlbum
        .filterNotNull()
        .flatMapLatest {
            getMediaUseCase.invoke(it.name)
        }.map { medias ->
            medias.map { it.toUiModel() }
        }.cachedIn(viewModelScope).combine(selectedMediaPaths) { mediaList, selectedList ->
            mediaList.map { mediaInfo ->
                val selectedIndex = selectedList.indexOf(mediaInfo)
                // selectedPosition is the 1-based position in the selection, e.g. the third item
                // picked shows 3; unselected items get null.
                mediaInfo.copy(
                    selectedPosition = if (selectedIndex == NOT_FOUND_PATH_INDEX) null else selectedIndex + 1
                )
            }
        }

    override fun createInitialState(): MediaPickerState = MediaPickerState.Loading

    override suspend fun processIntent(intent: MediaPickerIntent) {
        when (intent) {
            // Each grant reloads the albums and resets the selection to the first album.
            MediaPickerIntent.OnGrantPermission -> initializeMediaAlbum()

            is MediaPickerIntent.OnChangeMediaAlbum -> {
                // Album changes that arrive before the albums have loaded are ignored.
                val currentState = state.value
                if (currentState is MediaPickerState.Success) {
                    setSelectedAlbum(currentState.mediaAlbums, intent.album)
                }
            }

            is MediaPickerIntent.OnSelectedMediaItem -> setSelectedMediaItem(intent.mediaInfo)

            is MediaPickerIntent.OnFinishMediaSelected -> processFinishMediaSelected()
        }
    }

    private fun initializeMediaAlbum() {
        viewModelScope.launch {
            // A null result from getData becomes an empty list, so the fallback album below still
            // yields a Success state.
            val albums = getMediaAlbumsUseCase.invoke(TOTAL_ALBUM_NAME).getData()?.map {
                it.toUiModel()
            } ?: emptyList()
            setSelectedAlbum(
                albums = albums,
                selectedAlbum = albums.firstOrNull()
                    ?: Album(TOTAL_ALBUM_NAME, Uri.EMPTY, 0, 0),
            )
        }
    }

    /**
     * Rebuilds Success from scratch and carries over the current selection. When
     * isCollectWithNoText is true, the limit is 1 regardless of the saved max count.
     */
    private fun setSelectedAlbum(albums: List<Album>, selectedAlbum: Album) {
        this.selectedAlbum.value = selectedAlbum
        setState {
            MediaPickerState.Success(
                mediaAlbums = albums,
                selectedMediaAlbum = selectedAlbum,
                selectedMediaPaths = selectedMediaPaths.value,
                maxCount = if (isCollectWithNoText) 1 else selectedMaxCount
            )
        }
    }

    private fun setSelectedMediaItem(mediaPath: MediaInfo) {
        (state.value as? MediaPickerState.Success)?.let { currentState ->
            val currentSelections = selectedMediaPaths.value.toMutableList()

            // Toggle: deselect if already chosen, otherwise add while under the limit
            if (currentSelections.any { it.uri == mediaPath.uri }) {
                // Matching is by uri, so a copy carrying a different selectedPosition still
                // deselects; later items then move up one place.
                currentSelections.removeAll { it.uri == mediaPath.uri }
            } else {
                // At the limit a new tap is ignored. For example, with maxCount 3 and three picks,
                // a fourth item is not added, and the unchanged list is still written back.
                if (currentSelections.size < currentState.maxCount) {
                    currentSelections.add(mediaPath)
                }
            }

            // Writing this key updates selectedMediaPaths, so the paged list's position markers
            // refresh along with the state.
            savedStateHandle[KEY_SELECTED_MEDIAS] = currentSelections

            // Reads the list back from the handle; it holds the same contents as
            // currentSelections.
            setState {
                currentState.copy(
                    selectedMediaPaths = savedStateHandle.get<List<MediaInfo>>(KEY_SELECTED_MEDIAS)
                        ?: emptyList()
                )
            }
        }
    }

    private fun processFinishMediaSelected() {
        // Sends the current selection, which may be empty, together with the no-text flag.
        setEffect {
            MediaPickerEffect.NavigateToImageCollectDetail(
                mediaPaths = selectedMediaPaths.value,
                isCollectWithNoText = isCollectWithNoText
            )
        }
    }

    companion object {
        /**
         * The value indexOf returns when an item is not in the selection.
         */
        private const val NOT_FOUND_PATH_INDEX = -1
        private const val KEY_SELECTED_MEDIAS = "selected_medias"
        private const val KEY_MAX_COUNT = "max_count"
        private const val KEY_IS_COLLECT_WITH_NO_TEXT = "is_collect_with_no_text"
        private const val TOTAL_ALBUM_NAME = "ALL"
    }
}
