/*
 * Reads the image URL and background color from its SavedStateHandle and publishes them as screen
 * state during init.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import androidx.lifecycle.SavedStateHandle

import com.torberex.core.mvi.MVIViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class DuplicateDeviceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<DuplicateDeviceIntent, DuplicateDeviceState, DuplicateDeviceEffect>() {

    /**
     * A missing or null argument becomes an empty string here and does not throw, unlike
     * DuplicateDeviceFragmentArgs.fromBundle.
     */
    private val imageUrl = savedStateHandle.get<String>(KEY_IMAGE_URL).orEmpty()
    private val backgroundColor = savedStateHandle.get<String>(KEY_BACKGROUND_COLOR).orEmpty()

    /**
     * Replaces the empty state from createInitialState with the values read above; the qualified
     * this points to the view model's fields, because the state has properties with the same
     * names.
     */
    init {
        setState {
            DuplicateDeviceState(
                imageUrl = this@DuplicateDeviceViewModel.imageUrl,
                backgroundColor = this@DuplicateDeviceViewModel.backgroundColor
            )
        }
    }

    override fun createInitialState(): DuplicateDeviceState {
        return DuplicateDeviceState()
    }

    /**
     * Any intent passed in is ignored, and no state changes.
     */
    override suspend fun processIntent(intent: DuplicateDeviceIntent) {
    }

    companion object {
        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_BACKGROUND_COLOR = "background_color"
    }
}
