/*
 * Lists the actions the image-collect info screen can receive: refresh, participate, and a guide
 * click or a confirmed guide click, each of which carries the guide's index in a single-field
 * value class.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import com.torberex.core.mvi.ViewIntent

sealed interface ImageCollectInfoIntent : ViewIntent {
    data object OnRefresh : ImageCollectInfoIntent

    data object OnClickParticipationImageCollect : ImageCollectInfoIntent

    @JvmInline
    value class OnClickGuide(val index: Int) : ImageCollectInfoIntent

    @JvmInline
    value class OnClickGuideConfirmed(val index: Int) : ImageCollectInfoIntent
}
