/*
 * Result callback that ignores its None payload and posts RejectCompletedEffect through the view
 * model's setEffect.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.None

internal class RejectCompletedHandler(
    private val viewModel: PartProProofreadDetailViewModel
) : (None) -> Unit {

    override fun invoke(none: None) {
        viewModel.setEffect(RejectCompletedEffect)
    }
}
