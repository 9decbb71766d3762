/*
 * Fills the play-screen header from an ArcadeHeader: event title and event badge, the source and
 * target language names with an arrow, and the point display with its rate.
 */
package com.torberex.presentation.arcade.screen.play.binding

import androidx.core.view.isVisible
import com.torberex.core.ext.isRTL
import com.torberex.presentation.arcade.databinding.LayoutArcadePlayHeaderBinding
import com.torberex.presentation.arcade.model.ArcadeHeader

fun LayoutArcadePlayHeaderBinding.render(header: ArcadeHeader) {
    tvEventTitle.text = header.eventTitle
    layoutPointEvent.isVisible = header.isEventOnProgress
    // src, dst language
    tvSrcLanguage.text = header.srcLanguageName
    // languagePadding always goes on the end side of the source label (left in RTL, right in LTR),
    // and the other three paddings are kept.
    if (tvSrcLanguage.context.isRTL()) {
        tvSrcLanguage.setPadding(
            header.languagePadding,
            tvSrcLanguage.paddingTop,
            tvSrcLanguage.paddingRight,
            tvSrcLanguage.paddingBottom
        )
    } else {
        tvSrcLanguage.setPadding(
            tvSrcLanguage.paddingLeft,
            tvSrcLanguage.paddingTop,
            header.languagePadding,
            tvSrcLanguage.paddingBottom
        )
    }
    tvDstLanguage.text = header.dstLanguageName
    // The target language and the arrow are shown or hidden together, so the source name can stand
    // alone.
    tvDstLanguage.isVisible = header.visibleDstLanguage
    ivArrow.isVisible = header.visibleDstLanguage

    // point
    tvPoint.text = header.displayPoint
    tvPoint.alpha = header.pointAlpha
    // point rate
    tvMultiple.isVisible = header.isEventOnProgress
    // The rate is shown through its string form, with no formatting applied.
    tvMultiple.text = "${header.pointRate}"
}
