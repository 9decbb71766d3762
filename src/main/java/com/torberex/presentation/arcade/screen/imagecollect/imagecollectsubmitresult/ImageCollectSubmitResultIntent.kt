/*
 * Actions the user can take on the submit result screen; the view model turns each one into a
 * navigation effect and never into a state change.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import com.torberex.core.mvi.ViewIntent

internal sealed interface ImageCollectSubmitResultIntent : ViewIntent {

    data object OnClickImageCollectGuide : ImageCollectSubmitResultIntent

    data object OnClickHelpDesk : ImageCollectSubmitResultIntent

    data object OnClickReUpload : ImageCollectSubmitResultIntent
}
