package com.torberex.presentation.image.camera

import com.torberex.core.mvi.ViewEffect

interface BaseCameraEffect : ViewEffect {
    /*
            Belows are base functions of Camera screen

            - NavigateImagePicker : open Image picker
            - TakePhoto : take a photo with Camera hardware
        */
    data object NavigateImagePicker : BaseCameraEffect
    /**
     * Sent only after isLoading is set true by a shutter press.
     */
    data object TakePhoto : BaseCameraEffect
}
