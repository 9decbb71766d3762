/*
 * Handles a completion by ignoring its None value and passing RejectCompletedEffect to the view
 * model.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.domain.model.None

class RejectCompletedHandler(
    private val viewModel: PartProTranslationDetailViewModel,
) : (None) -> Unit {

    override fun invoke(complete: None) {
        viewModel.setEffect(RejectCompletedEffect)
    }
}
