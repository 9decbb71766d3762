/*
 * User actions on the caption-edit screen, each routed by EditCaptionViewModel.processIntent; only
 * OnChangeCaption carries data.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import com.torberex.core.mvi.ViewIntent

sealed interface EditCaptionIntent : ViewIntent {
    object OnPopbackClick : EditCaptionIntent

    @JvmInline
    value class OnChangeCaption(val caption: String) : EditCaptionIntent

    object OnClickModifyDone : EditCaptionIntent

    object OnClickRefresh : EditCaptionIntent
}
