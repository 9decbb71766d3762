package com.torberex.presentation.image.camera

import com.torberex.core.mvi.ViewIntent

interface BaseCameraIntent : ViewIntent {
    /*
            Belows are base functions of Camera screen

            - TakePhotoStarted -> called when only Shutter button is clicked
            - TakePhotoDone -> called when Image is saved(Captured)
            - GalleryClicked -> called when Gallery button is pressed
            - FlashClicked -> called when flash button is pressed
        */

    data object TakePhotoStarted : BaseCameraIntent
    /**
     * Only clears isLoading; if it never follows TakePhotoStarted, loading stays on.
     */
    data object TakePhotoDone : BaseCameraIntent
    data object GalleryClicked : BaseCameraIntent
    /**
     * Toggles isFlashOn, so two clicks restore the previous value.
     */
    data object FlashClicked: BaseCameraIntent
}
